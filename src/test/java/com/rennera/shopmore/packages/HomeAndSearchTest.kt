/*
 * Covers the home page and the search by number, both built on MainPageActivity and checked
 * through views and started intents. Home tests wait for the tracked list and the banner pager to
 * fill from the test server. They then follow a card's detail link and a banner into the Compose
 * ad page, whose button should open the ad's link. Search tests type numbers into the input boxes,
 * follow the QueryPackageActivity intent the search button starts, and read the found cards and
 * missing lines. An empty search and a logged-out track attempt both end in dialogs. The empty
 * Compose rule lets the ad page, launched through ActivityScenario, be queried.
 */
package com.rennera.shopmore.packages

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.view.ad.AdComposeActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.package_detail.PackageDetailActivity
import com.rennera.shopmore.view.query_package.QueryPackageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore_api.data.AdBanner
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home (tracked packages, banners, the ad page) and the search by number. */
@RunWith(RobolectricTestRunner::class)
class HomeAndSearchTest {

    @get:Rule
    val app = AppTestSupport()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launchMainPage(): MainPageActivity =
        Robolectric.buildActivity(MainPageActivity::class.java, Intent(app.app, MainPageActivity::class.java)).setup().get()

    /**
     * A RecyclerView's children are only the rows laid out, so this waits until row i exists. The
     * index matches the adapter position only while every row is on screen.
     */
    private fun RecyclerView.row(i: Int): View {
        app.waitUntil { childCount > i }
        return getChildAt(i)
    }

    @Test
    fun homeListsTheTrackedPackagesWithTheirDetailLinkAndABannerOpensItsAdPage() {
        app.storeLoggedInMember("0912345678")
        val activity = launchMainPage()
        val list = activity.findViewById<RecyclerView>(R.id.rv_track_package_list)!!
        app.waitUntil { app.textsOf(list).contains("D1000002") }
        // single() fails if no card, or more than one, shows the number, so the detail link below
        // belongs to exactly that package.
        val card = (0 until list.childCount).map { list.getChildAt(it) }.single { app.textsOf(it).contains("D1000002") }
        val detailLink = card.findViewById<TextView>(R.id.tv_shipping_progress_detail)!!
        assertEquals("查看明細", detailLink.text.toString())
        detailLink.performClick()
        assertEquals(PackageDetailActivity::class.java.name, app.awaitStartedActivity().component?.className)

        val banner = activity.findViewById<ViewPager2>(R.id.ad_banner)!!
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The wait needs
        // both an adapter item and a laid-out page before the current page's image is tapped.
        app.waitUntil { (banner.adapter?.itemCount ?: 0) > 0 && (banner.getChildAt(0) as RecyclerView).childCount > 0 }
        (banner.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.currentItem)!!
            .itemView.findViewById<View>(R.id.img_holder)!!.performClick()
        val adIntent = app.awaitStartedActivity()
        assertEquals(AdComposeActivity::class.java.name, adIntent.component?.className)
        val ad = adIntent.getParcelableExtra("ad_data", AdBanner::class.java)!!
        // Either title is accepted, as the test does not fix which banner is current.
        assertTrue(ad.title in listOf("週年慶優惠", "先取後付上線"))

        // The ad page is launched from the very intent the banner produced, so it reads the same
        // ad.
        ActivityScenario.launch<AdComposeActivity>(adIntent).use {
            compose.onNodeWithText(ad.title!!).assertExists()
            compose.onNodeWithText("00:00 ~ ", substring = true).assertExists() // the period: from … ~ to …
            compose.onNodeWithText(app.app.getString(R.string.open_ad)).performClick()
            val browser = app.awaitStartedActivity()
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(ad.link, browser.dataString)
        }
    }

    @Test
    fun anAdWhoseLinkNoAppOpensKeepsTheAdPage() {
        val ad = AdBanner("9", 1, "無連結廣告", "", "/x.png", "2026-01-01T00:00:00", "2026-12-31T00:00:00", "內容", 1, false)
        val intent = Intent(app.app, AdComposeActivity::class.java).putExtra(AdComposeActivity.AD_DATA, ad)
        ActivityScenario.launch<AdComposeActivity>(intent).use {
            shadowOf(app.app).checkActivities(true) // a link no app resolves throws, as on a device
            compose.onNodeWithText(app.app.getString(R.string.open_ad)).performClick()
            // The title still showing after the tap means the failed start neither crashed nor
            // closed the page.
            compose.onNodeWithText("無連結廣告").assertExists()
        }
    }

    @Test
    fun searchByNumberShowsACardPerNumberFoundAndALinePerNumberMissing() {
        app.storeLoggedInMember("0912345678")
        val activity = launchMainPage()
        val boxes = activity.findViewById<RecyclerView>(R.id.rv_input_package)!!
        // Tapped before typing, so that a second box is there for the second number.
        activity.findViewById<View>(R.id.btn_add_package)!!.performClick()
        app.typeInto(boxes.row(0), "D1000001")
        app.typeInto(boxes.row(1), "X9999999")
        activity.findViewById<View>(R.id.btn_search_package)!!.performClick()
        val intent = app.awaitStarted(QueryPackageActivity::class.java)

        val query = Robolectric.buildActivity(QueryPackageActivity::class.java, intent).setup().get()
        val results = query.findViewById<RecyclerView>(R.id.rv_search_package_result)!!
        // The summary string is formatted with the arguments 2 and 1, matching this search's
        // outcome.
        app.waitUntil { app.textsOf(query.window.decorView).contains(query.getString(R.string.query_package_result, 2, 1)) }
        // Only the number found gets a card; the missing one appears as a single line under
        // ll_no_package_result.
        assertEquals(1, results.adapter!!.itemCount)
        assertTrue(app.textsOf(results).contains("D1000001"))
        assertEquals(
            listOf(query.getString(R.string.query_package_no_result, "X9999999")),
            app.textsOf(query.findViewById<View>(R.id.ll_no_package_result)!!)
        )
    }

    @Test
    fun searchWithEveryBoxEmptyShowsTheDialogAndStartsNothing() {
        app.storeLoggedInMember("0912345678")
        val activity = launchMainPage()
        activity.findViewById<View>(R.id.btn_search_package)!!.performClick()

        assertTrue(app.textsOf(app.latestDialog()!!).contains("請您輸入取貨編號/交貨便服務代碼"))
        assertEquals(null, app.nextStartedActivity())
    }

    @Test
    fun trackingFromTheSearchResultsWhenLoggedOutOffersRegistration() {
        val intent = Intent(app.app, QueryPackageActivity::class.java)
            .putExtra("queryItem", arrayOf("D4000001", "", "", "", "", ""))
        val query = Robolectric.buildActivity(QueryPackageActivity::class.java, intent).setup().get()
        val results = query.findViewById<RecyclerView>(R.id.rv_search_package_result)!!
        app.waitUntil { app.textsOf(results).contains("D4000001") }

        results.row(0).findViewById<View>(R.id.fl_bookmark_check)!!.performClick()
        app.waitUntil { app.latestDialog()?.let { app.textsOf(it).contains(query.getString(R.string.no_login_alert)) } == true }
        app.clickText(app.latestDialog()!!, query.getString(R.string.next_to_login_page))

        assertEquals(RegisterActivity::class.java.name, app.awaitStartedActivity().component?.className)
    }
}
