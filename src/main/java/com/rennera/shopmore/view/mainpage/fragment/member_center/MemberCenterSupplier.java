/*
 * Returns one of two MemberCenterFragment fingerprint callbacks each time it is invoked, chosen by
 * the id fixed at construction.
 */
package com.rennera.shopmore.view.mainpage.fragment.member_center;

import kotlin.jvm.functions.Function0;

// Shared supplier; id selects which fragment callback is returned.
public final class MemberCenterSupplier
implements Function0<Object> {
    public final MemberCenterFragment fragment;
    public final int id;

    public MemberCenterSupplier(MemberCenterFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only id 0 returns the show callback; every other id returns the dismiss one.
        switch (this.id) {
            case 0: {
                return MemberCenterFragment.access$showFingerPrintDialogCallback(this.fragment);
            }
            default: {
                return MemberCenterFragment.access$dismissFingerPrintCallback(this.fragment);
            }
        }
    }
}
