/*
 * Checks the my-packages tab. openMyPackages launches the main page and switches the bottom
 * navigation to it. The helpers walk the fragment tree to the page the pager shows, its card list
 * and its status tabs, and read badge numbers from each status tab icon's overlay by reflection.
 * The tests compare badges and lists with the test server's packages and check that a failed load
 * of the sent list clears the progress bar. They also collect the collection view model's badge
 * states across two reloads and check sample mode's not-logged-in dialog.
 */
package com.rennera.shopmore.packages

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.view.all_package_view.my_collection.MyCollectionState
import com.rennera.shopmore.view.all_package_view.my_collection.MyCollectionViewModel
import com.rennera.shopmore.view.mainpage.MainPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** My packages: the to-collect, sent and tracked lists by status group, with their badges. */
@RunWith(RobolectricTestRunner::class)
class MyPackagesTest {

    @get:Rule
    val app = AppTestSupport()

    private fun openMyPackages(intent: Intent = Intent(app.app, MainPageActivity::class.java)): MainPageActivity {
        val activity = Robolectric.buildActivity(MainPageActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navi)!!.selectedItemId = R.id.fragment_package
        app.waitUntil { activity.navController.currentDestination?.id == R.id.fragment_package }
        return activity
    }

    /** The page (to collect, sent, tracked) the pager shows now. */
    private fun MainPageActivity.shownPage(): View =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentByTag("f" + findViewById<ViewPager2>(R.id.package_view_pager)!!.currentItem)!!.requireView()

    private fun MainPageActivity.shownList(): RecyclerView = shownPage().findViewById(R.id.rv_package_card_list)!!

    private fun MainPageActivity.statusTabs(): TabLayout = shownPage().findViewById(R.id.included_tab)!!

    /**
     * The numbers of the badges on the status tabs of the page the pager shows now. BadgeUtils draws a badge in its
     * icon's overlay, which has no public reader: the overlay's drawables are read by their field names.
     */
    private fun MainPageActivity.badges(): List<Int?> = statusTabs().let { tabs ->
        (0 until tabs.tabCount).map { i ->
            val icon = tabs.getTabAt(i)!!.customView!!.findViewById<View>(R.id.img_tab)!!
            val group = icon.overlay.javaClass.getDeclaredField("mOverlayViewGroup").apply { isAccessible = true }.get(icon.overlay)
            val drawables = group.javaClass.getDeclaredField("mDrawables").apply { isAccessible = true }.get(group) as List<*>
            // A tab with no badge yields null, as does an overlay holding more than one badge.
            drawables.filterIsInstance<BadgeDrawable>().singleOrNull()?.number
        }
    }

    private fun MainPageActivity.selectStatus(position: Int) {
        statusTabs().getTabAt(position)!!.select()
    }

    @Test
    fun theTabsShowTheServersPackagesByGroupWithTheirBadges() {
        app.storeLoggedInMember("0912345678")
        val activity = openMyPackages()
        val pages = activity.findViewById<TabLayout>(R.id.package_tab)!!
        val pager = activity.findViewById<ViewPager2>(R.id.package_view_pager)!!
        // Selects a top tab and waits until the pager has moved there and the shown list contains
        // the given number, so badges are read only once that page has loaded.
        fun shows(page: Int, paymentNo: String) {
            pages.getTabAt(page)!!.select()
            app.waitUntil { pager.currentItem == page && app.textsOf(activity.shownList()).contains(paymentNo) }
        }

        shows(0, "D1000001")
        // The to-collect page has five status tabs. The second tab's 5 is checked next against the
        // list length, since selecting a status tab filters the list.
        assertEquals(listOf(1, 5, 3, 1, 1), activity.badges())
        activity.selectStatus(1)
        app.waitUntil { activity.shownList().adapter!!.itemCount == 5 }
        assertTrue(app.textsOf(activity.shownList()).contains("包裹已送達門市"))

        shows(1, "S2000001")
        assertEquals(listOf(1, 1, 1, 1, 1), activity.badges())
        shows(2, "D3000001")
        // On the tracked page the last three badges read 0 rather than null, so those badges exist
        // but hold zero.
        assertEquals(listOf(1, 1, 0, 0, 0), activity.badges())
    }

    @Test
    fun aSentListThatCannotBeLoadedDoesNotLeaveTheLoadingOverlayUp() {
        app.storeLoggedInMember("0912345678")
        val activity = openMyPackages()
        app.waitUntil { app.textsOf(activity.shownList()).contains("D1000001") }
        // Counts failed fetches logged under the Repository tag. Taking the count before stopping
        // the server means only new failures count.
        fun failedLoads() = ShadowLog.getLogsForTag("Repository").count { it.msg.startsWith("fetchData error") }
        val failedBefore = failedLoads()

        app.server.stop() // the sent list's first load cannot reach the server
        activity.findViewById<TabLayout>(R.id.package_tab)!!.getTabAt(1)!!.select()
        app.waitUntil(timeoutMs = 30_000) { failedLoads() > failedBefore } // a kept connection fails on its read timeout
        // The longer step gives the UI time to react to the failure before the progress bar is
        // read.
        app.waitUntil(stepMs = 500) { true }
        assertEquals(View.GONE, activity.shownPage().findViewById<View>(R.id.progressBar)!!.visibility)
    }

    @Test
    fun badgesCountEachGroupOnceAfterAReload() {
        app.storeLoggedInMember("0912345678")
        openMyPackages()
        val viewModel = GlobalContext.get().get<MyCollectionViewModel>()
        val badges = mutableListOf<List<Int>>()
        // Launching on Main.immediate from the main thread starts collecting at once, before
        // getList is called. The job is cancelled once two badge states have been seen.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch {
            viewModel.uiState.collect { if (it is MyCollectionState.BadgeState) badges.add(it.badgeList.toList()) }
        }

        viewModel.getList()
        app.waitUntil { badges.size == 1 }
        viewModel.getList()
        app.waitUntil { badges.size == 2 }
        collecting.cancel()

        assertEquals(listOf(1, 5, 3, 1, 1), badges[0])
        // A second load gives the same counts, so a reload does not add to the previous totals.
        assertEquals(badges[0], badges[1])
    }

    @Test
    fun sampleModeShowsTheNotLoggedInDialog() {
        val activity = openMyPackages(Intent(app.app, MainPageActivity::class.java).putExtra("isSamplePage", true))

        val dialog = app.latestDialog()!!
        assertTrue(app.textsOf(dialog).contains(activity.getString(R.string.no_login_alert)))
    }
}
