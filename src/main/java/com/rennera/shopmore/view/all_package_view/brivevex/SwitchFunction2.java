/*
 * Adapts one two-argument callback interface to nine branches of static handlers. The int selector
 * fixed at construction picks the branch, the stored target is cast to the type that branch's
 * handler expects, and the two invoke arguments are cast to its parameter types. Cases 0 to 5
 * forward item clicks or checks to fragment handlers, while case 7 and the default pass a Koin
 * Scope and ParametersHolder with an Application or a Context. Whatever the handler returns is
 * returned unchanged.
 */
package com.rennera.shopmore.view.all_package_view.brivevex;

import android.app.Application;
import android.content.Context;

import callback.TrackingStatusCallback;

import com.rennera.shopmore.data.BrivevexTrackPackage;
import com.rennera.shopmore.view.all_package_view.my_collection.MyCollectionFragment;
import com.rennera.shopmore.view.all_package_view.my_dispatch.MyDispatchFragment;
import com.rennera.shopmore.view.all_package_view.my_tracking.MyTrackingFragment;
import com.rennera.shopmore.view.mainpage.fragment.member_center.MemberCenterFragment;
import com.rennera.shopmore.view.query_package.QueryPackageFragment;

import kotlin.coroutines.l_2;

import kotlinx.coroutines.flow.internal.w_2;
import kotlinx.coroutines.flow.internal.z_2;

import model.PackageItem;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Two-argument callback shared by several targets; {@code which} selects the static handler that receives the arguments.
 */
public final class SwitchFunction2 implements TrackingStatusCallback {
    /**
     * Chooses the branch in invoke: 0 to 7 each have a case, and any other value, negative
     * included, takes the default branch.
     */
    public final int which;
    /**
     * Must be an instance of the type the chosen branch casts to, or invoke throws
     * ClassCastException before any handler runs.
     */
    public final Object target;

    /**
     * Argument order is target first, then selector, the reverse of the field declarations.
     */
    public SwitchFunction2(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (which) {
            case 0:
                {
                    // A non-Boolean second argument fails at the cast with ClassCastException, and
                    // a null one fails with NullPointerException when it is unboxed.
                    BrivevexTrackPackage trackPackage = (BrivevexTrackPackage) first;
                    boolean checked = (Boolean) second;
                    return BrivevexFragment.onPackageChecked((BrivevexFragment) target, trackPackage, checked);
                }
            case 1:
                {
                    // first must be a non-null Integer, because it is unboxed to int before the
                    // handler is called; cases 2 to 5 share this rule.
                    int position = (Integer) first;
                    PackageItem item = (PackageItem) second;
                    return MyCollectionFragment.onItemClick((MyCollectionFragment) target, position, item);
                }
            case 2:
                {
                    int position = (Integer) first;
                    PackageItem item = (PackageItem) second;
                    return MyDispatchFragment.onItemClick((MyDispatchFragment) target, position, item);
                }
            case 3:
                {
                    int position = (Integer) first;
                    PackageItem item = (PackageItem) second;
                    return MyTrackingFragment.onItemClick((MyTrackingFragment) target, position, item);
                }
            case 4:
                {
                    int position = (Integer) first;
                    MemberCenterFragment.MenuItem menuItem = (MemberCenterFragment.MenuItem) second;
                    return MemberCenterFragment.onMenuItemClick((MemberCenterFragment) target, position, menuItem);
                }
            case 5:
                {
                    int position = (Integer) first;
                    PackageItem item = (PackageItem) second;
                    return QueryPackageFragment.onItemClick((QueryPackageFragment) target, position, item);
                }
            case 6:
                {
                    int count = (Integer) first;
                    l_2 element = (l_2) second;
                    return z_2.a((w_2) target, count, element);
                }
            case 7:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder holder = (ParametersHolder) second;
                    // An Application target also satisfies the default branch, since Application
                    // is a Context, but only selector 7 reaches this call.
                    return KoinExtKt.a((Application) target, scope, holder);
                }
            // Reached for every selector outside 0 to 7, so no such value is rejected; target must
            // then be a Context.
            default:
                {
                    Scope scope = (Scope) first;
                    ParametersHolder holder = (ParametersHolder) second;
                    return KoinExtKt.b((Context) target, scope, holder);
                }
        }
    }
}
