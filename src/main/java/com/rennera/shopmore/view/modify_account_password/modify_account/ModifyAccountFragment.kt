/*
 * Lets the user enter a new e-mail address and ask for a verification code to be sent to it. Each
 * edit to the field is validated: a valid address enables the next button, clears the error
 * styling and installs a SendMailClickListener, and an invalid one shows the error and removes the
 * listener. The view model's uiState is collected while the view exists. Success navigates to the
 * mail verification screen with the typed address, and a failure shows a Toast. The binding is
 * only usable between onCreateView and onDestroyView.
 */
package com.rennera.shopmore.view.modify_account_password.modify_account

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.ModifyAccountBinding
import com.rennera.shopmore.util.RegisterInputValidator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.ColorResIds
import app.res.IdRes

internal class ModifyAccountFragment : Fragment() {

    private var _binding: ModifyAccountBinding? = null
    /**
     * The `!!` throws if this is read before onCreateView or after onDestroyView.
     */
    private val viewBinding
        get() = _binding!!

    /**
     * Not private, because SendMailClickListener calls the view model through the fragment.
     */
    val viewModel by viewModel<ModifyAccountViewModel>()

    /*****************************************************************
     * 狀態更新
     ****************************************************************/
    private fun collectState() {
        // Collecting in the view lifecycle scope stops collection when the view is destroyed, so
        // StateCollector never reaches a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // uiState is a StateFlow, so a new collector first receives the current value. A view
            // recreated within the view model's 300 ms hold would see that Success or failure
            // again.
            viewModel.uiState.collect(StateCollector(this@ModifyAccountFragment))
        }
    }

    /**
     * The address is read from the field when navigating, and the destination receives it under
     * "value" with "type" set to "mail".
     */
    fun nextToInputCode() {
        val bundle = bundleOf(
            "type" to "mail",
            "value" to viewBinding.editEmail.text.toString(),
        )
        findNavController().navigate(
            IdRes.action_fragment_modify_account_to_fragment_verify_mail,
            bundle
        )
    }

    private fun showError(isError: Boolean, msg: String = "") {
        val normalColor = requireActivity().getColor(ColorResIds.grey_400)
        val errorColor = requireActivity().getColor(ColorResIds.danger_default)

        viewBinding.editEmail.backgroundTintList =
            ColorStateList.valueOf(
                if (isError) errorColor else normalColor
            )

        viewBinding.imgClose.visibility =
            if (isError) View.VISIBLE else View.GONE
        // On success the hint is emptied, whatever msg was passed.
        viewBinding.tvPhoneHint.text = if (!isError) "" else msg
    }

    /*****************************************************************
     * lifecycle override function
     ****************************************************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModifyAccountBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No action until a valid e-mail has been entered
        viewBinding.btnNext.setOnClickListener { }

        (activity as? AppCompatActivity)?.supportActionBar?.title = "變更電子信箱"

        viewBinding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The whole text is revalidated on every change, and the click listener is replaced to
            // match the new result.
            override fun afterTextChanged(value: Editable?) {
                RegisterInputValidator.validEmail(value.toString()).let { (isValid, errorString) ->

                    viewBinding.btnNext.isEnabled = isValid

                    if (isValid){
                        showError(false)
                        // The Editable itself is passed rather than a String, so the address is
                        // converted only when the button is clicked.
                        viewBinding.btnNext.setOnClickListener(SendMailClickListener(this@ModifyAccountFragment, value))
                    } else{
                        showError(true, errorString)
                        // Removing the listener, together with disabling the button, keeps an
                        // invalid address from being sent.
                        viewBinding.btnNext.setOnClickListener(null)
                    }
                }
            }
        })

        collectState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive its view.
        _binding = null
    }

}
