/*
 * Asks the user to re-enter the password, passes it to CheckPasswordViewModel and reacts to the
 * state it emits. onViewCreated reads the MODIFY_TYPE argument into type, wires the next and
 * show/hide buttons, and then starts collectState. On a successful check, collectState navigates
 * to the email or password change screen according to type; otherwise it shows an error dialog.
 */
package com.rennera.shopmore.view.modify_account_password.input_password_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.appcompat.app.AppCompatActivity
import app.res.IdRes
import app.res.StringResources
import app.ui.binding.InputPasswordBinding
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AppUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 為確認用戶身分，進入下一層(修改密碼、修改信箱)前請使用者重新輸入密碼再次確認
 */
class ModifyInputPasswordFragment : Fragment() {

    companion object {
        const val MODIFY_TYPE = "modify_type" //在本頁判斷使用者要執行哪一個流程
        const val PASSWORD = "password"
        const val ACCOUNT = "account"
    }

    private var _binding: InputPasswordBinding? = null
    /**
     * Throws IllegalStateException outside the window from onCreateView to onDestroyView.
     */
    private val viewBinding: InputPasswordBinding
        get() = checkNotNull(_binding)

    private val viewModel by viewModel<CheckPasswordViewModel>()

    private var isShowPassword = false
    /**
     * Assigned in onViewCreated before collectState starts, so the collector never reads it
     * uninitialised.
     */
    internal lateinit var type: String

    /**
     * The entered password travels to the change-password screen under the key "originalPassword".
     */
    internal fun nextPage(originalPassword: String) {
        val bundle = Bundle().apply {
            putString("originalPassword", originalPassword)
        }
        findNavController().navigate(
            IdRes.action_fragment_modify_input_password_to_fragment_modify_password,
            bundle
        )
    }

    internal fun nextToModifyAccount() {
        findNavController().navigate(IdRes.action_fragment_modify_input_password_to_fragment_modify_account)
    }

    private fun collectState() {
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and started again by the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    is PasswordCheckState.CheckPasswordStatus -> {
                        if (it.isSuccess) {
                            if (type == ACCOUNT) { //如果type是account則進入修改信箱流程
                                nextToModifyAccount()
                            } else if (type == PASSWORD) { //如果type是password則進入修改密碼流程
                                // Reads the text field at the moment of success rather than a
                                // value captured when the check was requested.
                                nextPage(viewBinding.editPassword.text.toString()) //並將原始密碼帶入修改密碼的頁面
                            }
                        } else {
                            // Declared first as a nullable var so the positive-button lambda can
                            // refer to the dialog being built.
                            var statusAlertDialog: StatusAlertDialog? = null
                            statusAlertDialog =
                                StatusAlertDialog.Builder(requireActivity())
                                    .setDialogType(StatusAlertDialog.DialogType.ERROR)
                                    .setContent(getString(StringResources.input_password_error))
                                    .showNegativeButton(false)
                                    .setPositiveButton {
                                        statusAlertDialog?.dismiss()
                                    }
                                    .create()
                            statusAlertDialog.show()
                        }
                    }

                    PasswordCheckState.Idle -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InputPasswordBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty string, which matches neither ACCOUNT nor PASSWORD,
        // so a successful check then navigates nowhere.
        type = arguments?.getString(MODIFY_TYPE) ?: ""

        //title
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.title = getString(StringResources.modify_input_password)

        // 點選確認按鈕，檢查密碼帳號是否相符
        viewBinding.btnNext.setOnClickListener {
            // An empty field shows the error dialog directly, without calling the view model.
            if (viewBinding.editPassword.text.isNotEmpty()) {
                viewModel.checkPassword(viewBinding.editPassword.text.toString())
            } else {
                StatusAlertDialog.Builder(requireActivity())
                    .setDialogType(StatusAlertDialog.DialogType.ERROR)
                    .setContent("密碼不正確")
                    .showNegativeButton(false)
                    .setPositiveButton("OK") { }
                    .create()
                    .show()
            }
        }

        // 密碼的顯示與隱藏
        viewBinding.flShowHidePassword.setOnClickListener {
            AppUtils.showHidePassword(viewBinding.imgEye, viewBinding.editPassword, isShowPassword)
            // The flag is passed before it is flipped, so each call receives the state from before
            // this click.
            isShowPassword = !isShowPassword
        }

        // 收集所需狀態(轉至下一頁:修改的密碼、信箱；密碼帳號相符與否)
        collectState()
    }
}
