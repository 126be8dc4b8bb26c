/*
 * Pairs the server message with a list of EasyBite_SupportHistory_Datum tickets from data, kept in
 * the order of the JSON array.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Response of the support history call. */
public class EasyBite_SupportHistory_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<EasyBite_SupportHistory_Datum> data;

    public String getMessage() {
        return message;
    }

    public List<EasyBite_SupportHistory_Datum> getData() {
        return data;
    }
}
