/*
 * Robolectric tests for the Brivevex history screen, each starting from open(). open() stores a
 * logged-in member, waits for the remote config callback to report success, then builds
 * BrivevexHistoryActivity and keeps it in the shared activity field. Every other helper reads that
 * field, so open() must come first. A test checks a range chip, sets custom dates through pick()
 * if it needs them, and presses the date search button. orderNos() then lays out the list and
 * reads the order numbers shown, and the test compares them with the range the server should
 * return.
 */
package com.rennera.shopmore.brivevex

import android.view.View
import android.widget.CalendarView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import com.google.android.material.chip.Chip
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.brivevex_history.BrivevexHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Brivevex history by date range (member centre → BrivevexHistoryActivity). */
@RunWith(RobolectricTestRunner::class)
class BrivevexHistoryTest {

    @get:Rule
    val app = AppTestSupport()

    /**
     * Set only by open(); reading it before open() throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: BrivevexHistoryActivity

    private fun open() {
        app.storeLoggedInMember("0912345678")
        var fetched = false
        // The callback's value is stored as given, so a failed fetch leaves fetched false and the
        // wait below never succeeds.
        RemoteConfigManager.init { fetched = it }
        app.waitUntil { fetched }
        // setup() takes the activity through create, start and resume, so its views and toolbar
        // exist when the assertion below reads them.
        activity = Robolectric.buildActivity(BrivevexHistoryActivity::class.java).setup().get()
        // The title the code sets from the service name stays after the toolbar is taken as the action bar.
        assertEquals("先取後付紀錄", activity.requireViewById<Toolbar>(IdRes.tool_bar).title.toString())
        // Every test runs after this click, so the date search controls they use are reached from
        // this state.
        activity.requireViewById<View>(IdRes.btn_search).performClick()
    }

    private fun click(id: Int) {
        activity.requireViewById<View>(id).performClick()
        // The condition is already true, so this only passes once through the helper's wait.
        app.waitUntil { true }
    }

    /** Picks [date] on the calendar the start or end field opened, as a tap on that day would. */
    private fun pick(field: Int, date: LocalDate) {
        click(field)
        val calendar = activity.requireViewById<CalendarView>(IdRes.calendar)
        // CalendarView keeps its date listener on its private delegate, not on itself, so the
        // delegate is read by reflection first.
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        var type: Class<*>? = delegate.javaClass
        var listener: CalendarView.OnDateChangeListener? = null
        // Walks the delegate's class and then its superclasses, taking the first declared field of
        // listener type. The walk ends when a listener is found or when the superclass chain runs
        // out (null).
        while (type != null && listener == null) {
            type.declaredFields.firstOrNull { it.type == CalendarView.OnDateChangeListener::class.java }?.let {
                it.isAccessible = true
                listener = it.get(delegate) as CalendarView.OnDateChangeListener?
            }
            type = type.superclass
        }
        // CalendarView months are zero-based, so March (monthValue 3) is passed as 2. The !! fails
        // here if no listener field was found or the field held null.
        listener!!.onSelectedDayChange(calendar, date.year, date.monthValue - 1, date.dayOfMonth)
    }

    private fun orderNos(): List<String> {
        val rv = activity.requireViewById<RecyclerView>(IdRes.rv_brivevex_history)
        // A RecyclerView only binds rows that fit its laid-out height, so an exact 1080×8000 pass
        // is forced before the children are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        // Every text of every bound row is collected, and only those starting with "BV" are kept,
        // in row order.
        return (0 until rv.childCount).flatMap { app.textsOf(rv.getChildAt(it)) }.filter { it.startsWith("BV") }
    }

    @Test
    fun thirtyDaysShowsTheOrdersOfTheLastThirtyDays() {
        open()
        activity.requireViewById<Chip>(IdRes.chip_thirty_days).isChecked = true
        click(IdRes.btn_date_search)
        // The list fills asynchronously, so the test waits for any order number before comparing
        // the exact list.
        app.waitUntil { orderNos().isNotEmpty() }
        assertEquals(listOf("BV00000001", "BV00000002"), orderNos())
    }

    @Test
    fun aCustomRangeAsksTheServerFromStartToEnd() {
        open()
        activity.requireViewById<Chip>(IdRes.chip_custom_days).isChecked = true
        // Start 20 days ago and end 10 days ago, so only the order inside that window is expected
        // back.
        pick(IdRes.ll_start_date, LocalDate.now().minusDays(20))
        pick(IdRes.ll_end_date, LocalDate.now().minusDays(10))
        click(IdRes.btn_date_search)
        app.waitUntil { orderNos().isNotEmpty() }
        assertEquals(listOf("BV00000002"), orderNos())
    }

    @Test
    fun aCustomEndNotAfterTheStartIsRefused() {
        open()
        activity.requireViewById<Chip>(IdRes.chip_custom_days).isChecked = true
        // Start and end fall on the same day, which the screen must refuse rather than search.
        pick(IdRes.ll_start_date, LocalDate.now().minusDays(5))
        pick(IdRes.ll_end_date, LocalDate.now().minusDays(5))
        click(IdRes.btn_date_search)
        app.waitUntil { app.latestDialog()?.let { it.isShowing && "請指定正確日期" in app.textsOf(it) } == true }
        // The date search group stays visible after the refusal, so the search did not go ahead.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(IdRes.group_date_search).visibility)
    }
}
