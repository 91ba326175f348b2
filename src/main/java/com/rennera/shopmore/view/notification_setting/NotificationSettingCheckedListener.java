/*
 * Relays switch state changes to NotificationSettingActivity, passing the button and its new
 * checked value unchanged to the handler chosen by the position given at construction.
 */
package com.rennera.shopmore.view.notification_setting;

import android.widget.CompoundButton;

public final class NotificationSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final NotificationSettingActivity activity;

    public NotificationSettingCheckedListener(NotificationSettingActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Position 0 goes to onAppSwitchChanged; all other positions go to
        // onNotificationSwitchChanged.
        switch (this.position) {
            case 0:
                this.activity.onAppSwitchChanged(buttonView, isChecked);
                break;
            default:
                this.activity.onNotificationSwitchChanged(buttonView, isChecked);
                break;
        }
    }
}
