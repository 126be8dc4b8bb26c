/*
 * Pairs a balance object and a flag object that Gson reads from the balance and flag keys. Either
 * stays null if its key is absent. Unlike EasyBite_Data, it has no toString override.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_GoogleApp_Data {

    @SerializedName("balance")
    @Expose
    private EasyBite_GoogleApp_Balance balance;

    @SerializedName("flag")
    @Expose
    private EasyBite_GoogleApp_Flag flag;

    public EasyBite_GoogleApp_Balance getBalance() {
        return balance;
    }

    public void setBalance(EasyBite_GoogleApp_Balance balance) {
        this.balance = balance;
    }

    public EasyBite_GoogleApp_Flag getFlag() {
        return flag;
    }

    public void setFlag(EasyBite_GoogleApp_Flag flag) {
        this.flag = flag;
    }
}
