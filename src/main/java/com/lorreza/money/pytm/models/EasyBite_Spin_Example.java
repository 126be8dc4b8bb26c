/*
 * Gson reads message and a nested EasyBite_Spin_Data object from data. Nothing is derived; each
 * getter returns its field.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the daily spin call. */
public class EasyBite_Spin_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private EasyBite_Spin_Data data;

    public String getMessage() {
        return message;
    }

    public EasyBite_Spin_Data getData() {
        return data;
    }
}
