/*
 * States the view model publishes: Idle between events, Error after a LOGOUT status, and
 * VerifyCodeStatus carrying the send result.
 */
package com.rennera.shopmore.view.forget_password

import brivevex.model.AccountType

/**
 * 發送驗證的狀態
 *
 */
sealed class ForgetPasswordUiState{
    object Idle:ForgetPasswordUiState()

    object Error : ForgetPasswordUiState()

    /**
     * 發送驗證碼的結果
     *
     * @param isSuccess 是否發送成功
     */
    data class VerifyCodeStatus(val isSuccess: Boolean, val accountType: AccountType, val account: String): ForgetPasswordUiState()
}
