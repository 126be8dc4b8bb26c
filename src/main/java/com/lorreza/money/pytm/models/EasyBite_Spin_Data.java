/*
 * Pairs the balance and flag objects of one spin response, which Gson fills from the nested
 * balance and flag keys. Either getter returns null when its key is missing.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_Spin_Data {

    @SerializedName("balance")
    @Expose
    private EasyBite_Spin_Balance balance;
    @SerializedName("flag")
    @Expose
    private EasyBite_Spin_Flag flag;

    public EasyBite_Spin_Balance getBalance() {
        return balance;
    }

    public void setBalance(EasyBite_Spin_Balance balance) {
        this.balance = balance;
    }

    public EasyBite_Spin_Flag getFlag() {
        return flag;
    }

    public void setFlag(EasyBite_Spin_Flag flag) {
        this.flag = flag;
    }

}
