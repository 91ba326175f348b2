package com.rennera.shopmore_datastore

import android.content.Context

import androidx.datastore.preferences.core.edit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

//Datastore repository
class PreferencesRepository(private val context: Context) {


    /**
     * 使用者 token
     */
    suspend fun deleteUserToken() {
        getDataStore(context).edit(RemoveUserTokenKey())
    }

    /**
     * Token and login flag are cleared in two separate edit transactions, so if the second one
     * fails the token is already gone while the login flag remains.
     */
    suspend fun logout() {
        getDataStore(context).edit(RemoveUserToken())
        getDataStore(context).edit(RemoveIsLogin())
    }

    /**
     * A new token overwrites the previous value under the same key.
     */
    suspend fun saveUserToken(userToken: String) {
        getDataStore(context).edit {
            it[KEY_USER_TOKEN] = userToken
        }
    }

    /**
     * Each of these flow properties is built once, when the repository is constructed, from the
     * data flow of the store that getDataStore returns.
     */
    val getUserToken = UserTokenFlow(getDataStore(context).data)


    /**
     * 紀錄 AD 資料
     */
    suspend fun saveADData(value: String) {
        getDataStore(context).edit(SetAdData(value))
    }

    val getADDate = ADDateFlow(getDataStore(context).data)


    /**
     * 紀錄推播設定
     */
    suspend fun savePushSetting(value: String) {
        getDataStore(context).edit(SetPushSetting(value))
    }

    val getPushSetting = PushSettingFlow(getDataStore(context).data)


    /**
     * 紀錄首頁分頁列表
     */
    suspend fun saveHomeTabList(value: String) {
        getDataStore(context).edit(SetHomeTabList(value))
    }

    val getHomeTabList = HomeTabListFlow(getDataStore(context).data)


    /**
     * 紀錄綁定列表
     */
    suspend fun saveBindList(value: String) {
        getDataStore(context).edit(SetBindList(value))
    }

    val getBindList = BindListFlow(getDataStore(context).data)


    /**
     * 紀錄 Activity 檢查狀態
     */
    suspend fun saveIsCheckActivity(value: Boolean) {
        getDataStore(context).edit(SetIsCheckActivity(value))
    }

    val getIsCheckActivity = CheckActivityFlow(getDataStore(context).data)


    /**
     * 紀錄是否開始追蹤項目
     */
    suspend fun saveIsStartTrackItem(value: Boolean) {
        getDataStore(context).edit(SetIsStarTrackItem(value))
    }

    val getIsStartTrackItem = StartTrackItemFlow(getDataStore(context).data)


    /**
     * 紀錄是否轉跳回首頁
     */
    suspend fun saveIsNaviToHome(value: Boolean) {
        getDataStore(context).edit(SetIsNaviToHome(value))
    }

    val getIsNaviToHome = NaviToHomeFlow(getDataStore(context).data)


    /**
     * 紀錄是否需要顯示強制更新頁面
     */
    suspend fun saveShouldForceUpdateShow(value: Boolean) {
        getDataStore(context).edit(SetForceUpdateShowEdit(value))
    }

    val getShouldForceUpdateShow = ForceUpdateShowFlow(getDataStore(context).data)


    /**
     * 紀錄是否需要轉跳到詳情頁
     */
    suspend fun saveShouldGoDetailPage(shouldGoDetailPage: Boolean) {
        getDataStore(context).edit { preferences ->
            preferences[KEY_SHOULD_GO_DETAIL_PAGE] = shouldGoDetailPage

        }
    }

    val getShouldGoDetailPage = ShouldGoDetailPageFlow(getDataStore(context).data)


    /**
     * 推播設定清單
     */
    val getPushSettingList = PushSettingListFlow(getDataStore(context).data, this)

    /**
     * Lists are kept as one JSON string under a single key, e.g. listOf("a", "b") becomes
     * ["a","b"] and an empty list becomes [].
     */
    private fun toPreferencesString(list: List<String>): String {
        return Gson().toJson(list)
    }


    internal fun fromPreferencesToList(json: String): List<String> {
        // The anonymous TypeToken subclass keeps the element type List<String> at runtime, which a
        // plain class literal would lose to erasure.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(json, listType)
    }

    /**
     * Replaces the whole stored list rather than appending, so callers pass the full list each
     * time.
     */
    suspend fun savePushSettingList(list: List<String>) {
        getDataStore(context).edit { preferences ->
            preferences[KEY_PUSH_SETTING_LIST] = toPreferencesString(list)
        }
    }


    /**
     * 轉跳到 webview 頁面
     */
    suspend fun saveNaviToWebViewPage(value: String) {
        getDataStore(context).edit(SetNaviToWebViewPage(value))
    }

    val getNaviToWebViewPage = NaviToWebViewPageFlow(getDataStore(context).data)


    /**
     * WebView Url
     */
    suspend fun saveWebViewUrl(value: String) {
        getDataStore(context).edit(SetWebViewUrlAction(value))
    }

    val getWebViewUrl = WebViewUrlFlow(getDataStore(context).data)


    /**
     * 搜尋紀錄
     */
    suspend fun saveSearchDataList(list: List<String>) {
        // Same full replacement as the push setting list; the stored search history is exactly the
        // list given.
        getDataStore(context).edit { preferences ->
            preferences[KEY_SEARCH_DATA_LIST] = toPreferencesString(list)
        }
    }


    val getSearchDataList = SearchDataListFlow(getDataStore(context).data, this)

    /**
     * 頁碼
     */
    suspend fun savePageNumber(value: Int) {
        getDataStore(context).edit(SetPageNumber(value))
    }

    val getPageNumber = PageNumberFlow(getDataStore(context).data)


    /**
     * 是否已登入
     */
    suspend fun deleteIsLogin() {
        getDataStore(context).edit(RemoveLoginStateKey())
    }

    suspend fun saveIsLogin(value: Boolean) {
        getDataStore(context).edit(SetIsLogin(value))
    }

    val getIsLogin = IsLoginFlow(getDataStore(context).data)


    /**
     * 有無指紋
     */
    suspend fun deleteHasFingerPrint() {
        getDataStore(context).edit(RemoveFingerPrintKey())
    }

    suspend fun saveHasFingerPrint(value: Boolean) {
        getDataStore(context).edit(SetHasFingerPrint(value))
    }

    val getHasFingerPrint = HasFingerPrintFlow(getDataStore(context).data)


    /**
     * 刪除全部
     */

    suspend fun deleteAll() {
        // One edit call, so the full clear is applied as a single transaction.
        getDataStore(context).edit(ClearAllPreferences())
    }


    /**
     *fcm token
     */
    suspend fun saveFcmToken(value: String) {
        getDataStore(context).edit(SetFcmToken(value))
    }

    val getFcmToken = FcmTokenFlow(getDataStore(context).data)


    /**
     * 會員中心轉跳 URL
     */
    suspend fun saveOPMemberUrl(value: String) {
        getDataStore(context).edit(SetOpMemberUrl(value))
    }

    val getOPMemberUrl = OPMemberUrlFlow(getDataStore(context).data)


    /**
     * 指紋登入所需要的密碼Data
     */
    suspend fun saveFingerPrintLoginPassData(value: String) {
        getDataStore(context).edit(SetFingerPrintLoginPassData(value))
    }

    val getFingerPrintLoginPassData = FingerPrintLoginPassDataFlow(getDataStore(context).data)

    /**
     * 指紋登入所需要的iv的Data
     */
    suspend fun saveFingerPrintLoginIv(value: String) {
        getDataStore(context).edit(SetFingerPrintLoginIv(value))
    }

    val getFingerPrintLoginIv = FingerPrintLoginIvFlow(getDataStore(context).data)




}
