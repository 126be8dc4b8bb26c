/*
 * Holds one settings record, read from JSON through Gson, that pairs a visibility value with a
 * limit value for each of thirteen reward activities, plus a setting id. Gson fills the private
 * fields by reflection, matching each JSON key to the name in the field's @SerializedName
 * annotation, so parsing does not need the setters. The setters are for code that builds or edits
 * a record by hand. Every value is kept as a String, so callers that treat a limit as a count, or
 * a visibility value as a switch, must parse or compare the text themselves.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the no-argument one that Gson instantiates. A fresh
 * instance has every field null until it is parsed or set.
 */
public class EasyBite_Tag {


    @SerializedName("tag_setting_id")
    @Expose
    private String tagSettingId;

    /**
     * Visible and limit fields come in pairs that share a key prefix, such as
     * daily_checkin_visible with daily_checkin_limit. If the server renames one key of a pair,
     * both annotations need updating.
     */
    @SerializedName("daily_checkin_visible")
    @Expose
    private String dailyCheckinVisible;

    /**
     * A JSON number is still accepted into this String field: {"daily_checkin_limit": 3} stores
     * the text "3", and Integer.parseInt on it gives 3. A key missing from the JSON leaves the
     * field null, and Integer.parseInt(null) throws NumberFormatException.
     */
    @SerializedName("daily_checkin_limit")
    @Expose
    private String dailyCheckinLimit;

    @SerializedName("fb_sharing_visible")
    @Expose
    private String fbSharingVisible;

    @SerializedName("fb_sharing_limit")
    @Expose
    private String fbSharingLimit;

    @SerializedName("whatsapp_share_visible")
    @Expose
    private String whatsappShareVisible;

    @SerializedName("whatsapp_share_limit")
    @Expose
    private String whatsappShareLimit;

    @SerializedName("rating_done_visible")
    @Expose
    private String ratingDoneVisible;

    @SerializedName("rating_done_limit")
    @Expose
    private String ratingDoneLimit;

    /**
     * The friends_redeem pair has no counterpart among the keys of EasyBite_VerifyEarn_Flag.
     */
    @SerializedName("friends_redeem_visible")
    @Expose
    private String friendsRedeemVisible;

    @SerializedName("friends_redeem_limit")
    @Expose
    private String friendsRedeemLimit;

    @SerializedName("quiz_visible")
    @Expose
    private String quizVisible;

    @SerializedName("quiz_limit")
    @Expose
    private String quizLimit;

    /**
     * The key text vocuballary must match the server's key exactly, because Gson compares names
     * character for character.
     */
    @SerializedName("vocuballary_visible")
    @Expose
    private String vocuballaryVisible;

    @SerializedName("vocuballary_limit")
    @Expose
    private String vocuballaryLimit;

    @SerializedName("parent_code_verify_visible")
    @Expose
    private String parentCodeVerifyVisible;

    @SerializedName("parent_code_verify_limit")
    @Expose
    private String parentCodeVerifyLimit;

    @SerializedName("spin_visible")
    @Expose
    private String spinVisible;

    @SerializedName("spin_limit")
    @Expose
    private String spinLimit;

    @SerializedName("video_show_visible")
    @Expose
    private String videoShowVisible;

    @SerializedName("video_show_limit")
    @Expose
    private String videoShowLimit;

    @SerializedName("install_application_visible")
    @Expose
    private String installApplicationVisible;

    @SerializedName("install_application_limit")
    @Expose
    private String installApplicationLimit;

    @SerializedName("youtube_subscriber_visible")
    @Expose
    private String youtubeSubscriberVisible;

    @SerializedName("youtube_subscriber_limit")
    @Expose
    private String youtubeSubscriberLimit;

    @SerializedName("parent_point_visible")
    @Expose
    private String parentPointVisible;

    /**
     * This key uses a capital P, unlike parent_point_visible above. Gson's name match is
     * case-sensitive, so a payload sending parent_point_limit in lower case would leave this field
     * null.
     */
    @SerializedName("parent_Point_limit")
    @Expose
    private String parentPointLimit;

    /**
     * Getters return the stored reference as is, null included, with no parsing and no default
     * value.
     */
    public String getTagSettingId() {
        return tagSettingId;
    }

    /**
     * Setters accept any text, including null or empty. No check ties a limit to its visible
     * partner.
     */
    public void setTagSettingId(String tagSettingId) {
        this.tagSettingId = tagSettingId;
    }

    public String getDailyCheckinVisible() {
        return dailyCheckinVisible;
    }

    public void setDailyCheckinVisible(String dailyCheckinVisible) {
        this.dailyCheckinVisible = dailyCheckinVisible;
    }

    public String getDailyCheckinLimit() {
        return dailyCheckinLimit;
    }

    public void setDailyCheckinLimit(String dailyCheckinLimit) {
        this.dailyCheckinLimit = dailyCheckinLimit;
    }

    public String getFbSharingVisible() {
        return fbSharingVisible;
    }

    public void setFbSharingVisible(String fbSharingVisible) {
        this.fbSharingVisible = fbSharingVisible;
    }

    public String getFbSharingLimit() {
        return fbSharingLimit;
    }

    public void setFbSharingLimit(String fbSharingLimit) {
        this.fbSharingLimit = fbSharingLimit;
    }

    public String getWhatsappShareVisible() {
        return whatsappShareVisible;
    }

    public void setWhatsappShareVisible(String whatsappShareVisible) {
        this.whatsappShareVisible = whatsappShareVisible;
    }

    public String getWhatsappShareLimit() {
        return whatsappShareLimit;
    }

    public void setWhatsappShareLimit(String whatsappShareLimit) {
        this.whatsappShareLimit = whatsappShareLimit;
    }

    public String getRatingDoneVisible() {
        return ratingDoneVisible;
    }

    public void setRatingDoneVisible(String ratingDoneVisible) {
        this.ratingDoneVisible = ratingDoneVisible;
    }

    public String getRatingDoneLimit() {
        return ratingDoneLimit;
    }

    public void setRatingDoneLimit(String ratingDoneLimit) {
        this.ratingDoneLimit = ratingDoneLimit;
    }

    public String getFriendsRedeemVisible() {
        return friendsRedeemVisible;
    }

    public void setFriendsRedeemVisible(String friendsRedeemVisible) {
        this.friendsRedeemVisible = friendsRedeemVisible;
    }

    public String getFriendsRedeemLimit() {
        return friendsRedeemLimit;
    }

    public void setFriendsRedeemLimit(String friendsRedeemLimit) {
        this.friendsRedeemLimit = friendsRedeemLimit;
    }

    public String getQuizVisible() {
        return quizVisible;
    }

    public void setQuizVisible(String quizVisible) {
        this.quizVisible = quizVisible;
    }

    public String getQuizLimit() {
        return quizLimit;
    }

    public void setQuizLimit(String quizLimit) {
        this.quizLimit = quizLimit;
    }

    public String getVocuballaryVisible() {
        return vocuballaryVisible;
    }

    public void setVocuballaryVisible(String vocuballaryVisible) {
        this.vocuballaryVisible = vocuballaryVisible;
    }

    public String getVocuballaryLimit() {
        return vocuballaryLimit;
    }

    public void setVocuballaryLimit(String vocuballaryLimit) {
        this.vocuballaryLimit = vocuballaryLimit;
    }

    public String getParentCodeVerifyVisible() {
        return parentCodeVerifyVisible;
    }

    public void setParentCodeVerifyVisible(String parentCodeVerifyVisible) {
        this.parentCodeVerifyVisible = parentCodeVerifyVisible;
    }

    public String getParentCodeVerifyLimit() {
        return parentCodeVerifyLimit;
    }

    public void setParentCodeVerifyLimit(String parentCodeVerifyLimit) {
        this.parentCodeVerifyLimit = parentCodeVerifyLimit;
    }

    public String getSpinVisible() {
        return spinVisible;
    }

    public void setSpinVisible(String spinVisible) {
        this.spinVisible = spinVisible;
    }

    public String getSpinLimit() {
        return spinLimit;
    }

    public void setSpinLimit(String spinLimit) {
        this.spinLimit = spinLimit;
    }

    public String getVideoShowVisible() {
        return videoShowVisible;
    }

    public void setVideoShowVisible(String videoShowVisible) {
        this.videoShowVisible = videoShowVisible;
    }

    public String getVideoShowLimit() {
        return videoShowLimit;
    }

    public void setVideoShowLimit(String videoShowLimit) {
        this.videoShowLimit = videoShowLimit;
    }

    public String getInstallApplicationVisible() {
        return installApplicationVisible;
    }

    public void setInstallApplicationVisible(String installApplicationVisible) {
        this.installApplicationVisible = installApplicationVisible;
    }

    public String getInstallApplicationLimit() {
        return installApplicationLimit;
    }

    public void setInstallApplicationLimit(String installApplicationLimit) {
        this.installApplicationLimit = installApplicationLimit;
    }

    public String getYoutubeSubscriberVisible() {
        return youtubeSubscriberVisible;
    }

    public void setYoutubeSubscriberVisible(String youtubeSubscriberVisible) {
        this.youtubeSubscriberVisible = youtubeSubscriberVisible;
    }

    public String getYoutubeSubscriberLimit() {
        return youtubeSubscriberLimit;
    }

    public void setYoutubeSubscriberLimit(String youtubeSubscriberLimit) {
        this.youtubeSubscriberLimit = youtubeSubscriberLimit;
    }

    public String getParentPointVisible() {
        return parentPointVisible;
    }

    public void setParentPointVisible(String parentPointVisible) {
        this.parentPointVisible = parentPointVisible;
    }

    /**
     * Reads the field filled from the capital-P key parent_Point_limit.
     */
    public String getParentPointLimit() {
        return parentPointLimit;
    }

    public void setParentPointLimit(String parentPointLimit) {
        this.parentPointLimit = parentPointLimit;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation in declaration order, wrapping each of the
        // twenty-seven values in single quotes. A null field appears as 'null', so a missing key
        // and the literal string null look the same in the output.
        return "EasyBite_Tag{" +
                "tagSettingId='" + tagSettingId + '\'' +
                ", dailyCheckinVisible='" + dailyCheckinVisible + '\'' +
                ", dailyCheckinLimit='" + dailyCheckinLimit + '\'' +
                ", fbSharingVisible='" + fbSharingVisible + '\'' +
                ", fbSharingLimit='" + fbSharingLimit + '\'' +
                ", whatsappShareVisible='" + whatsappShareVisible + '\'' +
                ", whatsappShareLimit='" + whatsappShareLimit + '\'' +
                ", ratingDoneVisible='" + ratingDoneVisible + '\'' +
                ", ratingDoneLimit='" + ratingDoneLimit + '\'' +
                ", friendsRedeemVisible='" + friendsRedeemVisible + '\'' +
                ", friendsRedeemLimit='" + friendsRedeemLimit + '\'' +
                ", quizVisible='" + quizVisible + '\'' +
                ", quizLimit='" + quizLimit + '\'' +
                ", vocuballaryVisible='" + vocuballaryVisible + '\'' +
                ", vocuballaryLimit='" + vocuballaryLimit + '\'' +
                ", parentCodeVerifyVisible='" + parentCodeVerifyVisible + '\'' +
                ", parentCodeVerifyLimit='" + parentCodeVerifyLimit + '\'' +
                ", spinVisible='" + spinVisible + '\'' +
                ", spinLimit='" + spinLimit + '\'' +
                ", videoShowVisible='" + videoShowVisible + '\'' +
                ", videoShowLimit='" + videoShowLimit + '\'' +
                ", installApplicationVisible='" + installApplicationVisible + '\'' +
                ", installApplicationLimit='" + installApplicationLimit + '\'' +
                ", youtubeSubscriberVisible='" + youtubeSubscriberVisible + '\'' +
                ", youtubeSubscriberLimit='" + youtubeSubscriberLimit + '\'' +
                ", parentPointVisible='" + parentPointVisible + '\'' +
                ", parentPointLimit='" + parentPointLimit + '\'' +
                '}';
    }
}
