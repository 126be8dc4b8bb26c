/*
 * Gson-mapped holder for the token part of a login response. Each @Expose field is filled from the
 * JSON key named in its @SerializedName, and the getters only read those values back. Nothing here
 * sets a field, so a key missing from the JSON leaves its getter returning null.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Session token section of the login response. */
public class EasyBite_Token {

    @SerializedName("token_id")
    @Expose
    private String tokenId;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("date_modified")
    @Expose
    private String dateModified;
    @SerializedName("status")
    @Expose
    private String status;

    public String getTokenId() {
        return tokenId;
    }

    public String getToken() {
        return token;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDateModified() {
        return dateModified;
    }

    public String getStatus() {
        return status;
    }
}
