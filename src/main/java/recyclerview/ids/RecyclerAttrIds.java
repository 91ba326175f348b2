/*
 * Holds ten public static, non-final attribute resource ids. Nine of them reappear as entries 3 to
 * 11 of RecyclerStyleables.RecyclerView, so a change to one value must be matched there.
 */
package recyclerview.ids;

/**
 * Attr ids for RecyclerView.
 *
 */
public final class RecyclerAttrIds {

    private RecyclerAttrIds() {
    }

    /**
     * Unlike every other field here, this value is absent from RecyclerStyleables.RecyclerView.
     */
    public static int recyclerViewStyle = 0x7f0403c8;
    public static int fastScrollEnabled = 0x7f0401f2;
    public static int fastScrollHorizontalThumbDrawable = 0x7f0401f3;
    public static int fastScrollHorizontalTrackDrawable = 0x7f0401f4;
    public static int fastScrollVerticalThumbDrawable = 0x7f0401f5;
    public static int fastScrollVerticalTrackDrawable = 0x7f0401f6;
    public static int layoutManager = 0x7f040295;
    public static int spanCount = 0x7f04040d;
    public static int reverseLayout = 0x7f0403cf;
    public static int stackFromEnd = 0x7f04041c;
}
