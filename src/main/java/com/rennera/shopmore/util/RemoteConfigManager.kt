/*
 * Wraps Firebase Remote Config: the instance is created lazily with a one-hour minimum fetch
 * interval and in-app defaults. init fetches and activates values on an IO coroutine and retries
 * on failure. A successful fetch copies selected keys into the public properties, so those
 * properties keep their initial values until a fetch succeeds. The outcome reaches the caller's
 * callback on the main thread, while the typed getters read the currently active values directly
 * at any time.
 */
package com.rennera.shopmore.util

import android.util.Log
import app.res.XmlResources
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * RemoteConfigManager
 *
 * 負責取得Firebase RemoteConfig
 *
 */
object RemoteConfigManager {

    private const val TAG = "RemoteConfigManager"

    /**
     * Created on first access, whether that comes from a fetch or a getter, so the settings and
     * defaults are requested before any read.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        createRemoteConfig()
    }

    private fun createRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetch within 3600 seconds of the last successful one is served from the cache instead
        // of the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(XmlResources.remote_config_defaults)
        return remoteConfig
    }

    private fun fetchAndActivate(onComplete: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnFailureListener { exception ->
                onFetchFailure(onComplete, exception)
            }
            .addOnCompleteListener { task ->
                onFetchComplete(onComplete, task)
            }
    }

    private fun onFetchFailure(onComplete: (Boolean) -> Unit, exception: Exception) {
        Log.w(TAG, "RemoteConfig fetch 失敗", exception)
        onComplete.invoke(false)
    }

    /**
     * Only a successful task updates the cached properties, so a failure leaves the previous
     * values in place.
     */
    private fun onFetchComplete(onComplete: (Boolean) -> Unit, task: Task<Boolean>) {
        if (task.isSuccessful) {
            Log.d(TAG, "RemoteConfig fetch & activate 成功")
            brivevexName = getString("brivevexName")
            brivevexPrice = getLong("brivevexPrice").toInt()
            systemShutdownNoticeBool = remoteConfig.getBoolean("systemShutdownNoticeBool")
            systemShutdownNoticeString = remoteConfig.getString("systemShutdownNoticeString")
            systemShutdownNoticeTimestamp = remoteConfig.getString("systemShutdownNoticeTimestamp")
            packageVersion = remoteConfig.getString("packageVersion")
            contents = remoteConfig.getString("contents")
            forceUpdate = remoteConfig.getBoolean("forceUpdate")
            newVersionReminder = remoteConfig.getBoolean("newVersionReminder")
            newVersionReminderAndroid = remoteConfig.getBoolean("newVersionReminderAndroid")

            onComplete.invoke(true)
        } else {
            Log.w(TAG, "RemoteConfig fetch 失敗", task.exception)
            onComplete.invoke(false)
        }
    }

    private fun fetchAndActivateWithRetry(
        maxRetry: Int,
        delayMillis: Long,
        onComplete: (Boolean) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            var success = false

            // The range is inclusive, giving maxRetry + 1 attempts; with init's values of 4 and
            // 3000 that is up to 5 attempts and 4 waits, about 12 seconds of delay in total.
            for (i in 0..maxRetry) {

                // Turns the listener callback into a suspending await, so each attempt finishes
                // before the loop decides whether to retry.
                val deferred = CompletableDeferred<Boolean>()

                fetchAndActivate { result ->
                    deferred.complete(result)
                }

                success = deferred.await()

                if (success) {
                    Log.d(TAG, "RemoteConfig 第 ${i + 1} 次嘗試成功")
                    break
                } else {
                    Log.w(TAG, "RemoteConfig 第 ${i + 1} 次嘗試失敗")

                    // No delay follows the last attempt, so the result is reported as soon as it
                    // is known.
                    if (i < maxRetry) {
                        delay(delayMillis)
                    }
                }
            }

            // Switches to the main thread so the callback can work with the UI.
            withContext(Dispatchers.Main) {
                onComplete.invoke(success)
            }
        }
    }

    /**
     * These are filled by onFetchComplete and hold these initial values, not the Remote Config
     * defaults, until a fetch succeeds.
     */
    var brivevexName: String = ""
    var brivevexPrice: Int = 0
    var systemShutdownNoticeBool: Boolean = false
    var systemShutdownNoticeString: String = ""
    var systemShutdownNoticeTimestamp: String = ""
    var packageVersion: String = ""
    var contents: String = ""
    var forceUpdate: Boolean = false
    var newVersionReminder: Boolean = false
    var newVersionReminderAndroid: Boolean = false

    /**
     * Return the currently active values, which are the XML defaults until fetched values have
     * been activated.
     */
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
    fun getDouble(key: String): Double = remoteConfig.getDouble(key)
    fun getLong(key: String): Long = remoteConfig.getLong(key)
    fun getString(key: String): String = remoteConfig.getString(key)

    fun init(onComplete: (Boolean) -> Unit) {
        // Each call starts a new retry loop in its own coroutine scope.
        fetchAndActivateWithRetry(4, 3000, onComplete)
    }
}
