/*
 * Callback passing an item name String and its int position.
 */
package com.lorreza.money.pytm.itemclicklistener;

public interface NumberClicklistener {

    public void numberclicklistener(String itemname,int position);
}
