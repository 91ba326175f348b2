/*
 * Wraps one inflated item_brivevex_package_card layout whose root is a MaterialCardView, and
 * exposes 18 of its child views as final typed fields. inflate creates the tree from LayoutRes and
 * passes it to bind, which looks up every child by its IdRes constant in a fixed order. The first
 * lookup that returns null sends control to a throw that names that id. Only after all 18 lookups
 * succeed is the root cast and the private constructor called, so every field of an instance is
 * non-null and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Holds typed references to every view with an id in the item_brivevex_package_card layout. The root
 * is the MaterialCardView itself.
 */
public final class BrivevexPackageCardBinding implements ViewBinding {

    /**
     * The root passed to bind after its cast to MaterialCardView; getRoot returns it.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnBrivevex;
    @NonNull
    public final MaterialCheckBox cbSelect;
    @NonNull
    public final FrameLayout flBookmarkCheck;
    /**
     * A ConstraintLayout Group, so visibility set on it carries over to all of its referenced
     * views at once.
     */
    @NonNull
    public final Group groupBottomSide;
    @NonNull
    public final AppCompatImageView imgBookMarkCheck;
    /**
     * Held as plain View, so no class check can fail on this lookup.
     */
    @NonNull
    public final View spLine;
    @NonNull
    public final TextView tvPackageTitle;
    @NonNull
    public final TextView tvShippingNumber;
    @NonNull
    public final TextView tvShippingNumberTitle;
    @NonNull
    public final TextView tvShippingPackageValue;
    @NonNull
    public final TextView tvShippingPackageValueTitle;
    @NonNull
    public final TextView tvShippingProgress;
    @NonNull
    public final TextView tvShippingProgressDetail;
    @NonNull
    public final TextView tvShippingProgressTitle;
    @NonNull
    public final TextView tvShippingTime;
    @NonNull
    public final TextView tvShippingTimeTitle;
    @NonNull
    public final TextView tvShippingType;
    @NonNull
    public final TextView tvShippingTypeTitle;

    /**
     * A null parent means the card's root layout_ attributes get no parent to produce layout
     * params from.
     */
    @NonNull
    public static BrivevexPackageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The card is inflated against the parent for layout params only, then added by hand when
     * attachToParent is true; that case needs a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static BrivevexPackageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_brivevex_package_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Covariant override, so callers get the card type without casting.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Reached only from bind after all lookups are non-null. Arguments are positional and thirteen
     * of them are TextView, so an order mistake here compiles silently.
     */
    private BrivevexPackageCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnBrivevex, @NonNull MaterialCheckBox cbSelect, @NonNull FrameLayout flBookmarkCheck, @NonNull Group groupBottomSide, @NonNull AppCompatImageView imgBookMarkCheck, @NonNull View spLine, @NonNull TextView tvPackageTitle, @NonNull TextView tvShippingNumber, @NonNull TextView tvShippingNumberTitle, @NonNull TextView tvShippingPackageValue, @NonNull TextView tvShippingPackageValueTitle, @NonNull TextView tvShippingProgress, @NonNull TextView tvShippingProgressDetail, @NonNull TextView tvShippingProgressTitle, @NonNull TextView tvShippingTime, @NonNull TextView tvShippingTimeTitle, @NonNull TextView tvShippingType, @NonNull TextView tvShippingTypeTitle) {
        this.rootView = rootView;
        this.btnBrivevex = btnBrivevex;
        this.cbSelect = cbSelect;
        this.flBookmarkCheck = flBookmarkCheck;
        this.groupBottomSide = groupBottomSide;
        this.imgBookMarkCheck = imgBookMarkCheck;
        this.spLine = spLine;
        this.tvPackageTitle = tvPackageTitle;
        this.tvShippingNumber = tvShippingNumber;
        this.tvShippingNumberTitle = tvShippingNumberTitle;
        this.tvShippingPackageValue = tvShippingPackageValue;
        this.tvShippingPackageValueTitle = tvShippingPackageValueTitle;
        this.tvShippingProgress = tvShippingProgress;
        this.tvShippingProgressDetail = tvShippingProgressDetail;
        this.tvShippingProgressTitle = tvShippingProgressTitle;
        this.tvShippingTime = tvShippingTime;
        this.tvShippingTimeTitle = tvShippingTimeTitle;
        this.tvShippingType = tvShippingType;
        this.tvShippingTypeTitle = tvShippingTypeTitle;
    }

    /**
     * Accepts any root view. It fails fast at the first absent id in the order below, so later
     * missing ids go unreported until that one exists.
     */
    @NonNull
    public static BrivevexPackageCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each step stores its id before looking it up, so a break leaves id naming the failed
        // view. For example, if only cb_select is absent, btn_brivevex resolves, id becomes
        // IdRes.cb_select, the lookup returns null, and the throw reports that name.
        missingId: {
            id = IdRes.btn_brivevex;
            // The generic findChildViewById result is cast to MaterialButton at this assignment,
            // so a view of another class under this id throws ClassCastException here.
            MaterialButton btnBrivevex = ViewBindings.findChildViewById(rootView, id);
            if (btnBrivevex == null) {
                break missingId;
            }

            id = IdRes.cb_select;
            MaterialCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = IdRes.fl_bookmark_check;
            FrameLayout flBookmarkCheck = ViewBindings.findChildViewById(rootView, id);
            if (flBookmarkCheck == null) {
                break missingId;
            }

            id = IdRes.group_bottom_side;
            Group groupBottomSide = ViewBindings.findChildViewById(rootView, id);
            if (groupBottomSide == null) {
                break missingId;
            }

            id = IdRes.img_book_mark_check;
            AppCompatImageView imgBookMarkCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgBookMarkCheck == null) {
                break missingId;
            }

            // The same IdRes.sp_line constant is looked up by the history record binding too. Each
            // bind searches only under its own root, so the shared id does not clash.
            id = IdRes.sp_line;
            View spLine = ViewBindings.findChildViewById(rootView, id);
            if (spLine == null) {
                break missingId;
            }

            id = IdRes.tv_package_title;
            TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageTitle == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_number;
            TextView tvShippingNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingNumber == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_number_title;
            TextView tvShippingNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingNumberTitle == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_package_value;
            TextView tvShippingPackageValue = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingPackageValue == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_package_value_title;
            TextView tvShippingPackageValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingPackageValueTitle == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_progress;
            TextView tvShippingProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingProgress == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_progress_detail;
            TextView tvShippingProgressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingProgressDetail == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_progress_title;
            TextView tvShippingProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingProgressTitle == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_time;
            TextView tvShippingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingTime == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_time_title;
            TextView tvShippingTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingTimeTitle == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_type;
            TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingType == null) {
                break missingId;
            }

            id = IdRes.tv_shipping_type_title;
            TextView tvShippingTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingTypeTitle == null) {
                break missingId;
            }

            // The MaterialCardView cast runs last; a root of another class throws
            // ClassCastException instead of the missing-view error.
            return new BrivevexPackageCardBinding((MaterialCardView) rootView, btnBrivevex, cbSelect,
                    flBookmarkCheck, groupBottomSide, imgBookMarkCheck, spLine,
                    tvPackageTitle, tvShippingNumber, tvShippingNumberTitle,
                    tvShippingPackageValue, tvShippingPackageValueTitle, tvShippingProgress,
                    tvShippingProgressDetail, tvShippingProgressTitle, tvShippingTime,
                    tvShippingTimeTitle, tvShippingType, tvShippingTypeTitle);
        }
        // getResourceName converts the stored int id into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to recover from a missing view must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
