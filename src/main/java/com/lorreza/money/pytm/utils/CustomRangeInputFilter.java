/*
 * Rejects edits to a text field whose resulting text would not parse as a number inside the
 * configured range, while still letting through partial numbers that could grow into one.
 */
package com.lorreza.money.pytm.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class CustomRangeInputFilter implements InputFilter {
    private double minValue;
    private double maxValue;

    public CustomRangeInputFilter(double minValue, double maxValue){
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {

        try{
            // Removes string that is to be replace from destination string.
            String newVal = spanned.toString().substring(0, dstart)
                    + spanned.toString().substring(dend, spanned.toString().length());
            // Add the new string in
            newVal = newVal.substring(0, dstart) + charSequence.toString()
                    + newVal.substring(dstart, newVal.length());
            double input = Double.parseDouble(newVal);
            // a number below the range may still be the first digits of one in it
            if(isInRange(minValue, maxValue, input) || (input >= 0 && input < Math.min(minValue, maxValue) && input * 10 <= Math.max(minValue, maxValue))){
                return null;
            }
        }catch (NumberFormatException nfe){
            nfe.printStackTrace();
        }

        // An empty result drops the typed characters, whereas null keeps them.
        return "";
    }

    private boolean isInRange(double min, double max, double value){
        // Bounds may be given in either order.
        return max > min ? value >= min && value <= max : value >= max && value <= min;
    }
}
