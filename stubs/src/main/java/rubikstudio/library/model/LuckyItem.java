// Small replacement for the rubikstudio lucky-wheel library.
package rubikstudio.library.model;

public class LuckyItem {

    public String text;
    public int icon;
    public int color;

    public String getText() {
        return text;
    }
}
