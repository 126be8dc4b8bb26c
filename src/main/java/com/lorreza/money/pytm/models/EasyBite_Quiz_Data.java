/*
 * Pairs the balance and flag objects of one quiz response, which Gson builds from the JSON nested
 * under the balance and flag keys. Either getter returns null when its key is absent.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_Quiz_Data {

    @SerializedName("balance")
    @Expose
    private EasyBite_Quiz_Balance balance;
    @SerializedName("flag")
    @Expose
    private EasyBite_Quiz_Flag flag;

    public EasyBite_Quiz_Balance getBalance() {
        return balance;
    }

    public void setBalance(EasyBite_Quiz_Balance balance) {
        this.balance = balance;
    }

    public EasyBite_Quiz_Flag getFlag() {
        return flag;
    }

    public void setFlag(EasyBite_Quiz_Flag flag) {
        this.flag = flag;
    }
}
