/*
 * Unlike the other responses, the list sits under the giftcard key, and the class maps no message
 * field.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Response of the gift card list call. */
public class EasyBite_Giftcard_Example {

    @SerializedName("giftcard")
    @Expose
    private List<EasyBite_Giftcard> giftcard;

    public List<EasyBite_Giftcard> getGiftcard() {
        return giftcard;
    }
}
