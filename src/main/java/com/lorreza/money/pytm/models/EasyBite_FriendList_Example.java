/*
 * Pairs the server message with a list of EasyBite_FriendList_Data read from data. An empty JSON
 * array gives an empty list, and a missing key gives null.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Response of the friend list call. */
public class EasyBite_FriendList_Example {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<EasyBite_FriendList_Data> data;

    public String getMessage() {
        return message;
    }

    public List<EasyBite_FriendList_Data> getData() {
        return data;
    }
}
