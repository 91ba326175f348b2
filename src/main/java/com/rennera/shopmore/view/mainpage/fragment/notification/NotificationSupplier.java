package com.rennera.shopmore.view.mainpage.fragment.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared supplier; id selects which tab action is run.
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
        // Ids 0 and 1 run the tab 0 and tab 1 actions; id 2 and any other value, including
        // negatives, run the tab 2 action.
        switch (this.id) {
            case 0: {
                this.viewModel.changeToMessage(0);
                return Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.changeToMessage(1);
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.changeToMessage(2);
                return Unit.INSTANCE;
            }
        }
    }
}
