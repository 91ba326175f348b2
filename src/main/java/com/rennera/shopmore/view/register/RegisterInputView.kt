/*
 * Wraps one labelled text field of the register or login form, configured by setInputType with
 * label, icon, hint, keyboard and password masking. After setInputType, losing focus runs
 * inputVerify, which picks the validator for the current field kind. It then either restores the
 * normal label with a grey border or shows the error text with a red border. Callers read the
 * value through inputText or getInputText and watch edits through addTextWatcher.
 */
package com.rennera.shopmore.view.register

import app.res.ColorResIds
import app.res.Drawables
import app.res.StringResources
import app.ui.binding.RegisterInputBinding
import listener.DetailCallback
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.DensityUtils
import com.rennera.shopmore.util.RegisterInputValidator

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class RegisterInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = RegisterInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Normal label for the current field kind, restored by setOriginMsg after an error clears; it
     * stays empty until setInputType sets it.
     */
    private var originalText = ""
    /**
     * Result of the last inputVerify; it starts false, so the field counts as invalid until it has
     * been checked once.
     */
    private var isValid = false

    /**
     * Selects both the setup branch in setInputType and the validator in inputVerify.
     */
    private var inputType = RegisterField.ACCOUNT //預設輸入的種類
    private var isEyeOpen = false

    /**
     * Installed by setInputType, so checks start only after the kind is set; gaining focus does
     * nothing.
     */
    private val onChange = OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) { //如果不在focus
            //檢查input資訊
            inputVerify()
        }
    }

    /**
     * The flag is flipped after the call, so showHidePassword always receives the state from
     * before the tap.
     */
    private val eyeOnClickListener = OnClickListener {
        //點擊後切換密碼的顯示或隱藏
        AppUtils.showHidePassword(viewBinding.imgEye, viewBinding.editField, isEyeOpen)
        isEyeOpen = !isEyeOpen
    }

    fun getInputText(callback: DetailCallback){
        callback.invoke(viewBinding.editField.text.toString())
    }

    var inputText: String
        get() = viewBinding.editField.text.toString()
        set(text) = viewBinding.editField.setText(text)

    private fun setEditHint(hint: String){
        viewBinding.editField.hint = hint
    }

    /**
     * Colors the label red with the message and gives the input frame a 1dp red stroke. The
     * background is copied from its constant state and mutated before the stroke is set, so the
     * change stays on this view's own drawable.
     */
    private fun setErrorMsg(msg: String) {
        setTextHint(context.getColor(ColorResIds.danger_default), msg)
        var drawable = viewBinding.viewInput.background
        val wrappedDrawable = drawable.constantState?.newDrawable()?.mutate() ?: drawable.mutate()
        (wrappedDrawable as GradientDrawable).setStroke(DensityUtils.dp2px(context, 1), context.getColor(ColorResIds.danger_default))
        viewBinding.viewInput.background = wrappedDrawable
    }

    /**
     * Returns the frame to a 1dp grey stroke and the label to originalText in the default color;
     * the background must be a GradientDrawable or the cast throws.
     */
    private fun setOriginMsg() {
        val originColor = context.getColor(ColorResIds.text_default)
        val grey400 = context.getColor(ColorResIds.grey_400)
        val drawable: Drawable? = viewBinding.viewInput.background
        (drawable as GradientDrawable).setStroke(DensityUtils.dp2px(context, 1), grey400)
        setTextHint(originColor, originalText)
    }

    private fun setStartImage(res: Int){
        viewBinding.imgInfo.setImageResource(res)
    }

    /**
     * A color of 0 means keep the current text color and change only the text, which is how
     * setInputType sets the label.
     */
    private fun setTextHint(color: Int = 0, text: String) {
        if (color != 0){
            viewBinding.textHint.setTextColor(color)
        }
        viewBinding.textHint.text = text
    }

    fun addTextWatcher(textWatcher: TextWatcher){
        viewBinding.editField.addTextChangedListener(textWatcher)
    }


    fun checkAccountIsExist(isAccountExist: Boolean){
    }

    /**
     * Each validator returns a pair of validity and error text; LOGIN_ACCOUNT_INPUT skips
     * validation, so that field never shows an error.
     */
    fun inputVerify() {
        val (isValid, errorMsg) = when (inputType) {
            RegisterField.NAME -> RegisterInputValidator.validName(viewBinding.editField.text.toString())
            RegisterField.ACCOUNT -> RegisterInputValidator.validAccount(viewBinding.editField.text.toString())
            RegisterField.PASSWORD -> RegisterInputValidator.validPassword(viewBinding.editField.text.toString())
            RegisterField.PASSWORD_CHECK -> RegisterInputValidator.validPassWordCheck(viewBinding.editField.text.toString())
            RegisterField.INVITE_CODE -> RegisterInputValidator.validInviteCode(viewBinding.editField.text.toString())
            RegisterField.LOGIN_ACCOUNT_INPUT -> Pair(true, "")
        }
        if (isValid) {
            this.isValid = true
            setOriginMsg() //回復正常狀態,刪除錯誤狀態
        } else {//顯示error訊息
            this.isValid = false
            setErrorMsg(errorMsg)
        }
    }

    /**
     * Call this before use: it stores the kind, sets up icon, hint and masking, shows originalText
     * as the label and installs the blur check.
     */
    fun setInputType(inputType: RegisterField){
        this.inputType = inputType
        when(inputType){
            RegisterField.NAME -> {
                originalText = context.getString(StringResources.register_name)
                setStartImage(Drawables.ic_primary_ic)
                setEditHint(context.getString(StringResources.register_name_hint))
            }
            RegisterField.ACCOUNT -> {
                originalText = context.getString(StringResources.register_account)
                setStartImage(Drawables.ic_primary_user)
                // Only ACCOUNT switches to a digit keyboard; other kinds keep the input type from
                // the layout.
                viewBinding.editField.inputType = InputType.TYPE_CLASS_NUMBER
                setEditHint(context.getString(StringResources.register_account_hint))
            }
            RegisterField.PASSWORD -> {
                originalText = context.getString(StringResources.register_password)
                setStartImage(Drawables.ic_primary_lock)
                // The eye button copies this view's visibility at call time, so a view that is
                // hidden when this runs keeps its eye hidden.
                viewBinding.flEye.visibility = if (this.visibility == VISIBLE) VISIBLE else GONE
                viewBinding.flEye.setOnClickListener(eyeOnClickListener)
                viewBinding.editField.transformationMethod = PasswordTransformationMethod.getInstance()
                setEditHint(context.getString(StringResources.register_password_hint))
            }
            RegisterField.PASSWORD_CHECK -> {
                originalText = context.getString(StringResources.register_password_check)
                setStartImage(Drawables.ic_primary_lock)
                viewBinding.flEye.visibility = if (this.visibility == VISIBLE) VISIBLE else GONE
                viewBinding.flEye.setOnClickListener(eyeOnClickListener)
                viewBinding.editField.transformationMethod = PasswordTransformationMethod.getInstance()
                setEditHint(context.getString(StringResources.register_password_check_hint))
            }
            RegisterField.INVITE_CODE -> {
                setEditHint(context.getString(StringResources.register_invite_code_hint))
                // No label or icon is set here, and originalText keeps whatever value it already
                // held when setTextHint runs below.
                viewBinding.textHint.visibility = GONE //隱藏提示文字
            }
            RegisterField.LOGIN_ACCOUNT_INPUT -> {
                originalText = context.getString(StringResources.login_account)
                setStartImage(Drawables.ic_primary_user)
                setEditHint(context.getString(StringResources.register_account_hint))
            }
        }
        setTextHint(text = originalText)
        viewBinding.editField.onFocusChangeListener = onChange
    }

}
