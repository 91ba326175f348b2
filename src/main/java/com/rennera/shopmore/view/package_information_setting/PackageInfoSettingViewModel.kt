/*
 * Keeps three pickup-store slots in memory, fills them from the server, lets the user set or clear
 * one slot at a time, and uploads the filled slots. Loading and uploading are cold flows that read
 * the user token from preferences, emit loading, then success, fail or error, and are collected in
 * viewModelScope. Only a success changes the UI: each result state is shown for one second, then
 * the state returns to idle. setupPickUpStore has to be called before setPickUpStore, because the
 * stored serial picks the slot.
 */
package com.rennera.shopmore.view.package_information_setting

import brivevex.model.PackageStore
import brivevex.model.Resource
import brivevex.model.ResourceStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.repository.ShipStatusRepository
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PackageInfoSettingViewModel constructor(
    private val userDataManager: UserDataManager,
    val apiRepository: ShopMoreApiService,
    val dataStore: PreferencesRepository,
    private val packageCollectionRepository: ShipStatusRepository,
) : ViewModel() {

    /**
     * Starts idle, and every other state set here is put back to idle after a one-second delay.
     */
    private val _state = MutableStateFlow<StoreInformationState>(StoreInformationState.StoreIdle)

    val uiState: StateFlow<StoreInformationState>
        get() = _state

    /**
     * Holds a key like "store2". While it is still empty, setPickUpStore matches no slot and does
     * nothing.
     */
    private var storeSerial = ""
    val userName
        get() = userDataManager.userData.userName

    /* Three empty store slots */
    private val storeList = mutableListOf(PackageStore(), PackageStore(), PackageStore())

    /**
     * The token is read before the loading emission, so if reading it throws, the collector sees
     * an error without a loading step first.
     */
    private fun fetchUserPackageStoreToServer(): Flow<Resource<Boolean>> = flow {
        try {
            val token = dataStore.getUserToken.first()
            emit(Resource.loading(null))

            val filterNoLastLengthBy0 =
                storeList.filter { it.storeId.isNotEmpty() }.toTypedArray()
            val response = apiRepository.setPackageStores(token, filterNoLastLengthBy0)
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail("", null))
            }
        } catch (cause: CancellationException) {
            // cancellation ends the flow without emitting
        } catch (cause: Exception) {
            emit(Resource.error(cause.message ?: "Error Occurred!", null))
        }
    }

    private fun fetchUserPackageStoreFromServer(): Flow<Resource<Array<PackageStore>>> =
        flow {
            try {
                val token = dataStore.getUserToken.first()
                emit(Resource.loading(null))
                val response = apiRepository.getPackageStores(token)
                if (response.isSuccess) {
                    emit(Resource.success(response.response))
                } else {
                    emit(Resource.fail("", null))
                }
            } catch (cause: CancellationException) {
                // cancellation ends the flow without emitting
            } catch (cause: Exception) {
                emit(Resource.error(cause.message ?: "Error Occurred!", null))
            }

        }

    /**
     * Only raises the three refresh flags on the repository. Reloading the data is left to whoever
     * reads them.
     */
    fun clearPackageStatus() {
        packageCollectionRepository.needUpdateMyCollectionData = true
        packageCollectionRepository.needUpdateMyDispatchData = true
        packageCollectionRepository.needUpdateMyTrackingData = true
    }

    fun clearPickUpStore(index: Int) {
        // The positional copy blanks id, name and address and sets the fourth field to 2 for any
        // index. An index outside 0..2 throws IndexOutOfBoundsException.
        storeList[index] = storeList[index].copy("", "", "", 2)
    }

    fun getUserPackageStore() {
        fetchUserPackageStoreFromServer().onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    val stores = it.data?.toList() ?: emptyList()
                    // An empty or missing server list leaves the slots, the package-info flag and
                    // the idle state unchanged.
                    if (stores.isEmpty()) return@onEach

                    userDataManager.setIsSetPackageInfo(true)
                    val storeName = mutableListOf<String>()
                    // Only the first three stores fill slots, but every name goes into the list,
                    // so four stores give three filled slots and four names.
                    for ((i, s) in stores.withIndex()) {
                        if (i < storeList.size)
                            storeList[i] = s
                        storeName.add(s.storeName)
                    }
                    _state.value = StoreInformationState.FetchStoreInformation(storeName)
                    delay(1000L)
                    _state.value = StoreInformationState.StoreIdle
                }
                ResourceStatus.ERROR -> {}
                ResourceStatus.FAIL -> {}
                ResourceStatus.LOADING -> {}
                ResourceStatus.LOGOUT -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun setPickUpStore(storeInfo: PackageInformationSettingShop) {
        viewModelScope.launch {
            // "storeN" selects slot N-1
            val index = storeSerial.removePrefix("store").toIntOrNull()?.minus(1)
            index?.let {
                if (storeList.indices.contains(index)) {
                    // All slots are compared, the target slot included, so choosing the store
                    // already held by this slot is also reported as a repeat, and no slot changes.
                    if (storeList.any { it.storeName == storeInfo.storeName }) {
                        _state.value = StoreInformationState.ShopNameRepeat
                        delay(1000L)
                        _state.value = StoreInformationState.StoreIdle
                        return@launch
                    }
                    // The fourth value is the 1-based slot number, for example 2 for index 1.
                    storeList[index] = PackageStore(
                        storeInfo.storeId,
                        storeInfo.storeName,
                        storeInfo.storeAddress,
                        index.plus(1)
                    )
                    _state.value = StoreInformationState.StoreInformation(storeSerial, storeInfo.storeName)
                    delay(1000L)
                    _state.value = StoreInformationState.StoreIdle
                }
            }
        }
    }

    /**
     * Only success shows SetStoreSuccess. Error, fail, loading and logout leave the state as it
     * is.
     */
    fun setUserPackageStore() {
        fetchUserPackageStoreToServer().onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = StoreInformationState.SetStoreSuccess
                    delay(1000L)
                    _state.value = StoreInformationState.StoreIdle
                }
                ResourceStatus.ERROR -> {}
                ResourceStatus.FAIL -> {}
                ResourceStatus.LOADING -> {}
                ResourceStatus.LOGOUT -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun setupPickUpStore(storeSerial: String) {
        this.storeSerial = storeSerial
    }
}
