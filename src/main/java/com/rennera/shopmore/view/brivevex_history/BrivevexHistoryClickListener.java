/*
 * Routes clicks from the history screen's views to static handlers on BrivevexHistoryActivity. One
 * class serves nine handlers, and each instance is bound to one of them by the integer given at
 * construction. onClick switches on that integer and passes the stored activity plus the clicked
 * view, so each click runs exactly one handler.
 */
package com.rennera.shopmore.view.brivevex_history;

import android.view.View;

public final class BrivevexHistoryClickListener implements View.OnClickListener {
    // Selects which activity handler this listener forwards to.
    public final int caseId;
    /**
     * Activity passed as the first argument to whichever handler runs; it is held for the
     * listener's lifetime.
     */
    public final BrivevexHistoryActivity activity;

    public BrivevexHistoryClickListener(BrivevexHistoryActivity brivevexHistoryActivity, int i) {
        this.caseId = i;
        this.activity = brivevexHistoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 7 each pick a named handler. Any other code, including 8 or a negative
        // number, falls to onStartDateClick, so an unrecognized code still runs a handler rather
        // than doing nothing.
        switch (this.caseId) {
            case 0:
                BrivevexHistoryActivity.onBackClick(this.activity, view);
                return;
            case 1:
                BrivevexHistoryActivity.onCancelDateRangeClick(this.activity, view);
                return;
            case 2:
                BrivevexHistoryActivity.onEndDateClick(this.activity, view);
                return;
            case 3:
                BrivevexHistoryActivity.onSevenDaysClick(this.activity, view);
                return;
            case 4:
                BrivevexHistoryActivity.onApplyDateRangeClick(this.activity, view);
                return;
            case 5:
                BrivevexHistoryActivity.onSixtyDaysClick(this.activity, view);
                return;
            case 6:
                BrivevexHistoryActivity.onCustomDaysClick(this.activity, view);
                return;
            case 7:
                BrivevexHistoryActivity.onThirtyDaysClick(this.activity, view);
                return;
            default:
                BrivevexHistoryActivity.onStartDateClick(this.activity, view);
                return;
        }
    }
}
