/*
 * Callback passing a card name and a redeem id, both Strings.
 */
package com.lorreza.money.pytm.itemclicklistener;

public interface RedeemitemViewClickListener {

    public void ImageViewListClicked(String cardName, String redeemId );
}
