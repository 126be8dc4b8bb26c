/*
 * Gson reads message and a nested EasyBite_AppSetting object from the data key, and each getter
 * returns its field as parsed.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the general settings call. */
public class EasyBite_Tnc_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private EasyBite_AppSetting data;

    public String getMessage() {
        return message;
    }

    public EasyBite_AppSetting getData() {
        return data;
    }
}
