/*
 * Binds the activity_main_page layout's bottom navigation, fragment container, progress overlay,
 * shadow line and toolbar to typed final fields. inflate creates the tree and always passes it to
 * bind, and bind also accepts a root built elsewhere. bind checks the five children by id in order
 * and returns a binding only when none is missing. Otherwise it throws and names the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.IdRes;
import app.res.LayoutRes;

public final class MainPageBinding implements ViewBinding {
    public final BottomNavigationView bottomNavi;

    /**
     * A FragmentContainerView only hosts fragments; which fragments it shows is decided outside
     * this class.
     */
    public final FragmentContainerView navHostFragment;

    public final FrameLayout progressOverlay;

    /**
     * Held as a plain View because bind does not cast this lookup, so any view class under
     * shadow_line is accepted.
     */
    public final View shadowLine;

    private final ConstraintLayout rootView;

    public final MaterialToolbar toolBar;

    private MainPageBinding(ConstraintLayout rootView, BottomNavigationView bottomNavi, FragmentContainerView navHostFragment, FrameLayout progressOverlay, View shadowLine, MaterialToolbar toolBar) {
        this.rootView = rootView;
        this.bottomNavi = bottomNavi;
        this.navHostFragment = navHostFragment;
        this.progressOverlay = progressOverlay;
        this.shadowLine = shadowLine;
        this.toolBar = toolBar;
    }

    public static MainPageBinding bind(View view) {
        // id tracks the lookup in progress, so after a null result it still names that view. If
        // progress_overlay were absent, id would be IdRes.progress_overlay when the chain breaks.
        int id = IdRes.bottom_navi;
        BottomNavigationView bottomNavigationView = (BottomNavigationView)ViewBindings.findChildViewById(view, id);
        if (bottomNavigationView != null) {
            id = IdRes.nav_host_fragment;
            FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
            if (fragmentContainerView != null) {
                id = IdRes.progress_overlay;
                FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = IdRes.shadow_line;
                    View view1 = ViewBindings.findChildViewById(view, id);
                    if (view1 != null) {
                        id = IdRes.tool_bar;
                        MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                        if (materialToolbar != null)
                            return new MainPageBinding((ConstraintLayout)view, bottomNavigationView, fragmentContainerView, frameLayout, view1, materialToolbar);
                    }
                }
            }
        }
        // Reached only when one lookup returned null; views after it are not looked up, so just
        // one missing id is reported at a time.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MainPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MainPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and calling addView separately means attachToParent true needs a
        // non-null viewGroup.
        View view = layoutInflater.inflate(LayoutRes.activity_main_page, viewGroup, false);
        if (attachToParent)
            viewGroup.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
