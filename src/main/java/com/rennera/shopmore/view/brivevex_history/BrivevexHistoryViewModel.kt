/*
 * Loads history items for a date range and exposes them through uiState. changeDateData turns a
 * range choice into yyyy/MM/dd strings and passes them to postBrivevexHistory. That call cancels
 * any running request and collects postBrivevexHistoryFromApi in viewModelScope. The flow reads
 * the user token, emits loading, then success, fail or error. Only success changes the state: it
 * publishes the list briefly, then returns to Idle.
 */
package com.rennera.shopmore.view.brivevex_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import brivevex.model.Resource as ApiState
import brivevex.model.BrivevexHistory as HistoryItem
import brivevex.model.ResourceStatus as ApiStatus

class BrivevexHistoryViewModel(
    private val apiRepository: ShopMoreApiService,
    private val dataStore: PreferencesRepository,

) : ViewModel() {

    private val _state = MutableStateFlow<HistoryUiState>(HistoryUiState.Idle)

    /**
     * Holds the running collection so the next request can cancel it, and is null before the first
     * request.
     */
    private var historyJob: Job? = null

    val uiState: StateFlow<HistoryUiState>
        get() = _state


    fun changeDateData(day: DaysRange, fromDate:LocalDate?, toDate:LocalDate?) {
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        val today = LocalDate.now()
        when (day) {
            DaysRange.SEVEN_DAYS -> {
                // Both ends are counted, so today minus 6 days through today covers seven dates.
                // The same holds for 29 and 59 below.
                val sevenDaysAgo = today.minus(6, ChronoUnit.DAYS)
                val todayStr = today.format(dateFormatter)
                val sevenDaysAgoStr = sevenDaysAgo.format(dateFormatter)
                postBrivevexHistory(todayStr, sevenDaysAgoStr)
            }
            DaysRange.THIRTY_DAYS -> {
                val thirtyDaysAgo = today.minus(29, ChronoUnit.DAYS)
                val todayStr = today.format(dateFormatter)
                val thirtyDaysAgoStr = thirtyDaysAgo.format(dateFormatter)
                postBrivevexHistory(todayStr, thirtyDaysAgoStr)
            }
            DaysRange.SIXTY_DAYS -> {
                val sixtyDaysAgo = today.minus(59, ChronoUnit.DAYS)
                val todayStr = today.format(dateFormatter)
                val sixtyDaysAgoStr = sixtyDaysAgo.format(dateFormatter)
                postBrivevexHistory(todayStr, sixtyDaysAgoStr)
            }
            DaysRange.CUSTOM_DAYS -> {
                // A null custom date becomes empty, which makes postBrivevexHistory return without a
                // request.
                val fromDateStr = fromDate?.format(dateFormatter) ?: ""
                val toDateStr = toDate?.format(dateFormatter) ?: ""
                postBrivevexHistory(toDateStr, fromDateStr)
            }
        }
 }


     /**
      * Takes endDate before startDate. Each call cancels the previous collection and starts its
      * own in viewModelScope, cancelled when the ViewModel is cleared.
      */
     fun postBrivevexHistory(endDate: String, startDate: String) {
        if(startDate.isEmpty() || endDate.isEmpty()) {
            return
        }
        historyJob?.cancel()
        // onEach handles each emitted ApiState in order, and launchIn starts the collection and
        // returns the Job stored for cancellation.
        historyJob = postBrivevexHistoryFromApi(startDate, endDate).onEach {
            when (it.status) {
                ApiStatus.SUCCESS -> {
                    val data = it.data?.toList() ?: emptyList()
                    _state.value = HistoryUiState.HistoryDataList(data)
                    //wait a moment before resetting the state to idle
                    delay(500)
                    // If a newer request cancels this job during the delay, this reset is skipped
                    // and the list state stays until that request changes it.
                    _state.value = HistoryUiState.Idle
                }
                // Loading, fail, error and logout emissions leave uiState unchanged.
                ApiStatus.LOADING -> {}
                ApiStatus.FAIL -> { }
                ApiStatus.ERROR -> { }
                ApiStatus.LOGOUT -> { }
            }

        }.launchIn(viewModelScope)
    }


    /**
     * Takes startDate first, the reverse of postBrivevexHistory's parameter order.
     */
    fun postBrivevexHistoryFromApi(
        startDate: String,
        endDate: String
    ) = flow<ApiState<Array<HistoryItem>>> {
    try {
        // The token is read before loading is emitted, so a failure here becomes an error emission
        // with no loading first.
        val userToken = dataStore.getUserToken.first()
        emit(ApiState.loading(null))
        val response = apiRepository.postBrivevexHistory(userToken, startDate, endDate)
        if (response.isSuccess) {
            emit(ApiState.success(response.response))
        } else {
            emit(ApiState.fail(response.errorMessage, null))
        }
    } catch (e: CancellationException) {
        return@flow
    } catch (e: Exception) {
        // A null exception message falls back to fixed text.
        emit(ApiState.error(e.message ?: "Error Occurred!", null))
    }
}






}
