/*
 * Maps a balance object with four keys onto String fields through Gson. EasyBite_Spin_Balance and
 * EasyBite_Redeem_Data use the same key set, and EasyBite_Quiz_Data holds one of these under its
 * balance key.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_Quiz_Balance {

    @SerializedName("user_unique_id")
    @Expose
    private String userUniqueId;
    /**
     * Amounts are kept as text even when the JSON sends numbers, so they must be parsed before
     * arithmetic. An absent key leaves the field null.
     */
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
