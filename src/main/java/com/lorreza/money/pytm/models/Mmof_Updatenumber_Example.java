/*
 * Gson-mapped update-number reply holding two strings read back by getters; response stays a
 * String, so callers compare text, and absent keys give null.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the update number call; response is "true" or "false". */
public class Mmof_Updatenumber_Example {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("message")
    @Expose
    private String message;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
