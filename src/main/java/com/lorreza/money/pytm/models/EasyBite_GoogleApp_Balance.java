/*
 * Holds the same four balance keys as EasyBite_Balance in a separate class, referenced by
 * EasyBite_GoogleApp_Data, with Gson filling each String field from its @SerializedName key.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no toString override, so printing an instance gives Object's default
 * class-name-and-hash text rather than the field values.
 */
public class EasyBite_GoogleApp_Balance {

    @SerializedName("user_unique_id")
    @Expose
    private String userUniqueId;

    @SerializedName("net_balance")
    @Expose
    private String netBalance;

    @SerializedName("redeem_balance")
    @Expose
    private String redeemBalance;

    @SerializedName("totalbalance")
    @Expose
    private String totalbalance;

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public void setUserUniqueId(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

    public String getNetBalance() {
        return netBalance;
    }

    public void setNetBalance(String netBalance) {
        this.netBalance = netBalance;
    }

    public String getRedeemBalance() {
        return redeemBalance;
    }

    public void setRedeemBalance(String redeemBalance) {
        this.redeemBalance = redeemBalance;
    }

    public String getTotalbalance() {
        return totalbalance;
    }

    public void setTotalbalance(String totalbalance) {
        this.totalbalance = totalbalance;
    }
}
