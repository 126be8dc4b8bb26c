/*
 * Pairs the server message with a list of EasyBite_RedeemHistory_Data rows from the data key; the
 * list is null when the key is missing.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Response of the redeem history call. */
public class EasyBite_RedeemHistory_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<EasyBite_RedeemHistory_Data> data;

    public String getMessage() {
        return message;
    }

    public List<EasyBite_RedeemHistory_Data> getData() {
        return data;
    }
}
