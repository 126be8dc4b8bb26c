/*
 * Carries a user's balance figures as Gson reads them from the balance object nested in
 * EasyBite_VerifyEarn_Data, keyed by a user unique id. All four amounts are Strings, and nothing
 * here computes them or checks them against each other. The class does not override toString, so
 * printing an instance shows only the class name and a hash.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_VerifyEarn_Balance {

    @SerializedName("user_unique_id")
    @Expose
    private String userUniqueId;

    @SerializedName("net_balance")
    @Expose
    private String netBalance;

    @SerializedName("redeem_balance")
    @Expose
    private String redeemBalance;

    /**
     * The key totalbalance has no underscore, unlike the other keys, and must match the server's
     * text exactly.
     */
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
