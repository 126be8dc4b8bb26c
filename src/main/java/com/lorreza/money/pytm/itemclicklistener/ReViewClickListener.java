package com.lorreza.money.pytm.itemclicklistener;

/**
 * Callback that receives four Strings in order: itemName, itemImage, itemPrice, from.
 */
public interface ReViewClickListener {
    public void ReClicked(String itemName, String itemImage,String itemPrice,String from);

}
