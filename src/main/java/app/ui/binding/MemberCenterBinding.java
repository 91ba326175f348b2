/*
 * Inflates the fragment_member_center layout and resolves twelve child views, five LinearLayouts,
 * four RecyclerViews, a MaterialButton, a TextView and one more LinearLayout among them, into
 * public final fields. Both inflate overloads end in bind, which checks the ids one by one in a
 * fixed order and throws on the first absent one. Only a full set of views reaches the private
 * constructor, so each field of a binding is non-null. Unlike a ConstraintLayout-rooted binding,
 * the root here is a NestedScrollView, and getRoot returns it with that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class MemberCenterBinding implements ViewBinding {
    /**
     * bind casts the layout root to NestedScrollView, so this binding works only with a layout
     * whose root has that class.
     */
    private final NestedScrollView rootView;

    public final MaterialButton btnLogOut;

    public final LinearLayout llAboutShopmore;

    public final LinearLayout llLogout;

    public final LinearLayout llMine;

    public final LinearLayout llMyShip;

    public final LinearLayout llNotLogin;

    public final LinearLayout llSetting;

    public final RecyclerView rvAbout;

    public final RecyclerView rvMember;

    public final RecyclerView rvMyShip;

    public final RecyclerView rvSetting;

    public final TextView tvUserName;

    /**
     * Called from bind alone, once each of the twelve views has been found; the final fields then
     * never change.
     */
    private MemberCenterBinding(NestedScrollView rootView, MaterialButton btnLogOut,
                                LinearLayout llAboutShopmore, LinearLayout llLogout, LinearLayout llMine,
                                LinearLayout llMyShip, LinearLayout llNotLogin, LinearLayout llSetting,
                                RecyclerView rvAbout, RecyclerView rvMember, RecyclerView rvMyShip,
                                RecyclerView rvSetting, TextView tvUserName) {
        this.rootView = rootView;
        this.btnLogOut = btnLogOut;
        this.llAboutShopmore = llAboutShopmore;
        this.llLogout = llLogout;
        this.llMine = llMine;
        this.llMyShip = llMyShip;
        this.llNotLogin = llNotLogin;
        this.llSetting = llSetting;
        this.rvAbout = rvAbout;
        this.rvMember = rvMember;
        this.rvMyShip = rvMyShip;
        this.rvSetting = rvSetting;
        this.tvUserName = tvUserName;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is given and attachToParent is false, so the parent is never read and the root
     * comes back detached.
     */
    public static MemberCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not the parent; the parent,
        // when given, still shapes the root's layout params.
        View root = inflater.inflate(LayoutRes.fragment_member_center, parent, false);
        if (attachToParent) {
            // Adding the root after inflation keeps root referring to the layout; with
            // attachToParent true a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id before its lookup, so if a lookup returns null the break leaves id
     * naming that view for the message below.
     */
    public static MemberCenterBinding bind(View rootView) {
        int id;
        // The first missing view breaks out, leaving its id for the error message
        missingId:
        {
            id = IdRes.btn_log_out;
            // The typed assignment carries out the cast; a view with this id that is not a
            // MaterialButton throws ClassCastException instead of the missing-view error.
            MaterialButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
            if (btnLogOut == null) {
                break missingId;
            }

            id = IdRes.ll_about_shopmore;
            LinearLayout llAboutShopmore = ViewBindings.findChildViewById(rootView, id);
            if (llAboutShopmore == null) {
                break missingId;
            }

            id = IdRes.ll_logout;
            LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            id = IdRes.ll_mine;
            LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
            if (llMine == null) {
                break missingId;
            }

            id = IdRes.ll_my_ship;
            LinearLayout llMyShip = ViewBindings.findChildViewById(rootView, id);
            if (llMyShip == null) {
                break missingId;
            }

            // Example: if the first five views resolve and ll_not_login is missing, id equals
            // IdRes.ll_not_login and the six lookups after it never run.
            id = IdRes.ll_not_login;
            LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
            if (llNotLogin == null) {
                break missingId;
            }

            id = IdRes.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = IdRes.rv_about;
            RecyclerView rvAbout = ViewBindings.findChildViewById(rootView, id);
            if (rvAbout == null) {
                break missingId;
            }

            id = IdRes.rv_member;
            RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
            if (rvMember == null) {
                break missingId;
            }

            id = IdRes.rv_my_ship;
            RecyclerView rvMyShip = ViewBindings.findChildViewById(rootView, id);
            if (rvMyShip == null) {
                break missingId;
            }

            id = IdRes.rv_setting;
            RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvSetting == null) {
                break missingId;
            }

            id = IdRes.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups return a view; the argument order must follow
            // the constructor's parameter list.
            return new MemberCenterBinding((NestedScrollView) rootView, btnLogOut, llAboutShopmore,
                    llLogout, llMine, llMyShip, llNotLogin, llSetting, rvAbout, rvMember, rvMyShip,
                    rvSetting, tvUserName);
        }
        // getResourceName gives the readable resource name for id, so the exception points at the
        // absent view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
