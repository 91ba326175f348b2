/*
 * Holds six public static, non-final dimension resource ids for item touch helper and fast scroll.
 * The private constructor prevents instances.
 */
package recyclerview.ids;

/**
 * Dimen ids for RecyclerView and related.
 *
 */
public final class RecyclerDimenIds {

    private RecyclerDimenIds() {
    }

    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f070239;
    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f07023a;
    public static int item_touch_helper_swipe_escape_velocity = 0x7f07023b;
    public static int fastscroll_default_thickness = 0x7f07022e;
    public static int fastscroll_margin = 0x7f07022f;
    public static int fastscroll_minimum_range = 0x7f070230;
}
