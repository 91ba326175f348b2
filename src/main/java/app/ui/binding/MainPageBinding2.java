/*
 * Inflates the fragment_main_page layout and resolves ten of its child views, among them a
 * ViewPager2, two RecyclerViews and two MaterialButtons, into public final fields. Both inflate
 * overloads finish in bind, which looks up each id in a fixed order and fails fast on the first
 * one absent. A binding exists only after every lookup succeeds, so none of its fields is null.
 * The ConstraintLayout root is exposed through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class MainPageBinding2 implements ViewBinding {
    /**
     * The layout's root view; bind assumes it is a ConstraintLayout and casts it without a check.
     */
    private final ConstraintLayout rootView;

    public final ViewPager2 adBanner;

    public final MaterialButton btnAddPackage;

    public final MaterialButton btnSearchPackage;

    public final TextView inputServiceNumber;

    public final TextView inputServiceNumberLink;

    public final FrameLayout progressBar;

    public final RecyclerView rvInputPackage;

    public final RecyclerView rvTrackPackageList;

    public final TextView tvLoginReminder;

    public final TextView tvPackageSearchHint;

    /**
     * Private so that bind, which has already rejected missing views, is the only way to build an
     * instance.
     */
    private MainPageBinding2(ConstraintLayout rootView, ViewPager2 adBanner,
                             MaterialButton btnAddPackage, MaterialButton btnSearchPackage,
                             TextView inputServiceNumber, TextView inputServiceNumberLink,
                             FrameLayout progressBar, RecyclerView rvInputPackage,
                             RecyclerView rvTrackPackageList, TextView tvLoginReminder,
                             TextView tvPackageSearchHint) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.btnAddPackage = btnAddPackage;
        this.btnSearchPackage = btnSearchPackage;
        this.inputServiceNumber = inputServiceNumber;
        this.inputServiceNumberLink = inputServiceNumberLink;
        this.progressBar = progressBar;
        this.rvInputPackage = rvInputPackage;
        this.rvTrackPackageList = rvTrackPackageList;
        this.tvLoginReminder = tvLoginReminder;
        this.tvPackageSearchHint = tvPackageSearchHint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves parent null and attachToParent false, so the returned root is detached until the
     * caller adds it.
     */
    public static MainPageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainPageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root; passing parent still lets
        // the root receive layout params suited to that parent.
        View root = inflater.inflate(LayoutRes.fragment_main_page, parent, false);
        if (attachToParent) {
            // Attaching here rather than through inflate keeps root as the layout's own view; a
            // null parent with attachToParent true would fail at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id variable is updated before each lookup, so when a lookup yields null and control
     * breaks out, id identifies exactly that view.
     */
    public static MainPageBinding2 bind(View rootView) {
        int id;
        // The first missing view breaks out, leaving its id for the error message
        missingId:
        {
            id = IdRes.ad_banner;
            // The lookup's generic type is bound to ViewPager2 by this assignment; a view with
            // this id of another class raises ClassCastException rather than the missing-view
            // error.
            ViewPager2 adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = IdRes.btn_add_package;
            MaterialButton btnAddPackage = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPackage == null) {
                break missingId;
            }

            id = IdRes.btn_search_package;
            MaterialButton btnSearchPackage = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchPackage == null) {
                break missingId;
            }

            id = IdRes.input_service_number;
            TextView inputServiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputServiceNumber == null) {
                break missingId;
            }

            id = IdRes.input_service_number_link;
            TextView inputServiceNumberLink = ViewBindings.findChildViewById(rootView, id);
            if (inputServiceNumberLink == null) {
                break missingId;
            }

            // This id is declared as a FrameLayout, so the view under IdRes.progressBar must be a
            // FrameLayout or a subclass of it.
            id = IdRes.progressBar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes.rv_input_package;
            RecyclerView rvInputPackage = ViewBindings.findChildViewById(rootView, id);
            if (rvInputPackage == null) {
                break missingId;
            }

            id = IdRes.rv_track_package_list;
            RecyclerView rvTrackPackageList = ViewBindings.findChildViewById(rootView, id);
            if (rvTrackPackageList == null) {
                break missingId;
            }

            // Example: if the first seven views resolve and tv_login_reminder is absent, id holds
            // IdRes.tv_login_reminder and tv_package_search_hint is never looked up.
            id = IdRes.tv_login_reminder;
            TextView tvLoginReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginReminder == null) {
                break missingId;
            }

            id = IdRes.tv_package_search_hint;
            TextView tvPackageSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageSearchHint == null) {
                break missingId;
            }

            // Reached only after all ten lookups return a view; the order of arguments must match
            // the constructor's parameters.
            return new MainPageBinding2((ConstraintLayout) rootView, adBanner, btnAddPackage,
                    btnSearchPackage, inputServiceNumber, inputServiceNumberLink, progressBar,
                    rvInputPackage, rvTrackPackageList, tvLoginReminder, tvPackageSearchHint);
        }
        // Converts the numeric id into its resource name so the exception names the absent view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
