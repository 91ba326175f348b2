/*
 * Tests the member coupon list against one coupon held by the test server. The list is laid out by
 * hand so its rows exist, the single row's texts are checked, and a long press followed by
 * confirming the dialog has to remove the coupon on the server and switch the screen to its empty
 * state.
 */
package com.rennera.shopmore.member

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.view.member_coupon.MemberCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My coupons (member centre → MemberCouponActivity). */
@RunWith(RobolectricTestRunner::class)
class CouponTest {

    @get:Rule
    val app = AppTestSupport()

    /**
     * Measures and lays out the list at a fixed size so its adapter binds rows, then returns every
     * attached row in order.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun theListShowsMyCouponAndALongPressRemovesItOnTheServer() {
        app.storeLoggedInMember("0912345678")
        val activity = Robolectric.buildActivity(MemberCouponActivity::class.java).setup().get()
        val rv = activity.requireViewById<RecyclerView>(IdRes.rv_discount_coupon)
        app.waitUntil { rows(rv).isNotEmpty() }
        // single() fails unless exactly one row is bound, matching the one coupon the member
        // holds.
        val row = rows(rv).single()
        val texts = app.textsOf(row)
        assertTrue(texts.containsAll(listOf("免運券", "momo購物", "SMFREE0001")))
        // Only the label is checked, so the date after it can take any format.
        assertTrue(texts.any { it.startsWith("使用期限：") })

        row.performLongClick()
        val dialog = app.latestDialog()!!
        assertTrue(app.textsOf(dialog).contains("確定要刪除此優惠券嗎？"))
        app.clickText(dialog, "確定")

        // The empty-state view appearing is taken as the sign that the deletion finished.
        app.waitUntil { activity.requireViewById<View>(IdRes.tv_no_coupon).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.requireViewById<View>(IdRes.group_coupon).visibility)
        // The coupon must be gone from the server's record and not only from the list.
        assertTrue(app.server.member("0912345678").coupons.isEmpty())
    }
}
