/*
 * Gson reads message and a nested EasyBite_Data object. SignupActivity compares message with
 * "successful" and then reads the balance from data.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of login and registration. */
public class EasyBite_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private EasyBite_Data data;

    public String getMessage() {
        return message;
    }

    public EasyBite_Data getData() {
        return data;
    }
}
