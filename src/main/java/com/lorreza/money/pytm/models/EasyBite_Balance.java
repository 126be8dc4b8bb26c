/*
 * Holds the balance object nested under EasyBite_Data's balance key: four String fields that Gson
 * fills from user_unique_id, net_balance, redeem_balance and totalbalance. Amounts stay as text,
 * so arithmetic on them needs parsing in the caller. A missing key gives null.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_Balance {
    @SerializedName("user_unique_id")
    @Expose
    private String userUniqueId;

    /**
     * Nothing here relates net_balance, redeem_balance and totalbalance to each other; each is
     * stored exactly as the JSON sends it.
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

    /**
     * Null amounts print as 'null' in quotes, e.g. netBalance='null'.
     */
    @Override
    public String toString() {
        return "EasyBite_Balance{" +
                "userUniqueId='" + userUniqueId + '\'' +
                ", netBalance='" + netBalance + '\'' +
                ", redeemBalance='" + redeemBalance + '\'' +
                ", totalbalance='" + totalbalance + '\'' +
                '}';
    }
}
