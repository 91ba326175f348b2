/*
 * Lets the user enter and confirm a new password, checks both fields locally, and passes valid
 * input to ChangePasswordViewModel along with the original password taken from the fragment
 * arguments. Invalid input never reaches the view model; it is shown in place by recoloring the
 * field borders and labels. The view model's uiState is collected by UiStateCollector, which shows
 * the result and calls back into userLogout. The binding exists only between onCreateView and
 * onDestroyView, so every view access must happen in that window.
 */
package com.rennera.shopmore.view.modify_account_password.modify_password

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.res.ColorResIds
import app.res.StringResources
import databinding.FragmentModifyPasswordBinding
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.DensityUtils
import com.rennera.shopmore.view.guide.GuideActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModifyPasswordFragment : Fragment() {
    private var _binding: FragmentModifyPasswordBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val viewBinding get() = _binding!!

    private val viewModel: ChangePasswordViewModel by viewModel()

    /**
     * Each flag starts false, is passed to AppUtils.showHidePassword as the state before the tap,
     * and is then flipped.
     */
    private var showNewPassword = false
    private var showConfirmNewPassword = false
    private var originalPassword = ""

    enum class PasswordField {
        NEW_PASSWORD,
        CONFIRM_NEW_PASSWORD,
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModifyPasswordBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }

        // A missing argument becomes an empty string, which is still forwarded to the view model.
        originalPassword = arguments?.getString("originalPassword") ?: ""

        // Back finishes the whole host activity instead of popping this fragment. The callback is
        // tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })

        viewBinding.flShowHideNewPassword.setOnClickListener { toggleNewPasswordVisibility(it) }
        viewBinding.flShowHideConfirmNewPassword.setOnClickListener { toggleConfirmPasswordVisibility(it) }

        collectState()
    }


    private fun collectState() {
        // The coroutine runs on the view lifecycle scope, so collection is cancelled in
        // onDestroyView and states are not handled without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(UiStateCollector(this@ModifyPasswordFragment))
        }
    }


    private fun changePassword() {
        // Requires 6 to 12 ASCII letters or digits. For example, "abc123" matches, while "abc12"
        // (too short) and "abc12!" (symbol) do not.
        val newPasswordRegex = Regex("^[a-zA-Z0-9]{6,12}$")
        val invalidFields = mutableListOf<PasswordField>()

        if (viewBinding.editNewPassword.text.isEmpty() || !newPasswordRegex.matches(viewBinding.editNewPassword.text)) {
            invalidFields.add(PasswordField.NEW_PASSWORD)
        }
        if (viewBinding.editConfirmNewPassword.text.isEmpty() || !newPasswordRegex.matches(viewBinding.editConfirmNewPassword.text)) {
            invalidFields.add(PasswordField.CONFIRM_NEW_PASSWORD)
        }
        // If the confirm field is also malformed, CONFIRM_NEW_PASSWORD is added twice. This does
        // no harm because showError only tests membership.
        if (viewBinding.editNewPassword.text.toString() != viewBinding.editConfirmNewPassword.text.toString()) {
            invalidFields.add(PasswordField.CONFIRM_NEW_PASSWORD)
        }

        if (invalidFields.isEmpty()) {
            // Arguments go in the order new password, confirmation, original password.
            viewModel.changePassword(
                viewBinding.editNewPassword.text.toString(),
                viewBinding.editConfirmNewPassword.text.toString(),
                originalPassword
            )
        } else {
            showError(invalidFields)
        }
    }

    private fun showError(invalidFields: List<PasswordField>) {
        val clr = requireActivity().getColor(ColorResIds.text_default)
        val err_clr = requireActivity().getColor(ColorResIds.danger_default)

        // The title is reset only when the host is an AppCompatActivity that has an action bar.
        val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar
        if (supportActionBar != null) {
            val labelSave = getString(StringResources.modify_password)
            supportActionBar.setTitle(labelSave)
        }

        val fields = mapOf(
            PasswordField.NEW_PASSWORD to Pair(viewBinding.llNewPasswordInput, viewBinding.tvNewPasswordHint),
            PasswordField.CONFIRM_NEW_PASSWORD to Pair(viewBinding.llConfirmNewPasswordInput, viewBinding.tvConfirmNewPasswordHint),
        )

        // Every field is restyled, not just the invalid ones. A field that now passes gets the
        // default color, which clears an error highlight from an earlier attempt.
        PasswordField.entries.forEach { field ->
            val pair = fields[field] ?: return@forEach
            val container = pair.first
            val label = pair.second
            val hasError = invalidFields.contains(field)

            // Work on a copy of the background so the shared drawable state is not changed
            val bg = container.background.constantState?.newDrawable()?.mutate()
                ?: container.background.mutate()
            // The container background must be a GradientDrawable, or this cast throws.
            val shape = bg as GradientDrawable
            shape.setStroke(DensityUtils.dp2px(requireActivity(), 1), if (hasError) err_clr else clr)
            container.background = shape

            if (field == PasswordField.NEW_PASSWORD) {
                label.setTextColor(ColorStateList.valueOf(if (hasError) err_clr else clr))
            } else {
                // The confirm hint appears only on error. A mismatch takes priority: "abc123"
                // against "abc12" shows password_is_not_same, while "ab" against "ab" shows
                // confirm_new_password_should_be_input.
                label.visibility = if (hasError) View.VISIBLE else View.GONE
                label.text = if (viewBinding.editNewPassword.text.toString() != viewBinding.editConfirmNewPassword.text.toString())
                    getString(StringResources.password_is_not_same)
                else
                    getString(StringResources.confirm_new_password_should_be_input)
            }
        }
    }

    fun onConfirmClick(v: View) = changePassword()

    fun toggleNewPasswordVisibility(v: View?) {
        AppUtils.showHidePassword(viewBinding.imgNewPasswordEye, viewBinding.editNewPassword, showNewPassword)
        showNewPassword = !showNewPassword
    }

    fun toggleConfirmPasswordVisibility(v: View?) {
        AppUtils.showHidePassword(viewBinding.imgNewPasswordConfirmEye, viewBinding.editConfirmNewPassword, showConfirmNewPassword)
        showConfirmNewPassword = !showConfirmNewPassword
    }

    internal fun userLogout() {
        val i = Intent(requireActivity(), GuideActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the current task, so Back cannot return to this
        // screen after logout.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }
}
