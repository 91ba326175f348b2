/*
 * Bundles a click target, a list position and a payload, and on click forwards all three plus the
 * view to one of three static handlers picked by kind. The four-argument constructor takes kind
 * from the caller, while the activity constructor fixes it to 2 and stores the coupon adapter in
 * the data slot. Nothing checks the stored types until onClick casts target and data.
 */
package com.rennera.shopmore.adapter;

import brivevex.model.TrackPackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennera.shopmore.data.BrivevexTrackPackage;
import com.rennera.shopmore.view.member_coupon.MemberCouponActivity;

public final class ItemClickListener implements
        View.OnClickListener
{
    // Selects which click handler onClick forwards to.
    public final int kind;
    /**
     * Holds the adapter for kinds 0 and 1, and the MemberCouponActivity for kind 2.
     */
    public final Object target;
    public final int position;
    /**
     * Holds the package item for kinds 0 and 1, and the CouponAdapter for kind 2.
     */
    public final Object data;

    /**
     * Kind 0 expects a TrackPackageAdapter with BrivevexTrackPackage data, and kind 1 a
     * TrackPackageListAdapter with TrackPackage data. A mismatch only fails, with ClassCastException,
     * when clicked.
     */
    public ItemClickListener(RecyclerView.Adapter adapter,
                             int position,
                             Object data,
                             int kind)
    {
        super();
        this.kind = kind;
        this.target = adapter;
        this.position = position;
        this.data = data;
    }

    public ItemClickListener(MemberCouponActivity activity,
                             MemberCouponActivity.CouponAdapter adapter,
                             int position)
    {
        super();
        this.kind = 2;
        this.target = activity;
        this.data = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind) {
            case 0:
                TrackPackageAdapter.TrackPackageViewHolder.onBookmarkClick((TrackPackageAdapter) this.target, this.position, (BrivevexTrackPackage) this.data, view);
                break;
            case 1:
                TrackPackageListAdapter.PackageViewHolder.onBookmarkClick((TrackPackageListAdapter) this.target, this.position, (TrackPackage) this.data, view);
                break;
            // Handles kind 2 and every kind other than 0 and 1.
            default:
                MemberCouponActivity.CouponAdapter.onItemLongClick(
                        (MemberCouponActivity) this.target,
                        (MemberCouponActivity.CouponAdapter) this.data,
                        this.position,
                        view
                );
        }
    }
}
