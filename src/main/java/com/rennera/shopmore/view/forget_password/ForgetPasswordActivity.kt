/*
 * Shows the forgot-password screen, sends the typed account to ForgetPasswordViewModel when the
 * send button is tapped, and reacts to the view model's state through UiStateCollector. The
 * collector calls back into nextToInputVerifyCode on a successful send, so the activity both
 * starts the request and performs the resulting navigation.
 */
package com.rennera.shopmore.view.forget_password

import brivevex.model.AccountType
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ForgetPasswordBinding
import com.rennera.shopmore.view.verify_code.verify_forget_password.VerifyForgetPasswordActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 忘記密碼
 *
 */
class ForgetPasswordActivity : AppCompatActivity() {
    private val viewModel by viewModel<ForgetPasswordViewModel>()
    lateinit var viewBinding: ForgetPasswordBinding


    private fun collectState() {
        lifecycleScope.launch {
            viewModel.uiState
                .collect(UiStateCollector(this@ForgetPasswordActivity))
        }
    }

    /**
     * 導向輸入驗證碼的頁面
     *
     */
    fun nextToInputVerifyCode(type: AccountType, account: String) {
        Intent(this, VerifyForgetPasswordActivity::class.java).let { intent ->
            intent.putExtra("forgetPasswordAccount", account)
            intent.putExtra("forgetPasswordType", type)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lateinit, so it must be inflated here before the listeners or anything
        // else touch it.
        viewBinding = ForgetPasswordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewBinding.toolBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.btnSend.setOnClickListener {
            // Only the raw text is passed; classifying it as email or mobile happens in the view
            // model.
            viewModel.sendVerifyCode(viewBinding.editAccount.text.toString())
        }
        // Collection starts after the binding and listeners are set up, and runs in lifecycleScope
        // until the activity is destroyed.
        collectState()
    }
}
