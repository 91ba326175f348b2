/*
 * Models the support screen's UI states: idle, a send result, or logout.
 */
package com.rennera.shopmore.view.package_custom_support

sealed class ContactCsState {
    data class ContactCSStatus(val isSuccess: Boolean) : ContactCsState()
    object ContactCsIdle : ContactCsState()
    object Logout : ContactCsState()
}
