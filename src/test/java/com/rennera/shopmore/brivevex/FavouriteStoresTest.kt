/*
 * Tests for the favourite pickup stores screen, where stores are added through a map page shown in
 * a WebView. open() stores a member, repoints Koin's compose locals, launches the screen, and
 * waits for a seeded store name. chooseOnMap() taps a slot's map button, finds the WebView in the
 * window, checks the URL it loaded, and calls the page's "Android" bridge with a setMap JSON
 * payload, as the page would. Each test then saves or is refused, checking a dialog and either the
 * stub server's stored list or the nodes on screen.
 */
package com.rennera.shopmore.brivevex

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingComposeActivity
import com.rennera.shopmore.view.package_information_setting.StoreMapBridge
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Favourite pickup stores (PackageInformationSettingComposeActivity with the server's /Map page). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class FavouriteStoresTest {

    @get:Rule(order = 0)
    val app = AppTestSupport()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Set by open(); chooseOnMap() reads it to reach the running activity.
     */
    private lateinit var scenario: ActivityScenario<PackageInformationSettingComposeActivity>

    private fun open() {
        app.storeLoggedInMember("0912345678")
        koinComposeLocalsOfThisTest()
        scenario = ActivityScenario.launch(PackageInformationSettingComposeActivity::class.java)
        // The seeded member already has this store, so its text shows the saved list has loaded.
        awaitText("大安門市")
    }

    /** Waits with the compositions kept current (the test's frame clock drives them, not the looper). */
    private fun await(condition: () -> Boolean) = app.waitUntil { compose.waitForIdle(); condition() }

    private fun awaitText(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Matches only a dialog that is both showing and contains [text].
     */
    private fun awaitDialog(text: String) = await { app.latestDialog()?.let { it.isShowing && text in app.textsOf(it) } == true }

    /** Opens the map for slot [slot] and picks [store] there, as the page's setMap call does. */
    private fun chooseOnMap(slot: Int, storeId: String, store: String, address: String) {
        // [slot] indexes the map buttons in screen order, so 2 is the third slot.
        compose.onAllNodesWithText("查看地圖")[slot].performClick()
        var webView: WebView? = null
        await {
            // The WebView is searched for on the activity's thread each time, because it appears
            // only after the click has been processed.
            scenario.onActivity { webView = find(it.window.decorView) }
            webView != null
        }
        // The map page is expected from the stub server on its current port, asking for a receiver
        // store.
        assertEquals(app.server.port().let { "https://127.0.0.1:$it/Map?customType=Receiver" }, shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as StoreMapBridge
        // A store with the given id, name and address, sent as the page's setMap call would send
        // it.
        bridge.callHandlers("setMap", "{\"StoreId\":\"$storeId\",\"StoreName\":\"$store\",\"StoreAddress\":\"$address\"}")
    }

    /**
     * Depth-first search of the view tree; it returns the first WebView found, or null.
     */
    private fun find(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aThirdStoreChosenOnTheMapIsSaved() {
        open()
        chooseOnMap(2, "178899", "中山門市", "台北市中山區南京東路二段50號")
        awaitText("中山門市")
        compose.onNodeWithText("儲存").performClick()
        awaitDialog("門市儲存成功")
        // The third store is saved after the two seeded ones, in slot order.
        assertEquals(listOf("信義門市", "大安門市", "中山門市"), app.server.member("0912345678").stores.map { it.storeName })
    }

    @Test
    fun savingWithNoStoreIsRefused() {
        open()
        // The higher index is clicked first, so the lower index still points at the same node if
        // the list of close buttons shrinks after the first click.
        compose.onAllNodesWithContentDescription("close")[1].performClick()
        compose.onAllNodesWithContentDescription("close")[0].performClick()
        compose.onNodeWithText("儲存").performClick()
        awaitDialog("請至少選擇一間門市")
        // Still the two seeded stores, so nothing was saved.
        assertEquals(2, app.server.member("0912345678").stores.size)
    }

    @Test
    fun theSameStoreTwiceIsRefused() {
        open()
        chooseOnMap(2, "131386", "信義門市", "台北市信義區松仁路100號")
        awaitDialog("商店名稱重複，請重新選擇")
        // The duplicate never reached the list: the name appears only once on screen.
        assertEquals(1, compose.onAllNodesWithText("信義門市").fetchSemanticsNodes().size)
    }
}
