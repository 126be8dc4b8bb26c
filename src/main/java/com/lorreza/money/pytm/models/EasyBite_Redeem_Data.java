/*
 * Maps the four balance keys of a redeem response onto String fields through Gson. The key set is
 * the same as in EasyBite_Quiz_Balance and EasyBite_Spin_Balance. Unlike those classes, it also
 * overrides toString so that a whole response can be printed in one line.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_Redeem_Data {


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

    @Override
    public String toString() {
        // Wraps each value in single quotes, and a null field prints as 'null'. For example,
        // userUniqueId "u1", netBalance "50", redeemBalance "10" and totalbalance null give
        // EasyBite_Redeem_Data{userUniqueId='u1', netBalance='50', redeemBalance='10',
        // totalbalance='null'}.
        return "EasyBite_Redeem_Data{" +
                "userUniqueId='" + userUniqueId + '\'' +
                ", netBalance='" + netBalance + '\'' +
                ", redeemBalance='" + redeemBalance + '\'' +
                ", totalbalance='" + totalbalance + '\'' +
                '}';
    }
}
