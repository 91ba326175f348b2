/*
 * Pairs an attribute id array with index constants that name each position in it, so styled
 * attributes can be read by index. Every index from 0 to 11 is used exactly once, and the
 * constants and array must stay in step.
 */
package recyclerview.ids;

/**
 * Styleables ids for RecyclerView and related.
 *
 */
public final class RecyclerStyleables {

    private RecyclerStyleables() {
    }

    /**
     * Each constant is a position in the RecyclerView array below. For example,
     * RecyclerView_layoutManager is 8, and entry 8 is 0x7f040295, the same value as
     * RecyclerAttrIds.layoutManager.
     */
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_stackFromEnd = 11;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    /**
     * Three platform attributes come first, then the app ids in ascending order. Reordering
     * entries would mean renumbering the matching index constants above.
     */
    public static int[] RecyclerView = {
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, 0x7f0401f2,
            0x7f0401f3, 0x7f0401f4,
            0x7f0401f5, 0x7f0401f6,
            0x7f040295, 0x7f0403cf, 0x7f04040d, 0x7f04041c
    };
}
