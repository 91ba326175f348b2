/*
 * Builds repositories directly on ShopMoreApiService and a PreferencesRepository over the test
 * context, then checks the statuses their flows emit and what the datastore keeps. The plain
 * Application in @Config keeps the app's own class out of these tests. Each flow is collected with
 * toList, so a test sees every status in order up to the last.
 */
package com.rennera.shopmore.repository

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import brivevex.model.Login
import brivevex.model.ResourceStatus
import com.rennera.shopmore.AppTestSupport
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shared data layer against the stand-in server: repositories built as AppModules builds
 * them, and the datastore behind them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    @get:Rule
    val app = AppTestSupport()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dataStore = PreferencesRepository(context)

    @Test
    fun aCallAnsweredWith401EndsInLogout() = runBlocking {
        // A token the server does not know, so the call is answered with 401.
        dataStore.saveUserToken("no-such-session")

        val results = NotificationRepository(ShopMoreApiService(), dataStore).fetchNotificationMessage(0).toList()

        // Exactly two emissions: LOADING, then LOGOUT for the 401, and nothing after.
        assertEquals(listOf(ResourceStatus.LOADING, ResourceStatus.LOGOUT), results.map { it.status })
    }

    @Test
    fun aRefusedCallEndsInFailWithTheServersText() = runBlocking {
        // The password is sent Base64-encoded with NO_WRAP, so no line break enters the request.
        val password = Base64.encodeToString("wrong-password".toByteArray(), Base64.NO_WRAP)

        // Only the last status is checked, since the ones before it report loading.
        val last = LoginRepository(ShopMoreApiService(), dataStore).postLogin(Login("0912345678", password)).toList().last()

        assertEquals(ResourceStatus.FAIL, last.status)
        assertEquals("帳號密碼輸入錯誤", last.message)
    }

    @Test
    fun loginTokenAndFlagOutliveTheRepository() = runBlocking {
        PreferencesRepository(context).run {
            saveUserToken("token-1")
            saveIsLogin(true)
        }

        // A second instance reads what the first wrote, so the values live in the store, not in
        // the object.
        val again = PreferencesRepository(context)

        assertEquals("token-1", again.getUserToken.first())
        assertTrue(again.getIsLogin.first())
    }
}
