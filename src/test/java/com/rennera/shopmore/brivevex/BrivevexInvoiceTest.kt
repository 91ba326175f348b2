/*
 * Tests for the invoice screen launched with two checked packages, and for the payment web page it
 * opens. open() stores a member, repoints Koin's compose locals, launches the screen with a
 * parcelable package list, and waits until the form has composed. The first test confirms an email
 * invoice, then checks the order the stub server recorded and the URL handed to the payment page.
 * It then calls that page's JavaScript bridge and feeds the page's result back into the invoice
 * screen. The second test enters a four-digit business number and expects a format error with
 * confirm disabled. A top-level helper, shared with other tests, swaps the default values of
 * Koin's compose locals by reflection.
 */
package com.rennera.shopmore.brivevex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.data.BrivevexTrackPackage
import com.rennera.shopmore.view.all_package_view.brivevex.BrivevexPaymentWebView
import com.rennera.shopmore.view.brivevex_invoice.BrivevexInvoiceComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Invoice settings, order and payment (BrivevexInvoiceComposeActivity → BrivevexPaymentWebView). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class BrivevexInvoiceTest {

    /**
     * JUnit treats a lower order as the outer rule, so the app support is set up before the
     * compose rule and torn down after it.
     */
    @get:Rule(order = 0)
    val app = AppTestSupport()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** The intent BrivevexFragment builds for the checked packages D1000002 and D1000003 (信義門市). */
    private fun invoiceIntent(): Intent {
        // Each id is looked up on the stub server and copied into a BrivevexTrackPackage. The list
        // is an ArrayList because putParcelableArrayList takes only that type.
        val list = ArrayList(listOf("D1000002", "D1000003").map {
            val p = app.server.pkg(it)
            BrivevexTrackPackage(id = p.id, paymentNo = p.paymentNo, shopName = p.eshopName, orderAmount = p.orderAmount, recStore = p.recStore)
        })
        return Intent(app.app, BrivevexInvoiceComposeActivity::class.java)
            .putExtras(Bundle().apply { putParcelableArrayList("checkList", list) })
    }

    private fun open(): ActivityScenario<BrivevexInvoiceComposeActivity> {
        app.storeLoggedInMember("0912345678")
        // This must run before launch so that the first composition's koinViewModel() resolves
        // from this test's Koin.
        koinComposeLocalsOfThisTest()
        val scenario = ActivityScenario.launch<BrivevexInvoiceComposeActivity>(invoiceIntent())
        // The screen is taken as ready once any toggleable node exists. waitForIdle inside the
        // wait keeps recomposition caught up between checks.
        app.waitUntil { compose.waitForIdle(); compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    @Test
    fun anEmailInvoiceOrderOpensThePaymentPageAndItsTagComesBack() {
        val scenario = open()
        compose.onNodeWithText("$2110").assertExists()
        // onNode requires exactly one match, so the form is expected to have a single toggleable
        // node.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("確認").performClick()

        var started: Intent? = null
        // The confirm call completes asynchronously, so the next started activity is polled until
        // one appears.
        app.waitUntil { compose.waitForIdle(); started = app.nextStartedActivity(); started != null }
        val intent = started!!
        assertEquals(BrivevexPaymentWebView::class.java.name, intent.component?.className)
        // The newest order of this member on the stub server is the one the confirm just created.
        // Its packages are the server ids of the two packages sent in the intent.
        val order = app.server.orders("0912345678").last()
        assertEquals("1", order.invoiceType)
        assertEquals(listOf(102, 103), order.packages)
        assertTrue(intent.getStringExtra("BRIVEVEX_URL")!!.endsWith("/Brivevex/Pay?orderNo=" + order.orderNo))

        // The payment page reports its tag through window.Android.brivevexCallback.
        val payment = Robolectric.buildActivity(BrivevexPaymentWebView::class.java, intent).setup().get()
        app.waitUntil { payment.webView != null }
        // The shadow returns the object the page registered under "Android", the name its
        // JavaScript calls.
        val bridge = shadowOf(payment.webView as WebView).getJavascriptInterface("Android") as BrivevexPaymentWebView.BrivevexCallbackBridge
        // A pageTag of "2" should finish the page with RESULT_OK and carry the same tag in its
        // result intent.
        bridge.brivevexCallback("{\"pageTag\":\"2\"}")
        assertTrue(payment.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        assertEquals("2", shadowOf(payment).resultIntent.getStringExtra("pageTag"))

        // The invoice screen hands the page's answer back to the Brivevex tab.
        scenario.onActivity { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, shadowOf(payment).resultIntent) }
        scenario.onActivity {
            assertTrue(it.isFinishing)
            assertEquals("2", shadowOf(it).resultIntent.getStringExtra("pageTag"))
        }
    }

    @Test
    fun aBusinessNumberThatIsNotEightDigitsIsMarked() {
        open()
        // Picks the second selectable option; the next lines expect two text fields at indexes 0
        // and 1 after it.
        compose.onAllNodes(isSelectable())[1].performClick()
        // Four digits instead of eight, which should raise the format error and keep confirm
        // disabled.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("1234")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("好物股份有限公司")
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("統編格式不正確").assertExists()
        compose.onNodeWithText("確認").assertIsNotEnabled()
    }
}

/**
 * Koin's compose locals (read by koinViewModel()) keep their default in a lazy holder made once per process, so a
 * later test would get the first test's stopped Koin: point them at the Koin this test's application started.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal fun koinComposeLocalsOfThisTest() {
    // Throws if no Koin has been started, so this must run after the application under test has
    // started its Koin.
    val koin = org.koin.core.context.GlobalContext.get()
    // The private holder inside each CompositionLocal that supplies its default value.
    val field = androidx.compose.runtime.CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
    field.isAccessible = true
    val locals: List<Pair<Any, Any>> = listOf(
        org.koin.compose.LocalKoinApplication to koin,
        org.koin.compose.LocalKoinScope to koin.scopeRegistry.rootScope
    )
    for ((local, value) in locals) {
        val holder = field.get(local)
        // The holder's lazily computed property is backed by a field named current$delegate. It is
        // replaced with an already-initialised lazyOf(value), so the first process-wide value is
        // not reused.
        holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, lazyOf(value))
    }
}
