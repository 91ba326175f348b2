/*
 * Sends a customer-support message about one package. onViewCreated reads the package id, shop
 * name and package number from the arguments, fills the email from the view model's user data and
 * checks the email live, recoloring the field's border. A tap on Send disables the button and
 * calls sendToContactCs, which checks both fields before calling viewModel.contactCS. The result
 * comes back through uiState, collected in collectState: success shows a dialog that closes itself
 * and goes back, failure shows a toast, Logout opens a guide dialog, and Idle enables Send again.
 */
package com.rennera.shopmore.view.package_custom_support

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.res.ColorResIds
import app.res.StringResources
import binding.PackageCustomSupportBinding

import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.DensityUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class PackageCustomSupportFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the viewBinding getter throws outside that
     * window because of the non-null assertion.
     */
    private var _viewBinding: PackageCustomSupportBinding? = null
    val viewBinding: PackageCustomSupportBinding
        get() = _viewBinding!!

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: PackageContactViewModel by viewModel()

    /**
     * Stay at these defaults when the matching argument is missing; filled in onViewCreated.
     */
    private var id = 0
    private var shopName = ""
    private var paymentNo = ""

    private fun collectState() {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { value ->
                when (value) {
                    is ContactCsState.ContactCSStatus -> {
                        if (value.isSuccess) {
                            showSuccessAndFinish()
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                "發送失敗",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    ContactCsState.Logout -> {
                        GuideDialog.Builder(requireActivity()).create().show()
                    }

                    ContactCsState.ContactCsIdle -> {
                        viewBinding.btnSend.isEnabled = true
                        // Replaces the listener set in onViewCreated with one that does the same
                        // thing.
                        viewBinding.btnSend.setOnClickListener {
                            // Disabled before the call so repeated taps send nothing more until
                            // the state returns to Idle; a failed field check enables it again.
                            viewBinding.btnSend.isEnabled = false
                            sendToContactCs()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the email first, then the message; the first failure shows a toast through showError
     * and returns, so contactCS is not called. For example, an empty email fails validEmail and
     * stops here.
     */
    fun sendToContactCs() {
        if (!validEmail(viewBinding.editMail.text.toString())) {
            showError("請確認信箱欄位是否正確")
            return
        }
        if (viewBinding.editMessage.text.toString().isEmpty()) {
            showError("請輸入訊息內容")
            return
        }
        viewModel.contactCS(
            id,
            viewBinding.editMail.text.toString(),
            shopName,
            paymentNo,
            viewBinding.editMessage.text.toString()
        )
    }

    /**
     * Turns Send back on after the click handler disabled it, so the user can correct the field
     * and retry.
     */
    private fun showError(msg: String) {
        viewBinding.btnSend.isEnabled = true
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog has no button, so it closes through the delayed dismiss below or by the user;
     * either way the dismiss listener presses back and leaves this screen.
     */
    fun showSuccessAndFinish() {
        val dialog = StatusAlertDialog.Builder(requireActivity())
            .setDialogType(StatusAlertDialog.DialogType.SUCCESS)
            .setContent("發送成功")
            .showButton(false)
            .setOnDismissListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .create()

        dialog.show()

        viewLifecycleOwner.lifecycleScope.launch {
            // Keeps the success dialog on screen for 3000 ms.
            delay(3000)
            // Skips closing (and the dismiss listener's navigation) if the fragment was detached
            // or the activity is finishing during the wait.
            if (isAdded && !requireActivity().isFinishing) {
                dialog.dismiss()
            }
        }
    }

    private fun validEmail(email: String): Boolean {
        return if (email.isNotEmpty()) {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        } else {
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = PackageCustomSupportBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val act = activity
        if (act is AppCompatActivity) {
            act.supportActionBar?.title = getString(StringResources.contract_cs)
        }

        // Argument keys the caller must use; missing values fall back to 0 or an empty string.
        id = arguments?.getInt("packageId") ?: 0
        shopName = arguments?.getString("shopName") ?: ""
        paymentNo = arguments?.getString("packageNo") ?: ""

        // Set before the TextWatcher is added, so the prefilled value does not change the border
        // or the hint.
        viewBinding.editMail.setText(viewModel.getUserData().userEmail)
        viewBinding.tvShippingNo.text = paymentNo
        viewBinding.tvShopName.text = shopName

        viewBinding.editMail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (validEmail(editable.toString())) {
                    // Padding is saved before the background changes and set again afterward,
                    // because changing a view's background can change its padding.
                    val padLeft = viewBinding.flMail.paddingLeft
                    val padTop = viewBinding.flMail.paddingTop
                    val padRight = viewBinding.flMail.paddingRight
                    val padBottom = viewBinding.flMail.paddingBottom
                    // The cast requires the field's background to be a GradientDrawable; after an
                    // invalid entry, this is the copy installed by the else branch.
                    val bg = viewBinding.flMail.background as GradientDrawable
                    bg.setStroke(
                        DensityUtils.dp2px(requireActivity(), 1),
                        requireActivity().getColor(ColorResIds.grey_400)
                    )
                    viewBinding.flMail.setPadding(padLeft, padTop, padRight, padBottom)
                    viewBinding.tvEmailHint.visibility = View.GONE
                    viewBinding.imgEmailCross.visibility = View.GONE
                } else {
                    val padLeft = viewBinding.flMail.paddingLeft
                    val padTop = viewBinding.flMail.paddingTop
                    val padRight = viewBinding.flMail.paddingRight
                    val padBottom = viewBinding.flMail.paddingBottom
                    // Use a mutated copy so the error stroke does not leak into the shared drawable
                    val background = viewBinding.flMail.background
                    // Falls back to mutating the current drawable when it has no constant state to
                    // copy.
                    val bg = (background.constantState?.newDrawable()?.mutate()
                        ?: background.mutate()) as GradientDrawable
                    viewBinding.flMail.setBackground(bg)
                    // One dp is converted to pixels for the stroke width.
                    bg.setStroke(
                        DensityUtils.dp2px(requireActivity(), 1),
                        requireActivity().getColor(ColorResIds.danger_default)
                    )
                    viewBinding.flMail.setPadding(padLeft, padTop, padRight, padBottom)
                    viewBinding.tvEmailHint.visibility = View.VISIBLE
                    viewBinding.imgEmailCross.visibility = View.VISIBLE
                    viewBinding.tvEmailHint.text = "Email須為有效的電子信箱"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Covers taps that come before the first Idle state arrives.
        viewBinding.btnSend.setOnClickListener {
            viewBinding.btnSend.isEnabled = false
            sendToContactCs()
        }

        // Started last, so the Idle handler's listener replaces the one set just above.
        collectState()
    }
}
