/*
 * Holds the settings object that Gson reads from the app_setting key of EasyBite_Data, with one
 * private String for each JSON key named in @SerializedName. Every value stays as text, even where
 * a name suggests a count, duration, link or switch, so any numeric or yes/no test is done by the
 * caller. Nothing here checks or defaults a value. A key missing from the JSON leaves its field
 * null.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_AppSetting {
    @SerializedName("app_setting_id")
    @Expose
    private String appSettingId;

    /**
     * Because the type is String, Gson also accepts a JSON number here and keeps its text, so 5 in
     * the response becomes "5"; a caller needing an int must parse it.
     */
    @SerializedName("whats_app_share_point")
    @Expose
    private String whatsAppSharePoint;

    /**
     * The annotation has to match the response key character for character, so its spelling
     * follows the JSON rather than normal English.
     */
    @SerializedName("app_maintainance")
    @Expose
    private String appMaintainance;

    @SerializedName("app_maintainance_msg")
    @Expose
    private String appMaintainanceMsg;

    /**
     * app_update, app_update_link and app_update_msg arrive as three independent Strings; nothing
     * ties them together, so the link can be present while the message is null, or the reverse.
     */
    @SerializedName("app_update")
    @Expose
    private String appUpdate;

    @SerializedName("app_update_link")
    @Expose
    private String appUpdateLink;

    @SerializedName("app_update_msg")
    @Expose
    private String appUpdateMsg;

    @SerializedName("start_app_id")
    @Expose
    private String startAppId;

    @SerializedName("youtube_channel_link")
    @Expose
    private String youtubeChannelLink;

    /**
     * This key and the next two use capital letters, unlike the snake_case keys above; Gson's key
     * match is case-sensitive, so a response sending click_block_time would leave this field null.
     */
    @SerializedName("Click_Block_TIme")
    @Expose
    private String clickBlockTIme;

    @SerializedName("Game_Mode")
    @Expose
    private String gameMode;

    @SerializedName("Wifi_Status")
    @Expose
    private String wifiStatus;

    /**
     * taskMessage and todayRedeemTask use camelCase keys, so for these two the annotation text
     * equals the field name.
     */
    @SerializedName("taskMessage")
    @Expose
    private String taskMessage;

    /**
     * Although the value reads like a number, it is kept as text; Integer.parseInt on it throws
     * NumberFormatException for null or for text such as "10.5".
     */
    @SerializedName("parent_code_point_value")
    @Expose
    private String parentCodePointValue;

    /**
     * Like the other numeric-looking values, spin_value needs parsing by the caller; no range or
     * sign is enforced, so "-1" is stored as readily as "3".
     */
    @SerializedName("spin_value")
    @Expose
    private String spinValue;

    /**
     * No unit is attached to install_duration in this class; the String is stored as sent, and any
     * conversion to a time value is left to the caller.
     */
    @SerializedName("install_duration")
    @Expose
    private String installDuration;

    @SerializedName("todayRedeemTask")
    @Expose
    private String todayRedeemTask;

    @SerializedName("wapp_support")
    @Expose
    private String wappSupport;

    /**
     * terms_and_conditions and privacy_policy are stored as plain Strings with no format imposed,
     * so a caller cannot assume either holds a link.
     */
    @SerializedName("terms_and_conditions")
    @Expose
    private String termsAndConditions;

    @SerializedName("privacy_policy")
    @Expose
    private String privacyPolicy;

    @SerializedName("today_offer_msg")
    @Expose
    private String todayOfferMsg;

    @SerializedName("app_share_link")
    @Expose
    private String appShareLink;

    public String getAppSettingId() {
        return appSettingId;
    }

    public void setAppSettingId(String appSettingId) {
        this.appSettingId = appSettingId;
    }

    public String getWhatsAppSharePoint() {
        return whatsAppSharePoint;
    }

    public void setWhatsAppSharePoint(String whatsAppSharePoint) {
        this.whatsAppSharePoint = whatsAppSharePoint;
    }

    public String getAppMaintainance() {
        return appMaintainance;
    }

    public void setAppMaintainance(String appMaintainance) {
        this.appMaintainance = appMaintainance;
    }

    public String getAppMaintainanceMsg() {
        return appMaintainanceMsg;
    }

    public void setAppMaintainanceMsg(String appMaintainanceMsg) {
        this.appMaintainanceMsg = appMaintainanceMsg;
    }

    public String getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(String appUpdate) {
        this.appUpdate = appUpdate;
    }

    public String getAppUpdateLink() {
        return appUpdateLink;
    }

    public void setAppUpdateLink(String appUpdateLink) {
        this.appUpdateLink = appUpdateLink;
    }

    public String getAppUpdateMsg() {
        return appUpdateMsg;
    }

    public void setAppUpdateMsg(String appUpdateMsg) {
        this.appUpdateMsg = appUpdateMsg;
    }

    public String getStartAppId() {
        return startAppId;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }

    public String getYoutubeChannelLink() {
        return youtubeChannelLink;
    }

    public void setYoutubeChannelLink(String youtubeChannelLink) {
        this.youtubeChannelLink = youtubeChannelLink;
    }

    public String getClickBlockTIme() {
        return clickBlockTIme;
    }

    public void setClickBlockTIme(String clickBlockTIme) {
        this.clickBlockTIme = clickBlockTIme;
    }

    public String getGameMode() {
        return gameMode;
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
    }

    public String getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(String wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public String getTaskMessage() {
        return taskMessage;
    }

    public void setTaskMessage(String taskMessage) {
        this.taskMessage = taskMessage;
    }

    public String getParentCodePointValue() {
        return parentCodePointValue;
    }

    public void setParentCodePointValue(String parentCodePointValue) {
        this.parentCodePointValue = parentCodePointValue;
    }

    public String getSpinValue() {
        return spinValue;
    }

    public void setSpinValue(String spinValue) {
        this.spinValue = spinValue;
    }

    public String getInstallDuration() {
        return installDuration;
    }

    public void setInstallDuration(String installDuration) {
        this.installDuration = installDuration;
    }

    public String getTodayRedeemTask() {
        return todayRedeemTask;
    }

    public void setTodayRedeemTask(String todayRedeemTask) {
        this.todayRedeemTask = todayRedeemTask;
    }

    public String getWappSupport() {
        return wappSupport;
    }

    public void setWappSupport(String wappSupport) {
        this.wappSupport = wappSupport;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getTodayOfferMsg() {
        return todayOfferMsg;
    }

    public void setTodayOfferMsg(String todayOfferMsg) {
        this.todayOfferMsg = todayOfferMsg;
    }

    public String getAppShareLink() {
        return appShareLink;
    }

    public void setAppShareLink(String appShareLink) {
        this.appShareLink = appShareLink;
    }

    /**
     * Lists all twenty-two fields in declaration order as name='value' pairs; a null field prints
     * as 'null' inside its quotes, e.g. appUpdateLink='null'.
     */
    @Override
    public String toString() {
        return "EasyBite_AppSetting{" +
                "appSettingId='" + appSettingId + '\'' +
                ", whatsAppSharePoint='" + whatsAppSharePoint + '\'' +
                ", appMaintainance='" + appMaintainance + '\'' +
                ", appMaintainanceMsg='" + appMaintainanceMsg + '\'' +
                ", appUpdate='" + appUpdate + '\'' +
                ", appUpdateLink='" + appUpdateLink + '\'' +
                ", appUpdateMsg='" + appUpdateMsg + '\'' +
                ", startAppId='" + startAppId + '\'' +
                ", youtubeChannelLink='" + youtubeChannelLink + '\'' +
                ", clickBlockTIme='" + clickBlockTIme + '\'' +
                ", gameMode='" + gameMode + '\'' +
                ", wifiStatus='" + wifiStatus + '\'' +
                ", taskMessage='" + taskMessage + '\'' +
                ", parentCodePointValue='" + parentCodePointValue + '\'' +
                ", spinValue='" + spinValue + '\'' +
                ", installDuration='" + installDuration + '\'' +
                ", todayRedeemTask='" + todayRedeemTask + '\'' +
                ", wappSupport='" + wappSupport + '\'' +
                ", termsAndConditions='" + termsAndConditions + '\'' +
                ", privacyPolicy='" + privacyPolicy + '\'' +
                ", todayOfferMsg='" + todayOfferMsg + '\'' +
                ", appShareLink='" + appShareLink + '\'' +
                '}';
    }
}
