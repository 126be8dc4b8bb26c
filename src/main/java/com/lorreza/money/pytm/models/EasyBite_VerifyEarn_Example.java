/*
 * Gson-mapped verify reply that pairs a message string with a nested EasyBite_VerifyEarn_Data
 * object; a reply without a "data" key leaves getData() returning null.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the parent code verify call. */
public class EasyBite_VerifyEarn_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private EasyBite_VerifyEarn_Data data;

    public String getMessage() {
        return message;
    }

    public EasyBite_VerifyEarn_Data getData() {
        return data;
    }
}
