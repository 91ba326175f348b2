/*
 * Wraps one inflated item_brivevex_history_record layout and exposes 26 of its child views, plus
 * the root, as final typed fields. Both inflate overloads build the view tree from LayoutRes and
 * pass it to bind. bind looks up each child by its IdRes constant, stops at the first id that is
 * not found and throws with that id's resource name. Only when every lookup succeeds does bind
 * cast the root to ConstraintLayout and call the private constructor, so no instance can exist
 * with a null field. Instances hold no other state, and their fields are final, so they never
 * change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Holds typed references to every view with an id in the item_brivevex_history_record layout. A
 * successful bind leaves all of them non-null, so callers never need to null-check.
 */
public final class BrivevexHistoryRecordBinding implements ViewBinding {

    /**
     * The view passed to bind, already cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each pair such as brivevexTradeNumber and tvBrivevexTradeNumber uses two distinct ids. Removing
     * either id from the layout makes bind throw.
     */
    @NonNull
    public final TextView brivevexTradeNumber;
    @NonNull
    public final TextView arrivedStore;
    @NonNull
    public final ConstraintLayout clPackageDetail;
    /**
     * ConstraintLayout's Group applies its visibility to every view it references, so one call on
     * this field shows or hides those views together.
     */
    @NonNull
    public final Group groupPackageDetail;
    @NonNull
    public final AppCompatImageView imgDropdownArrow;
    @NonNull
    public final TextView invoice;
    @NonNull
    public final LinearLayout llOpenPackageDetail;
    @NonNull
    public final LinearLayout llPackageDetail;
    @NonNull
    public final TextView packageAmount;
    @NonNull
    public final TextView packageCount;
    @NonNull
    public final TextView packageFee;
    @NonNull
    public final TextView packageTotalPrice;
    /**
     * Held as plain View, so only View methods are available without a cast; unlike the typed
     * fields, this lookup cannot fail on a class mismatch.
     */
    @NonNull
    public final View spLine;
    @NonNull
    public final View spLine2;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView tradeTime;
    @NonNull
    public final TextView tvBrivevexTradeNumber;
    @NonNull
    public final TextView tvArrivedStore;
    @NonNull
    public final TextView tvInvoice;
    @NonNull
    public final TextView tvPackageAmount;
    @NonNull
    public final TextView tvPackageCount;
    @NonNull
    public final TextView tvPackageDetail;
    @NonNull
    public final TextView tvPackageFee;
    @NonNull
    public final TextView tvPackageTotalPrice;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTradeTime;

    /**
     * Passes a null parent, so LayoutInflater has no parent to build layout params from and the
     * root's layout_ attributes are not applied.
     */
    @NonNull
    public static BrivevexHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation but is never attached there; attaching is
     * done by hand afterwards. A true attachToParent needs a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static BrivevexHistoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_brivevex_history_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Can throw NullPointerException if the inflated layout lacks any required id.
        return bind(root);
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private BrivevexHistoryRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brivevexTradeNumber, @NonNull TextView arrivedStore, @NonNull ConstraintLayout clPackageDetail, @NonNull Group groupPackageDetail, @NonNull AppCompatImageView imgDropdownArrow, @NonNull TextView invoice, @NonNull LinearLayout llOpenPackageDetail, @NonNull LinearLayout llPackageDetail, @NonNull TextView packageAmount, @NonNull TextView packageCount, @NonNull TextView packageFee, @NonNull TextView packageTotalPrice, @NonNull View spLine, @NonNull View spLine2, @NonNull TextView status, @NonNull TextView tradeTime, @NonNull TextView tvBrivevexTradeNumber, @NonNull TextView tvArrivedStore, @NonNull TextView tvInvoice, @NonNull TextView tvPackageAmount, @NonNull TextView tvPackageCount, @NonNull TextView tvPackageDetail, @NonNull TextView tvPackageFee, @NonNull TextView tvPackageTotalPrice, @NonNull TextView tvStatus, @NonNull TextView tvTradeTime) {
        this.rootView = rootView;
        this.brivevexTradeNumber = brivevexTradeNumber;
        this.arrivedStore = arrivedStore;
        this.clPackageDetail = clPackageDetail;
        this.groupPackageDetail = groupPackageDetail;
        this.imgDropdownArrow = imgDropdownArrow;
        this.invoice = invoice;
        this.llOpenPackageDetail = llOpenPackageDetail;
        this.llPackageDetail = llPackageDetail;
        this.packageAmount = packageAmount;
        this.packageCount = packageCount;
        this.packageFee = packageFee;
        this.packageTotalPrice = packageTotalPrice;
        this.spLine = spLine;
        this.spLine2 = spLine2;
        this.status = status;
        this.tradeTime = tradeTime;
        this.tvBrivevexTradeNumber = tvBrivevexTradeNumber;
        this.tvArrivedStore = tvArrivedStore;
        this.tvInvoice = tvInvoice;
        this.tvPackageAmount = tvPackageAmount;
        this.tvPackageCount = tvPackageCount;
        this.tvPackageDetail = tvPackageDetail;
        this.tvPackageFee = tvPackageFee;
        this.tvPackageTotalPrice = tvPackageTotalPrice;
        this.tvStatus = tvStatus;
        this.tvTradeTime = tvTradeTime;
    }

    /**
     * Works on any root view, not only one from inflate. Lookups run in the order written below,
     * and the first absent id ends the search, so at most one missing view is ever reported.
     */
    @NonNull
    public static BrivevexHistoryRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // break missingId skips the return and falls through to the throw, with id still holding
        // the last id tried. For example, if invoice is absent, the five earlier lookups succeed,
        // id is set to IdRes.invoice, that lookup returns null, and the message names the invoice
        // resource.
        missingId: {
            id = IdRes.brivevex_trade_number;
            // findChildViewById is generic in its return type, so a view found under this id but
            // of another class fails with ClassCastException at this assignment rather than
            // reaching the missing-view error.
            TextView brivevexTradeNumber = ViewBindings.findChildViewById(rootView, id);
            if (brivevexTradeNumber == null) {
                break missingId;
            }

            id = IdRes.arrived_store;
            TextView arrivedStore = ViewBindings.findChildViewById(rootView, id);
            if (arrivedStore == null) {
                break missingId;
            }

            id = IdRes.cl_package_detail;
            ConstraintLayout clPackageDetail = ViewBindings.findChildViewById(rootView, id);
            if (clPackageDetail == null) {
                break missingId;
            }

            id = IdRes.group_package_detail;
            Group groupPackageDetail = ViewBindings.findChildViewById(rootView, id);
            if (groupPackageDetail == null) {
                break missingId;
            }

            id = IdRes.img_dropdown_arrow;
            AppCompatImageView imgDropdownArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgDropdownArrow == null) {
                break missingId;
            }

            id = IdRes.invoice;
            TextView invoice = ViewBindings.findChildViewById(rootView, id);
            if (invoice == null) {
                break missingId;
            }

            id = IdRes.ll_open_package_detail;
            LinearLayout llOpenPackageDetail = ViewBindings.findChildViewById(rootView, id);
            if (llOpenPackageDetail == null) {
                break missingId;
            }

            id = IdRes.ll_package_detail;
            LinearLayout llPackageDetail = ViewBindings.findChildViewById(rootView, id);
            if (llPackageDetail == null) {
                break missingId;
            }

            id = IdRes.package_amount;
            TextView packageAmount = ViewBindings.findChildViewById(rootView, id);
            if (packageAmount == null) {
                break missingId;
            }

            id = IdRes.package_count;
            TextView packageCount = ViewBindings.findChildViewById(rootView, id);
            if (packageCount == null) {
                break missingId;
            }

            id = IdRes.package_fee;
            TextView packageFee = ViewBindings.findChildViewById(rootView, id);
            if (packageFee == null) {
                break missingId;
            }

            id = IdRes.package_total_price;
            TextView packageTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (packageTotalPrice == null) {
                break missingId;
            }

            id = IdRes.sp_line;
            View spLine = ViewBindings.findChildViewById(rootView, id);
            if (spLine == null) {
                break missingId;
            }

            id = IdRes.sp_line2;
            View spLine2 = ViewBindings.findChildViewById(rootView, id);
            if (spLine2 == null) {
                break missingId;
            }

            id = IdRes.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = IdRes.trade_time;
            TextView tradeTime = ViewBindings.findChildViewById(rootView, id);
            if (tradeTime == null) {
                break missingId;
            }

            // The tv_ lookups repeat the same pattern; each must resolve separately from its
            // unprefixed partner above.
            id = IdRes.tv_brivevex_trade_number;
            TextView tvBrivevexTradeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBrivevexTradeNumber == null) {
                break missingId;
            }

            id = IdRes.tv_arrived_store;
            TextView tvArrivedStore = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivedStore == null) {
                break missingId;
            }

            id = IdRes.tv_invoice;
            TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoice == null) {
                break missingId;
            }

            id = IdRes.tv_package_amount;
            TextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageAmount == null) {
                break missingId;
            }

            id = IdRes.tv_package_count;
            TextView tvPackageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageCount == null) {
                break missingId;
            }

            id = IdRes.tv_package_detail;
            TextView tvPackageDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageDetail == null) {
                break missingId;
            }

            id = IdRes.tv_package_fee;
            TextView tvPackageFee = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageFee == null) {
                break missingId;
            }

            id = IdRes.tv_package_total_price;
            TextView tvPackageTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageTotalPrice == null) {
                break missingId;
            }

            id = IdRes.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = IdRes.tv_trade_time;
            TextView tvTradeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeTime == null) {
                break missingId;
            }

            // The root is cast only after all 26 lookups succeed. A root of any other class
            // therefore gives ClassCastException here, not the missing-view message.
            return new BrivevexHistoryRecordBinding((ConstraintLayout) rootView, brivevexTradeNumber,
                    arrivedStore, clPackageDetail, groupPackageDetail, imgDropdownArrow,
                    invoice, llOpenPackageDetail, llPackageDetail, packageAmount,
                    packageCount, packageFee, packageTotalPrice, spLine,
                    spLine2, status, tradeTime, tvBrivevexTradeNumber,
                    tvArrivedStore, tvInvoice, tvPackageAmount, tvPackageCount,
                    tvPackageDetail, tvPackageFee, tvPackageTotalPrice, tvStatus,
                    tvTradeTime);
        }
        // Turns the int id into its full resource name so the message is readable. The local name
        // can match the block label because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException, so code that wants to handle them must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
