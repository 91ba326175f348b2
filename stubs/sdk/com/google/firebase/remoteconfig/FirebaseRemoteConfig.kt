// Stand-in for firebase-config's FirebaseRemoteConfig. The real one fetches from Google's servers, which
// cannot be had here. This one takes its defaults from the app's XML resource (<defaultsMap><entry><key/>
// <value/></entry>…) and, on fetchAndActivate, fetches `GET {API_URL}/stub/remote-config` (API_URL: the setting
// shopmore.api_url that MyApplication.API_URL reads; a JSON object of string values, served by the stand-in
// backend) on a background thread: the Task succeeds and the values
// become active when the server answers 200, and fails otherwise. Every fetch goes to the server (the
// minimum fetch interval is kept but not applied). Getters convert the active value, else the default, as
// the real SDK does. Only the members the app calls.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        defaults = app.applicationContext.resources.getXml(resourceId).use { readDefaults(it) }
        return Tasks.forResult(null)
    }

    /** Succeeds with true when the fetched values differ from the active ones (and are now active). */
    fun fetchAndActivate(): Task<Boolean> {
        val source = TaskCompletionSource<Boolean>()
        executor.execute {
            try {
                val fetched = fetch()
                val changed = fetched != active
                active = fetched
                source.setResult(changed)
            } catch (e: Exception) {
                Log.w(TAG, "Fetch failed", e)
                source.setException(e)
            }
        }
        return source.task
    }

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = value(key)?.let { TRUE.matches(it) } ?: false

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    private fun value(key: String): String? = active[key] ?: defaults[key]

    private fun fetch(): Map<String, String> {
        val apiUrl = System.getProperty("shopmore.api_url", "https://api.example").trimEnd('/')
        val connection = URL("$apiUrl/stub/remote-config").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Remote config server answered ${connection.responseCode}")
            }
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            return json.keys().asSequence().associateWith { json.getString(it) }
        } finally {
            connection.disconnect()
        }
    }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") {
                        key = null
                        value = null
                    }
                }
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null && value != null) result[key] = value
                    tag = null
                }
            }
        }
        return result
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val TRUE = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "remote-config-fetch").apply { isDaemon = true }
        }
        private val instances = HashMap<FirebaseApp, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return synchronized(instances) { instances.getOrPut(app) { FirebaseRemoteConfig(app) } }
        }
    }
}
