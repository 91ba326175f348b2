/*
 * Sends Firebase Analytics events: logEvent turns a loose key-value map into a parameter bundle
 * and logs it through the shared, lazily fetched instance, while logScreenView builds the standard
 * screen-view bundle for an instance the caller supplies.
 */
package com.rennera.shopmore.util

import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

object AnalyticsHelper {
    /**
     * Fetched on the first logEvent call, not when the object is first touched.
     */
    private val analytics by lazy { Firebase.analytics }

    fun logEvent(eventName: String, params: Map<String, Any?>? = null) {
        val firebaseAnalytics = analytics

        val parameterBuilder = ParametersBuilder()
        // A null map logs the event with an empty bundle, and null values or types other than the
        // five below are left out.
        params?.forEach { (key, value) ->
            when (value) {
                is String -> parameterBuilder.param(key, value)
                is Int -> parameterBuilder.param(key, value.toLong()) // 確保 Int 轉 Long
                is Long -> parameterBuilder.param(key, value)
                is Double -> parameterBuilder.param(key, value)
                is Float -> parameterBuilder.param(key, value.toDouble()) // 確保 Float 轉 Double
                // 可以在這裡添加更多類型的參數支援
            }
        }
        firebaseAnalytics.logEvent(eventName, parameterBuilder.bundle)
    }

    fun logScreenView(
        firebaseAnalytics: FirebaseAnalytics,
        screenName: String,
        screenClass: String
    ) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
