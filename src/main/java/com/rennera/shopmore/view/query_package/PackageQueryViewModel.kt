/*
 * Looks up packages by payment number and shows them as a short-lived UI state. It also toggles a
 * package's tracking flag for signed-in users. Each non-empty number gets its own API flow, and
 * combine merges their results. Each result is sorted into found packages or numbers with no
 * result, and the two lists are published together. Every non-idle state is set back to QueryIdle
 * after 500 ms, so the UI sees each event once. The buffers noResultList and packageList are
 * shared across emissions. The previous query job is cancelled and joined before a new one fills
 * them.
 */
package com.rennera.shopmore.view.query_package

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.repository.TrackingFavoriteRepository
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import brivevex.model.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import brivevex.model.Resource
import brivevex.model.SearchPackageRequest
import brivevex.model.SearchPackageResponse
import brivevex.model.TrackPackage
import java.util.concurrent.CancellationException

class PackageQueryViewModel(
    val apiRepository: ShopMoreApiService,
    private val favoriteListRepository: TrackingFavoriteRepository,
    private val dataStore: PreferencesRepository
) :
    ViewModel() {
    /**
     * Only this ViewModel writes the state; uiState exposes it read-only.
     */
    private val _state = MutableStateFlow<PackageQueryState>(PackageQueryState.QueryIdle)
    val uiState: StateFlow<PackageQueryState>
        get() = _state
    /**
     * These buffers are cleared and refilled on every combined emission, so published states get
     * copies rather than these lists.
     */
    val noResultList = mutableListOf<String>()
    val packageList = mutableListOf<TrackPackage>()
    /**
     * Holds the running query so the next call can cancel it.
     */
    private var queryJob: Job? = null

    fun getPackageList(queryItemList: List<String>) {
        // Blank entries are dropped before indexing, so ["A", "", "B"] gives requests for A at
        // index 0 and B at index 1.
        val searchPackageRequest: List<SearchPackageRequest> = queryItemList
            .filterNot { it.isEmpty() }.map { searchRequest ->
                SearchPackageRequest(0, "", searchRequest)
            }
        val apiFlow =
            searchPackageRequest
                .map {
                    // Each number is sent as its own one-item request, giving one API call and one
                    // flow per number.
                    getQueryItemFormApi(listOf(it))
                }

        // The old job is captured before queryJob is reassigned, so the new coroutine can cancel
        // it and wait for it to finish before reusing the shared lists.
        val previousJob = queryJob
        queryJob = viewModelScope.launch(Dispatchers.IO) {
            previousJob?.cancelAndJoin()
            // combine emits only after every flow has emitted once, and it passes their latest
            // values in the order of apiFlow.
            combine(apiFlow) {
                noResultList.clear()
                packageList.clear()
                it.forEachIndexed { i, result ->
                    when (result.status) {
                        ResourceStatus.SUCCESS -> {
                            // Entries whose id is null or 0 are discarded; the remaining null
                            // fields become empty strings, 0 or false.
                            val packages = result.data?.filterNot {
                                it.id == 0 || it.id == null
                            }?.map {
                                TrackPackage(
                                    id = it.id ?: 0,
                                    channel = it.channel ?: "",
                                    shopName = it.shopName ?: "",
                                    paymentNo = it.paymentNo ?: "",
                                    ppsMainType = it.ppsMainType ?: "",
                                    ppsDatetime = it.ppsDatetime ?: "",
                                    notificationName = it.statusMessage ?: "",
                                    tracking = it.tracking ?: false,
                                    orderAmount = it.orderAmount ?: 0
                                )
                            } ?: emptyList()
                            packageList.addAll(packages)
                            // A number counts as no result when the response list is null or
                            // empty, or when every entry was filtered out, for example two entries
                            // that both have id 0.
                            if (result.data.isNullOrEmpty() || packages.isEmpty()) {
                                // searchPackageRequest has had its empty entries removed, and
                                // apiFlow was built from it in the same order, so index i picks
                                // out the payment number whose flow produced result.
                                noResultList.add(searchPackageRequest[i].paymentNo)
                            }
                        }

                        // Errors and failures are reported the same way as empty results.
                        ResourceStatus.ERROR, ResourceStatus.FAIL -> {
                            noResultList.add(searchPackageRequest[i].paymentNo)
                        }

                        ResourceStatus.LOADING -> {
                            println("Loading data for request: ${searchPackageRequest[i].paymentNo}")
                        }

                        ResourceStatus.LOGOUT -> {
                            println("User logged out during request: ${searchPackageRequest[i].paymentNo}")
                        }
                    }
                }
                // Copies are taken so the next clear() on the buffers cannot change a state
                // already emitted.
                PackageQueryState.PackageList(
                    noResultPackageList = noResultList.toMutableList(),
                    packageList = packageList.toMutableList()
                )
            }.collect { result ->
                _state.value = result
                // Collection is sequential, so this pause keeps the list state visible for 500 ms
                // before the reset to idle.
                delay(500)
                _state.value = PackageQueryState.QueryIdle
            }
        }
    }

    /**
     * Emits exactly one Resource per call unless cancelled. The token is read fresh from the data
     * store for each request.
     */
    private fun getQueryItemFormApi(request: List<SearchPackageRequest>): Flow<Resource<List<SearchPackageResponse>>> =
        flow {
            try {
                val tokenValue = dataStore.getUserToken.first()
                apiRepository.getSearchPackage(
                    searchPackageRequest = request,
                    token = tokenValue
                ).run {
                    if (this.isSuccess) {
                        emit(
                            Resource.success(
                                this.response
                            )
                        )
                    } else {
                        emit(
                            Resource.fail(
                                "",
                                null
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation ends the flow without emitting anything
            } catch (e: Exception) {
                // Falls back to a fixed message when the exception has none.
                emit(
                    Resource.error(
                        e.message ?: "Error Occurred!",
                        null
                    )
                )
            }

        }

    /**
     * The copy is used only to compute the flipped flag, so the repository receives the uid and
     * the opposite of the package's current tracking value. Only SUCCESS changes the state.
     */
    fun changeTrackingShipStatus(uid: Int, trackPackage: TrackPackage) {
        favoriteListRepository.changeFavoriteList(uid, trackPackage.copy(tracking = !trackPackage.tracking).tracking)
            .onEach { result ->
                when (result.status) {
                    ResourceStatus.LOADING -> {

                    }

                    ResourceStatus.LOGOUT -> {

                    }

                    ResourceStatus.ERROR -> {

                    }

                    ResourceStatus.SUCCESS -> {
                        _state.value = PackageQueryState.AddItemToFavorite
                        delay(500)
                        _state.value = PackageQueryState.QueryIdle
                    }

                    ResourceStatus.FAIL -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * A non-empty stored token counts as logged in; otherwise NoAccessToAddFavorite is shown for
     * 500 ms and no repository call is made.
     */
    fun checkIsLogin(id: Int, trackPackage: TrackPackage) {
        viewModelScope.launch {
            val token = dataStore.getUserToken.first()
            if (token.isNotEmpty()) {
                // Starts its own collection in viewModelScope, independent of this coroutine.
                changeTrackingShipStatus(id, trackPackage)
            } else {
                _state.value = PackageQueryState.NoAccessToAddFavorite
                delay(500)
                _state.value = PackageQueryState.QueryIdle
            }
        }
    }
}
