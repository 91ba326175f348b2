/*
 * Declares the app's single Preferences DataStore and the typed keys used to read and write values
 * in it. The store's file is named by a constant, and the extension property creates the DataStore
 * instance. getDataStore forwards to that property for callers that pass a Context. AppPreferences
 * only holds keys, each pairing a stored name with a String, Boolean or Int value type, and it
 * does no reading or writing itself.
 */
package com.rennera.shopmore_datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The store's file is derived from this name, so changing it points the app at a new, empty store.
 */
private const val SHARE_PREFERENCES_NAME = "share_preferences"

/**
 * Declared at top level so that only one DataStore instance works on this file, since DataStore
 * forbids two active instances for the same file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = SHARE_PREFERENCES_NAME
)

/**
 * One DataStore per process: PreferencesRepository and its helpers all reach it through here. Its
 * JVM name differs from the getter of Context.dataStore, which has the same signature.
 */
@JvmName("dataStoreOf")
fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

/**
 * Values are stored on disk under the name strings, not the property names. Renaming a property is
 * harmless, but changing a name string makes earlier saved values unreachable.
 */
object AppPreferences {
    val KEY_USER_TOKEN = stringPreferencesKey(name = "keyUserToken")
    val KEY_AD_DATA = stringPreferencesKey(name = "keyADData")
    val KEY_HOME_TAB_LIST = stringPreferencesKey(name = "keyHomeTabList")
    val KEY_BIND_LIST = stringPreferencesKey(name = "keyBindList")
    val KEY_PUSH_SETTING = stringPreferencesKey(name = "keyPushSetting")
    val KEY_IS_CHECK_ACTIVITY = booleanPreferencesKey(name = "keyIsCheckActivity")
    val KEY_IS_START_TRACK_ITEM = booleanPreferencesKey(name = "keyIsStartTrackItem")
    val KEY_IS_NAVI_TO_HOME = booleanPreferencesKey(name = "keyIsNaviToHome")
    val KEY_SHOULD_FORCE_UPDATE_SHOW = booleanPreferencesKey(name = "keyShouldForceUpdateShow")
    val KEY_SHOULD_GO_DETAIL_PAGE = booleanPreferencesKey(name = "keyShouldGoDetailPage")
    val KEY_PUSH_SETTING_LIST = stringPreferencesKey(name = "keyPushSettingList")
    val KEY_NAVI_TO_WEB_VIEW_PAGE = stringPreferencesKey(name = "keyNaviToWebViewPage")
    val KEY_WEB_VIEW_URL = stringPreferencesKey(name = "keyWebViewUrl")
    val KEY_SEARCH_DATA_LIST = stringPreferencesKey(name = "keySearchDataList")
    /**
     * This is the only Int key, so reading it needs an Int on the reading side too.
     */
    val KEY_PAGE_NUMBER = intPreferencesKey(name = "keyPageNumber")

    val KEY_IS_LOGIN = booleanPreferencesKey(name = "keyIsLogin")
    val KEY_HAS_FINGER_PRINT = booleanPreferencesKey(name = "keyHasFingerPrint")
    val KEY_FCM_TOKEN = stringPreferencesKey(name = "keyFcmToken")

    /**
     * The stored name lacks the "Url" suffix that the property has; existing data is found only
     * under the name as written.
     */
    val KEY_OP_MEMBER_URL = stringPreferencesKey(name = "keyOPMember")

    val KEY_FINGER_PRINT_LOGIN_PASS_DATA = stringPreferencesKey(name = "keyFingerPrintLoginPassData")
    val KEY_FINGER_PRINT_LOGIN_IV = stringPreferencesKey(name = "keyFingerPrintLoginIv")
}
