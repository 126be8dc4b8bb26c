/*
 * Callback that hands back the selected color as a String.
 */
package com.lorreza.money.pytm.itemclicklistener;

public interface ColorQuizClickListener {
    public void ColorQuizClicked(String selectedColor);
}
