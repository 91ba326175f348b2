package com.rennera.shopmore

import android.app.Application
import app.res.AppModules
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApplication :  Application() {
    companion object {
        // api server
        val API_URL: String = System.getProperty("shopmore.api_url", "https://api.example")
    }


    /**
     * Koin is started here because onCreate runs once per process, and a second startKoin call in
     * the same process throws.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Facebook's init provider runs only from a merged manifest, which this build does not make.
        FacebookSdk.sdkInitialize(this)
        startKoin {
            androidLogger()
            androidContext(this@MyApplication)
            modules(AppModules.viewModelModule, AppModules.modelModule)
        }
    }
}
