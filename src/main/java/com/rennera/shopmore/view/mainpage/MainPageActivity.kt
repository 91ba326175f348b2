/*
 * Hosts a navigation host and a bottom bar whose tab taps go through the NavController, so each
 * tab keeps its own back stack. While the activity is started, it collects the view model's
 * uiState through UiStateEventHandler, which reads and clears nextPage to open the member center.
 * The naviTo methods either set the bar's selected item, which runs the item listener, or navigate
 * directly. naviToAllPackage sets page first, so the listener passes a "myTracking" argument and
 * then clears it.
 */
package com.rennera.shopmore.view.mainpage

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.MainPageBinding
import com.rennera.shopmore.data.NeedUpdateEvent
import com.rennera.shopmore.data.UpdateNotificationMessageState
import com.rennera.shopmore.util.AppUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainPageActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key whose value is read into nextPage; memberCenterPage is the value the
         * state handler compares it against.
         */
        const val targetFragment = "TargetFragment"
        const val memberCenterPage = "MemberCenterPage"
        const val notificationPage = "NotificationPage"
        const val discountPage = "DiscountPage"
        const val allPackagePage = "AllPackagePage"
        const val trackingPage = "TrackingPage"
    }

    private val viewModel: MainPageViewModel by viewModel()

    internal lateinit var viewBinding: MainPageBinding
    var preId = app.res.IdRes.fragment_main_page
    lateinit var navController: NavController
    /**
     * One-shot flag: naviToAllPackage sets it and the package-tab listener clears it after
     * building its argument bundle.
     */
    var page = ""
    var nextPage = ""

    /**
     * Builds a new collector on every call, so each restart of collection in collectState gets its
     * own handler.
     */
    private fun uiStateEventHandler() = UiStateEventHandler(this)
    private fun collectState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarted when it
            // is started again, so state handling only touches views of a started activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(uiStateEventHandler())
            }
        }
    }

    fun naviToAllPackage() {
        page = "myTracking"
        // Setting selectedItemId runs the item listener, so page must be set before this line for
        // the listener to see "myTracking".
        viewBinding.bottomNavi.selectedItemId = app.res.IdRes.fragment_package
    }

    fun naviToDiscounts() {
        viewBinding.bottomNavi.selectedItemId = app.res.IdRes.fragment_discount
    }

    fun naviToMemberCenter() {
        val bundle = Bundle().apply {
            putString("open", "UserSetting")
        }
        // Navigates directly instead of through the tab listener, so the single-top, restore and
        // pop-up options are not applied here.
        navController.navigate(app.res.IdRes.fragment_member_center, bundle)
    }

    fun naviToNotification() {
        viewBinding.bottomNavi.selectedItemId = app.res.IdRes.fragment_notification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = MainPageBinding.inflate(layoutInflater)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)

        // 取得 NavHostFragment 與 NavController
        val navHostFragment = supportFragmentManager.findFragmentById(viewBinding.navHostFragment.id) as NavHostFragment
        navController = navHostFragment.navController
        val isFromSample = intent.getBooleanExtra("isSamplePage", false)
        setContentView(viewBinding.root)

        // A missing extra becomes an empty string, which matches no page name.
        nextPage = intent.getStringExtra(targetFragment)?: ""
        AppUtils.isSamplePage = isFromSample
        viewModel.getUserInformation()
        viewBinding.bottomNavi.itemIconTintList = null
        viewBinding.bottomNavi.setupWithNavController(navController)
        // Set after setupWithNavController, so this listener replaces the default item handling.
        // Popping to the start destination with state saved, plus restoreState, lets each tab
        // return to its saved back stack. Returning true marks the tapped item selected.
        viewBinding.bottomNavi.setOnItemSelectedListener { item ->
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.findStartDestination().id, false, true)
                .build()

            when (item.itemId) {
                app.res.IdRes.fragment_notification -> {
                    navController.navigate(item.itemId, null, navOptions)
                }
                app.res.IdRes.fragment_package -> {
                    val bundle = if (page == "myTracking") {
                        Bundle().apply {
                            putString("paramKey", "myTracking")
                        }
                    } else { Bundle() }
                    // Cleared so later taps on the package tab open without the "myTracking"
                    // argument.
                    page = ""

                    navController.navigate(app.res.IdRes.fragment_package, bundle, navOptions)
                }
                else -> navController.navigate(item.itemId, null, navOptions)
            }
            true
        }
        collectState()
        // A tapped push opens the notification tab with its link.
        if (intent.hasExtra("Notification_Link")) naviToNotification()
    }

    /**
     * The new intent becomes the activity's intent, so the notification tab reads the link a push
     * carried. Any new intent asks for a notification refresh and then switches to that tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        lifecycleScope.launch {
            UpdateNotificationMessageState.sendEvent(NeedUpdateEvent(true))
            naviToNotification()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Runs on every resume, including the first one right after onCreate, so notifications
            // and user data are requested again each time the activity returns to the foreground.
            UpdateNotificationMessageState.sendEvent(NeedUpdateEvent(true))
            viewModel.fetchUserData()
        }
    }

    /**
     * With a back button, taps on it go to the back-press dispatcher. Without one, the click
     * listener is removed.
     */
    fun setToolBar(@StringRes title: Int = app.res.StringResources.app_name, isBackButtonVisible: Boolean = false) {
        supportActionBar?.show()
        supportActionBar?.setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(isBackButtonVisible)
        supportActionBar?.setDisplayShowHomeEnabled(isBackButtonVisible)

        if (isBackButtonVisible) {
            viewBinding.toolBar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            viewBinding.toolBar.setNavigationOnClickListener(null)
        }
    }

    fun toolBarIsVisible(isToolBarVisible: Boolean) {
        if (isToolBarVisible) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }
}
