/*
 * ForgotPasswordActivity checks getMessage for "successful" and then reads
 * getData().getUniqueId(), which it carries into the reset call.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Response of the forgot password call; data is the account found. */
public class EasyBite_Forgot_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private EasyBite_User data;

    public String getMessage() {
        return message;
    }

    public EasyBite_User getData() {
        return data;
    }
}
