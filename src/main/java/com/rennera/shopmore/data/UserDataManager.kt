/*
 * Keeps in-memory user state: a package-info flag, a list of ad banners and the current UserData,
 * each replaced wholesale by its setter or by fetchUserData. fetchUserData reads the stored token,
 * requests user information and maps the result.
 */
package com.rennera.shopmore.data

import com.rennera.shopmore_api.data.AdBanner
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.first

class UserDataManager(val apiRepository: ShopMoreApiService, val dataStore: PreferencesRepository) {
    private var _isSetPackageInfo = false
    var userData = UserData()
    private var _adData = emptyList<AdBanner>()

    val isSetPackageInfo: Boolean
        get() = _isSetPackageInfo

    val adData: List<AdBanner>
        get() = _adData

    fun setIsSetPackageInfo(isSet: Boolean) {
        _isSetPackageInfo = isSet
    }

    fun setAdDataList(adData: List<AdBanner>) {
        _adData = adData
    }

    suspend fun deleteUserToken() {
        dataStore.logout()
    }

    suspend fun fetchUserData() {
        // first() takes one token value from the flow, suspending until it emits.
        val token = dataStore.getUserToken.first()

        val result = apiRepository.getUserInformation(token)

        // On failure or a null response, userData keeps its previous value.
        if (result.isSuccess) {

            val res = result.response ?: return

            userData = UserData().mappingUserData(res)
        }
    }

}
