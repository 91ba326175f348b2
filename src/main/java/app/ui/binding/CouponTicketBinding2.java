/*
 * Gives typed access to the views of the activity_coupon_ticket layout through final fields, so
 * callers skip repeated lookups. Both inflate overloads end in bind, and bind also accepts a root
 * that was inflated elsewhere. bind looks up each required child by id in a fixed order and builds
 * the instance only when all of them are found. Otherwise it throws, naming the first id that was
 * missing. The root must be a ConstraintLayout, and getRoot returns it, for example to set as the
 * content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.IdRes;
import app.res.LayoutRes;

public final class CouponTicketBinding2 implements ViewBinding {
    /**
     * A ConstraintLayout Group draws nothing itself; a visibility change on it is applied to every
     * view it references, so those views can be shown or hidden with one call.
     */
    public final Group groupCoupon;

    public final RecyclerView rvDiscountCoupon;

    private final ConstraintLayout rootView;

    public final MaterialToolbar toolBar;

    public final TextView tvCouponContent1;

    public final TextView tvCouponContent2;

    public final TextView tvCouponContent3;

    public final TextView tvNoCoupon;

    private CouponTicketBinding2(ConstraintLayout rootView, Group groupCoupon, RecyclerView rvDiscountCoupon, MaterialToolbar toolBar, TextView tvCouponContent1, TextView tvCouponContent2, TextView tvCouponContent3, TextView tvNoCoupon) {
        this.rootView = rootView;
        this.groupCoupon = groupCoupon;
        this.rvDiscountCoupon = rvDiscountCoupon;
        this.toolBar = toolBar;
        this.tvCouponContent1 = tvCouponContent1;
        this.tvCouponContent2 = tvCouponContent2;
        this.tvCouponContent3 = tvCouponContent3;
        this.tvNoCoupon = tvNoCoupon;
    }

    public static CouponTicketBinding2 bind(View view) {
        // id is reassigned just before each lookup, so the value left when a lookup returns null
        // is the one that failed. For example, with tool_bar absent, the group and list are found,
        // id becomes IdRes.tool_bar, and that id reaches the message.
        int id = IdRes.group_coupon;
        Group group = (Group)ViewBindings.findChildViewById(view, id);
        if (group != null) {
            id = IdRes.rv_discount_coupon;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = IdRes.tool_bar;
                MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                if (materialToolbar != null) {
                    id = IdRes.tv_coupon_content_1;
                    TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = IdRes.tv_coupon_content_2;
                        TextView textView1 = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textView1 != null) {
                            id = IdRes.tv_coupon_content_3;
                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = IdRes.tv_no_coupon;
                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                                if (textView3 != null)
                                    return new CouponTicketBinding2((ConstraintLayout)view, group, recyclerView, materialToolbar, textView, textView1, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; the views after the first missing one are
        // never looked up. getResourceName renders the id in its package:type/entry form for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CouponTicketBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CouponTicketBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params here; attaching is left to addView below, which needs a non-null viewGroup
        // whenever attachToParent is true.
        View view = layoutInflater.inflate(LayoutRes.activity_coupon_ticket, viewGroup, false);
        if (attachToParent)
            viewGroup.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
