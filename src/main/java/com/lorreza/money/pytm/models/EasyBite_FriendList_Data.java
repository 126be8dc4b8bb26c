/*
 * Gson fills firstName and mailId from keys of the same names; both can only be read through their
 * getters.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One invited friend. */
public class EasyBite_FriendList_Data {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("mailId")
    @Expose
    private String mailId;

    public String getFirstName() {
        return firstName;
    }

    public String getMailId() {
        return mailId;
    }
}
