/*
 * Gson fills the three private fields from the keys tag_name, tag_credit and date. They have no
 * setters, and all stay strings, the credit amount included.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One credit history row. */
public class EasyBite_CreditHistory_Data {

    @SerializedName("tag_name")
    @Expose
    private String tagName;
    @SerializedName("tag_credit")
    @Expose
    private String tagCredit;
    @SerializedName("date")
    @Expose
    private String date;

    public String getTagName() {
        return tagName;
    }

    public String getTagCredit() {
        return tagCredit;
    }

    public String getDate() {
        return date;
    }
}
