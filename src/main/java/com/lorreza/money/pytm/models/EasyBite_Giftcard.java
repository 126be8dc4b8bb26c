/*
 * Gson maps six keys into fields. tag_id is the only numeric one and is held as a boxed Integer,
 * so getTagId returns null when the key is absent, and unboxing that null throws. Price, point and
 * status stay strings, so any arithmetic on them needs parsing first.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One gift card; tagId is the id sent as giftCardId. */
public class EasyBite_Giftcard {

    @SerializedName("tag_id")
    @Expose
    private Integer tagId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }

    public String getStatus() {
        return status;
    }
}
