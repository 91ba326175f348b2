/*
 * Click handler that converts the field's text at click time and asks the fragment's view model to
 * send verification.
 */
package com.rennera.shopmore.view.modify_account_password.modify_account

import android.text.Editable
import android.view.View

internal class SendMailClickListener(
    private val fragment: ModifyAccountFragment,
    private val mailAddress: Editable?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.sendMessageToMail(mailAddress.toString())
    }
}
