/*
 * Loads the user's Brivevex packages and orders, sorts them into four tab lists, and publishes
 * everything to the screen through one StateFlow. getList caches the ready-to-apply packages and
 * the per-group order details in two maps keyed by ApplyState. It then emits badge counts, returns
 * to IdleState after half a second, and redraws whichever tab switchList last chose. switchList
 * only reads those caches, so every tab shows an empty list until getList has succeeded once.
 * cancelOrder and getCalcMoney each collect their own repository flow in viewModelScope and post a
 * one-shot state when they succeed.
 */
package com.rennera.shopmore.view.all_package_view.brivevex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennera.shopmore.adapter.BrivevexPackageDetail
import com.rennera.shopmore.adapter.toBrivevexPackageDetail
import brivevex.model.ResourceStatus
import com.rennera.shopmore.data.BrivevexTrackPackage
import com.rennera.shopmore.data.toBrivevexTrackPackages
import com.rennera.shopmore.repository.BrivevexOrderRepository
import com.rennera.shopmore.repository.ShipStatusRepository
import brivevex.model.BrivevexPackage.OrderGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BrivevexPackageViewModel(
    private val packageCollectionRepository: ShipStatusRepository,
    private val brivevexRepository: BrivevexOrderRepository
) : ViewModel() {
    /**
     * The screen's only state source; it starts idle and is exposed read-only through uiState.
     */
    private val _state: MutableStateFlow<BrivevexUiState> =
        MutableStateFlow(BrivevexUiState.IdleState)
    val uiState: StateFlow<BrivevexUiState>
        get() = _state

    /**
     * Caches the CAN_APPLY tab, which holds track packages rather than order details.
     */
    private val packageListMap: MutableMap<ApplyState, List<BrivevexTrackPackage>> = mutableMapOf()
    /**
     * Caches order details for the HAS_APPLY, FINISH and CANCEL tabs.
     */
    private val packageDetailListMap: MutableMap<ApplyState, List<BrivevexPackageDetail>> =
        mutableMapOf()
    /**
     * Remembers the open tab so that a refresh in getList redraws the same tab instead of jumping
     * back to CAN_APPLY.
     */
    private var lastSelectGroup = ApplyState.CAN_APPLY

    fun getList() {
        packageCollectionRepository.getMyBrivevexData().onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // The first badge is always the CAN_APPLY count, and then one badge is added
                    // per grouped order in the order they arrive, so the positions do not follow a
                    // fixed tab order. For example, 3 packages plus an APPLIED order with 2 items
                    // and a CANCELED order with 1 item give [3, 2, 1].
                    val badgeList = mutableListOf<Int>()
                    packageListMap[ApplyState.CAN_APPLY] =
                        it.data?.brivevexPackage.orEmpty().toBrivevexTrackPackages()
                    badgeList.add(it.data?.brivevexPackage?.size ?: 0)

                    // Cleared so that a group missing from the new response does not keep its old
                    // list; the CAN_APPLY entry is simply overwritten above.
                    packageDetailListMap.clear()
                    // Orders with a null group are skipped. If two orders share a group, the later
                    // one replaces the cached list, but both item counts still go into the badges.
                    it.data?.orders.orEmpty().forEach { order ->
                        when (order.group ?: return@forEach) {
                            OrderGroup.APPLIED -> {
                                packageDetailListMap[ApplyState.HAS_APPLY] =
                                    order.items.toBrivevexPackageDetail()
                                badgeList.add(order.items.size)
                            }
                            OrderGroup.COMPLETE -> {
                                packageDetailListMap[ApplyState.FINISH] =
                                    order.items.toBrivevexPackageDetail()
                                badgeList.add(order.items.size)
                            }
                            OrderGroup.CANCELED -> {
                                packageDetailListMap[ApplyState.CANCEL] =
                                    order.items.toBrivevexPackageDetail()
                                badgeList.add(order.items.size)
                            }
                        }
                    }

                    // The delay suspends the collector, and resetting to Idle means a StateFlow
                    // collector that subscribes later does not receive the badges again.
                    _state.value = BrivevexUiState.BadgeState(badgeList)
                    delay(500)
                    _state.value = BrivevexUiState.IdleState

                    switchList(lastSelectGroup)
                }
                ResourceStatus.FAIL -> {

                }
                ResourceStatus.ERROR -> {

                }
                ResourceStatus.LOADING -> {
                }
                ResourceStatus.LOGOUT -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Records the chosen tab and posts its cached list, or an empty list if that group has not
     * been loaded.
     */
    fun switchList(status: ApplyState) {
        when (status) {
            ApplyState.CAN_APPLY -> {
                lastSelectGroup = ApplyState.CAN_APPLY
                _state.value = BrivevexUiState.CanApplyPackageState(
                    packageListMap.getOrDefault(ApplyState.CAN_APPLY, emptyList())
                )
            }
            ApplyState.HAS_APPLY -> {
                lastSelectGroup = ApplyState.HAS_APPLY
                _state.value = BrivevexUiState.HasApplyPackageState(
                    packageDetailListMap[ApplyState.HAS_APPLY].orEmpty()
                )
            }
            ApplyState.FINISH -> {
                lastSelectGroup = ApplyState.FINISH
                _state.value = BrivevexUiState.FinishPackageState(
                    packageDetailListMap[ApplyState.FINISH].orEmpty()
                )
            }
            ApplyState.CANCEL -> {
                lastSelectGroup = ApplyState.CANCEL
                _state.value = BrivevexUiState.CancelPackageState(
                    packageDetailListMap[ApplyState.CANCEL].orEmpty()
                )
            }
        }
    }

    /**
     * On success this only signals the screen; the tab lists are not reloaded here.
     */
    fun cancelOrder(orderNo: String) {
        brivevexRepository.deleteBrivevexOrder(orderNo).onEach {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    _state.value = BrivevexUiState.CancelOrderSuccessState
                }
                ResourceStatus.FAIL -> {

                }
                ResourceStatus.ERROR -> {

                }
                ResourceStatus.LOADING -> {
                }
                ResourceStatus.LOGOUT -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the selected package ids for a price calculation, then posts the result and resets to
     * Idle after 500 ms, the same way the badges are handled.
     */
    fun getCalcMoney(packageIdList: List<Int>) {
        brivevexRepository.getBrivevexOrderCalcFromApi(packageIdList).onEach {
            when(it.status){
                ResourceStatus.SUCCESS -> {
                    _state.value = BrivevexUiState.BrivevexCalcState(it.data!!)
                    delay(500)
                    _state.value = BrivevexUiState.IdleState
                }
                ResourceStatus.FAIL -> {

                }
                ResourceStatus.ERROR -> {

                }
                ResourceStatus.LOADING -> {

                }
                ResourceStatus.LOGOUT -> {

                }
            }
        }.launchIn(viewModelScope)
    }
}
