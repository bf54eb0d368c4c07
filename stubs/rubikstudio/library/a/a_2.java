// Stand-in for the LuckyWheel library's slot, which is not served here: a its text, c its icon,
// d its colour.
package rubikstudio.library.a;

public class a_2 {
    public String a;
    public int c;
    public int d;
}
