/*
 * Turns two repository flows, order creation and price calculation, into one StateFlow of
 * BrivevexState for the UI. Each call starts its own collection in viewModelScope. A success or
 * failure sets a result state, waits 500 ms, then resets to Idle, so every result appears as a
 * short-lived event. Both methods write the same flow, so collectors see whichever write came
 * last.
 */
package com.rennera.shopmore.view.brivevex_invoice

import brivevex.model.ResourceStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.repository.BrivevexOrderRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BrivevexInvoiceViewModel (
    val brivevexRepository: BrivevexOrderRepository,
    val userDataManager: UserDataManager
) : ViewModel() {

    private val _state = MutableStateFlow<BrivevexState>(BrivevexState.Idle)
    val uiState: StateFlow<BrivevexState> = _state

    /**
     * Read once when the ViewModel is built and not tracked afterwards.
     */
    val getUserEmail =userDataManager.userData.userEmail

    fun getBrivevexOrderUrl (
        invoiceType:String,
        businessNumber:String,
        invoiceTitle:String,
        packageId: List<Int>
    ){



        // The collection ends when its flow completes or when viewModelScope is cancelled as the
        // ViewModel is cleared.
        brivevexRepository.postBrivevexOrder(
            invoiceType = invoiceType,
            businessNumber = businessNumber,
            invoiceTitle = invoiceTitle,
            packageId = packageId
        ).onEach { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        _state.value = BrivevexState.OrderUrl(result.data ?: "")
                        // The delay suspends inside onEach, so the next emission from the flow
                        // waits until the reset to Idle.
                        delay(500)
                        _state.value = BrivevexState.Idle

                    }
                    // ERROR and FAIL are handled alike, and a null message becomes an empty
                    // string.
                    ResourceStatus.ERROR ->{
                        _state.value = BrivevexState.OrderFail(result.message ?: "")
                        delay(500)
                        _state.value = BrivevexState.Idle
                    }
                    ResourceStatus.FAIL ->{
                        _state.value = BrivevexState.OrderFail(result.message ?: "")
                        delay(500)
                        _state.value = BrivevexState.Idle
                    }
                    // LOADING and LOGOUT leave the state untouched.
                    ResourceStatus.LOADING ->{

                    }
                    ResourceStatus.LOGOUT ->{


                    }

                }
            }.launchIn(viewModelScope)

    }

    fun getCalcMoney (packageIdList: List<Int>){

        brivevexRepository.getBrivevexOrderCalcFromApi(packageId = packageIdList)
            .onEach { result ->
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    // Unlike the order path, data gets no default here, so a SUCCESS result must
                    // carry a value.
                    _state.value = BrivevexState.CalcSuccess(result.data!!)
                    delay(500)
                    _state.value = BrivevexState.Idle

                }
                ResourceStatus.ERROR ->{
                    _state.value = BrivevexState.CalcFail(result.message ?: "")
                    delay(500)
                    _state.value = BrivevexState.Idle
                }
                ResourceStatus.FAIL ->{
                    _state.value = BrivevexState.CalcFail(result.message ?: "")
                    delay(500)
                    _state.value = BrivevexState.Idle
                }
                ResourceStatus.LOADING ->{

                }
                ResourceStatus.LOGOUT ->{


                }

            }
        }.launchIn(viewModelScope)

    }

}
