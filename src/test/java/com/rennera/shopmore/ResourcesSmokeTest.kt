package com.rennera.shopmore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesSmokeTest {
    @Test
    fun appResourcesAreLinked() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("ShopMore", context.getString(R.string.app_name))
    }
}
