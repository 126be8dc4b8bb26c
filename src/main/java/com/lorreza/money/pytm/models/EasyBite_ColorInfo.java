/*
 * Pairs a color name String with an int, set through either constructor or the setters; no Gson
 * mapping applies.
 */
package com.lorreza.money.pytm.models;

public class EasyBite_ColorInfo {

    private String colorname;
    private int colorpic;

    public EasyBite_ColorInfo(String colorname, int colorpic) {
        this.colorname = colorname;
        this.colorpic = colorpic;
    }

    public String getColorname() {
        return colorname;
    }

    public int getColorpic() {
        return colorpic;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public void setColorpic(int colorpic) {
        this.colorpic = colorpic;
    }

    /**
     * The no-argument form leaves colorname null and colorpic 0 until the setters run.
     */
    public EasyBite_ColorInfo() {
    }
}
