/*
 * Shows the notification settings screen: onCreate inflates the binding, wires the toolbar's back
 * navigation, asks the view model for the current switch status and collects its uiState through
 * SwitchStateCollector. Switch listeners are attached only by that collector, after it has applied
 * a status, so the first programmatic checks do not reach the view model. After that, the master
 * switch sets all four child switches, and each child that changes reports an open or close for
 * its notification type.
 */
package com.rennera.shopmore.view.notification_setting

import brivevex.model.NotificationType
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.res.IdRes
import app.ui.binding.NotificationSettingBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before collectState runs, because SwitchStateCollector reads it on
     * every emission.
     */
    lateinit var viewBinding: NotificationSettingBinding

    private val viewModel: NotificationSettingViewModel by viewModel()

    private fun collectState() {
        lifecycleScope.launch {
            // Each uiState emission is passed to SwitchStateCollector for as long as
            // lifecycleScope is active.
            viewModel.uiState.collect(SwitchStateCollector(this@NotificationSettingActivity))
        }
    }

    /**
     * The master switch never calls the view model itself; a child whose checked value actually
     * changes fires the shared listener, which then sends that child's open or close.
     */
    fun onAppSwitchChanged(view: CompoundButton, isOn: Boolean) {
        val childVisibility = if (isOn) View.VISIBLE else View.GONE
        viewBinding.llChildSwitch.visibility = childVisibility
        viewBinding.switchActivityNotification.isChecked = isOn
        viewBinding.switchCommonNotification.isChecked = isOn
        viewBinding.switchShippingNotification.isChecked = isOn
        viewBinding.switchOfficialNotification.isChecked = isOn
    }

    fun onNotificationSwitchChanged(view: CompoundButton, isOn: Boolean) {
        // Maps the switch's view id to its notification type; any other id gives null and is
        // ignored.
        val notificationType = when(view.id) {
            IdRes.switch_activity_notification -> NotificationType.ACTIVITY
            IdRes.switch_common_notification -> NotificationType.COMMON
            IdRes.switch_shipping_notification -> NotificationType.SHIP_STATUS
            IdRes.switch_official_notification -> NotificationType.OFFICIAL
            else -> null
        }
        if(notificationType == null) return

        if(isOn) viewModel.openNotificationSetting(notificationType)
        else viewModel.closeNotificationSetting(notificationType)
    }

    private fun onNavigationClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * One listener is shared by all four child switches, which are told apart by view.id in
     * onNotificationSwitchChanged.
     */
    private val onCheckChangeListener = CompoundButton.OnCheckedChangeListener { view, isOn -> onNotificationSwitchChanged(view, isOn) }

    /**
     * Called from SwitchStateCollector after it sets the switches, not from onCreate.
     */
    fun setSwitchListener() {
        viewBinding.switchAppNotification.setOnCheckedChangeListener { view, isOn -> onAppSwitchChanged(view, isOn)  }

        viewBinding.switchActivityNotification.setOnCheckedChangeListener(onCheckChangeListener)
        viewBinding.switchCommonNotification.setOnCheckedChangeListener(onCheckChangeListener)
        viewBinding.switchShippingNotification.setOnCheckedChangeListener(onCheckChangeListener)
        viewBinding.switchOfficialNotification.setOnCheckedChangeListener(onCheckChangeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = NotificationSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolBar);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowHomeEnabled(true);
        viewBinding.toolBar.setNavigationOnClickListener { view -> onNavigationClick(view) }

        // Requests the status first; the result arrives later through uiState, which collectState
        // begins collecting.
        viewModel.getSwitchStatus()
        collectState()
    }
}
