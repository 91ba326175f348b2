/*
 * Tests two Compose screens that need no login: app information and the tutorial. Each test
 * launches its activity through ActivityScenario, waits for Compose to go idle, checks the shown
 * texts or content descriptions, then taps the back button and expects the activity to be
 * finishing. The tutorial test also checks which guide image is shown first and how its four page
 * dots are marked.
 */
package com.rennera.shopmore.member

import android.os.Build
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.view.app_information.AppInformationComposeActivity
import com.rennera.shopmore.view.initialize_guide.InitializeGuideComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Info pages, tutorial and app information (member centre, "about" rows). */
@RunWith(RobolectricTestRunner::class)
class InfoPagesTest {

    @get:Rule(order = 0)
    val app = AppTestSupport()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * The condition is true once Compose is idle, so this waits for one round instead of a state.
     */
    private fun idle() = app.waitUntil { compose.waitForIdle(); true }

    @Test
    fun appInformationShowsItsScreenAndBackClosesIt() {
        val scenario = ActivityScenario.launch(AppInformationComposeActivity::class.java)
        idle()
        compose.onNodeWithText("App資訊").assertExists()
        compose.onNodeWithText("手機型號").assertExists()
        // The model line has to be the device's Build.MODEL value itself, not a fixed label.
        compose.onNodeWithText(Build.MODEL).assertExists()
        compose.onNodeWithText("手機作業系統").assertExists()
        compose.onNodeWithText("Android").assertExists()

        // onNode needs exactly one clickable node, so the back button must be the only one on this
        // screen.
        compose.onNode(hasClickAction()).performClick()
        idle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun theTutorialShowsTheFirstGuideImageWithItsDotAndBackClosesIt() {
        val scenario = ActivityScenario.launch(InitializeGuideComposeActivity::class.java)
        idle()
        compose.onNodeWithText("新手導覽").assertExists()
        // Int.MAX_VALUE / 2 is 1073741823 and its remainder by 4 is 3, so start is 1073741820, a
        // multiple of 4, and the expected description is Guide Image 1073741821.
        val start = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % 4
        compose.onNodeWithContentDescription("Guide Image ${start + 1}").assertExists()
        assertEquals(1, compose.onAllNodesWithContentDescription("選中").fetchSemanticsNodes().size)
        // One selected and three unselected dots mean four dots in all, the same 4 as in the start
        // index.
        assertEquals(3, compose.onAllNodesWithContentDescription("未選中").fetchSemanticsNodes().size)

        // The app bar's back button (the dots are clickable too).
        compose.onNode(hasClickAction() and !hasContentDescription("中", substring = true)).performClick()
        idle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
