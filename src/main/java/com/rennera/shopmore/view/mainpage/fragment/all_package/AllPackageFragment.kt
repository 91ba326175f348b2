/*
 * Shows the package section as a tab row bound to a swipe-disabled ViewPager2 of four child pages:
 * collection, dispatch, tracking and the Brivevex page. onViewCreated picks one of two setups from
 * AppUtils.isSamplePage. The sample setup first shows a blocking login prompt and uses an inline
 * listener that only toggles the remote-config hint. The normal setup uses TabSelectedListener,
 * which also logs analytics and gates the Brivevex tab on email and mobile verification. All tab
 * and page code reaches views through a binding that exists only between onCreateView and
 * onDestroyView, and nextToBrivevexPage lets other code switch to the Brivevex page and forward a
 * sub-tab to it.
 */
package com.rennera.shopmore.view.mainpage.fragment.all_package

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.res.ColorResIds
import app.res.StringResources
import app.ui.binding.AllPackageBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.dialog.BrivevexPaymentDialog
import com.rennera.shopmore.dialog.DialogType
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.all_package_view.brivevex.BrivevexFragment
import com.rennera.shopmore.view.all_package_view.my_collection.MyCollectionFragment
import com.rennera.shopmore.view.all_package_view.my_dispatch.DispatchListFragment
import com.rennera.shopmore.view.all_package_view.my_tracking.PackageTrackingFragment
import com.rennera.shopmore.view.personal_information.PersonalInformationActivity
import com.rennera.shopmore.view.register.RegisterActivity
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent is what makes the inject() delegate below available to a Fragment, which is not
 * otherwise wired into Koin.
 */
class AllPackageFragment : Fragment(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access; only TabSelectedListener reads it, for the
     * email and mobile verification flags that gate the Brivevex tab.
     */
    private val userDataManager: UserDataManager by inject()

    /**
     * Built once per fragment instance from the application's API base; ClickSpan opens it in the
     * common web view for every span type other than BrivevexFlow.
     */
    private val questionUrl = "${MyApplication.API_URL}/Questions"

    private var _binding: AllPackageBinding? = null

    /**
     * Non-null view accessor: valid only after onCreateView has set _binding and before
     * onDestroyView clears it, and any read outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private val spanText: SpannableString
        get() {
            val content = getString(
                StringResources.brivevex_first_time_usage_message,
                RemoteConfigManager.brivevexPrice, RemoteConfigManager.brivevexName)
            val spannableContent = SpannableString(content)
            spannableContent.underline(15, 20)
            spannableContent.hyperlink(15, 20, AllPackageTabType.BrivevexFlow)
            spannableContent.toLinkColor(15, 20)
            spannableContent.underline(21, 25)
            spannableContent.hyperlink(21, 25, AllPackageTabType.CommonQuestion)
            spannableContent.toLinkColor(21, 25)
            return spannableContent
        }

    private fun SpannableString.hyperlink(start: Int, end: Int, type: AllPackageTabType) {
        this.setSpan(ClickSpan(type, this@AllPackageFragment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun SpannableString.toLinkColor(start: Int, end: Int) {
        val linkColor = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), ColorResIds.link_default))
        this.setSpan(linkColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun SpannableString.underline(start: Int, end: Int) {
        this.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Finishing the host activity after starting RegisterActivity removes it from the back stack,
     * so going back from registration does not return to this sample page.
     */
    private fun nextToRegister() {
        val intent = Intent(requireActivity(), RegisterActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Public entry point for other screens; tab defaults to 0 and is forwarded to
     * BrivevexFragment.setTab. Running in lifecycleScope lets the 500 ms wait suspend instead of
     * blocking the main thread.
     */
    fun nextToBrivevexPage(tab: Int = 0) {
        lifecycleScope.launch {
            // Index 3 is the Brivevex page in TabPagerAdapter. Selecting it also fires the registered
            // tab listener, including its verification check in the logged-in branch.
            binding.packageTab.selectTab(binding.packageTab.getTabAt(3))
            // Give the pager time to attach the Brivevex page before passing the tab on
            kotlinx.coroutines.delay(500)
            // FragmentStateAdapter adds its pages to childFragmentManager. If the Brivevex page is
            // not created yet, find returns null and the requested tab is dropped.
            val brivevex = childFragmentManager.fragments.find { it is BrivevexFragment } as? BrivevexFragment
            brivevex?.setTab(tab)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = AllPackageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later use of binding
        // throws until onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(StringResources.title_package)
        // The sample-page branch uses its own listener with no analytics and no email/mobile check
        // on the Brivevex tab. Its dialog can't be cancelled, so the user must go back or go to
        // login.
        if (AppUtils.isSamplePage) {
            // show() does not block, so the pager and tabs below are still built behind this
            // dialog.
            StatusAlertDialog.Builder(requireActivity())
                .setDialogType(StatusAlertDialog.DialogType.WARNING)
                .setContent(getString(StringResources.no_login_alert))
                .showButton(true)
                .setIsCancelable(false)
                .setNegativeButton(getString(StringResources.verify_code_dialog_neg)) { requireActivity().onBackPressed() }
                .setPositiveButton(getString(StringResources.next_to_login_page)) { nextToRegister() }
                .create().show()
            // Both branches build the same four-page adapter and tab labels; they differ only in
            // the tab listener and in whether the tracking page can be preselected.
            val tabAdapter = TabPagerAdapter(this)
            binding.packageViewPager.adapter = tabAdapter
            // With swiping off, pages change only through tab taps or setCurrentItem, so every
            // page change goes through the selected-tab listener.
            binding.packageViewPager.isUserInputEnabled = false
            binding.packageTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tabs 0–2 share the same remote-config hint; only the Brivevex tab hides it.
                    when (tab?.position) {
                        0 -> {
                            binding.tvBrivevexHint.visibility = View.VISIBLE
                            binding.tvBrivevexHint.text = RemoteConfigManager.getString("pickUpTitle")
                        }
                        1 -> {
                            binding.tvBrivevexHint.visibility = View.VISIBLE
                            binding.tvBrivevexHint.text = RemoteConfigManager.getString("pickUpTitle")
                        }
                        2 -> {
                            binding.tvBrivevexHint.visibility = View.VISIBLE
                            binding.tvBrivevexHint.text = RemoteConfigManager.getString("pickUpTitle")
                        }
                        3 -> {
                            binding.tvBrivevexHint.visibility = View.GONE
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // The listener is registered before attach, so it also receives the first selection
            // the mediator makes when it fills the tabs, which sets the hint for page 0.
            TabLayoutMediator(binding.packageTab, binding.packageViewPager) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = getString(StringResources.tab_all_package_collection)
                    }
                    1 -> {
                        tab.text = getString(StringResources.tab_all_package_dispatch)
                    }
                    2 -> {
                        tab.text = getString(StringResources.tab_all_package_tracking)
                    }
                    3 -> {
                        // The Brivevex tab label is formatted with the remote-config name, so it
                        // follows the same value as the payment text and the verification message.
                        tab.text = getString(StringResources.tab_all_package_brivevex, RemoteConfigManager.brivevexName)
                    }
                }
            }.attach()
        } else {
            val tabAdapter = TabPagerAdapter(this)
            binding.packageViewPager.adapter = tabAdapter
            binding.packageViewPager.isUserInputEnabled = false
            // Unlike the sample branch, this listener is a separate class that reads the
            // fragment's private userDataManager and binding through the reference passed here.
            binding.packageTab.addOnTabSelectedListener(TabSelectedListener(this))
            TabLayoutMediator(binding.packageTab, binding.packageViewPager) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = getString(StringResources.tab_all_package_collection)
                    }
                    1 -> {
                        tab.text = getString(StringResources.tab_all_package_dispatch)
                    }
                    2 -> {
                        tab.text = getString(StringResources.tab_all_package_tracking)
                    }
                    3 -> {
                        tab.text = getString(StringResources.tab_all_package_brivevex, RemoteConfigManager.brivevexName)
                    }
                }
            }.attach()
            // A caller can open the tracking page directly by passing "myTracking" under
            // "paramKey"; any other value or missing arguments leave page 0 selected.
            if (this.arguments?.getString("paramKey") == "myTracking") {
                // post defers the switch until after the current layout pass, when the mediator
                // has attached and the pager can move; the jump is not animated, and it selects
                // tab 2, so the listener runs and logs "Following".
                binding.packageViewPager.post {
                    binding.packageViewPager.setCurrentItem(2, false)
                }
            }
        }
    }

    /**
     * Fixed four pages whose indices must match the tab labels in onViewCreated, the listener
     * positions and the index 3 used by nextToBrivevexPage.
     */
    class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 4
        }

        /**
         * FragmentStateAdapter may destroy and recreate pages as they leave and return, so each
         * call returns a new instance; a position outside 0 to 3 falls back to
         * MyCollectionFragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MyCollectionFragment()
                1 -> DispatchListFragment()
                2 -> PackageTrackingFragment()
                3 -> BrivevexFragment()
                else -> MyCollectionFragment()
            }
        }

    }

    /**
     * A nested, not inner, class: it holds the fragment explicitly and can still read the outer
     * class's private members through that reference.
     */
    class TabSelectedListener(private val fragment: AllPackageFragment) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            when (tab?.position) {
                0 -> {
                    // Each of tabs 0 to 2 logs its own analytics event name before restoring the
                    // shared hint; the sample branch logs nothing.
                    AnalyticsHelper.logEvent("Mysend")
                    fragment.binding.tvBrivevexHint.visibility = View.VISIBLE
                    fragment.binding.tvBrivevexHint.text = RemoteConfigManager.getString("pickUpTitle")
                }
                1 -> {
                    AnalyticsHelper.logEvent("MyPickup")
                    fragment.binding.tvBrivevexHint.visibility = View.VISIBLE
                    fragment.binding.tvBrivevexHint.text = RemoteConfigManager.getString("pickUpTitle")
                }
                2 -> {
                    AnalyticsHelper.logEvent("Following")
                    fragment.binding.tvBrivevexHint.visibility = View.VISIBLE
                    fragment.binding.tvBrivevexHint.text = RemoteConfigManager.getString("pickUpTitle")
                }
                3 -> {
                    fragment.binding.tvBrivevexHint.visibility = View.GONE
                    // Brivevex requires both email and mobile to be verified. Otherwise a
                    // non-cancellable dialog is shown and its only button opens
                    // PersonalInformationActivity, while the Brivevex tab stays selected.
                    if (fragment.userDataManager.userData.emailIsValid && fragment.userDataManager.userData.mobileIsValid) {
                        fragment.binding.tvBrivevexHint.visibility = View.GONE
                        // LinkMovementMethod makes ClickableSpan objects in the hint text respond
                        // to taps, and a transparent highlight stops the pressed link from drawing
                        // a background.
                        fragment.binding.tvBrivevexHint.movementMethod = LinkMovementMethod.getInstance()
                        fragment.binding.tvBrivevexHint.highlightColor = Color.TRANSPARENT
                    } else {
                        StatusAlertDialog.Builder(fragment.requireActivity())
                            .setDialogType(StatusAlertDialog.DialogType.WARNING)
                            .setContent("須完成手機及信箱驗證才能使用${RemoteConfigManager.brivevexName}")
                            .showButton(true)
                            .setIsCancelable(false)
                            .showNegativeButton(false)
                            .setPositiveButton("我知道了") {
                                fragment.startActivity(Intent(fragment.requireActivity(), PersonalInformationActivity::class.java))
                            }
                            .create()?.show()
                    }
                }
            }
        }

        /**
         * Nothing happens on unselect, so the hint keeps whatever the newly selected tab sets.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        /**
         * Tapping the already-selected Brivevex tab does not run the verification check again;
         * only a change of selection does.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }

    /**
     * Holds a strong reference to the fragment so onClick can reach its activity, questionUrl and
     * string resources when the span is tapped.
     */
    class ClickSpan(private val content: AllPackageTabType, private val fragment: AllPackageFragment) : ClickableSpan() {
        /**
         * BrivevexFlow opens the payment-flow dialog. Every other type opens the common-question page
         * at questionUrl.
         */
        override fun onClick(widget: View) {
            Log.d("CLICK", "CHECK")
            if (content == AllPackageTabType.BrivevexFlow) {
                BrivevexPaymentDialog.Builder(fragment.requireActivity())
                    .setType(DialogType.BrivevexFlow)
                    .create()
                    .show()
            } else {
                // The page is titled with the common_question string and opened in the app's
                // common web view against the current activity.
                AppUtils.openCommonWebView(fragment.requireActivity(), fragment.questionUrl, fragment.getString(StringResources.common_question), false)
            }
        }

    }

}
