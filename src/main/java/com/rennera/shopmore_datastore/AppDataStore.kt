/*
 * Helpers for a preferences DataStore: four singleton suspend functions that each remove entries
 * from a MutablePreferences, and six Flow and FlowCollector pairs that turn a stream of
 * Preferences snapshots into a stream of one value. Each Flow wrapper keeps an upstream
 * Flow<Preferences>. When it is collected, it collects that upstream through its matching
 * collector. The collector reads one key from every snapshot and emits it downstream, using an
 * empty string or false when the key is absent. Instances hold no shared state beyond their
 * constructor argument.
 */
package com.rennera.shopmore_datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.rennera.shopmore_datastore.AppPreferences.KEY_BIND_LIST
import com.rennera.shopmore_datastore.AppPreferences.KEY_HAS_FINGER_PRINT
import com.rennera.shopmore_datastore.AppPreferences.KEY_HOME_TAB_LIST
import com.rennera.shopmore_datastore.AppPreferences.KEY_IS_CHECK_ACTIVITY
import com.rennera.shopmore_datastore.AppPreferences.KEY_IS_LOGIN
import com.rennera.shopmore_datastore.AppPreferences.KEY_IS_NAVI_TO_HOME
import com.rennera.shopmore_datastore.AppPreferences.KEY_IS_START_TRACK_ITEM
import com.rennera.shopmore_datastore.AppPreferences.KEY_SHOULD_FORCE_UPDATE_SHOW
import com.rennera.shopmore_datastore.AppPreferences.KEY_USER_TOKEN
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppDataStore {

    /**
     * Implements the same suspend function type that DataStore's edit takes, so the object itself
     * can be passed as the transform; removing a key that is not present leaves the preferences
     * unchanged.
     */
    object RemoveUserTokenKey: suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(preferences: MutablePreferences) {
            preferences.remove(KEY_USER_TOKEN)
        }
    }

    object RemoveFingerPrintKey: suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(preferences: MutablePreferences) {
            preferences.remove(KEY_HAS_FINGER_PRINT)
        }
    }

    object RemoveLoginStateKey: suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(preferences: MutablePreferences) {
            preferences.remove(KEY_IS_LOGIN)
        }
    }

    /**
     * Unlike the three single-key removers above, this drops every key at once, including the
     * token, fingerprint and login entries.
     */
    object ClearAllPreferences: suspend (MutablePreferences) -> Unit {
        override suspend operator fun invoke(preferences: MutablePreferences) {
            preferences.clear()
        }
    }

    // Gson type token for a list of strings
    class StringListTypeToken : TypeToken<ArrayList<String>>()

    /**
     * Maps upstream one-to-one: each Preferences snapshot yields exactly one String, with no
     * filtering of repeats, so a change to an unrelated key emits the same tab list value again.
     */
    class HomeTabListFlow(private val upstream: Flow<Preferences>) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(HomeTabListFlowCollector(collector))
        }

    }

    class HomeTabListFlowCollector(private val downstream: FlowCollector<String>): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key becomes an empty string, so a collector cannot tell an unset list from
            // one stored as an empty string.
            downstream.emit(value[KEY_HOME_TAB_LIST] ?: "")
        }
    }

    /**
     * Same pattern as HomeTabListFlow, but it reads KEY_BIND_LIST through BindListFlowCollector.
     */
    class BindListFlow(private val upstream: Flow<Preferences>) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(BindListFlowCollector(collector))
        }

    }

    class BindListFlowCollector(private val downstream: FlowCollector<String>): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[KEY_BIND_LIST] ?: "")
        }
    }

    /**
     * Boolean form of the same pattern. For example, a store with no KEY_IS_CHECK_ACTIVITY entry
     * emits false for that snapshot.
     */
    class CheckActivityFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(CheckActivityFlowCollector(collector))
        }

    }

    class CheckActivityFlowCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[KEY_IS_CHECK_ACTIVITY] ?: false)
        }
    }

    class StartTrackItemFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(StartTrackItemFlowCollector(collector))
        }

    }

    class StartTrackItemFlowCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[KEY_IS_START_TRACK_ITEM] ?: false)
        }
    }

    class NaviToHomeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(NaviToHomeFlowCollector(collector))
        }

    }

    class NaviToHomeFlowCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[KEY_IS_NAVI_TO_HOME] ?: false)
        }
    }

    class ForceUpdateShowFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(ForceUpdateShowFlowCollector(collector))
        }

    }

    class ForceUpdateShowFlowCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // As in the other Boolean collectors, false covers both an unset key and one stored as
            // false.
            downstream.emit(value[KEY_SHOULD_FORCE_UPDATE_SHOW] ?: false)
        }
    }
}
