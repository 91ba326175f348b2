/*
 * One walk through the guide screen with a logged-in member already stored. It checks the pager's
 * tab count and waits for the pager to turn by itself. It checks that the login and register
 * buttons start their screens, then that the sample button opens the main page in sample mode with
 * the stored login cleared.
 */
package com.rennera.shopmore.guide

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.R
import com.rennera.shopmore.view.guide.GuideActivity
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The guide: the intro pager, Login and Register, and the guest's sample mode. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    @get:Rule
    val app = AppTestSupport()

    @Test
    fun theGuideShowsItsIntroAndLeadsToLoginRegisterAndTheGuestsSampleMode() {
        // The login is stored first so that the last assertions show the sample button clearing
        // it.
        app.storeLoggedInMember("0912345678")
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()

        assertEquals(4, activity.findViewById<TabLayout>(R.id.tab_node)!!.tabCount)
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager)!!
        val first = pager.currentItem
        // Only a change of page is awaited, not which page it lands on; the timeout is raised to
        // 15 seconds.
        app.waitUntil(timeoutMs = 15_000) { pager.currentItem != first } // the intro turns by itself

        activity.findViewById<View>(R.id.btn_login)!!.performClick()
        // nextStartedActivity() is read right after each click, so each assertion sees the screen
        // that click started.
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity()?.component?.className)
        activity.findViewById<View>(R.id.btn_register)!!.performClick()
        assertEquals(RegisterActivity::class.java.name, app.nextStartedActivity()?.component?.className)

        activity.findViewById<View>(R.id.btn_next_to_sample)!!.performClick()

        // The sample button's start is awaited rather than read at once.
        val sample = app.awaitStartedActivity()
        assertEquals(MainPageActivity::class.java.name, sample.component?.className)
        assertTrue(sample.getBooleanExtra("isSamplePage", false))
        assertFalse(runBlocking { app.preferences().getIsLogin.first() })
        // The stored token is expected to be emptied, not just the login flag.
        assertEquals("", runBlocking { app.preferences().getUserToken.first() })
    }
}
