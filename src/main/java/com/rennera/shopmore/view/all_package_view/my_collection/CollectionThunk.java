package com.rennera.shopmore.view.all_package_view.my_collection;

import callback.Callback;

public final class CollectionThunk implements Callback {
    public final int which;
    public final MyCollectionFragment fragment;

    public CollectionThunk(MyCollectionFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Zero opens the brivevex page; every other selector value runs fallbackAction, so no value
        // is rejected.
        switch (which) {
            case 0:
                return MyCollectionFragment.openBrivevexPageOnClick(fragment);
            default:
                return MyCollectionFragment.fallbackAction(fragment);
        }
    }
}
