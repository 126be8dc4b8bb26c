/*
 * Holds one user account record that Gson fills from JSON: identifiers, device and network
 * details, contact data with its verification status, a password value, invitation and parent
 * codes, a block status and a creation time. Most fields are Strings, but country, imeiAdd and
 * lastName are typed Object, so their runtime type depends on what the JSON holds. No logic links
 * the fields; the getters and setters only read and write them, and toString renders all nineteen.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, Gson uses the implicit no-argument one, and all fields start null.
 */
public class EasyBite_User {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("androidId")
    @Expose
    private String androidId;

    /**
     * Because the field is typed Object, Gson picks the value's type from the JSON token. A string
     * becomes a String, a number a Double, a JSON object a LinkedTreeMap and an array an
     * ArrayList, while null stays null. Callers must check with instanceof before casting.
     */
    @SerializedName("country")
    @Expose
    private Object country;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    /**
     * Uses the same Object typing as country, so a JSON number 12 here comes back as the Double
     * 12.0, not the text "12".
     */
    @SerializedName("imeiAdd")
    @Expose
    private Object imeiAdd;

    @SerializedName("ipAdd")
    @Expose
    private String ipAdd;

    /**
     * Also typed Object, unlike firstName, so a last name may arrive as something other than a
     * String.
     */
    @SerializedName("lastName")
    @Expose
    private Object lastName;

    @SerializedName("mailId")
    @Expose
    private String mailId;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    /**
     * The key t_mobile_no maps to tMobileNo, whose accessors gettMobileNo and settMobileNo sit
     * after all the other accessors.
     */
    @SerializedName("t_mobile_no")
    @Expose
    private String tMobileNo;

    /**
     * Status values arrive as plain text, and nothing in this class fixes which values mean
     * verified.
     */
    @SerializedName("mobile_status")
    @Expose
    private String mobileStatus;

    @SerializedName("email_status")
    @Expose
    private String emailStatus;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("unique_id")
    @Expose
    private String uniqueId;

    @SerializedName("userInvitationCode")
    @Expose
    private String userInvitationCode;

    @SerializedName("userParentCode")
    @Expose
    private String userParentCode;

    @SerializedName("block_status")
    @Expose
    private String blockStatus;


    /**
     * Kept as the raw text from the JSON, with no date parsing here, so its format is whatever the
     * server sends.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }


    /**
     * Returns the Object exactly as Gson built it; the field's runtime type varies as described at
     * the field.
     */
    public Object getCountry() {
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Object getImeiAdd() {
        return imeiAdd;
    }

    public void setImeiAdd(Object imeiAdd) {
        this.imeiAdd = imeiAdd;
    }

    public String getIpAdd() {
        return ipAdd;
    }

    public void setIpAdd(String ipAdd) {
        this.ipAdd = ipAdd;
    }

    public Object getLastName() {
        return lastName;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(String mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public String getEmailStatus() {
        return emailStatus;
    }

    public void setEmailStatus(String emailStatus) {
        this.emailStatus = emailStatus;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUserInvitationCode() {
        return userInvitationCode;
    }

    public void setUserInvitationCode(String userInvitationCode) {
        this.userInvitationCode = userInvitationCode;
    }

    public String getUserParentCode() {
        return userParentCode;
    }

    public void setUserParentCode(String userParentCode) {
        this.userParentCode = userParentCode;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Plain read of tMobileNo, filled from the key t_mobile_no.
     */
    public String gettMobileNo() {
        return tMobileNo;
    }

    public void settMobileNo(String tMobileNo) {
        this.tMobileNo = tMobileNo;
    }

    @Override
    public String toString() {
        // Unlike the String fields, country, imeiAdd and lastName are printed without quotes,
        // through their own toString, so a Double shows as 12.0 and a map as {key=value}. Every
        // field, password included, ends up in the returned text.
        return "EasyBite_User{" +
                "id='" + id + '\'' +
                ", androidId='" + androidId + '\'' +
                ", country=" + country +
                ", deviceId='" + deviceId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", imeiAdd=" + imeiAdd +
                ", ipAdd='" + ipAdd + '\'' +
                ", lastName=" + lastName +
                ", mailId='" + mailId + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", tMobileNo='" + tMobileNo + '\'' +
                ", mobileStatus='" + mobileStatus + '\'' +
                ", emailStatus='" + emailStatus + '\'' +
                ", password='" + password + '\'' +
                ", uniqueId='" + uniqueId + '\'' +
                ", userInvitationCode='" + userInvitationCode + '\'' +
                ", userParentCode='" + userParentCode + '\'' +
                ", blockStatus='" + blockStatus + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
