/*
 * Only the message key is mapped; Gson ignores any other keys in the reply.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the send support call. */
public class EasyBite_Support_Example {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
