/*
 * Hosts the third-party login buttons and lets the caller hide providers and attach click
 * handlers. The widget starts no login itself, so each button does only what its listener set by
 * the caller does.
 */
package com.rennera.third_party_login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.view.LoginWidgetBinding
import com.google.android.material.imageview.ShapeableImageView

class ThirdPartyLoginWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the buttons become children of this layout
     * itself.
     */
    private val viewBinding = LoginWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    private fun buttonGone(button: ShapeableImageView) {
        button.visibility = View.GONE
    }

    /**
     * Only hides buttons and never shows them again, so a button stays gone for the life of this
     * view. Repeated entries have no further effect, and Undefine is ignored.
     */
    fun invisibleLoginButton(list: List<LoginProvider>) {
        list.forEach { thirdParty ->
            when (thirdParty) {
                LoginProvider.FaceBook -> buttonGone(viewBinding.btnFacebookLogin)
                LoginProvider.Line -> buttonGone(viewBinding.btnLineLogin)
                LoginProvider.Google -> buttonGone(viewBinding.btnGoogleLogin)
                LoginProvider.OpenPoint -> buttonGone(viewBinding.btnOpLogin)
                LoginProvider.Undefine -> {}
            }
        }
    }

    fun setFacebookLoginOnClickListener(onClickListener: OnClickListener) {
        viewBinding.btnFacebookLogin.setOnClickListener(onClickListener)
    }

    fun setGoogleLoginOnClickListener(onClickListener: OnClickListener) {
        viewBinding.btnGoogleLogin.setOnClickListener(onClickListener)
    }

    fun setLineLoginOnClickListener(onClickListener: OnClickListener) {
        viewBinding.btnLineLogin.setOnClickListener(onClickListener)
    }

    fun setOPMemberLoginOnClickListener(onClickListener: OnClickListener) {
        viewBinding.btnOpLogin.setOnClickListener(onClickListener)
    }
}
