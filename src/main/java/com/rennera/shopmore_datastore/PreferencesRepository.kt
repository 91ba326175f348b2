package com.rennera.shopmore_datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Defaults match each flow's fallback for a missing key: 0, "", false and empty lists.
 */
data class PreferenceInfo(
    val pageNumber: Int = 0,
    val userToken: String = "",
    val shouldGoDetailPage: Boolean = false,
    val searchDataList: List<String> = mutableListOf(),
    val naviToWebViewPage: String = "",
    val webViewUrl:String = "",
    val pushSettingList: List<String> = mutableListOf()
)

class PreferencesRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    suspend fun setPageNumber(pageNumber: Int) {
        // edit suspends until the change is written, and edits are applied one at a time.
        dataStore.edit { preferences ->
            preferences[AppPreferences.KEY_PAGE_NUMBER] = pageNumber
        }
    }

    // 读不到页码时为0
    val pageNumberFlow = dataStore.data.map { preferences ->
        preferences[AppPreferences.KEY_PAGE_NUMBER] ?: 0
    }

    suspend fun setUserToken(token: String) {
        dataStore.edit { preferences ->
            preferences[AppPreferences.KEY_USER_TOKEN] = token
        }
    }

    // 当我们没有读取到登录令牌时将返回一个空字符串
    val userTokenFlow = dataStore.data.map { preferences ->
        preferences[AppPreferences.KEY_USER_TOKEN] ?: ""
    }

    suspend fun setShouldGotoDetailPage(goto: Boolean) {
        dataStore.edit { preferences ->
            preferences[AppPreferences.KEY_SHOULD_GO_DETAIL_PAGE] = goto
        }
    }

    // 读不到时为false
    val shouldGoDetailPageFlow = dataStore.data.map { preferences ->
        preferences[AppPreferences.KEY_SHOULD_GO_DETAIL_PAGE] ?: false
    }

    /**
     * The whole list is stored as one string under a single key, so each call replaces the
     * previous list. Reading it back relies on fromPreferencesToList undoing
     * fromListToPreferences.
     */
    suspend fun setSearchDataList(dataList: List<String>) {
        dataStore.edit { preferences ->
            val dataString = fromListToPreferences(dataList)
            preferences[AppPreferences.KEY_SEARCH_DATA_LIST] = dataString
        }
    }

    /**
     * A missing key yields an empty list, never null.
     */
    val searchDataListFlow = dataStore.data.map { preferences ->
        val string = preferences[AppPreferences.KEY_SEARCH_DATA_LIST]
        string?.let {
            fromPreferencesToList(it)
        } ?: emptyList()
    }

    suspend fun setNaviToWebViewPage(page: String) {
        dataStore.edit { preferences ->
            preferences[AppPreferences.KEY_NAVI_TO_WEB_VIEW_PAGE] = page
        }
    }

    /**
     * Like every flow here, this re-emits whenever any key in the store changes, so collectors can
     * receive the same value repeatedly.
     */
    val naviToWebViewPageFlow = dataStore.data.map { preferences ->
        preferences[AppPreferences.KEY_NAVI_TO_WEB_VIEW_PAGE] ?: ""
    }

    suspend fun setWebViewUrl(url: String) {
        dataStore.edit { preferences ->
            preferences[AppPreferences.KEY_WEB_VIEW_URL] = url
        }
    }

    val webViewUrlFlow = dataStore.data.map { preferences ->
        preferences[AppPreferences.KEY_WEB_VIEW_URL] ?: ""
    }

    suspend fun setPushSettingDataList(list: List<String>) {
        dataStore.edit { preferences ->
            val dataString = fromListToPreferences(list)
            preferences[AppPreferences.KEY_PUSH_SETTING_LIST] = dataString
        }
    }

    val pushSettingListFlow = dataStore.data.map { preferences ->
        val string = preferences[AppPreferences.KEY_PUSH_SETTING_LIST]
        string?.let {
            fromPreferencesToList(it)
        } ?: emptyList()
    }
}
