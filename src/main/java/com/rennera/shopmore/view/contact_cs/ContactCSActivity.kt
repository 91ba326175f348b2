/*
 * Shows a customer-service contact form, prefilled with name, phone and mail from the view model's
 * user data, along with the app version and device details. The send button passes the field texts
 * and device details to the view model's postToCS. The view model's uiState is forwarded through
 * UiStateCollector, which calls back into showError with the failing field types. The question
 * type is picked in a single-choice dialog, and the choice is stored both in the view model and in
 * lastIndex.
 */
package com.rennera.shopmore.view.contact_cs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ContactCsBinding
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.DensityUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.ArrayResIds
import app.res.ColorResIds
import app.res.StringResources

class ContactCSActivity : AppCompatActivity() {

    private val viewModel: ContactViewModel by viewModel()
    private lateinit var viewBinding: ContactCsBinding
    /**
     * Holds the last chosen question type. The value -1 leaves no item checked when the dialog
     * first opens, and later openings check the previous choice.
     */
    private var lastIndex = -1


    private fun collectState() {
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.uiState.collect(UiStateCollector(this@ContactCSActivity))
        }
    }

    private fun showSingleChoiceDialog() {
        val contactArray = resources.getStringArray(ArrayResIds.array_contact_cs_item)
        AlertDialog.Builder(this).setTitle("請選擇").setSingleChoiceItems(contactArray, lastIndex) { dialog: DialogInterface, which: Int ->

            viewModel.setQuestionType(which)
            // which is the tapped row index, so it indexes contactArray directly and becomes the
            // checked item next time.
            lastIndex = which
            viewBinding.spinnerQuestionType.setText(contactArray[which])
            dialog.dismiss()
        }.show()
    }

    /**
     * Every field is updated on each call: a type in types gets the danger colour and a visible
     * label, and any other type is reset. For example, types = [PHONE] marks phone and clears
     * name, mail, type and message.
     */
    fun showError(types: List<ContactFieldType>) {
        val textColor = getColor(ColorResIds.text_default)
        val warningColor = getColor(ColorResIds.danger_default)
        viewBinding.run {
            mapOf(
                ContactFieldType.NAME to (editName to tvNameError),
                ContactFieldType.PHONE to (editPhone to tvPhoneError),
                ContactFieldType.MAIL to (editMail to tvMailError),
                ContactFieldType.TYPE to (null to tvQuestionTypeError),
                ContactFieldType.MESSAGE to (null to tvQuestionCommentError),
            ).forEach { (type, pair) ->
                pair.let { (editView, tvError) ->
                    val hasError = types.contains(type)
                    val color = if (hasError) warningColor else textColor
                    // TYPE and MESSAGE have no edit view in the map, so only their labels change
                    // there.
                    editView?.backgroundTintList = ColorStateList.valueOf(color)
                    tvError.visibility = if (hasError) View.VISIBLE else View.GONE
                }

            }
            // The message box shows its state through a 1dp stroke on its background: border
            // colour when valid, danger colour when in error.
            editMessage.background.let { bg ->
                val color = if (types.contains(ContactFieldType.MESSAGE)) warningColor else getColor(ColorResIds.border_dark)
                val width = DensityUtils.dp2px(this@ContactCSActivity, 1)
                (bg as GradientDrawable).setStroke(width, color)
            }


        }


    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ContactCsBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            setSupportActionBar(toolBar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolBar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

            tvAppVersion.text = getString(StringResources.contact_cs_app_version, AppUtils.getAppVersion(this@ContactCSActivity))
            tvPhoneModel.text = getString(StringResources.contact_cs_phone_model, AppUtils.getPhoneModel())
            tvPhoneOs.text = getString(StringResources.contact_cs_phone_os, "Android")
            tvPhoneOsVersion.text = getString(StringResources.contact_cs_phone_os_version, AppUtils.getPhoneOSBuildVersion())

            viewModel.run {
                editName.setText(userData.userName)
                editPhone.setText(userData.userMobile)
                editMail.setText(userData.userEmail)
            }

            // Keep the parent from intercepting touches while the message box is being scrolled
            editMessage.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK drops the pointer-index bits. On release, the parent may intercept
                // touches again.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false leaves the event to the EditText, so cursor placement and its
                // own scrolling still work.
                false
            }
            spinnerQuestionType.setOnClickListener { showSingleChoiceDialog() }
            btnSend.setOnClickListener {
                // The fields are read at click time, so any edits made after prefilling are what
                // get sent.
                viewModel.postToCS(viewBinding.editName.text.toString(), viewBinding.editMail.text.toString(), viewBinding.editPhone.text.toString(), viewBinding.editMessage.text.toString(), AppUtils.getAppVersion(this@ContactCSActivity), AppUtils.getPhoneModel(), "Android", AppUtils.getPhoneOSBuildVersion())
            }
        }
        // This is called after viewBinding is assigned, because a state reaching showError reads
        // the lateinit binding.
        collectState()
    }

}
