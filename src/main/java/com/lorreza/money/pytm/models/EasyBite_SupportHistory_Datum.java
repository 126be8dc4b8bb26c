/*
 * Gson fills four string fields from subject, description, answer and status. Because status is a
 * string, the pending check is a text comparison with "0", and any missing key leaves its field
 * null.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One support ticket; status "0" means pending. */
public class EasyBite_SupportHistory_Datum {

    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("status")
    @Expose
    private String status;

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getAnswer() {
        return answer;
    }

    public String getStatus() {
        return status;
    }
}
