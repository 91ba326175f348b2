/*
 * Two states: Idle, or HistoryDataList carrying the fetched items.
 */
package com.rennera.shopmore.view.brivevex_history

import brivevex.model.BrivevexHistory as HistoryItem

sealed class HistoryUiState{
    object Idle: HistoryUiState()
    data class HistoryDataList(val list: List<HistoryItem>): HistoryUiState()
}
