/*
 * Binds the activity_modify_account_password layout, a LinearLayout root holding a fragment
 * container and a toolbar, to typed final fields. inflate creates the tree and passes it to bind.
 * bind looks up the container first and the toolbar second, and throws naming whichever one is
 * missing first. Unlike the ConstraintLayout-rooted layouts, the root here is cast to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ModifyAccountPasswordBinding implements ViewBinding {
    public final FragmentContainerView navHostFragment;

    /**
     * getRoot returns this as a LinearLayout, narrowing the View type that ViewBinding declares.
     */
    private final LinearLayout rootView;

    public final MaterialToolbar toolBar;

    private ModifyAccountPasswordBinding(LinearLayout rootView, FragmentContainerView navHostFragment, MaterialToolbar toolBar) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.toolBar = toolBar;
    }

    public static ModifyAccountPasswordBinding bind(View view) {
        // When nav_host_fragment is missing, id is never reassigned, so the message names
        // nav_host_fragment even if tool_bar is also absent.
        int id = IdRes.nav_host_fragment;
        FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
        if (fragmentContainerView != null) {
            id = IdRes.tool_bar;
            MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
            if (materialToolbar != null)
                return new ModifyAccountPasswordBinding((LinearLayout)view, fragmentContainerView, materialToolbar);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ModifyAccountPasswordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ModifyAccountPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to addView below; a true attachToParent with a null viewGroup fails
        // there.
        View view = layoutInflater.inflate(LayoutRes.activity_modify_account_password, viewGroup, false);
        if (attachToParent)
            viewGroup.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
