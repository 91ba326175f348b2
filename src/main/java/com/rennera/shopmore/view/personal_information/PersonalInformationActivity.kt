/*
 * Shows and edits the signed-in user's profile, driven by states that the view model emits.
 * onCreate binds the layout, registers the view model as a lifecycle observer and starts
 * collecting its uiState. UiStateCollector turns each state into a UI action: setView fills the
 * form from UserData, and other states show dialogs or open the verification screen. Stored phone
 * and email values appear masked, and the submit and verify handlers check for the mask to decide
 * whether to send the stored value or the typed one. Field validation happens on submit, and
 * showError marks or clears each field.
 */
package com.rennera.shopmore.view.personal_information

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import java.util.Calendar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rennera.shopmore.data.GenderEnum
import com.rennera.shopmore.data.UserData
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.verify_code.verify_phone_mail.VerifyPhoneAndMailActivity
import app.ui.binding.PersonalInformationBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.ColorResIds
import app.res.StringResources

class PersonalInformationActivity : AppCompatActivity() {
    /**
     * The form fields that showError can mark as invalid; onSubmitClick only ever adds NAME and
     * PHONE.
     */
    enum class ErrorField {
        NAME, PHONE, MAIL
    }

    /**
     * Supplied by Koin. onCreate also registers it as a lifecycle observer, so it receives this
     * activity's lifecycle events.
     */
    private val viewModel: PersonalInformationViewModel by viewModel()
    private lateinit var viewBinding: PersonalInformationBinding

    /**
     * Kept in a field so the delayed coroutine in showUpdateSuccessDialog can dismiss the same
     * dialog instance later.
     */
    private var updateSuccessDialog:StatusAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        viewBinding = PersonalInformationBinding.inflate(layoutInflater)
        lifecycle.addObserver(viewModel)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewBinding.toolBar.setNavigationOnClickListener {
            onNavigationClick(this, it)
        }
        collectState()

    }

    private fun collectState() {
        // The collection runs in lifecycleScope, so it stops when the activity is destroyed. Every
        // emitted state goes through one UiStateCollector bound to this activity.
        lifecycleScope.launch {
            viewModel.uiState.collect(
                UiStateCollector(this@PersonalInformationActivity)
            )
        }
    }

    /**
     * 檢查姓名不得輸入數字
     */
    private fun checkContainsNumber(input: String): Boolean {
        // Returns true at the first character that is not an ASCII letter and not in
        // U+4E00..U+9FFF. Digits, spaces and punctuation all count: "Amy Lee" gives true because
        // of the space, while "王小明" gives false. An empty string gives false.
        for (char in input) {
            if (!(char in 'a'..'z' || char in 'A'..'Z' || char in '\u4E00'..'\u9FFF')) {
                return true
            }
        }
        return false
    }

    private fun createCalenderDialog() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // The picker opens on the current date. The listener's month is zero-based, hence the +1,
        // and no zero-padding is applied: month 0, day 5 becomes "<year>-1-5".
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val selectedDate = "$year-${month + 1}-$dayOfMonth"
                viewBinding.editBirthDay.setText(selectedDate)
            },
            year,
            month,
            day
        )
        val today = System.currentTimeMillis()
        // Capping the picker at the current time prevents a future birthday from being chosen.
        datePickerDialog.datePicker.maxDate = today
        datePickerDialog.show()
    }

    /**
     * Keeps characters 0–3 and everything from index 7 on. A 10-character input "abcdefghij"
     * becomes "abcd***hij". Any input shorter than 7 characters makes substring throw, and the
     * catch then returns an empty string.
     */
    private fun hideMobileNumber(mobileNumber: String): String {
        return try {
            val firstFour = mobileNumber.substring(0, 4)
            val lastTwo = mobileNumber.substring(7)
            "$firstFour***$lastTwo"
        } catch (e: Exception) {
            Log.e("Hide Mobile Number", "Error hiding mobile number: ${e.message}")
            ""
        }
    }

    private fun hideEmail(email: String): String {
        if (email.isEmpty()) return ""

        val localPart = email.substringBefore("@")
        val domainPart = email.substringAfter("@")

        if (localPart.length <= 2) return "$localPart@$domainPart"

        val firstChar = localPart.first()
        val lastChar = localPart.last()

        return "$firstChar" + "*".repeat(localPart.length - 2) + "$lastChar@$domainPart"
    }

    /**
     * Called for each PersonalData state. It fills every input from the given UserData and locks
     * the fields that are already confirmed. The click listeners set here capture this data
     * object, so submit and verify compare against this snapshot.
     */
    internal fun setView(data: UserData) {
        viewBinding.editName.setText(data.userName)
        setupEditText(viewBinding.editName)
        // The phone field is locked only when a stored mobile exists. Because the field then shows
        // the masked text, onSubmitClick sends defaultData.userMobile instead of the field's
        // contents.
        with(data.userMobile.length) {
            if (this > 0) {
                viewBinding.editPhone.setText(hideMobileNumber(data.userMobile))
                viewBinding.editPhone.setFocusable(false)
                viewBinding.editPhone.setFocusableInTouchMode(false)
                viewBinding.editPhone.setClickable(false)
                viewBinding.editPhone.setLongClickable(false)
                viewBinding.editPhone.setCursorVisible(false)
            }
        }

        // The stored email is always shown masked. The '*' it contains is how onEmailVerifyClick
        // and onSubmitClick tell that the user left it unchanged.
        viewBinding.editEmail.setText(hideEmail(data.userEmail))
        val date = AppUtils.dateTimeToBirthDayTransform(data.birthDay)
        viewBinding.editBirthDay.setText(date)
        // A verified email becomes read-only. An unverified one stays editable so the user can
        // correct it before requesting verification.
        if (data.emailIsValid) {
            viewBinding.editEmail.setFocusable(false)
            viewBinding.editEmail.setFocusableInTouchMode(false)
            viewBinding.editEmail.setClickable(false)
            viewBinding.editEmail.setLongClickable(false)
            viewBinding.editEmail.setCursorVisible(false)
        }
        // Making the birthday field non-focusable means the keyboard never opens for it. It can
        // only be changed through the date picker opened by the click listener below.
        viewBinding.editBirthDay.setFocusable(false)
        viewBinding.editBirthDay.setFocusableInTouchMode(false)

        viewBinding.editBirthDay.setOnClickListener {
            onBirthDayClick(this, it)
        }
        viewBinding.switchCommonNotification.isChecked = data.acceptNotification
        // Undefined leaves both radio buttons in whatever state the layout or an earlier call set.
        when (data.gender) {
            GenderEnum.Undefined -> {
            }

            GenderEnum.MALE -> {
                viewBinding.rbMale.isChecked = true
            }

            GenderEnum.FEMALE -> {
                viewBinding.rbFemale.isChecked = true
            }
        }
        // These toggles depend only on the two validity flags: a verified email shows its badge,
        // while an unverified one shows the warning and the go-to-verify link.
        viewBinding.shouldVerifyWarning.visibility = if (data.emailIsValid) View.GONE else View.VISIBLE
        viewBinding.tvMailVerify.visibility = if (data.emailIsValid) View.VISIBLE else View.GONE
        viewBinding.tvMailGoToVerify.visibility = if (data.emailIsValid) View.GONE else View.VISIBLE
        viewBinding.tvPhoneVerify.visibility = if (data.mobileIsValid) View.VISIBLE else View.GONE
        viewBinding.tvMailGoToVerify.setOnClickListener {
            onEmailVerifyClick(this, data, it)
        }
        viewBinding.btnSend.setOnClickListener {
            onSubmitClick(this, data, it)
        }

    }

    /**
     * Loops over every ErrorField, not just the listed ones, so fields absent from the list are
     * reset to the default tint with their message hidden. Passing an empty list clears all
     * errors.
     */
    private fun showError(field: List<ErrorField>) {
        val defaultBackGroundColor = getColor(ColorResIds.text_default)
        val errorBackGroundColor = getColor(ColorResIds.danger_default)
        val error: Map<ErrorField, Pair<EditText, TextView>> = mapOf(
            ErrorField.NAME to Pair(viewBinding.editName, viewBinding.tvNameError),
            ErrorField.PHONE to Pair(viewBinding.editPhone, viewBinding.tvPhoneError),
            ErrorField.MAIL to Pair(viewBinding.editEmail, viewBinding.tvEmailError),
        )
        ErrorField.values().forEach { errorField ->
            error[errorField]?.let {
                if (field.contains(errorField)) {
                    it.first.setBackgroundTintList(
                        ColorStateList.valueOf(
                            errorBackGroundColor
                        )
                    )
                    it.second.visibility = View.VISIBLE
                } else {
                    it.first.setBackgroundTintList(
                        ColorStateList.valueOf(
                            defaultBackGroundColor
                        )
                    )
                    it.second.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Assigning filters replaces any filters already on the field with a single 20-character
     * length limit.
     */
    fun setupEditText(editText: EditText) {
        editText.apply {
            filters = arrayOf(
                InputFilter.LengthFilter(20)
            )
        }
    }

    /**
     * Shows without a button; the activity stays open so the user can try again.
     */
    internal fun showUpdateFailDialog() {
        StatusAlertDialog.Builder(this).setDialogType(StatusAlertDialog.DialogType.ERROR)
            .setContent(getString(StringResources.user_information_update_fail))
            .showButton(false)
            .create().show()
    }

    /**
     * Any dismissal of this dialog finishes the activity through onUpdateDialogDismiss. The
     * coroutine closes it after 2000 ms if it is still showing, and the isShowing check skips the
     * call when the user already dismissed it.
     */
    internal fun showUpdateSuccessDialog() {
        updateSuccessDialog = StatusAlertDialog.Builder(this@PersonalInformationActivity)
            .setDialogType(StatusAlertDialog.DialogType.SUCCESS)
            .setContent(getString(StringResources.user_information_update_success))
            .showButton(false)
            .setOnDismissListener {
                onUpdateDialogDismiss(this, it)
            }
            .create()

        updateSuccessDialog?.show()

        lifecycleScope.launch {
            delay(2000)
            if (updateSuccessDialog?.isShowing == true) {
                updateSuccessDialog?.dismiss()
            }
        }
    }

    /**
     * Maps each PersonalInformationState to one UI action on the held activity. Idle does nothing.
     */
    private class UiStateCollector(
        private val activity: PersonalInformationActivity
    ) : FlowCollector<PersonalInformationState> {
        override suspend fun emit(value: PersonalInformationState) {
            when (value) {
                PersonalInformationState.Idle -> {
                    /**
                     * do nothing
                     */
                }

                is PersonalInformationState.PersonalData -> {
                    activity.setView(value.data)
                }

                PersonalInformationState.UpdateUserFinish -> {
                    activity.showUpdateSuccessDialog()
                }

                PersonalInformationState.UpdateUserFail -> {
                    activity.showUpdateFailDialog()
                }

                // Logout only shows a GuideDialog; this code does not close the activity.
                PersonalInformationState.Logout -> {
                    GuideDialog.Builder(activity).create().show()
                }

                is PersonalInformationState.VerifyEmail -> {
                    // The address goes to the verification screen under the extra key
                    // "VerifyEmail".
                    val intent = Intent(
                        activity, VerifyPhoneAndMailActivity::class.java
                    ).apply {
                        putExtra("VerifyEmail", value.mail)
                    }
                    activity.startActivity(intent)

                }

                is PersonalInformationState.VerifyEmailError -> {
                    // The holder lets the button's click lambda reach the dialog before the
                    // builder has returned it. element is filled right after create(), before any
                    // click can happen.
                    val dialog = Ref.ObjectRef<StatusAlertDialog>()
                    dialog.element =
                        StatusAlertDialog.Builder(activity)
                            .setDialogType(StatusAlertDialog.DialogType.ERROR).setContent(value.msg)
                            .showNegativeButton(false)
                            .setPositiveButton("OK", { dismissDialogOnClick(dialog, it) })
                            .create()
                    dialog.element.show()
                }
            }
        }

        companion object {
            private fun dismissDialogOnClick(
                dialog: Ref.ObjectRef<StatusAlertDialog>, view: View?
            ) {
                dialog.element?.dismiss()
            }
        }
    }

    companion object {

        /**
         * Spaces are stripped only for the emptiness check. If the field still contains '*', it is
         * treated as the unchanged masked address and the stored userEmail is sent. Otherwise the
         * field text is sent exactly as typed.
         */
        fun onEmailVerifyClick(
            activity: PersonalInformationActivity, data: UserData, view: View
        ) {
            val replacedEmail = activity.viewBinding.editEmail.text.toString().replace(" ", "")
            if (replacedEmail.isEmpty()) {
                Toast.makeText(activity, "驗證需要輸入信箱", Toast.LENGTH_LONG).show()
                return
            } else {
                if (activity.viewBinding.editEmail.text.toString().contains("*")) {
                    activity.viewModel.sendVerifyEmailCode(data.userEmail)
                } else {
                    activity.viewModel.sendVerifyEmailCode(activity.viewBinding.editEmail.text.toString())
                }
            }


        }

        /**
         * Finishing here ties the end of this screen to the success dialog closing, whether it
         * closes by the timer or by the user.
         */
        private fun onUpdateDialogDismiss(activity: PersonalInformationActivity, di: DialogInterface) {
            activity.finish()
        }

        fun onNavigationClick(activity: PersonalInformationActivity, view: View) {
            // Goes through the back dispatcher so any registered back callbacks still run.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        fun onBirthDayClick(activity: PersonalInformationActivity, view: View) {
            activity.createCalenderDialog()
        }

        /**
         * Gathers the field errors first and calls modifyUserData only when none were found;
         * otherwise nothing is sent and the errors are shown.
         */
        fun onSubmitClick(
            activity: PersonalInformationActivity,
            defaultData: UserData,
            view: View
        ) {
            val errorList = mutableListOf<ErrorField>()
            // An empty name, or a name where checkContainsNumber finds any disallowed character,
            // adds NAME.
            if (activity.viewBinding.editName.getText().length != 0) {
                if (activity.checkContainsNumber(activity.viewBinding.editName.text.toString())) {
                    errorList.add(ErrorField.NAME)
                }
            } else {
                errorList.add(ErrorField.NAME)
            }

            // The phone is only checked for being empty. Email is never validated here.
            if (activity.viewBinding.editPhone.getText().length == 0) {
                errorList.add(ErrorField.PHONE)
            }

            if (errorList.isEmpty()) {
                // The phone sent is the typed text only when no mobile is stored, because
                // otherwise the field holds the masked value. Likewise, an email containing '*' is
                // replaced by the stored address.
                activity.viewModel.modifyUserData(
                    name = activity.viewBinding.editName.text.toString(),
                    phone = if (defaultData.userMobile.isEmpty()) activity.viewBinding.editPhone.text.toString() else defaultData.userMobile,
                    email = if (activity.viewBinding.editEmail.text.toString()
                            .contains("*")
                    ) defaultData.userEmail else activity.viewBinding.editEmail.text.toString(),
                    isMale = activity.viewBinding.rbMale.isChecked,
                    isFemale = activity.viewBinding.rbFemale.isChecked,
                    birthday = activity.viewBinding.editBirthDay.text.toString(),
                    receiveMarketing = activity.viewBinding.switchCommonNotification.isChecked
                )
            } else {
                // Also clears errors from an earlier attempt on fields that are now valid.
                activity.showError(errorList)
            }

        }
    }
}
