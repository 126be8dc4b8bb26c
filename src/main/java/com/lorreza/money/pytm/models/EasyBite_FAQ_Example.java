/*
 * Carries the server message and a list of EasyBite_FAQ_Data entries from the data key. The list
 * keeps the JSON array's order and is null when data is absent.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Response of the FAQ call. */
public class EasyBite_FAQ_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<EasyBite_FAQ_Data> data;

    public String getMessage() {
        return message;
    }

    public List<EasyBite_FAQ_Data> getData() {
        return data;
    }
}
