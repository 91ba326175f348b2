package com.rennera.shopmore_datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennera.shopmore_datastore.AppDataStore.*
import kotlinx.coroutines.flow.map

/**
 * Its defaults match the fallbacks the Flows below use when a key is missing: 0, empty strings,
 * false and empty lists.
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

//Datastore repository
class PreferencesRepository(private val context: Context) {

    private val dataStore = getDataStore(context)

    /**
     * DataStore's edit applies the transform as one atomic read-modify-write and suspends until
     * the change is persisted.
     */
    suspend fun setPageNumber(pageNumber: Int) {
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
     * toPreferencesString.
     */
    suspend fun setSearchDataList(dataList: List<String>) {
        // The list is serialized inside the edit block, so the conversion and the write happen in
        // the same transaction.
        dataStore.edit { preferences ->
            val dataString = toPreferencesString(dataList)
            preferences[AppPreferences.KEY_SEARCH_DATA_LIST] = dataString
        }
    }

    /**
     * An absent key yields an empty list. A stored string such as ["a","b"] is parsed by
     * fromPreferencesToList into a two-element list.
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

    /**
     * Shares KEY_PUSH_SETTING_LIST with savePushSettingList and getPushSettingList, which store
     * and read it the same way.
     */
    suspend fun setPushSettingDataList(list: List<String>) {
        dataStore.edit { preferences ->
            val dataString = toPreferencesString(list)
            preferences[AppPreferences.KEY_PUSH_SETTING_LIST] = dataString
        }
    }

    val pushSettingListFlow = dataStore.data.map { preferences ->
        val string = preferences[AppPreferences.KEY_PUSH_SETTING_LIST]
        string?.let {
            fromPreferencesToList(it)
        } ?: emptyList()
    }



    /**
     * 使用者 token
     */
    suspend fun deleteUserToken() {
        // RemoveUserTokenKey from AppDataStore is passed directly as the edit transform instead of
        // a lambda.
        getDataStore(context).edit(RemoveUserTokenKey)
    }

    /**
     * Runs two separate edits, each committed on its own: the token first, then the login state.
     */
    suspend fun logout() {
        getDataStore(context).edit { RemoveUserToken(it) }
        getDataStore(context).edit { RemoveIsLogin(it) }
    }

    suspend fun saveUserToken(userToken: String) {
        getDataStore(context).edit {
            it[AppPreferences.KEY_USER_TOKEN] = userToken
        }
    }

    /**
     * Reads the same key as userTokenFlow, with the same empty-string default.
     */
    val getUserToken = getDataStore(context).data.map { it[AppPreferences.KEY_USER_TOKEN] ?: "" }


    /**
     * 紀錄 AD 資料
     */
    suspend fun saveADData(value: String) {
        // Writes through the SetAdData helper, while getADDate below reads KEY_AD_DATA directly.
        getDataStore(context).edit { SetAdData(it, value) }
    }

    val getADDate = getDataStore(context).data.map { it[AppPreferences.KEY_AD_DATA] ?: "" }


    /**
     * 紀錄推播設定
     */
    suspend fun savePushSetting(value: String) {
        // This is a single string under KEY_PUSH_SETTING, separate from the JSON list kept under
        // KEY_PUSH_SETTING_LIST.
        getDataStore(context).edit { it[AppPreferences.KEY_PUSH_SETTING] = value }
    }

    val getPushSetting = getDataStore(context).data.map { it[AppPreferences.KEY_PUSH_SETTING] ?: "" }


    /**
     * 紀錄首頁分頁列表
     */
    suspend fun saveHomeTabList(value: String) {
        getDataStore(context).edit { SetHomeTabList(it, value) }
    }

    /**
     * The key and default for this Flow are set inside HomeTabListFlow, not by a local map.
     */
    val getHomeTabList = HomeTabListFlow(getDataStore(context).data)


    /**
     * 紀錄綁定列表
     */
    suspend fun saveBindList(value: String) {
        getDataStore(context).edit { SetBindList(it, value) }
    }

    /**
     * Like getHomeTabList, it hands the raw data Flow to a helper that does the mapping.
     */
    val getBindList = BindListFlow(getDataStore(context).data)


    /**
     * 紀錄 Activity 檢查狀態
     */
    suspend fun saveIsCheckActivity(value: Boolean) {
        getDataStore(context).edit { SetIsCheckActivity(it, value) }
    }

    val getIsCheckActivity = CheckActivityFlow(getDataStore(context).data)


    /**
     * 紀錄是否開始追蹤項目
     */
    suspend fun saveIsStartTrackItem(value: Boolean) {
        getDataStore(context).edit { SetIsStartTrackItem(it, value) }
    }

    val getIsStartTrackItem = StartTrackItemFlow(getDataStore(context).data)


    /**
     * 紀錄是否轉跳回首頁
     */
    suspend fun saveIsNaviToHome(value: Boolean) {
        getDataStore(context).edit { SetIsNaviToHome(it, value) }
    }

    val getIsNaviToHome = NaviToHomeFlow(getDataStore(context).data)


    /**
     * 紀錄是否需要顯示強制更新頁面
     */
    suspend fun saveShouldForceUpdateShow(value: Boolean) {
        // Unlike the other Set* helpers, setForceUpdateShowEdit takes the value first and the
        // preferences second.
        getDataStore(context).edit { setForceUpdateShowEdit(value, it) }
    }

    val getShouldForceUpdateShow = ForceUpdateShowFlow(getDataStore(context).data)


    /**
     * 紀錄是否需要轉跳到詳情頁
     */
    suspend fun saveShouldGoDetailPage(shouldGoDetailPage: Boolean) {
        // Writes the same key as setShouldGotoDetailPage, so the two are interchangeable.
        getDataStore(context).edit { preferences ->
            preferences[AppPreferences.KEY_SHOULD_GO_DETAIL_PAGE] = shouldGoDetailPage

        }
    }

    /**
     * Reads the same key as shouldGoDetailPageFlow, defaulting to false.
     */
    val getShouldGoDetailPage = getDataStore(context).data.map { it[AppPreferences.KEY_SHOULD_GO_DETAIL_PAGE] ?: false }


    /**
     * 推播設定清單
     */
    val getPushSettingList = getDataStore(context).data.map { it[AppPreferences.KEY_PUSH_SETTING_LIST]?.let { json -> fromPreferencesToList(json) } ?: emptyList() }

    /**
     * Creates a new Gson per call. The output is a JSON array, so an empty list is stored as [].
     */
    private fun toPreferencesString(list: List<String>): String {
        return Gson().toJson(list)
    }


    /**
     * The anonymous TypeToken subclass keeps the generic List<String> type, which erasure would
     * otherwise drop, so Gson builds a list of strings.
     */
    internal fun fromPreferencesToList(json: String): List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(json, listType)
    }

    suspend fun savePushSettingList(list: List<String>) {
        // Replaces the whole stored list under KEY_PUSH_SETTING_LIST, the same key
        // setPushSettingDataList writes.
        getDataStore(context).edit { preferences ->
            preferences[AppPreferences.KEY_PUSH_SETTING_LIST] = toPreferencesString(list)
        }
    }


    /**
     * 轉跳到 webview 頁面
     */
    suspend fun saveNaviToWebViewPage(value: String) {
        getDataStore(context).edit { SetNaviToWebViewPage(it, value) }
    }

    /**
     * Reads the key that both SetNaviToWebViewPage and setNaviToWebViewPage write.
     */
    val getNaviToWebViewPage = getDataStore(context).data.map { it[AppPreferences.KEY_NAVI_TO_WEB_VIEW_PAGE] ?: "" }


    /**
     * WebView Url
     */
    suspend fun saveWebViewUrl(value: String) {
        getDataStore(context).edit { it[AppPreferences.KEY_WEB_VIEW_URL] = value }
    }

    val getWebViewUrl = getDataStore(context).data.map { it[AppPreferences.KEY_WEB_VIEW_URL] ?: "" }


    /**
     * 搜尋紀錄
     */
    suspend fun saveSearchDataList(list: List<String>) {
        // Same key and encoding as setSearchDataList, so searchDataListFlow and getSearchDataList
        // both see this write.
        getDataStore(context).edit { preferences ->
            preferences[AppPreferences.KEY_SEARCH_DATA_LIST] = toPreferencesString(list)
        }
    }


    val getSearchDataList = getDataStore(context).data.map { it[AppPreferences.KEY_SEARCH_DATA_LIST]?.let { json -> fromPreferencesToList(json) } ?: emptyList() }

    /**
     * 頁碼
     */
    suspend fun savePageNumber(value: Int) {
        // Writes through the SetPageNumber helper, while getPageNumber reads KEY_PAGE_NUMBER
        // directly with a default of 0.
        getDataStore(context).edit { SetPageNumber(it, value) }
    }

    val getPageNumber = getDataStore(context).data.map { it[AppPreferences.KEY_PAGE_NUMBER] ?: 0 }


    /**
     * 是否已登入
     */
    suspend fun deleteIsLogin() {
        // Removal goes through the RemoveLoginStateKey transform. getIsLogin then falls back to
        // false.
        getDataStore(context).edit(RemoveLoginStateKey)
    }

    suspend fun saveIsLogin(value: Boolean) {
        getDataStore(context).edit { SetIsLogin(it, value) }
    }

    /**
     * This is the flag that logout clears through RemoveIsLogin.
     */
    val getIsLogin = getDataStore(context).data.map { it[AppPreferences.KEY_IS_LOGIN] ?: false }


    /**
     * 有無指紋
     */
    suspend fun deleteHasFingerPrint() {
        // After this removal, getHasFingerPrint emits false until saveHasFingerPrint writes a
        // value again.
        getDataStore(context).edit(RemoveFingerPrintKey)
    }

    suspend fun saveHasFingerPrint(value: Boolean) {
        getDataStore(context).edit { SetHasFingerPrint(it, value) }
    }

    val getHasFingerPrint = getDataStore(context).data.map { it[AppPreferences.KEY_HAS_FINGER_PRINT] ?: false }


    /**
     * 刪除全部
     */

    suspend fun deleteAll() {
        // ClearAllPreferences is passed as the transform and acts on every key in this store in
        // one edit.
        getDataStore(context).edit(ClearAllPreferences)
    }


    /**
     *fcm token
     */
    suspend fun saveFcmToken(value: String) {
        getDataStore(context).edit { SetFcmToken(it, value) }
    }

    /**
     * Written only through SetFcmToken here; the default is an empty string.
     */
    val getFcmToken = getDataStore(context).data.map { it[AppPreferences.KEY_FCM_TOKEN] ?: "" }


    /**
     * 會員中心轉跳 URL
     */
    suspend fun saveOPMemberUrl(value: String) {
        getDataStore(context).edit { SetOpMemberUrl(it, value) }
    }

    val getOPMemberUrl = getDataStore(context).data.map { it[AppPreferences.KEY_OP_MEMBER_URL] ?: "" }


    /**
     * 指紋登入所需要的密碼Data
     */
    suspend fun saveFingerPrintLoginPassData(value: String) {
        // The value is stored and returned exactly as the caller passes it; no encoding happens in
        // this class.
        getDataStore(context).edit { SetFingerPrintLoginPassData(it, value) }
    }

    val getFingerPrintLoginPassData = getDataStore(context).data.map { it[AppPreferences.KEY_FINGER_PRINT_LOGIN_PASS_DATA] ?: "" }

    /**
     * 指紋登入所需要的iv的Data
     */
    suspend fun saveFingerPrintLoginIv(value: String) {
        getDataStore(context).edit { SetFingerPrintLoginIv(it, value) }
    }

    /**
     * Pairs with getFingerPrintLoginPassData. Each reads its own key and defaults to an empty
     * string.
     */
    val getFingerPrintLoginIv = getDataStore(context).data.map { it[AppPreferences.KEY_FINGER_PRINT_LOGIN_IV] ?: "" }
}
