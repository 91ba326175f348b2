/*
 * Tests the customer-service contact form against the test server. open logs a member in and
 * builds the activity, type fills a field by id and click taps a view and then lets waiting work
 * run once. A filled form with a chosen question type has to arrive on the server as one contact
 * message carrying every field, after which the form closes. A form missing its name and question
 * type has to show both error markers and send nothing.
 */
package com.rennera.shopmore.member

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import app.res.IdRes
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.view.contact_cs.ContactCSActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Contact customer service (member centre → ContactCSActivity). */
@RunWith(RobolectricTestRunner::class)
class ContactTest {

    @get:Rule
    val app = AppTestSupport()

    /**
     * Set by open(), so every test has to call open() before type or click.
     */
    private lateinit var activity: ContactCSActivity

    private fun open() {
        app.storeLoggedInMember("0912345678")
        activity = Robolectric.buildActivity(ContactCSActivity::class.java).setup().get()
    }

    private fun type(id: Int, text: String) = app.typeInto(activity.requireViewById<EditText>(id), text)

    private fun click(id: Int) {
        activity.requireViewById<View>(id).performClick()
        // The condition holds at once, so this only gives queued work one round after the click.
        app.waitUntil { true }
    }

    @Test
    fun aFilledFormIsSentAndTheServerHoldsTheMessage() {
        open()
        type(IdRes.edit_name, "王小明")
        type(IdRes.edit_mail, "ming@example.com")
        type(IdRes.edit_phone, "0912345678")
        type(IdRes.edit_message, "包裹一直顯示配送中")
        click(IdRes.spinner_question_type)
        // Tapping the question-type field opens an AlertDialog list instead of a dropdown.
        val choice = app.latestDialog() as AlertDialog
        // Picks list position 1, and the test expects that choice to be sent as questionType 1
        // further down.
        choice.listView.performItemClick(null, 1, 1)
        assertEquals("包裹查詢問題", activity.requireViewById<android.widget.TextView>(IdRes.spinner_question_type).text.toString())
        click(IdRes.btn_send)

        app.waitUntil { app.latestDialog()?.let { app.textsOf(it).contains("發送成功，我們將盡快與您聯繫") } == true }
        // single() fails on zero or several messages, so exactly one send must have happened.
        val message = app.server.messages().single()
        assertEquals("contact", message.kind)
        // The message has to be linked to the logged-in member's server id, not only to the typed
        // contact details.
        assertEquals(app.server.member("0912345678").id, message.memberId)
        assertEquals("王小明", message.body["name"].asString)
        assertEquals("ming@example.com", message.body["email"].asString)
        assertEquals("0912345678", message.body["mobile"].asString)
        assertEquals(1, message.body["questionType"].asInt)
        assertEquals("包裹一直顯示配送中", message.body["message"].asString)

        // The success dialog closes itself after 3 s and the form closes with it.
        app.waitUntil { activity.isFinishing }
    }

    @Test
    fun anEmptyNameAndNoQuestionTypeAreMarkedAndNothingIsSent() {
        open()
        type(IdRes.edit_name, "")
        type(IdRes.edit_mail, "ming@example.com")
        type(IdRes.edit_phone, "0912345678")
        type(IdRes.edit_message, "包裹一直顯示配送中")
        click(IdRes.btn_send)

        assertEquals(View.VISIBLE, activity.requireViewById<View>(IdRes.tv_name_error).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(IdRes.tv_question_type_error).visibility)
        // The mail field holds a valid address here, so only the missing name and question type
        // may be marked.
        assertEquals(View.GONE, activity.requireViewById<View>(IdRes.tv_mail_error).visibility)
        // Real time passes first so that a delayed send would already have reached the server when
        // the list is checked for emptiness.
        Thread.sleep(300)
        app.waitUntil { true }
        assertTrue(app.server.messages().isEmpty())
    }
}
