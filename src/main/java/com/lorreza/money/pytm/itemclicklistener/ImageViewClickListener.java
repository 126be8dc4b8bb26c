/*
 * Callback that hands back the selected image as a String.
 */
package com.lorreza.money.pytm.itemclicklistener;

public interface ImageViewClickListener {
    public void ImageViewListClicked(String selectedImage);
}
