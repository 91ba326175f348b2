/*
 * Keeps shipment-status lists from the API in memory and hands them out as flows of Resource
 * states. Each cached getter checks its own timestamp, update flag and stored array. If any of
 * them calls for fresh data, it stamps the timer, clears the flag and returns a flow that fetches
 * with the stored user token and caches the result. Otherwise it returns a one-item flow of the
 * cached array. clearState empties the caches and raises every flag, so the next call to each
 * getter fetches again.
 */
package com.rennera.shopmore.repository

import brivevex.model.BrivevexPackage
import brivevex.model.Resource
import brivevex.model.ShipStatus
import brivevex.model.TrackPackage
import android.util.Log
import com.rennera.shopmore_api.data.ApiResponseWithBody
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ShipStatusRepository(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository,
) {

    /**
     * Freshness windows: one hour for the three ShipStatus lists, ten minutes for the main-page
     * tracking list.
     */
    private val oneHourInMillis: Long = 60 * 60 * 1000L
    private val tenMinInMillis: Long = 10 * 60 * 1000L

    private var myCollectionTimer: Long = 0
    private var myDispatchTimer: Long = 0
    private var myTrackingTimer: Long = 0
    private var mainPageTrackingTimer: Long = 0

    private var myCollectionData: Array<ShipStatus>? = null
    private var myDispatchData: Array<ShipStatus>? = null
    private var myTrackingData: Array<ShipStatus>? = null
    private var myBrivevexData: BrivevexPackage? = null
    private var mainPageTrackingData: Array<TrackPackage>? = null

    /**
     * These flags are public, so outside code can set one to make the matching getter fetch on its
     * next call, even inside the time window.
     */
    var needUpdateMyCollectionData = false
    var needUpdateMyDispatchData = false
    var needUpdateMyTrackingData = false
    var needUpdateBrivevexData = false
    var needUpdateMainPageTrackingData = false

    /**
     * Turns a token-taking API call into a cold flow, so the request runs only when the flow is
     * collected and runs again on each collection. The flow emits loading, then success, fail or
     * error. onSuccess runs before success is emitted, so the cache is already filled when
     * collectors see the data.
     */
    private fun <T> (suspend (String) -> ApiResponseWithBody<T>).fetchData(
        onSuccess: (T?) -> Unit,
    ): Flow<Resource<T>> = flow {
        try {
            emit(Resource.loading(null))

            val response = this@fetchData.invoke(dataStore.getUserToken.first())

            if (response.isSuccess) {
                onSuccess(response.response)
                emit(Resource.success(response.response))
            } else {
                emit(Resource.fail(response.errorMessage ?: "API request failed", null))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("Repository", "fetchData error: ${e.message}", e)
            emit(Resource.error(e.message ?: "Unexpected error", null))
        }
    }

    // A timer of 0 means the data was never loaded.
    private fun shouldRefresh(valTimer: Long, timeInterval: Long): Boolean {
        // The comparison is strict, so a timer at 1,000,000 with a 3,600,000 interval refreshes at
        // 4,700,001 but not at exactly 4,600,000.
        return valTimer == 0L || System.currentTimeMillis() - valTimer > timeInterval
    }

    fun clearState() {
        myCollectionData = null
        myTrackingData = null
        myDispatchData = null
        mainPageTrackingData = null
        needUpdateMyCollectionData = true
        needUpdateMyDispatchData = true
        needUpdateMyTrackingData = true
        needUpdateBrivevexData = true
        needUpdateMainPageTrackingData = true
    }

    fun getMyCollectionData(): Flow<Resource<Array<ShipStatus>>> {
        return if (shouldRefresh(myCollectionTimer, oneHourInMillis) || needUpdateMyCollectionData || myCollectionData == null) {
            // The timer is stamped when the flow is built, not when the fetch succeeds. A failed
            // fetch leaves the cache null, so the null check still forces a refetch on the next
            // call.
            myCollectionTimer = System.currentTimeMillis()
            needUpdateMyCollectionData = false
            // A successful response with a null body is stored as an empty array, which stops the
            // null check from forcing refetches.
            apiRepository::getQueryPickupShipStatus.fetchData { myCollectionData = it ?: emptyArray() }
        } else {
            // The cached path emits success directly, with no loading state first.
            flow { emit(Resource.success(myCollectionData)) }
        }
    }

    fun getMyDispatchData(): Flow<Resource<Array<ShipStatus>>> {
        return if (shouldRefresh(myDispatchTimer, oneHourInMillis) || needUpdateMyDispatchData || myDispatchData == null) {
            myDispatchTimer = System.currentTimeMillis()
            needUpdateMyDispatchData = false
            apiRepository::getQuerySendShipStatus.fetchData { myDispatchData = it ?: emptyArray() }
        } else {
            flow { emit(Resource.success(myDispatchData)) }
        }
    }

    fun getMyTrackingData(): Flow<Resource<Array<ShipStatus>>> {
        return if (shouldRefresh(myTrackingTimer, oneHourInMillis) || needUpdateMyTrackingData || myTrackingData == null) {
            myTrackingTimer = System.currentTimeMillis()
            needUpdateMyTrackingData = false
            apiRepository::getQueryTrackingShipStatus.fetchData { myTrackingData = it ?: emptyArray() }
        } else {
            flow { emit(Resource.success(myTrackingData)) }
        }
    }

    fun getMyBrivevexData(): Flow<Resource<BrivevexPackage>> {
        // This getter has no timer or flag check, so it fetches on every call. The stored value is
        // never read back here.
        return apiRepository::getBrivevexList.fetchData { myBrivevexData = it }
    }

    fun getMainPageTrackingData(): Flow<Resource<Array<TrackPackage>>> {
        return if (shouldRefresh(mainPageTrackingTimer, tenMinInMillis) || needUpdateMainPageTrackingData || mainPageTrackingData == null) {
            mainPageTrackingTimer = System.currentTimeMillis()
            needUpdateMainPageTrackingData = false
            apiRepository::getQueryUnpickupShipStatus.fetchData { mainPageTrackingData = it ?: emptyArray() }
        } else {
            flow { emit(Resource.success(mainPageTrackingData)) }
        }
    }
}
