/*
 * Checks once, at construction, whether strong biometrics or the device credential can
 * authenticate. It logs the result and shows a toast when there is no hardware. It then prepares a
 * main-thread executor and prompt settings, exposed for use with BiometricPrompt.
 */
package com.rennera.shopmore.util

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.res.StringResources
import java.util.concurrent.Executor

class BiometricHelper(context: Context) {
    var executor: Executor

    var promptInfo: BiometricPrompt.PromptInfo

    init {
        val biometricManager = BiometricManager.from(context)
        // Other results, such as no enrolled biometrics, match no branch and pass silently. The
        // object is still built in every case.
        when (biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
        )) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("SHOP MORE", "App can authenticate using biometrics.")
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.e("SHOP MORE", "No biometric features available on this device.")
                Toast.makeText(
                    context,
                    context.getString(StringResources.functional_not_support),
                    Toast.LENGTH_LONG
                ).show()
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Log.e("SHOP MORE", "Biometric features are currently unavailable.")
            }
        }

        // Runs prompt callbacks on the main thread, so they may touch views.
        executor = ContextCompat.getMainExecutor(context)

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("指紋驗證")
            .setSubtitle("使用您的指紋進行驗證")
            .setDescription("請將您的指紋放在感應器上")
            .setNegativeButtonText("取消")
            .build()

    }
}
