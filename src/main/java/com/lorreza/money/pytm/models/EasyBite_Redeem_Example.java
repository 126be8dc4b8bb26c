/*
 * Adds a response field alongside message and data. Because response is a string, callers compare
 * text rather than read a boolean, and Gson leaves it null when the key is absent.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the redeem call; response is "true" or "false". */
public class EasyBite_Redeem_Example {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private EasyBite_Redeem_Data data;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public EasyBite_Redeem_Data getData() {
        return data;
    }
}
