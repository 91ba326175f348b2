package com.rennera.shopmore.packages

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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

    /** The package list of the page the pager shows now. */
    private fun MainPageActivity.shownList(): RecyclerView {
        val pager = findViewById<ViewPager2>(R.id.package_view_pager)!!
        val page = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("f" + pager.currentItem)!!
        return page.requireView().findViewById<RecyclerView>(R.id.rv_package_card_list)!!
    }

    private fun MainPageActivity.selectStatus(position: Int) {
        val tabs = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("f" + findViewById<ViewPager2>(R.id.package_view_pager)!!.currentItem)!!
            .requireView().findViewById<TabLayout>(R.id.included_tab)!!
        tabs.getTabAt(position)!!.select()
    }

    @Test
    fun badgesCountEachGroupOnceAfterAReload() {
        app.storeLoggedInMember("0912345678")
        openMyPackages()
        val viewModel = GlobalContext.get().get<MyCollectionViewModel>()
        val badges = mutableListOf<List<Int>>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch {
            viewModel.uiState.collect { if (it is MyCollectionState.BadgeState) badges.add(it.badgeList.toList()) }
        }

        viewModel.getList()
        app.waitUntil { badges.size == 1 }
        viewModel.getList()
        app.waitUntil { badges.size == 2 }
        collecting.cancel()

        assertEquals(listOf(1, 5, 3, 1, 1), badges[0])
        assertEquals(badges[0], badges[1])
    }

    @Test
    fun sampleModeShowsTheNotLoggedInDialog() {
        val activity = openMyPackages(Intent(app.app, MainPageActivity::class.java).putExtra("isSamplePage", true))

        val dialog = app.latestDialog()!!
        assertTrue(app.textsOf(dialog).contains(activity.getString(R.string.no_login_alert)))
    }
}
