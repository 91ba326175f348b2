/*
 * Supplies tab setup for a TabLayoutMediator, which calls onConfigureTab for each tab position;
 * the id chosen at construction decides which AllPackageFragment static method fills in the tab.
 */
package com.rennera.shopmore.view.mainpage.fragment.all_package;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

// Shared tab configuration strategy; id selects which fragment handler runs.
public final class AllPackageTabConfigurer
implements TabLayoutMediator.TabConfigurationStrategy {
    public final AllPackageFragment fragment;
    public final int id;

    public AllPackageTabConfigurer(AllPackageFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only id 0 reaches configureTabLabel; every other id, negatives included, uses
        // configureTabTitle.
        if (this.id != 0) {
            AllPackageFragment.configureTabTitle(this.fragment, tab, position);
            return;
        }
        AllPackageFragment.configureTabLabel(this.fragment, tab, position);
    }
}
