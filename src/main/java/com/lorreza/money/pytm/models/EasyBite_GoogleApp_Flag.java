/*
 * Holds one JSON object of per-task values that Gson fills by matching each @SerializedName key to
 * a String field. Every value arrives as text, and any key missing from the payload leaves its
 * field null. Callers read the values through the getters after deserialization; the setters only
 * change the in-memory copy, and nothing here sends values back. EasyBite_Quiz_Flag and
 * EasyBite_Spin_Flag map the same fifteen keys, so a key added or renamed here must be changed
 * there too to keep the three classes in step.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no declared constructor, so Gson builds instances through the implicit no-argument one
 * and then sets the annotated fields directly.
 */
public class EasyBite_GoogleApp_Flag {

    /**
     * Gson's String handling also accepts a JSON number or boolean here and keeps its text. A
     * payload value of 1 is therefore read back as "1" and must be parsed before any numeric
     * check.
     */
    @SerializedName("unique_flag_id")
    @Expose
    private String uniqueFlagId;
    @SerializedName("app_install_verify")
    @Expose
    private String appInstallVerify;
    @SerializedName("click_ad")
    @Expose
    private String clickAd;
    @SerializedName("daily_check_in")
    @Expose
    private String dailyCheckIn;
    @SerializedName("fb_share")
    @Expose
    private String fbShare;
    @SerializedName("parent_code_verify")
    @Expose
    private String parentCodeVerify;
    @SerializedName("rating_done")
    @Expose
    private String ratingDone;
    @SerializedName("todays_task")
    @Expose
    private String todaysTask;
    @SerializedName("spin")
    @Expose
    private String spin;
    @SerializedName("video_show")
    @Expose
    private String videoShow;
    @SerializedName("quiz")
    @Expose
    private String quiz;
    /**
     * The key is matched character for character against the JSON, so the spelling vocuballary has
     * to stay exactly as it is unless the server's key changes with it.
     */
    @SerializedName("vocuballary")
    @Expose
    private String vocuballary;
    @SerializedName("whats_app_share")
    @Expose
    private String whatsAppShare;
    @SerializedName("you_tube_subscriber")
    @Expose
    private String youTubeSubscriber;
    @SerializedName("parent_got_point")
    @Expose
    private String parentGotPoint;

    /**
     * Returns null when the response had no unique_flag_id key, so callers comparing it should
     * check for null first.
     */
    public String getUniqueFlagId() {
        return uniqueFlagId;
    }

    public void setUniqueFlagId(String uniqueFlagId) {
        this.uniqueFlagId = uniqueFlagId;
    }

    public String getAppInstallVerify() {
        return appInstallVerify;
    }

    public void setAppInstallVerify(String appInstallVerify) {
        this.appInstallVerify = appInstallVerify;
    }

    public String getClickAd() {
        return clickAd;
    }

    public void setClickAd(String clickAd) {
        this.clickAd = clickAd;
    }

    public String getDailyCheckIn() {
        return dailyCheckIn;
    }

    public void setDailyCheckIn(String dailyCheckIn) {
        this.dailyCheckIn = dailyCheckIn;
    }

    public String getFbShare() {
        return fbShare;
    }

    public void setFbShare(String fbShare) {
        this.fbShare = fbShare;
    }

    public String getParentCodeVerify() {
        return parentCodeVerify;
    }

    public void setParentCodeVerify(String parentCodeVerify) {
        this.parentCodeVerify = parentCodeVerify;
    }

    public String getRatingDone() {
        return ratingDone;
    }

    public void setRatingDone(String ratingDone) {
        this.ratingDone = ratingDone;
    }

    public String getTodaysTask() {
        return todaysTask;
    }

    public void setTodaysTask(String todaysTask) {
        this.todaysTask = todaysTask;
    }

    public String getSpin() {
        return spin;
    }

    public void setSpin(String spin) {
        this.spin = spin;
    }

    public String getVideoShow() {
        return videoShow;
    }

    public void setVideoShow(String videoShow) {
        this.videoShow = videoShow;
    }

    public String getQuiz() {
        return quiz;
    }

    public void setQuiz(String quiz) {
        this.quiz = quiz;
    }

    public String getVocuballary() {
        return vocuballary;
    }

    public void setVocuballary(String vocuballary) {
        this.vocuballary = vocuballary;
    }

    public String getWhatsAppShare() {
        return whatsAppShare;
    }

    public void setWhatsAppShare(String whatsAppShare) {
        this.whatsAppShare = whatsAppShare;
    }

    public String getYouTubeSubscriber() {
        return youTubeSubscriber;
    }

    public void setYouTubeSubscriber(String youTubeSubscriber) {
        this.youTubeSubscriber = youTubeSubscriber;
    }

    public String getParentGotPoint() {
        return parentGotPoint;
    }

    public void setParentGotPoint(String parentGotPoint) {
        this.parentGotPoint = parentGotPoint;
    }
}
