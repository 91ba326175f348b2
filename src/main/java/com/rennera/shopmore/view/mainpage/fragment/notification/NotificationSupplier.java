package com.rennera.shopmore.view.mainpage.fragment.notification;

import kotlin.jvm.functions.Function0;

// Shared supplier; id selects which tab action is returned.
public final class NotificationSupplier
implements Function0<Object> {
    public final NotificationViewModel viewModel;
    public final int id;

    public NotificationSupplier(NotificationViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 return the tab 0 and tab 1 actions; id 2 and any other value, including
        // negatives, return the tab 2 action.
        switch (this.id) {
            case 0: {
                return NotificationViewModel.access$messageTab0Action(this.viewModel);
            }
            case 1: {
                return NotificationViewModel.access$messageTab1Action(this.viewModel);
            }
            default: {
                return NotificationViewModel.access$messageTab2Action(this.viewModel);
            }
        }
    }
}
