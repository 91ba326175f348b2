/*
 * Groups app-wide helpers in one singleton: password visibility, version and device info,
 * launching the web view or store page, reformatting server date strings, badging tab icons and
 * styling a ViewPager2 carousel. Most helpers are independent. The only shared state is
 * isSamplePage and a weak map of attached badges, so repeated badge calls update one badge instead
 * of stacking new ones. Every string date helper returns an empty string on bad input, so callers
 * must treat empty as failure.
 */
package com.rennera.shopmore.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.res.ColorResIds
import app.res.Drawables
import app.res.IdRes
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayout
import com.rennera.shopmore.view.CommonWebViewActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap
import java.util.Locale

object AppUtils {

    /**
     * Process-wide mutable flag shared by every caller through the singleton, with no
     * synchronization.
     */
    var isSamplePage = false

    /**
     * A true flag masks the text and shows the closed-eye icon, and false reveals it. Each branch
     * puts the cursor back at the end so typing continues after the last character.
     */
    fun showHidePassword(imageView: ImageView, editText: EditText, isShowHidePassword: Boolean) {
        if (isShowHidePassword) {
            imageView.setImageResource(Drawables.ic_gray_eye_close)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            editText.setSelection(editText.text.length)
        } else {
            imageView.setImageResource(Drawables.ic_gray_eye_open)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            editText.setSelection(editText.text.length)
        }
    }

    /**
     * From API 33 the flags go through the PackageInfoFlags overload, and older devices use the
     * deprecated Int overload behind one signature.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }


    /**
     * Looks up the hard-coded package name. A failed lookup or a null versionName both give an
     * empty string instead of an exception.
     */
    fun getAppVersion(context: Context): String {
        var result = ""
        try {
            val pInfo: PackageInfo = context.packageManager.getPackageInfoCompat("com.rennera.shopmore")
            val version = pInfo.versionName
            if (version != null) {
                result = version
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("get app version error", e.toString())
        }
        return result
    }

    fun getPhoneModel(): String {
        return Build.MODEL
    }

    fun getPhoneOSBuildVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Example: itemCount 10 and multiple 3 give half 5, which steps up to 6. A multiple of 0 makes
     * the modulo throw ArithmeticException.
     */
    fun guideViewPagerStartItem(multiple: Int, itemCount: Int): Int {
        // Round half of the item count up to the next multiple of `multiple`
        val half: Int = itemCount / 2
        return if (half % multiple == 0) {
            half
        } else {
            var i = half
            while (i % multiple != 0) {
                ++i
            }
            i
        }
    }

    /**
     * These extra keys must match the names the web-view activity reads, and the two flags are
     * sent as nullable Booleans.
     */
    fun openCommonWebView(activity: Activity, url: String, title: String, shouldShowTitle: Boolean? = true, shouldOpenLinkInBrowser: Boolean? = false) {
        val intent = Intent(activity, CommonWebViewActivity::class.java)
        intent.putExtra("WEB_VIEW_URL", url)
        intent.putExtra("WEB_VIEW_TITLE", title)
        intent.putExtra("SHOULD_SHOW_TITLE", shouldShowTitle)
        intent.putExtra("SHOULD_OPEN_LINK_IN_BROWSER", shouldOpenLinkInBrowser)
        activity.startActivity(intent)
    }

    /**
     * Parses a zone-less date-time and keeps only the date. Both formats use the default time
     * zone, so the fields carry over unchanged. parse ignores trailing text, and unparsable input
     * gives an empty string.
     */
    fun dateTimeToBirthDayTransform(dateTime: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
            val date: Date? = inputFormat.parse(dateTime)
            val output = if (date != null) outputFormat.format(date) else ""
            output
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Inverse of the birthday transform: a date-only string gains a midnight time of 00:00:00.
     */
    fun birthDayToDateTimeTransform(dateTime: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
            val date: Date? = inputFormat.parse(dateTime)
            val output = if (date != null) outputFormat.format(date) else ""
            output
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same parsing as the birthday transform, but keeps the time and uses slash separators.
     */
    fun dateTimeTransform(dateTime: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
            val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN)
            val dateOutput: Date? = inputFormat.parse(dateTime)
            val output = if (dateOutput != null) outputFormat.format(dateOutput) else ""
            output
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Like dateTimeTransform, but drops the time portion.
     */
    fun dateTimeTransformNoHH(dateTime: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
            val outputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
            val dateOutput: Date? = inputFormat.parse(dateTime)
            val output = if (dateOutput != null) outputFormat.format(dateOutput) else ""
            output
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Takes milliseconds since the epoch and renders them in the default time zone.
     */
    fun timestampTransform(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN)
        val date = Date(timestamp)
        return sdf.format(date)
    }


    /**
     * Turns each literal backslash-n pair into a real newline.
     */
    fun intentTextLineBreak(content: String): String {
        return content.replace("\\n", "\n")
    }

    /**
     * Only a missing handler for the market URI is caught and logged, and any other exception
     * propagates.
     */
    fun linkToGooglePlay(activity: Activity) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.rennera.shopmore")
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Log.e("Link To Google Play Exception : ", e.toString())
        }
    }

    /**
     * Maps each tab icon view to its badge. Weak keys let an entry drop once its view is
     * collected.
     */
    private val badgeMap = WeakHashMap<View, BadgeDrawable>()

    /**
     * A null tab, a missing custom view or a missing icon makes this a no-op. The first call for
     * an icon creates and attaches a badge, and later calls only update its number.
     */
    fun addBadgeToTab(context: Context, tab: TabLayout.Tab?, unreadCount: Int) {
        val tabIcon = tab?.customView?.findViewById<ImageView>(IdRes.img_tab)
        tabIcon?.let {
            val badgeDrawable = badgeMap[it]
            if (badgeDrawable != null) {
                badgeDrawable.number = unreadCount

            } else {
                val badge = BadgeDrawable.create(context)
                badge.badgeGravity = BadgeDrawable.TOP_END
                badge.number = unreadCount
                badge.backgroundColor = context.getColor(ColorResIds.danger_default)
                badge.isVisible = true
                BadgeUtils.attachBadgeDrawable(badge, it)
                badgeMap[it] = badge
            }
        }
    }

    /**
     * With clipping off, neighbouring pages draw in the dp-sized start and end padding.
     * offscreenPageLimit 2 keeps them laid out, and the margin transformer gaps them. This
     * replaces any page transformer set earlier.
     */
    fun ViewPager2.showHorizontalPreview(context: Context, start: Int, end: Int, margin: Int) {
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 2
        setPadding(DensityUtils.dp2px(context, start), 0, DensityUtils.dp2px(context, end), 0)

        val pageMarginPx = DensityUtils.dp2px(context, margin)
        val marginPageTransformer = MarginPageTransformer(pageMarginPx)
        setPageTransformer(marginPageTransformer)
    }

}
