/*
 * Holds one public static, non-final integer id; the private constructor prevents instances.
 */
package lifecycle.support;

public final class ViewTreeOwnerIds {

    private ViewTreeOwnerIds() {
    }

    public static int view_tree_saved_state_registry_owner = 0x7f0903d2;
}
