/*
 * Builds a modal alert with an optional title, message, buttons and a per-type icon or animation.
 * The Builder fills one mutable Params object, and create() hands that same object to the
 * constructor. The init block applies every setting to the inflated layout once, so Params changes
 * made after construction are not reflected. Animations are loaded first and started for the ERROR
 * and SUCCESS types. show() refuses to open over a finishing activity, then sizes the window and
 * clears its background.
 */
package com.rennera.shopmore.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.LinearLayout
import app.res.AnimResIds
import app.res.Drawables
import app.res.StringResources
import app.ui.binding.ShopMoreDialogBinding
import com.rennera.shopmore.util.AnimationLoader
import com.rennera.shopmore.util.DensityUtils

class StatusAlertDialog(
    private val activity: Activity,
    private val params: Params,
) : AlertDialog(activity) {

    /**
     * Inflated without a parent; setView attaches the root at the end of init.
     */
    private val viewBinding = ShopMoreDialogBinding.inflate(layoutInflater, null, false)

    /**
     * These four are null until loadAni runs, and the SUCCESS and ERROR branches of init read
     * them.
     */
    private var successBowAnim: Animation? = null
    private var successLayoutAnimSet: AnimationSet? = null
    private var errorInAnim: Animation? = null
    private var errorXInAnim: AnimationSet? = null

    /**
     * A null title or content hides that text view. Empty button text falls back to string
     * resources.
     */
    data class Params(
        var title: String? = null,
        var content: String? = null,
        var titleTextSize: Int? = null,
        var contentTextSize: Int? = null,
        var dialogType: DialogType = DialogType.NORMAL,
        var showButton: Boolean = true,
        var showNegativeButton: Boolean = true,
        var isClickedDismiss: Boolean = true,  // 点击按钮后关闭弹窗
        var isCancelable: Boolean = true,

        var positiveText: String = "",
        var negativeText: String = "",
        var positiveClickListener: View.OnClickListener? = null,
        var negativeClickListener: View.OnClickListener? = null,

        var onDismissListener: DialogInterface.OnDismissListener? = null
    )

    enum class DialogType {
        WARNING, NORMAL, MESSAGE, ERROR, SUCCESS
    }

    init {
        // Must run before the dialogType branch, or the animations started there would be null.
        loadAni()

        // 设置标题
        if (params.title != null) {
            viewBinding.tvTitle.text = params.title
        } else {
            viewBinding.tvTitle.visibility = View.GONE
        }

        //设置标题大小
        if (params.titleTextSize != null) {
            // The size is passed through DensityUtils.dp2px and applied as raw pixels, so it is
            // not scaled again by the system.
            viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(activity, params.titleTextSize!!).toFloat())
        }

        //设置内容
        if (params.content != null) {
            viewBinding.tvMessage.text = params.content
        } else {
            viewBinding.tvMessage.visibility = View.GONE
        }

        if (params.contentTextSize != null) {
            viewBinding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(activity, params.contentTextSize!!).toFloat())
        }


        //设置按钮文字
        if (params.positiveText.isNotEmpty()) {
            viewBinding.btnCheck.text = params.positiveText
        } else {
            viewBinding.btnCheck.text = activity.getString(StringResources.positive)
        }

        if (params.negativeText.isNotEmpty()) {
            viewBinding.btnCancel.text = params.negativeText
        } else {
            viewBinding.btnCancel.text = activity.getString(StringResources.negative)
        }

        //设置按钮
        if (params.positiveClickListener != null) {
            viewBinding.btnCheck.setOnClickListener {
                if (params.isClickedDismiss) {
                    // The dialog is dismissed before the listener runs, and the listener is still
                    // called afterwards.
                    dismiss()
                }
                params.positiveClickListener?.onClick(it)
            }
        }

        if (params.negativeClickListener != null) {
            viewBinding.btnCancel.setOnClickListener {
                if (params.isClickedDismiss) {
                    dismiss()
                }
                params.negativeClickListener?.onClick(it)
            }
        }

        //是否需要显示取消按钮
        if (!params.showNegativeButton) {
            // The divider is hidden together with the cancel button so no stray separator remains.
            viewBinding.line2.visibility = View.GONE
            viewBinding.btnCancel.visibility = View.GONE
        }

        //是否需要显示按钮
        viewBinding.llButton.visibility = if (params.showButton) View.VISIBLE else View.GONE

        when(params.dialogType) {
            DialogType.WARNING ->{
                viewBinding.imgTypeImg.visibility = View.VISIBLE
                viewBinding.imgTypeImg.setImageResource(Drawables.ic_alert_warning)
            }
            DialogType.NORMAL -> {
                // do nothing
            }

            DialogType.ERROR -> {
                viewBinding.errorFrame.visibility = View.VISIBLE
                viewBinding.errorX.visibility = View.VISIBLE
                startAni()
            }
            DialogType.SUCCESS -> {
                viewBinding.successFrame.visibility = View.VISIBLE
                // The mask layout set is expected to hold at least two child animations: the first
                // goes to the left mask and the second to the right mask.
                viewBinding.maskLeft.startAnimation(successLayoutAnimSet?.animations?.get(0))
                viewBinding.maskRight.startAnimation(successLayoutAnimSet?.animations?.get(1))
                startSuccessAni()
            }
            DialogType.MESSAGE -> {
                // Hides the buttons regardless of showButton, so this type can only be closed by
                // cancelling, if isCancelable allows it.
                viewBinding.llButton.visibility = View.GONE
            }
        }

        // 点击弹窗外部是否可以关闭
        setCancelable(params.isCancelable)

        // A null listener is passed through as is when none was set on the Builder.
        setOnDismissListener(params.onDismissListener)

        // Called before show so that the content view is in place when the window is built.
        setView(viewBinding.root)
    }

    private fun loadAni() {
        successBowAnim = AnimationLoader.loadAnimation(activity, AnimResIds.success_bow_rotate)
        // The cast requires the resource's root to be a set; any other animation type throws
        // ClassCastException here.
        successLayoutAnimSet = AnimationLoader.loadAnimation(activity, AnimResIds.success_mask_layout) as AnimationSet
        errorInAnim = AnimationLoader.loadAnimation(activity, AnimResIds.error_frame_in)
        errorXInAnim = AnimationLoader.loadAnimation(activity, AnimResIds.error_x_in) as AnimationSet
    }

    private fun startAni() {
        viewBinding.errorFrame.startAnimation(errorInAnim)
        viewBinding.errorX.startAnimation(errorXInAnim)
    }

    private fun startSuccessAni() {
        viewBinding.successTick.startTickAnim()
        viewBinding.maskRight.startAnimation(successBowAnim)
    }

    /**
     * Returning early avoids attaching a window to an activity that is closing.
     */
    override fun show() {
        if (activity.isFinishing) {
            return
        }

        super.show()

        // 弹窗宽度为屏幕宽度减去两侧各 48dp
        val dialogWidth = (activity.resources.displayMetrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, activity.resources.displayMetrics).toInt() * 2)
        window?.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The transparent background lets the layout's own background and corners show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Every setter mutates the same Params, so calling create twice yields dialogs that share one
     * settings object.
     */
    class Builder(private val activity: Activity) {
        private val params = Params()

        fun setMessageTitle(title: String): Builder {
            params.title = title
            return this
        }

        /**
         * Despite the name, this overload sets only the title size, in dp, and leaves the title
         * text unchanged.
         */
        fun setMessageTitle(titleTextSize: Int): Builder {
            params.titleTextSize = titleTextSize
            return this
        }

        /**
         * With the defaults, the text falls back to the resource string and the listener is
         * cleared, which leaves the button without a click handler.
         */
        fun setNegativeButton(
            text: String = "",
            listener: View.OnClickListener? = null
        ): Builder {
            params.negativeText = text
            params.negativeClickListener = listener
            return this
        }

        fun setPositiveButton(
            text: String = "",
            listener: View.OnClickListener? = null
        ): Builder {
            params.positiveText = text
            params.positiveClickListener = listener
            return this
        }

        fun create(): StatusAlertDialog {
            return StatusAlertDialog(activity, params)
        }

        fun setContent(content: String): Builder {
            params.content = content
            return this
        }

        fun setContentTextSize(textSize: Int): Builder {
            params.contentTextSize = textSize
            return this
        }

        fun setDialogType(type: DialogType): Builder {
            params.dialogType = type
            return this
        }

        fun setIsCancelable(cancelable: Boolean): Builder {
            params.isCancelable = cancelable
            return this
        }


        fun setIsClickDismiss(clickDismiss: Boolean): Builder {
            params.isClickedDismiss = clickDismiss
            return this
        }


        fun setOnDismissListener(listener: DialogInterface.OnDismissListener): Builder {
            params.onDismissListener = listener
            return this
        }

        fun showButton(showButton: Boolean): Builder {
            params.showButton = showButton
            return this
        }

        fun showNegativeButton(showNegativeButton: Boolean): Builder {
            params.showNegativeButton = showNegativeButton
            return this
        }
    }
}
