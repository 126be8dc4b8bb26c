/*
 * Groups seven objects that Gson builds from the user, token, balance, tag, advertise, app_setting
 * and flag keys, turning each into its model class. Gson fills only the keys present, so a
 * response carrying just balance and flag leaves the other five references null, and any getter
 * may return null. The getters and setters hand these references over directly.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyBite_Data {
    @SerializedName("user")
    @Expose
    private EasyBite_User user;

    @SerializedName("token")
    @Expose
    private EasyBite_Token token;

    @SerializedName("balance")
    @Expose
    private EasyBite_Balance balance;

    @SerializedName("tag")
    @Expose
    private EasyBite_Tag tag;

    @SerializedName("advertise")
    @Expose
    private EasyBite_Advertise advertise;


    /**
     * The JSON key is app_setting while the field is appSetting; the annotation carries that
     * mapping.
     */
    @SerializedName("app_setting")
    @Expose
    private EasyBite_AppSetting appSetting;

    @SerializedName("flag")
    @Expose
    private EasyBite_Flag flag;

    public EasyBite_User getUser() {
        return user;
    }

    public void setUser(EasyBite_User user) {
        this.user = user;
    }

    public EasyBite_Token getToken() {
        return token;
    }

    public void setToken(EasyBite_Token token) {
        this.token = token;
    }

    public EasyBite_Balance getBalance() {
        return balance;
    }

    public void setBalance(EasyBite_Balance balance) {
        this.balance = balance;
    }

    public EasyBite_Tag getTag() {
        return tag;
    }

    public void setTag(EasyBite_Tag tag) {
        this.tag = tag;
    }

    public EasyBite_Advertise getAdvertise() {
        return advertise;
    }

    public void setAdvertise(EasyBite_Advertise advertise) {
        this.advertise = advertise;
    }

    public EasyBite_AppSetting getAppSetting() {
        return appSetting;
    }

    public void setAppSetting(EasyBite_AppSetting appSetting) {
        this.appSetting = appSetting;
    }

    public EasyBite_Flag getFlag() {
        return flag;
    }

    public void setFlag(EasyBite_Flag flag) {
        this.flag = flag;
    }

    /**
     * Each nested object is printed through its own toString, and a null one prints as bare null,
     * e.g. token=null.
     */
    @Override
    public String toString() {
        return "EasyBite_Data{" +
                "user=" + user +
                ", token=" + token +
                ", balance=" + balance +
                ", tag=" + tag +
                ", advertise=" + advertise +
                ", appSetting=" + appSetting +
                ", flag=" + flag +
                '}';
    }
}
