/*
 * Wraps the two nested JSON objects flag and balance, so that one Gson parse yields an
 * EasyBite_VerifyEarn_Flag and an EasyBite_VerifyEarn_Balance together. Either one stays null when
 * its key is absent or JSON null, so callers must check before reading through it.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_VerifyEarn_Data {

    @SerializedName("flag")
    @Expose
    private EasyBite_VerifyEarn_Flag flag;

    @SerializedName("balance")
    @Expose
    private EasyBite_VerifyEarn_Balance balance;

    public EasyBite_VerifyEarn_Flag getFlag() {
        return flag;
    }

    public void setFlag(EasyBite_VerifyEarn_Flag flag) {
        this.flag = flag;
    }

    public EasyBite_VerifyEarn_Balance getBalance() {
        return balance;
    }

    public void setBalance(EasyBite_VerifyEarn_Balance balance) {
        this.balance = balance;
    }
}
