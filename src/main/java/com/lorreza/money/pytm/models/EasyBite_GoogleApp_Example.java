/*
 * Gson reads message and a nested EasyBite_GoogleApp_Data object from the data key; each getter
 * returns its stored reference.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the app install call. */
public class EasyBite_GoogleApp_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private EasyBite_GoogleApp_Data data;

    public String getMessage() {
        return message;
    }

    public EasyBite_GoogleApp_Data getData() {
        return data;
    }
}
