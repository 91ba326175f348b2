/*
 * Builds a non-cancelable modal dialog whose body is either a plain text message or one of two
 * layouts chosen by DialogType and filled with RemoteConfigManager.brivevexName. Builder collects
 * settings into one Params object, and create() hands that same object to the dialog. onCreate
 * reads Params only when the dialog is first created, so a non-empty message always takes
 * precedence over the type. The Agreement layout links its checkbox to the enabled state of the
 * next button and opens a question web page from a link. show() does nothing once the hosting
 * Activity is finishing.
 */
package com.rennera.shopmore.dialog

import app.res.StringResources
import app.ui.binding.BrivevexDialogBinding
import app.ui.binding.BrivevexFlowHintBinding
import app.ui.binding.BrivevexPaymentAgreementBinding
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.RemoteConfigManager

/**
 * Back presses and outside taps do not close the dialog; the close button dismisses it, and the
 * caller's listener runs on the next button.
 */
class BrivevexPaymentDialog(private val activity: Activity, val params: Params) : AlertDialog(activity) {
    /**
     * The binding is inflated in the constructor, so the root view can be passed to setView before
     * onCreate fills customView.
     */
    private val viewBinding: BrivevexDialogBinding = BrivevexDialogBinding.inflate(layoutInflater)

    init {
        viewBinding.btnClose.setOnClickListener { onCloseClicked() }
        setCancelable(false)
        // setView must run before the dialog is first shown, or the AlertDialog will not use this
        // content.
        setView(viewBinding.root)
    }

    companion object {

        @JvmStatic
        fun onAgreementCheckedChanged(
            binding: BrivevexPaymentAgreementBinding,
            button: CompoundButton,
            b: Boolean,
        ) {
            // The button follows the checkbox only when the checked state changes, so its starting
            // state comes from the layout.
            binding.btnNextToBrivevexPayment.isEnabled = b
        }

        @JvmStatic
        fun onCommonQuestionClicked(
            dialog: BrivevexPaymentDialog,
            view: View,
        ) {
            val url: String = "${MyApplication.API_URL}/Questions"
            AppUtils.openCommonWebView(dialog.activity, url, dialog.activity.getString(StringResources.common_question), false, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the message is empty and type is null, the dialog shows neither the message nor
        // customView.
        if (params.message.isNotEmpty()) {
            viewBinding.tvMessage.visibility = View.VISIBLE
            viewBinding.tvMessage.setText(params.message)
        } else {
            // Each DialogType branch inflates its own layout into customView and fills in the
            // RemoteConfigManager.brivevexName text.
            params.type?.also {

                when (it) {
                    DialogType.BrivevexFlow -> {
                        val normalBinding: BrivevexFlowHintBinding =
                            BrivevexFlowHintBinding.inflate(layoutInflater)
                        normalBinding.brivevexFlowHintMsg1.text =
                            "1.選取同間門市的包裹進行" + RemoteConfigManager.brivevexName + "申請"
                        normalBinding.brivevexFlowTitle.text =
                            RemoteConfigManager.brivevexName + "流程"
                        normalBinding.tvServer.text = "本服務由「AFTEE先享後付」提供"
                        normalBinding.brivevexFlowWarning.text =
                            "首次使用SHOPMORE" + RemoteConfigManager.brivevexName + "服務，\n僅有" + RemoteConfigManager.brivevexPrice + "額度可使用"
                        // Clearing the container first means a repeated onCreate replaces the
                        // layout instead of stacking a second copy; if customView is null, nothing
                        // is shown.
                        viewBinding.customView?.removeAllViews()
                        viewBinding.customView?.addView(normalBinding.root)
                        viewBinding.customView?.visibility = View.VISIBLE
                    }

                    DialogType.Agreement -> {
                        val agreementBinding: BrivevexPaymentAgreementBinding =
                            BrivevexPaymentAgreementBinding.inflate(layoutInflater)
                        agreementBinding.brivevexFlowTitle.text =
                            activity.getString(StringResources.brivevex_pick_up_code, RemoteConfigManager.brivevexName)
                        agreementBinding.brivevexFlowHintMsg1.text =
                            "1.選取同間門市的包裹進行" + RemoteConfigManager.brivevexName + "申請"
                        agreementBinding.cbBrivevexFlowAgreement.text = activity.getString(StringResources.brivevex_flow_agreement,
                            RemoteConfigManager.brivevexName,
                            RemoteConfigManager.brivevexName)
                        agreementBinding.brivevexServiceHint.text = "本服務由「AFTEE先享後付」提供"
                        viewBinding.customView?.removeAllViews()
                        viewBinding.customView?.addView(agreementBinding.root)
                        viewBinding.customView?.visibility = View.VISIBLE
                        // The listener passes the local agreementBinding, so the toggle only
                        // affects this inflated copy's button.
                        agreementBinding.cbBrivevexFlowAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
                            onAgreementCheckedChanged(
                                agreementBinding,
                                buttonView,
                                isChecked
                            )
                        }
                        agreementBinding.tvBrivevexCommonQuestion.setOnClickListener { onCommonQuestionClicked(this, it) }
                        // The dialog stays open after this click unless the caller's listener
                        // dismisses it; a null listener leaves the button without a click action.
                        agreementBinding.btnNextToBrivevexPayment.setOnClickListener(params.onClickListener)
                    }
                }
            }
        }
    }

    /**
     * 關閉對話框
     */
    fun onCloseClicked() {
        dismiss()
    }

    /**
     * 展示對話框
     */
    override fun show() {
        // 對話框展示前要先檢查Activity是否已經關閉
        if (!activity.isFinishing) {
            // The window background is set after super.show(), once the dialog has created its
            // window.
            super.show()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The fields are vars because Builder fills them in one at a time.
     */
    data class Params(
        var message: String = "",
        var type: DialogType? = null,
        var onClickListener: View.OnClickListener? = null,
    )

    class Builder(private val activity: Activity) {
        /**
         * Because create() passes this same instance, setter calls made after create() but before
         * the first show() still take effect in onCreate.
         */
        private val params: Params = Params()

        fun setMessage(message: String): Builder {
            params.message = message
            return this
        }

        fun setType(type: DialogType): Builder {
            params.type = type
            return this
        }

        fun setOnClickListener(listener: View.OnClickListener): Builder {
            params.onClickListener = listener
            return this
        }

        fun create(): BrivevexPaymentDialog {
            return BrivevexPaymentDialog(activity, params)
        }
    }
}
