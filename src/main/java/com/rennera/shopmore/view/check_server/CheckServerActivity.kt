/*
 * Gates app launch through a chain of checks, each started only when the previous one passes. The
 * chain runs remote config loading, the notification permission prompt, the server maintenance
 * window, the version check, and finally stored login state. Once RemoteConfigManager.init reports
 * success, every permission outcome leads to checkServerShutdown. From there, each dialog either
 * ends the flow or hands off to the next check, and a successful run finishes this activity after
 * starting either the guide page or the main page.
 */
package com.rennera.shopmore.view.check_server

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.res.StringResources
import app.ui.binding.CheckServerBinding
import com.google.gson.Gson
import com.rennera.shopmore.data.ShutdownTime
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.guide.GuideActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore_datastore.PreferencesRepository
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CheckServerActivity : AppCompatActivity() {

    private lateinit var viewBinding: CheckServerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = CheckServerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // 远程配置加载完成后才继续流程
        RemoteConfigManager.init { startStatus ->
            if (startStatus) {
                // Runs only when remote config reports a successful start; on false nothing
                // further happens and the screen stays as inflated.
                requestPermission()
            }
        }
    }

    private fun checkIsLogin() {
        this.lifecycleScope.launch {
            // Each call builds its own repository and takes only the current stored value through
            // first(), suspending until one is emitted.
            val isLogin = PreferencesRepository(this@CheckServerActivity).getIsLogin.first()
            val userToken = PreferencesRepository(this@CheckServerActivity).getUserToken.first()
            // Users who are not logged in, or logged in with an empty token, see the landing image
            // for two seconds and go to the guide; only a logged-in user with a non-empty token
            // skips straight to the main page.
            if (!isLogin) {
                viewBinding.imgLanding.visibility = View.VISIBLE
                // The delay runs in lifecycleScope, so it is cancelled and the navigation skipped
                // if the activity is destroyed meanwhile.
                delay(2000)
                nextToGuidePage()
            } else if (userToken.isNotEmpty()) {
                nextToMainPage()
            } else {
                viewBinding.imgLanding.visibility = View.VISIBLE
                delay(2000)
                nextToGuidePage()
            }
        }
    }

    private fun checkNeedUpdate() {
        // This is a plain string inequality against the remote packageVersion, not an ordering, so
        // any differing remote value counts as an update. Forced update takes precedence over the
        // reminder flags.
        if ("4.0.4" != RemoteConfigManager.packageVersion) {
            if (RemoteConfigManager.forceUpdate) {
                showForceUpdateDialog(RemoteConfigManager.contents)
                // Returning here leaves the forced-update dialog as the end of the flow, since
                // nothing in that dialog leads on to the login check.
                return
            } else if (RemoteConfigManager.newVersionReminder || RemoteConfigManager.newVersionReminderAndroid) {
                showNewVersionReminder(RemoteConfigManager.contents)
                return
            }
        }
        checkIsLogin()
    }

    private fun checkServerShutdown() {
        val gson = Gson()
        // The remote notice value is parsed as JSON into ShutdownTime, and both bounds are used
        // below as epoch milliseconds alongside System.currentTimeMillis.
        val shutdownTime = gson.fromJson(RemoteConfigManager.systemShutdownNoticeTimestamp, ShutdownTime::class.java)
        val startDateTimeStamp = shutdownTime.datetimeStart.toLong()
        val endDateTimeStamp = shutdownTime.datetimeEnd.toLong()
        val currentTimeStamp = System.currentTimeMillis()
        Log.d("Firebase startDateTimeStamp : ", startDateTimeStamp.toString())
        Log.d("Firebase endDateTimeStamp : ", endDateTimeStamp.toString())
        Log.d("systemShutdownNoticeBool : ", RemoteConfigManager.systemShutdownNoticeBool.toString())
        // The window is half-open: with start 1000, end 2000 and now 2000, the notice is not shown
        // and the flow continues to the version check.
        if (RemoteConfigManager.systemShutdownNoticeBool && startDateTimeStamp <= currentTimeStamp && currentTimeStamp < endDateTimeStamp) {
            // The message puts the formatted date range first, then the remote notice text after
            // passing it through AppUtils.intentTextLineBreak.
            val defaultSettingString =
                madeContentString(startDateTimeStamp, endDateTimeStamp) + "\n" +
                AppUtils.intentTextLineBreak(RemoteConfigManager.systemShutdownNoticeString)

            // Returning here makes the maintenance dialog the end of the flow, because its only
            // button finishes the activity.
            showSystemShutdownNoticeDialog(defaultSettingString)
            return
        }
        checkNeedUpdate()
    }

    /**
     * Compares calendar dates in the device's default zone, so 23:00 on one day and 01:00 the next
     * give false even two hours apart.
     */
    private fun isSameDay(startTimeStamp: Long, endTimeSatmp: Long): Boolean {
        return Date(startTimeStamp).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            .isEqual(Date(endTimeSatmp).toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
    }

    /**
     * Every field is zero-padded to two digits (month 3 becomes "03"). The weekday is taken from
     * the start only and used only in the same-day form, which also omits the end month and day.
     */
    private fun madeContentString(startTimeStamp: Long, endTimeStamp: Long): String {
        val startDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(startTimeStamp), ZoneId.systemDefault())
        val endDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(endTimeStamp), ZoneId.systemDefault())
        val locale = Locale.TAIWAN
        val startMonth = String.format(Locale.TAIWAN, "%02d", startDateTime.monthValue)
        val startDay = String.format(Locale.TAIWAN, "%02d", startDateTime.dayOfMonth)
        val startHour = String.format(Locale.TAIWAN, "%02d", startDateTime.hour)
        val startMinute = String.format(Locale.TAIWAN, "%02d", startDateTime.minute)

        val endMonth = String.format(Locale.TAIWAN, "%02d", endDateTime.monthValue)
        val endDay = String.format(Locale.TAIWAN, "%02d", endDateTime.dayOfMonth)
        val endHour = String.format(Locale.TAIWAN, "%02d", endDateTime.hour)
        val endMinute = String.format(Locale.TAIWAN, "%02d", endDateTime.minute)
        // The weekday name is rendered in full using the Taiwan locale, regardless of the device
        // language.
        val weekText = startDateTime.dayOfWeek.getDisplayName(TextStyle.FULL, locale)
        return if (isSameDay(startTimeStamp, endTimeStamp)) {
            getString(
                StringResources.server_in_maintenance_content_same_day,
                startMonth,
                startDay,
                weekText,
                startHour,
                startMinute,
                endHour,
                endMinute
            )
        } else {
            getString(
                StringResources.server_in_maintenance_content,
                startMonth,
                startDay,
                startHour,
                startMinute,
                endMonth,
                endDay,
                endHour,
                endMinute
            )
        }
    }

    private fun nextToGuidePage() {
        // Finishing after the start keeps this screen out of the back stack.
        Intent(this, GuideActivity::class.java).apply {
            startActivity(this)
            finish()
        }
    }

    private fun nextToMainPage() {
        Intent(this, MainPageActivity::class.java).apply {
            startActivity(this)
            finish()
        }
    }

    /**
     * Every branch either continues directly to checkServerShutdown or launches the permission
     * request, whose callback continues the same way. Below TIRAMISU, no request is made.
     */
    private fun requestPermission() {
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                // 如果权限已经被授予，继续你的操作
               checkServerShutdown()
            }

            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS) -> {
                // 已经拒绝过请求权限，直接重新请求权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    checkServerShutdown()
                }
            }

            else -> {
                // 直接请求权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    checkServerShutdown()
                }
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. Granted and denied outcomes both continue the flow.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // 权限已授予，继续检查服务器状态
            checkServerShutdown()
        } else {
            // 权限被拒绝，仍继续检查服务器状态
            checkServerShutdown()
        }
    }

    /**
     * Not cancelable and with no negative button, the dialog's only action opens the store
     * listing, so the flow never proceeds from here.
     */
    private fun showForceUpdateDialog(contents: String) {
        StatusAlertDialog.Builder(this@CheckServerActivity)
            .setDialogType(StatusAlertDialog.DialogType.WARNING)
            .setMessageTitle(getString(StringResources.new_version_reminder))
            .setContent(getString(StringResources.new_version_reminder_content, contents))
            .showNegativeButton(false)
            .setIsCancelable(false)
            .setPositiveButton(getString(StringResources.new_version_reminder_google_play), openGooglePlayFromForceUpdate())
            .create()
            .show()

    }

    /**
     * Also not cancelable; the negative button is the only path that resumes the flow, through the
     * login check.
     */
    private fun showNewVersionReminder(contents: String) {
        StatusAlertDialog.Builder(this@CheckServerActivity)
            .setDialogType(StatusAlertDialog.DialogType.WARNING)
            .setMessageTitle(getString(StringResources.new_version_reminder))
            .setContent(getString(StringResources.new_version_reminder_content, contents))
            .showNegativeButton(true)
            .setIsCancelable(false)
            .setNegativeButton(getString(StringResources.new_version_reminder_next_time), checkLoginFromReminder())
            .setPositiveButton(getString(StringResources.new_version_reminder_google_play), openGooglePlayFromReminder())
            .create()
            .show()
    }

    /**
     * Builds a listener that sends the user to the app's store listing through AppUtils.
     */
    fun openGooglePlayFromForceUpdate(): View.OnClickListener {
        return View.OnClickListener {
            AppUtils.linkToGooglePlay(this@CheckServerActivity)
        }
    }

    fun openGooglePlayFromReminder(): View.OnClickListener {
        return View.OnClickListener {
            AppUtils.linkToGooglePlay(this@CheckServerActivity)
        }
    }

    /**
     * Builds the listener that resumes the normal launch flow by running the login check.
     */
    fun checkLoginFromReminder(): View.OnClickListener {
        return View.OnClickListener {
            checkIsLogin()
        }
    }

    private fun showSystemShutdownNoticeDialog(defaultSettingContent: String) {
        StatusAlertDialog.Builder(this@CheckServerActivity)
            .setDialogType(StatusAlertDialog.DialogType.WARNING)
            .setMessageTitle(getString(StringResources.server_in_maintenance_title))
            .setContent(defaultSettingContent)
            .showNegativeButton(false)
            .setIsCancelable(false)
            .setPositiveButton(listener = finishOnDialogClick())
            .create()
            .show()
    }

    /**
     * Builds the listener that ends this activity, so the launch flow stops there.
     */
    fun finishOnDialogClick(): View.OnClickListener {
        return View.OnClickListener {
            finish()
        }
    }
}
