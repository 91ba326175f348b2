/*
 * Robolectric tests that drive MainPageActivity to the fourth tab of the package screen, where
 * BrivevexFragment lives, against the shared StubServer's seed data. openBrivevexTab stores a
 * logged-in member and waits for Remote Config and the member's profile before it opens the tab.
 * rowsShowing lays out the list so that its rows exist as child views. applyFor ticks rows and
 * presses apply. Each test then checks the next started activity, the latest dialog, or server
 * state through the rule's helpers. Every wait goes through waitUntil, because the app's
 * coroutines need both the main looper and real time to move on.
 */
package com.rennera.shopmore.brivevex

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.data.BrivevexTrackPackage
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.dialog.BrivevexPaymentDialog
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.all_package_view.brivevex.BrivevexFragment
import com.rennera.shopmore.view.brivevex_invoice.BrivevexInvoiceComposeActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.personal_information.PersonalInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Brivevex tab of my packages: apply (with its three refusals), QR / cancel, flow explanation. */
@RunWith(RobolectricTestRunner::class)
class BrivevexApplyTest {

    /**
     * Resets the server and clears DataStore before each test, and stops Koin after it, so no test
     * sees another test's login or orders.
     */
    @get:Rule
    val app = AppTestSupport()

    /**
     * The controller is kept so that a test can recreate the activity. activity is reassigned
     * afterwards so that brivevex() searches the new instance.
     */
    private lateinit var controller: ActivityController<MainPageActivity>
    private lateinit var activity: MainPageActivity

    /** Starts the app's main page for [account] with Remote Config fetched, and opens my packages → Brivevex. */
    private fun openBrivevexTab(account: String = "0912345678"): BrivevexFragment? {
        // Must run before the activity is built, so that the app starts already logged in with a
        // token the server accepts.
        app.storeLoggedInMember(account)
        var fetched = false
        // The init callback sets fetched to its result. If the fetch reports false, the wait below
        // times out after the default 10 s and fails the test.
        RemoteConfigManager.init { fetched = it }
        app.waitUntil { fetched }
        controller = Robolectric.buildActivity(MainPageActivity::class.java).setup()
        activity = controller.get()
        // Taken from the Koin context that the application started for this test.
        val userData = GlobalContext.get().get<UserDataManager>()
        // An empty user name means the profile has not loaded yet, so the wait keeps going until
        // it has.
        app.waitUntil { userData.userData.userName.isNotEmpty() }
        activity.requireViewById<BottomNavigationView>(IdRes.bottom_navi).selectedItemId = IdRes.fragment_package
        // findViewById returns null until the package screen's view is built, so this waits for it
        // instead of failing right away.
        app.waitUntil { activity.findViewById<TabLayout?>(IdRes.package_tab) != null }
        val tabs = activity.requireViewById<TabLayout>(IdRes.package_tab)
        // Index 3 is the fourth tab, the one that shows BrivevexFragment.
        tabs.getTabAt(3)!!.select()
        // Stops at either the fragment or a showing dialog, because the unverified-member test
        // gets a dialog. The method may therefore return null.
        app.waitUntil { brivevex() != null || app.latestDialog()?.isShowing == true }
        return brivevex()
    }

    /**
     * Searches child fragment managers recursively, because the fragment sits nested inside the
     * package screen's fragment. Only a fragment whose view exists counts.
     */
    private fun brivevex(): BrivevexFragment? {
        fun find(fm: FragmentManager): BrivevexFragment? {
            for (f: Fragment in fm.fragments) {
                if (f is BrivevexFragment && f.view != null) return f
                find(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        return find(activity.supportFragmentManager)
    }

    private fun list(fragment: BrivevexFragment): RecyclerView =
        fragment.requireView().requireViewById(IdRes.rv_package_card_list)

    private fun rowsShowing(fragment: BrivevexFragment, text: String): List<View> {
        val rv = list(fragment)
        // Measures and lays out at 1080×8000 px exactly, so that RecyclerView creates child views
        // for its rows. Rows that fall beyond 8000 px would not become children and would not be
        // found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        // Keeps the rows where any visible text contains text, so a payment number inside a longer
        // line also matches.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { row -> app.textsOf(row).any { it.contains(text) } }
    }

    /** Ticks the packages [paymentNos] in the can-apply list and presses the apply button. */
    private fun applyFor(fragment: BrivevexFragment, vararg paymentNos: String) {
        // Waits until each payment number shows in some row before it clicks anything.
        app.waitUntil { paymentNos.all { rowsShowing(fragment, it).isNotEmpty() } }
        // single() fails the test if a number shows in no row or in more than one.
        for (no in paymentNos) rowsShowing(fragment, no).single().requireViewById<CheckBox>(IdRes.cb_select).performClick()
        fragment.requireView().requireViewById<View>(IdRes.btn_apply_brivevex).performClick()
    }

    /**
     * Passes only when the latest dialog is showing and one of its texts contains text. It fails
     * after the default 10 s.
     */
    private fun awaitDialogText(text: String) =
        app.waitUntil { app.latestDialog()?.let { it.isShowing && app.textsOf(it).any { t -> t.contains(text) } } == true }

    @Test
    fun applyForTwoArrivedPackagesOpensTheInvoiceScreenWithThem() {
        // The !! fails the test at once if the tab showed a dialog instead of the fragment.
        val fragment = openBrivevexTab()!!
        applyFor(fragment, "D1000002", "D1000003")

        // Consumes the next started intent, so later calls to nextStartedActivity do not see it
        // again.
        val intent = app.awaitStartedActivity()
        assertEquals(BrivevexInvoiceComposeActivity::class.java.name, intent.component?.className)
        @Suppress("DEPRECATION")
        val list = intent.extras!!.getParcelableArrayList<BrivevexTrackPackage>("checkList")!!
        // Sorted so that the assertion does not depend on the order of the list in the extra.
        assertEquals(listOf("D1000002", "D1000003"), list.map { it.paymentNo }.sorted())
    }

    @Test
    fun packagesAtTwoStoresAreRefused() {
        val fragment = openBrivevexTab()!!
        applyFor(fragment, "D1000002", "D1000004")
        awaitDialogText("所有包裹須為同一個店家取貨")
        // Null means the refusal dialog stopped the app from starting the invoice screen.
        assertEquals(null, app.nextStartedActivity())
    }

    @Test
    fun aTotalOverTheRemoteConfigLimitIsRefused() {
        // Set on the server before openBrivevexTab fetches Remote Config, so the app reads a limit
        // of 1500. The test expects the two seed packages, fee included, to go over it.
        app.server.setRemoteConfig("brivevexPrice", "1500")
        val fragment = openBrivevexTab()!!
        applyFor(fragment, "D1000002", "D1000003")
        awaitDialogText("單次申請上限（含手續費）為1500元")
        assertEquals(null, app.nextStartedActivity())
    }

    @Test
    fun moreThanFivePackagesAreRefused() {
        // Three more of 王小明's packages arrive at 信義門市 and may go into Brivevex.
        val more = listOf("D1000005", "D1000006", "D1000007", "D1000008")
        // These four seed packages are switched to Brivevex with the same store and an amount of
        // 100. Together with D1000002 and D1000003 that makes six ticked packages, one more than
        // the five the expected dialog names.
        for (no in more) app.server.pkg(no).apply { isBrivevex = true; recStore = "信義門市"; orderAmount = 100 }
        // Each of the four also gets an ARRIVED event on the server. applyFor then waits until all
        // six rows appear.
        for (no in more) app.server.addEvent(no, "ARRIVED", "已到店")
        val fragment = openBrivevexTab()!!
        applyFor(fragment, "D1000002", "D1000003", *more.toTypedArray())
        awaitDialogText("單次申請上限為5筆包裹")
        assertEquals(null, app.nextStartedActivity())
    }

    @Test
    fun aMemberWithoutVerifiedMobileIsSentToPersonalInformation() {
        // A different seeded member; the returned fragment is ignored because a dialog shows
        // instead, which the wait inside openBrivevexTab allows for.
        openBrivevexTab("lin@example.com")
        awaitDialogText("須完成手機及信箱驗證才能使用先取後付")
        // Closing the dialog with its button should start PersonalInformationActivity.
        app.clickText(app.latestDialog()!!, "我知道了")
        assertEquals(PersonalInformationActivity::class.java.name, app.awaitStartedActivity().component?.className)
    }

    @Test
    fun theAppliedOrderShowsItsPickupQrAndCanBeCancelled() {
        val fragment = openBrivevexTab()!!
        // included_tab is the fragment's own tab row, separate from the package screen's tabs.
        // Index 1 is where the seeded order BV00000001 is expected.
        val tabs = fragment.requireView().requireViewById<TabLayout>(IdRes.included_tab)
        tabs.getTabAt(1)!!.select()
        app.waitUntil { rowsShowing(fragment, "BV00000001").isNotEmpty() }
        rowsShowing(fragment, "BV00000001").single().requireViewById<View>(IdRes.btn_brivevex).performClick()
        // Waits until the latest dialog contains the QR image view, that is, until the QR dialog
        // is up.
        app.waitUntil { app.latestDialog()?.findViewById<View?>(IdRes.img_brivevex_qr_code) != null }
        val qr = app.latestDialog()!!
        // A non-null drawable shows that a QR image was actually set.
        assertTrue(qr.requireViewById<android.widget.ImageView>(IdRes.img_brivevex_qr_code).drawable != null)

        // Cancelling asks for confirmation in a second dialog, which becomes the latest dialog.
        qr.requireViewById<View>(IdRes.tv_cancel).performClick()
        awaitDialogText("是否確定取消訂單")
        app.clickText(app.latestDialog()!!, "確定")

        // Checks the server's own record: the order must reach status 3 after the cancel.
        app.waitUntil { app.server.orders("0912345678").single { it.orderNo == "BV00000001" }.status == 3 }
        // The QR dialog must close, and the order must leave this tab's list.
        app.waitUntil { !qr.isShowing && rowsShowing(fragment, "BV00000001").isEmpty() }
        // After the cancel, the order is expected to show under inner tab index 3.
        tabs.getTabAt(3)!!.select()
        app.waitUntil { rowsShowing(fragment, "BV00000001").isNotEmpty() }
    }

    @Test
    fun turningTheScreenWithThePickupQrOpenKeepsTheApp() {
        val fragment = openBrivevexTab()!!
        fragment.requireView().requireViewById<TabLayout>(IdRes.included_tab).getTabAt(1)!!.select()
        app.waitUntil { rowsShowing(fragment, "BV00000001").isNotEmpty() }
        rowsShowing(fragment, "BV00000001").single().requireViewById<View>(IdRes.btn_brivevex).performClick()
        app.waitUntil { app.latestDialog()?.findViewById<View?>(IdRes.img_brivevex_qr_code) != null }

        // recreate destroys and rebuilds the activity, as a screen rotation does.
        activity = controller.recreate().get()

        app.waitUntil { brivevex() != null }
        // Passes when no dialog exists at all, or when the last one is no longer showing.
        assertTrue(app.latestDialog()?.isShowing != true)
    }

    @Test
    fun theHintLinkExplainsTheFlow() {
        val fragment = openBrivevexTab()!!
        val hint = fragment.requireView().requireViewById<TextView>(IdRes.tv_brivevex_hint)
        // The hint must be a Spanned, or this cast throws. first() fails if it holds no
        // ClickableSpan.
        val spans = (hint.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Calls onClick directly, because a touch on the TextView would need span hit-testing.
        spans.first().onClick(hint)
        // Checks the dialog's type too, so an earlier dialog of another kind cannot pass the wait.
        app.waitUntil { app.latestDialog() is BrivevexPaymentDialog && app.latestDialog()!!.isShowing }
        val texts = app.textsOf(app.latestDialog()!!)
        // The regex keeps only texts that start with a digit from 1 to 4 and a dot, in the order
        // the view tree walk meets them.
        assertTrue(texts.contains("先取後付流程"))
        // Step 1 from the code, steps 2-4 from the layout.
        assertEquals(listOf("1.選取同間門市的包裹進行先取後付申請", "2.確認發票資訊並送出申請", "3.至取件門市出示取貨QR Code領取包裹", "4.取件後依帳單完成付款"),
            texts.filter { it.matches(Regex("^[1-4]\\..*")) })
    }

    @Test
    fun thePaymentPagesTagOpensItsTab() {
        val fragment = openBrivevexTab()!!
        applyFor(fragment, "D1000002", "D1000003")
        val intent = app.awaitStartedActivity()
        // Delivers RESULT_OK with pageTag "2" as the result of the invoice intent. The wait below
        // expects that tag to select inner tab position 1.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("pageTag", "2"))
        val tabs = fragment.requireView().requireViewById<TabLayout>(IdRes.included_tab)
        // Needs both the tab switch and the order row, so a selected tab whose list is still empty
        // does not pass.
        app.waitUntil { tabs.selectedTabPosition == 1 && rowsShowing(fragment, "BV00000001").isNotEmpty() }
    }
}
