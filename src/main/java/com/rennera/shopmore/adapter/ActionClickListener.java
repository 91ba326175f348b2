package com.rennera.shopmore.adapter;

import android.view.View;

/**
 * Kind 0 forwards clicks to onBrivevexClick, and any other value forwards them to onBrivevexApplyClick
 * on the same owner.
 */
public final class ActionClickListener implements View.OnClickListener
{
    public final int kind;
    public final TrackPackageListAdapter owner;

    public ActionClickListener(TrackPackageListAdapter owner, int kind)
    {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind) {
            case 0:
                TrackPackageListAdapter.PackageViewHolder.onBrivevexClick(this.owner, view);
                break;
            default:
                TrackPackageListAdapter.PackageViewHolder.onBrivevexApplyClick(this.owner, view);
        }
    }
}
