/*
 * open() stores a logged-in member, launches the screen and waits until the test server's profile
 * fills the name field; each test then edits the form and taps send. One test checks that a valid
 * edit reaches the server and closes the screen. The other checks that a name containing a digit
 * is flagged on the screen and leaves the server's record unchanged.
 */
package com.rennera.shopmore.member

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import app.res.IdRes
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore.data.GenderEnum
import com.rennera.shopmore.view.personal_information.PersonalInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Edit personal information (member centre → PersonalInformationActivity). */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationTest {

    @get:Rule
    val app = AppTestSupport()

    private lateinit var activity: PersonalInformationActivity

    /**
     * Every test calls this first: it sets the lateinit activity and waits for the profile, so
     * edits are typed into a form that is already filled.
     */
    private fun open() {
        app.storeLoggedInMember("0912345678")
        activity = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        // The form is filled from the server's profile.
        app.waitUntil { activity.requireViewById<EditText>(IdRes.edit_name).text.toString() == "王小明" }
        // The toolbar shows the screen's title (its layout's; the code sets none).
        assertEquals("個人資料", activity.requireViewById<Toolbar>(IdRes.tool_bar).title.toString())
    }

    @Test
    fun aNewNameAndGenderAreSavedOnTheServer() {
        open()
        app.typeInto(activity.requireViewById<EditText>(IdRes.edit_name), "王大明")
        activity.requireViewById<RadioButton>(IdRes.rb_female).performClick()
        activity.requireViewById<View>(IdRes.btn_send).performClick()

        // The server is read only after the success dialog shows, so the update request has
        // completed by then.
        app.waitUntil { app.latestDialog()?.let { app.textsOf(it).contains("會員資料更新成功") } == true }
        val member = app.server.member("0912345678")
        assertEquals("王大明", member.name)
        assertEquals("0912345678", member.mobile)
        // Gender is stored on the server as the enum's type value.
        assertEquals(GenderEnum.FEMALE.type, member.gender)
        // The success dialog closes itself after 2 s and the screen closes with it.
        app.waitUntil { activity.isFinishing }
    }

    @Test
    fun aNameWithDigitsIsMarkedAndNotSent() {
        open()
        app.typeInto(activity.requireViewById<EditText>(IdRes.edit_name), "王小明2")
        activity.requireViewById<View>(IdRes.btn_send).performClick()
        app.waitUntil { true }

        assertEquals(View.VISIBLE, activity.requireViewById<View>(IdRes.tv_name_error).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(IdRes.tv_phone_error).visibility)
        // The sleep and the second wait give any request the tap might have started time to land,
        // so the unchanged name on the server shows that nothing was sent.
        Thread.sleep(300)
        app.waitUntil { true }
        assertEquals("王小明", app.server.member("0912345678").name)
    }
}
