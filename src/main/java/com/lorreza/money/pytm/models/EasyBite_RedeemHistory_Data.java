/*
 * Describes one redeem-history entry read from JSON by Gson, with each @SerializedName key filling
 * the field below it. Every field is a String except checkTransactionId, which is typed Object, so
 * Gson picks its runtime type from whatever JSON value arrives. The class only stores values, and
 * callers read them through the getters after deserialization.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_RedeemHistory_Data {
    @SerializedName("history_id")
    @Expose
    private String historyId;
    /**
     * Under Gson's default settings, a JSON string gives a String, a number gives a Double, a
     * boolean gives a Boolean, an array gives a List, an object gives a Map, and JSON null leaves
     * the field null. Callers must check the runtime type before casting.
     */
    @SerializedName("check_transaction_id")
    @Expose
    private Object checkTransactionId;
    @SerializedName("imei_no")
    @Expose
    private String imeiNo;
    @SerializedName("card_type")
    @Expose
    private String cardType;
    /**
     * Kept as the raw string from the payload and never parsed here, so its format is whatever the
     * server sends.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("paypal")
    @Expose
    private String paypal;
    @SerializedName("paytm")
    @Expose
    private String paytm;
    /**
     * The point, price and approved_price values arrive as text even when the JSON holds numbers,
     * so they must be parsed before they are added or compared.
     */
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("approved_price")
    @Expose
    private String approvedPrice;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Unlike every other key in this class, this one starts with a capital letter. Gson matches
     * names exactly, so a payload that sends lowercase reason leaves this field null.
     */
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("unique_id")
    @Expose
    private String uniqueId;
    @SerializedName("gift_card_name")
    @Expose
    private String giftCardName;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    /**
     * Returns the same object Gson produced without copying it, so changes to a returned Map or
     * List show through later calls.
     */
    public Object getCheckTransactionId() {
        return checkTransactionId;
    }

    public void setCheckTransactionId(Object checkTransactionId) {
        this.checkTransactionId = checkTransactionId;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPaypal() {
        return paypal;
    }

    public void setPaypal(String paypal) {
        this.paypal = paypal;
    }

    public String getPaytm() {
        return paytm;
    }

    public void setPaytm(String paytm) {
        this.paytm = paytm;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getApprovedPrice() {
        return approvedPrice;
    }

    public void setApprovedPrice(String approvedPrice) {
        this.approvedPrice = approvedPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public void setGiftCardName(String giftCardName) {
        this.giftCardName = giftCardName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
