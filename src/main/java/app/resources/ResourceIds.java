/*
 * Holds one Android resource ID in a static int field that is not final.
 */
package app.resources;

public final class ResourceIds {
    private ResourceIds() {}

    public static int view_tree_disjoint_parent = 0x7f0903cf;
}
