// Stand-in for the LuckyWheel library's slot, which is not served here: its text, icon and colour.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int icon;
    public int color;
}
