/*
 * Gson reads message and a nested EasyBite_Quiz_Data object from data; the getters return those
 * references as parsed.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the quiz call. */
public class EasyBite_Quiz_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private EasyBite_Quiz_Data data;

    public String getMessage() {
        return message;
    }

    public EasyBite_Quiz_Data getData() {
        return data;
    }
}
