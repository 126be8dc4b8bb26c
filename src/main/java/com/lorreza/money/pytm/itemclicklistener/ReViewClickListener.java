package com.lorreza.money.pytm.itemclicklistener;

/**
 * Callback that receives four Strings in order: xitemname, xitemimage, xitemprice, from.
 */
public interface ReViewClickListener {
    public void ReClicked(String xitemname, String xitemimage,String xitemprice,String from);

}
