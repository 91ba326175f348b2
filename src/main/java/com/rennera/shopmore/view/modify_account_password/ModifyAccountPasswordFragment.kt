/*
 * Shows the user's masked email and mobile number and lets the user start either the email change
 * or the password change. Both rows navigate to the same password-entry destination. They differ
 * only in the MODIFY_TYPE argument, ACCOUNT or PASSWORD, which that screen reads to choose the
 * next step. User data comes from the injected UserDataManager, and the binding is only usable
 * between onCreateView and onDestroyView.
 */
package com.rennera.shopmore.view.modify_account_password

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.res.IdRes
import app.res.StringResources
import app.ui.binding.ModifyAccountPasswordBinding2
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.view.modify_account_password.input_password_fragment.ModifyInputPasswordFragment
import org.koin.android.ext.android.inject

class ModifyAccountPasswordFragment : Fragment() {

    private var _binding: ModifyAccountPasswordBinding2? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val viewBinding: ModifyAccountPasswordBinding2
        get() = checkNotNull(_binding)

    private val userDataManager: UserDataManager by inject()

    private fun hideEmail(email: String): String {
        var result = StringBuilder()
        if (email.isNotEmpty()) {
            val emailName = email.substringBefore("@")
            val emailDomain = email.substringAfter("@")
            if (emailName.length > 2) {
                result.append(emailName.first())
                result.append("*".repeat(emailName.length - 2))
                result.append(emailName.last())
                result.append("@")
                result.append(emailDomain)
            } else {
                result.append(emailName)
                result.append("@")
                result.append(emailDomain)
            }
        }
        return result.toString()
    }

    /**
     * Keeps the first four characters, replaces indices 4 to 6 with three stars and keeps
     * everything from index 7, so "0123456789" gives "0123***789". Input shorter than seven
     * characters throws inside the try, is logged, and yields an empty string.
     */
    private fun hideMobileNumber(mobileNumber: String): String {
        return try {
            val countryCode = mobileNumber.substring(0, 4)
            val lastFourDigits = mobileNumber.substring(7)
            "$countryCode***$lastFourDigits"
        } catch (e: Exception) {
            Log.e("Hide Mobile Number", "Error hiding mobile number: ${e.message}")
            ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModifyAccountPasswordBinding2.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //title
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.title = getString(StringResources.modify_account_password)

        // 檢查信箱是否為空且有效，若是則顯示修改信箱選項及其分隔線
        if (userDataManager.userData.userEmail.isNotEmpty() && userDataManager.userData.emailIsValid) {
            viewBinding.tvMail.text = userDataManager.userData.userEmail.let { hideEmail(it) }
            viewBinding.llModifyEmail.visibility = View.VISIBLE//修改email
            viewBinding.viewDashLine.visibility = View.VISIBLE //分隔線
            viewBinding.llModifyEmail.setOnClickListener {
                val bundle = bundleOf(
                    ModifyInputPasswordFragment.MODIFY_TYPE to ModifyInputPasswordFragment.ACCOUNT
                )  //定義要傳遞的內容
                findNavController().navigate(IdRes.action_fragment_modify_account_password_to_fragment_modify_input_password,bundle) //跳頁(帶入要傳遞的內容)
            } //點選開始進行修改email流程(先輸入舊密碼確認)
        }

        // mobile number
        viewBinding.tvPhone.text = userDataManager.userData.userMobile.let { hideMobileNumber(it) }

        // password 點選開始進行修改密碼流程(先輸入舊密碼確認)
        viewBinding.llModifyPassword.setOnClickListener {
            // Same destination as the email row; only the PASSWORD type differs.
            val bundle = bundleOf(
                ModifyInputPasswordFragment.MODIFY_TYPE to ModifyInputPasswordFragment.PASSWORD
            )  //定義要傳遞的內容
            findNavController().navigate(IdRes.action_fragment_modify_account_password_to_fragment_modify_input_password,bundle) //跳頁(帶入要傳遞的內容)
        } // 點選開始進行修改密碼流程
    }


}
