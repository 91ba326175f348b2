/*
 * Represents the contact screen's states: idle, fields to flag as invalid, sent, failed, or logged
 * out.
 */
package com.rennera.shopmore.view.contact_cs

sealed class ContactState {
    object Idle : ContactState()
    data class UiState(val list: List<ContactFieldType>) : ContactState()
    object Success : ContactState()
    object Error : ContactState()
    object Logout : ContactState()
}
