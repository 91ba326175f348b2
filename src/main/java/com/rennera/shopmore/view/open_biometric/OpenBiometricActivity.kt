/*
 * Shows a password entry screen, hands the typed password to the view model for checking, and
 * reacts to the resulting UI state. onCreate inflates the binding and wires the toolbar, eye icon
 * and open button to the companion handlers, then starts collecting uiState. The collector
 * finishes the activity on Completed and shows a GuideDialog on Logout.
 */
package com.rennera.shopmore.view.open_biometric

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.util.AppUtils
import app.ui.binding.OpenBiometricBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenBiometricActivity : AppCompatActivity() {

    private lateinit var viewBinding: OpenBiometricBinding
    private val viewModel: OpenBiometricViewModel by viewModel()
    /**
     * Holds visibility from before the click, because onEyeClick passes it to showHidePassword
     * first and flips it afterwards.
     */
    private var isEyeOpen = false
    private val eyeOnClickListener = View.OnClickListener { onEyeClick(this, it) }
    private fun collectState() {
        // lifecycleScope cancels this collection when the activity is destroyed, and StateFlow
        // replays its current value to the new collector.
        lifecycleScope.launch {
            viewModel.uiState.collect(PasswordStateCollector(this@OpenBiometricActivity))
        }
    }

    private class PasswordStateCollector(
        private val activity: OpenBiometricActivity
    ) : FlowCollector<OpenBiometricUiState> {
        /**
         * Runs on the main dispatcher of lifecycleScope, so finish and show happen on the UI
         * thread; Idle changes nothing.
         */
        override suspend fun emit(value: OpenBiometricUiState) {
            when (value) {
                OpenBiometricUiState.Completed -> activity.finish()
                OpenBiometricUiState.Logout -> GuideDialog.Builder(activity).create().show()
                OpenBiometricUiState.Idle -> return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the listener setup, because viewBinding is lateinit and every handler
        // reads it.
        viewBinding = OpenBiometricBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewBinding.toolBar.setNavigationOnClickListener { onBackClick(this, it) }

        viewBinding.imgEye.setOnClickListener(eyeOnClickListener)

        viewBinding.btnOpen.setOnClickListener { onOpenClick(this, it) }

        collectState()
    }

    companion object {

        @JvmStatic
        fun onOpenClick(activity: OpenBiometricActivity, view: View) {
            // Sends whatever text is present, including an empty field, with no local check.
            activity.viewModel.checkPassword(activity.viewBinding.editPassword.text.toString())
        }

        @JvmStatic
        fun onEyeClick(activity: OpenBiometricActivity, view: View) {
            AppUtils.showHidePassword(
                activity.viewBinding.imgEye,
                activity.viewBinding.editPassword,
                activity.isEyeOpen
            )
            activity.isEyeOpen = !activity.isEyeOpen
        }

        @JvmStatic
        fun onBackClick(activity: OpenBiometricActivity, view: View) {
            // Going through the dispatcher lets registered back callbacks run before the default
            // finish.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
