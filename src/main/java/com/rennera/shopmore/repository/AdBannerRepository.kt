/*
 * Serves ad banners as a flow that reruns for each collector: a non-empty in-memory list answers
 * with a single success, otherwise it emits loading, calls the API, and emits success, fail or
 * error. A successful fetch refills the list that later collections share.
 */
package com.rennera.shopmore.repository

import brivevex.model.Resource
import com.rennera.shopmore_api.data.AdBanner
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AdBannerRepository(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository
) {

    /**
     * Lives only in memory for this instance; an empty list means a fetch is needed.
     */
    private var cachedAdBanners: List<AdBanner> = emptyList()

    fun getAdBanners(): Flow<Resource<Array<AdBanner>>> = flow {
        // 1. Return cached list immediately if not empty
        if (cachedAdBanners.isNotEmpty()) {
            emit(Resource.success(cachedAdBanners.toTypedArray()))
            return@flow
        }

        // 2. Emit loading state and fetch from API
        emit(Resource.loading(null))

        try {
            val result = apiRepository.getAdBanner()
            if (result.isSuccess) {
                // A null or empty response leaves the cache empty, so the next collection calls
                // the API again.
                cachedAdBanners = result.response?.toList() ?: emptyList()

                emit(Resource.success(result.response))
            } else {
                emit(Resource.fail(result.errorMessage, null))
            }

        } catch (e: CancellationException) {
            // Don't emit anything for cancellation
            return@flow
        } catch (e: Exception) {
            // The fallback text is used only when the exception carries no message.
            emit(Resource.error(e.message ?: "An error occurred", null))
        }
    }
}
