/*
 * Routes a view click to one of four static MemberCenterFragment handlers chosen by the id given
 * at construction; the fragment is held in sam and passed along with the clicked view.
 */
package com.rennera.shopmore.view.mainpage.fragment.member_center;

import android.view.View;

// Shared click listener; id selects which fragment handler runs.
public final class MemberCenterClickListener implements View.OnClickListener {

    public final int id;
    public final MemberCenterFragment sam;

    public MemberCenterClickListener(MemberCenterFragment fragment, int id) {
        this.id = id;
        this.sam = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0, 1 and 2 pick dedicated handlers; 3 and any other value, negatives included, fall
        // to onShowLogoutDialogClick.
        switch (this.id) {
            case 0: {
                MemberCenterFragment.onDismissConfirmClick(this.sam, view);
                return;
            }
            case 1: {
                MemberCenterFragment.onLogoutClick(this.sam, view);
                return;
            }
            case 2: {
                MemberCenterFragment.onDismissLogoutDialogClick(this.sam, view);
                return;
            }
            default: {
                MemberCenterFragment.onShowLogoutDialogClick(this.sam, view);
                return;
            }
        }
    }
}
