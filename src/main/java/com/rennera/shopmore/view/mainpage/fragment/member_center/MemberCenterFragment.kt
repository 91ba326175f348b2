/*
 * Shows the member center screen, with four option lists (mine, setting, about, my ship) built
 * from string-array resources. Each list sits in its own OptionAdapter, and a tapped row reports
 * its position and OptionTag through onClickCallback to the matching *OptionOnSelect method, which
 * starts an activity, switches the host's tab or opens a web page. The view model's uiState flow
 * drives the UI: ShowMemberOption sets section visibility and the fingerprint row, and a logout
 * result either restarts at GuideActivity or shows a toast. The biometric prompt is built in
 * onViewCreated, and fingerPrintAction is set only when a logged-in ShowMemberOption arrives.
 */
package com.rennera.shopmore.view.mainpage.fragment.member_center

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ArrayResIds
import app.res.StringResources
import app.ui.binding.MemberCenterBinding
import app.ui.binding.MemberCenterOptionBinding
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.adapter.ListDividerDecoration
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.BiometricHelper
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.brivevex_history.BrivevexHistoryActivity
import com.rennera.shopmore.view.app_information.AppInformationComposeActivity
import com.rennera.shopmore.view.contact_cs.ContactCSActivity
import com.rennera.shopmore.view.delete_account.DeleteAccountComposeActivity
import com.rennera.shopmore.view.guide.GuideActivity
import com.rennera.shopmore.view.initialize_guide.InitializeGuideComposeActivity
import com.rennera.shopmore.view.invite_friend.InviteFriendComposeActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.member_coupon.MemberCouponActivity
import com.rennera.shopmore.view.modify_account_password.ModifyAccountPasswordActivity
import com.rennera.shopmore.view.notification_setting.NotificationSettingActivity
import com.rennera.shopmore.view.open_biometric.OpenBiometricActivity
import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingComposeActivity
import com.rennera.shopmore.view.personal_information.PersonalInformationActivity
import com.rennera.shopmore.view.third_party_binding.ThirdPartyBindingActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MemberCenterFragment : Fragment() {

    /**
     * Injected through Koin's viewModel() delegate, so it is created lazily and scoped to this
     * fragment.
     */
    private val viewModel: MemberCenterViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws on the !! in the getter.
     */
    private var _binding : MemberCenterBinding? = null
    private val binding get() = _binding!!
    /**
     * Each URL is built once, at construction, by appending a path to MyApplication.API_URL; the
     * first four serve the about list and the last three serve the my-ship list.
     */
    private val aboutUsUrl = MyApplication.API_URL + "/About"
    private val questionUrl = MyApplication.API_URL + "/Questions"
    private val privacyUrl = MyApplication.API_URL + "/Privacy"
    private val termsUrl = MyApplication.API_URL + "/TermsOfUse"
    private val oftenSender = MyApplication.API_URL + "/Sender"
    private val oftenReceiver = MyApplication.API_URL + "/Receiver"
    private val memberBankAccount = MyApplication.API_URL + "/BankAccount"
    /**
     * Every list numbers its rows from 0, so the tag is what tells onClickCallback which list a
     * position belongs to.
     */
    enum class OptionTag {
        MINE,
        SETTING,
        ABOUT,
        MY_SHIP
    }
    /**
     * Kept as fields so showMemberOption can later push the fingerprint status into
     * settingAdapter.
     */
    private var mineAdapter : OptionAdapter ? = null
    private var settingAdapter : OptionAdapter ? = null
    private var aboutAdapter : OptionAdapter ? = null
    private var myShipAdapter : OptionAdapter ? = null
    /**
     * Logout confirmation, built once in onViewCreated and reused by every tap on the logout
     * button.
     */
    private var dialog : StatusAlertDialog ? = null
    /**
     * Assigned in onViewCreated; createFingerPrintPrompt reads its executor and
     * showFingerPrintDialog reads its promptInfo.
     */
    private lateinit var fingerPrintManager : BiometricHelper
    private lateinit var biometricPrompt : BiometricPrompt
    /**
     * Chosen when fingerprint login is off; it only starts the prompt, and the callback in
     * createFingerPrintPrompt decides what happens next.
     */
    private var showFingerPrintDialog : () -> Unit = {
        biometricPrompt.authenticate(fingerPrintManager.promptInfo)
    }
    /**
     * Chosen when fingerprint login is on; it asks for confirmation before calling
     * viewModel.dismissFingerPrint. The negative lambda reads the local dialog at click time,
     * after it has been assigned, so it can dismiss itself.
     */
    private var dismissFingerPrint : () -> Unit = {
        var dialog : StatusAlertDialog ? = null
        dialog = StatusAlertDialog.Builder(requireActivity())
            .setDialogType(StatusAlertDialog.DialogType.WARNING)
            .setContent(getString(StringResources.insure_close_biometric))
            .setPositiveButton(getString(StringResources.sure_positive)) {
                viewModel.dismissFingerPrint()
            }
            .showNegativeButton(true)
            .setNegativeButton {
                dialog?.dismiss()
            }
            .create()
        dialog.show()
    }
    /**
     * Holds either showFingerPrintDialog or dismissFingerPrint, picked in showMemberOption, and is
     * invoked by the setting row at position 2.
     */
    private lateinit var fingerPrintAction : () -> Unit
    /**
     * Ties the prompt to this fragment so its results arrive through the callback below, on the
     * executor the helper supplies.
     */
    private fun createFingerPrintPrompt() {
        val executor = fingerPrintManager.executor
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Errors and failed matches are only logged; the user stays on this screen with
            // nothing changed.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d("FingerPrint ", "錯誤")
            }
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d("FingerPrint ", "失敗")
            }
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.d("FingerPrint ", "成功")
                // Only a successful match moves on, to the screen that turns biometric login on.
                nextToOpenBiometric()
            }
        }
        biometricPrompt = BiometricPrompt(this, executor, callback)
    }
    /**
     * Forwards a row's position to the handler for its list; every OptionTag value has a branch.
     */
    var onClickCallback : (Int, OptionTag) -> Unit = { position, tag ->
        when (tag) {
            OptionTag.MINE -> {
                mineOptionOnSelect(position)
            }
            OptionTag.SETTING -> {
                settingOptionOnSelect(position)
            }
            OptionTag.ABOUT -> {
                aboutOptionOnSelect(position)
            }
            OptionTag.MY_SHIP -> {
                myShipOptionOnSelect(position)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = MemberCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, for example after returning from
        // PersonalInformationActivity, so an edited name shows up; the result comes back as
        // RenewMemberName.
        viewModel.renewMemberName()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity)
            .supportActionBar?.title = getString(StringResources.title_member_center)
        // lifecycle.addObserver accepts only a LifecycleObserver, so the view model receives this
        // fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        fingerPrintManager = BiometricHelper(requireActivity())
        // The positive button only calls viewModel.logout; the outcome comes back through uiState
        // as LogoutStatue.
        dialog = StatusAlertDialog.Builder(requireActivity())
            .setDialogType(StatusAlertDialog.DialogType.WARNING)
            .showButton(true)
            .setContent(getString(StringResources.confirm_logout))
            .setPositiveButton("確定") {
                viewModel.logout()
            }
            .setNegativeButton("取消") {
                dialog?.dismiss()
            }
            .create()

        binding.btnLogOut.setOnClickListener {
            // If dialog is null, null==false is false and nothing happens; while the dialog is
            // already showing, a second tap does nothing.
            if (dialog?.isShowing==false) {
                dialog?.show()
            }
        }

        // Copied into a mutable list because entry 5 is replaced below; the resource must hold at
        // least six entries or the assignment throws.
        val mineArray = resources.getStringArray(ArrayResIds.array_member_center_mine).toMutableList()
        // Entry 5 is labelled with the current Brivevex service name
        mineArray[5] = RemoteConfigManager.brivevexName + "服務"
        val settingList = resources.getStringArray(ArrayResIds.array_member_center_setting).toList()
        val aboutList = resources.getStringArray(ArrayResIds.array_member_center_about).toList()
        val myShipList = resources.getStringArray(ArrayResIds.array_member_center_my_ship).toList()
        mineAdapter = OptionAdapter(mineArray, OptionTag.MINE)
        settingAdapter = OptionAdapter(settingList, OptionTag.SETTING)
        aboutAdapter = OptionAdapter(aboutList, OptionTag.ABOUT)
        myShipAdapter = OptionAdapter(myShipList, OptionTag.MY_SHIP)
        binding.rvMember.adapter = mineAdapter
        // Each RecyclerView gets its own layout manager and divider, because a layout manager
        // cannot be shared between views.
        binding.rvMember.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvMember.addItemDecoration(ListDividerDecoration(requireActivity()))
        binding.rvSetting.adapter = settingAdapter
        binding.rvSetting.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvSetting.addItemDecoration(ListDividerDecoration(requireActivity()))
        binding.rvAbout.adapter = aboutAdapter
        binding.rvAbout.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvAbout.addItemDecoration(ListDividerDecoration(requireActivity()))
        binding.rvMyShip.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvMyShip.adapter = myShipAdapter
        binding.rvMyShip.addItemDecoration(ListDividerDecoration((requireActivity())))
        // Must come after fingerPrintManager is assigned, since it reads the helper's executor.
        createFingerPrintPrompt()
        // Collection starts only after every adapter exists, because showMemberOption writes into
        // settingAdapter.
        collectState()
        // When the caller passes "open" = "UserSetting", the personal information screen opens at
        // once, on top of this fragment.
        if (arguments?.getString("open")=="UserSetting") {
            nextToPersonalInformation()
        }
    }

    private fun collectState() {
        // Scoped to the view lifecycle, so collection is cancelled with the view before binding
        // becomes unusable.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect{
                when (it) {
                    is MemberCenterState.RenewMemberName -> {
                        binding.tvUserName.text = getString(StringResources.member_center_welcome, it.name)
                    }
                    is MemberCenterState.ShowMemberOption -> {
                        showMemberOption(it)
                    }
                    MemberCenterState.Logout -> {
                        // A Logout state only shows the guide dialog; it does not navigate away by
                        // itself.
                        GuideDialog.Builder(requireActivity()).create().show()
                    }
                    is MemberCenterState.LogoutStatue -> {
                        if (it.isSuccess) {
                            val intent = Intent(requireActivity(), GuideActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back
                            // after logout cannot return to this screen.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        } else {
                            Toast.makeText(requireActivity(), "登出失敗", Toast.LENGTH_LONG).show()
                        }
                    }
                    // Idle needs no UI change.
                    MemberCenterState.Idle -> {

                    }
                }
            }
        }
    }

    private fun showMemberOption(state: MemberCenterState.ShowMemberOption) {
        // A logged-in state shows every section along with the welcome name. Otherwise only the
        // about section and the not-logged-in block are made visible, and the other sections keep
        // whatever visibility they already have.
        if (state.isLogin) {
            binding.llMine.visibility = View.VISIBLE
            binding.llSetting.visibility = View.VISIBLE
            binding.llAboutShopmore.visibility = View.VISIBLE
            binding.llMyShip.visibility = View.VISIBLE
            binding.llLogout.visibility = View.VISIBLE
            binding.btnLogOut.visibility = View.VISIBLE
            binding.tvUserName.text = getString(StringResources.member_center_welcome, state.name)
            // Row 2 of the setting list is the fingerprint row, the same position
            // settingOptionOnSelect sends to fingerPrintAction. For example, hasFingerPrint = true
            // shows option_is_open next to that row.
            settingAdapter?.setOptionOpen(
                2,
                if (state.hasFingerPrint) {
                    getString(StringResources.option_is_open)
                } else {
                    getString(StringResources.option_is_not_open)
                },
                true
            )
            // The tap action mirrors the status: if fingerprint is on, a tap offers to turn it
            // off; if off, a tap starts the prompt to turn it on.
            val actionRes = if (state.hasFingerPrint) {
                dismissFingerPrint
            } else {
                showFingerPrintDialog
            }
            fingerPrintAction = actionRes
        } else {
            binding.llAboutShopmore.visibility = View.VISIBLE
            binding.llNotLogin.visibility = View.VISIBLE
        }
    }

    /**
     * Position 5 is the row relabelled with the Brivevex name in onViewCreated.
     */
    private fun mineOptionOnSelect(position: Int) {
        // Positions follow the order of array_member_center_mine; any position outside 0..6
        // matches no branch and does nothing.
        when (position) {
            0 ->  nextToPersonalInformation()
            1 ->  nextToModifyAccountPassword()
            2 ->  nextToThirdPartyBinding()
            3 ->nextToMemberCoupon()
            // Switches a page inside the host MainPageActivity instead of starting a new activity.
            4 -> nextToPackageFragment()
            //brivevex 服務
            5 -> {
                nextToBrivevexHistory()
            }
            6 -> {
                nextToPackageInformationSetting()
            }
        }
    }


    private fun settingOptionOnSelect(position: Int) {
        // Positions follow array_member_center_setting; row 2 runs whichever fingerprint action
        // showMemberOption chose last.
        when (position) {
            0 -> {
                nextToNotificationSetting()
            }
            1 -> {
                nextToDeleteAccount()
            }
            2 -> {
                fingerPrintAction.invoke()
            }
            3 -> {
                nextToInviteFriend()
            }
        }
    }

    private fun aboutOptionOnSelect(position: Int) {
        // Rows 0, 2, 3 and 4 open URL pages through AppUtils.openCommonWebView, and the rest start
        // activities or call AppUtils; only row 2 passes the two extra flags.
        when (position) {
            0 -> {
                AppUtils.openCommonWebView(requireActivity(), aboutUsUrl, getString(StringResources.about_us))
            }
            1 -> {
                nextToInitialGuide()
            }
            2 -> {
                AppUtils.openCommonWebView(requireActivity(), questionUrl, getString(StringResources.common_question), false, true)
            }
            3 -> {
                AppUtils.openCommonWebView(requireActivity(), privacyUrl, getString(StringResources.privacy))
            }
            4 -> {
                AppUtils.openCommonWebView(requireActivity(), termsUrl, getString(StringResources.terms))
            }
            5 -> {
                nextToAppInformation()
            }
            6 -> {
                nextToContactCS()
            }
            7 -> {
                AppUtils.linkToGooglePlay(requireActivity())
            }
        }
    }

    private fun myShipOptionOnSelect(position: Int) {
        // All three rows open web pages with fixed titles and pass false to openCommonWebView.
        when (position) {
            0 -> AppUtils.openCommonWebView(requireActivity(), oftenSender, "常用寄件門市", false)
            1 -> AppUtils.openCommonWebView(requireActivity(), oftenReceiver, "常用取件門市", false)
            2 -> AppUtils.openCommonWebView(requireActivity(), memberBankAccount, "取貨付款匯款帳號設定", false)
        }
    }

    /**
     * The cast throws ClassCastException unless the host activity is MainPageActivity.
     */
    private fun nextToPackageFragment() {
        (activity as MainPageActivity).naviToAllPackage()
    }

    private fun nextToPackageInformationSetting() {
        // The analytics event is logged before the activity starts, so it is recorded even if the
        // launch fails.
        AnalyticsHelper.logEvent("Packset")
        startActivity(Intent(requireActivity(), PackageInformationSettingComposeActivity::class.java))
    }

    private fun nextToMemberCoupon() {
        startActivity(Intent(requireActivity(), MemberCouponActivity::class.java))
    }

    private fun nextToThirdPartyBinding() {
        startActivity(Intent(requireActivity(), ThirdPartyBindingActivity::class.java))
    }

    private fun nextToModifyAccountPassword() {
        startActivity(Intent(requireActivity(), ModifyAccountPasswordActivity::class.java))
    }

    private fun nextToPersonalInformation() {
        startActivity(Intent(requireActivity(), PersonalInformationActivity::class.java))
    }

    private fun nextToNotificationSetting() {
        startActivity(Intent(requireActivity(), NotificationSettingActivity::class.java))
    }

    private fun nextToDeleteAccount() {
        startActivity(Intent(requireActivity(), DeleteAccountComposeActivity::class.java))
    }

    private fun nextToOpenBiometric() {
        startActivity(Intent(requireActivity(), OpenBiometricActivity::class.java))
    }

    private fun nextToInviteFriend() {
        startActivity(Intent(requireActivity(), InviteFriendComposeActivity::class.java))
    }

    private fun nextToInitialGuide() {
        startActivity(Intent(requireActivity(), InitializeGuideComposeActivity::class.java))
    }

    private fun nextToAppInformation() {
        startActivity(Intent(requireActivity(), AppInformationComposeActivity::class.java))
    }

    private fun nextToBrivevexHistory() {
        startActivity(Intent(requireActivity(), BrivevexHistoryActivity::class.java))
    }

    private fun nextToContactCS() {
        startActivity(Intent(requireActivity(), ContactCSActivity::class.java))
    }

    /**
     * Renders one string list as rows and adds status text to at most one row, the one set through
     * setOptionOpen. It is an inner class so its holders can reach the fragment's onClickCallback
     * and layoutInflater.
     */
    inner class OptionAdapter(private val list: List<String>, private val tag: OptionTag) :
        RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
        inner class OptionViewHolder(val binding: MemberCenterOptionBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(optionName: String) {
                binding.tvOptionName.text = optionName
                // Every bind hides the status text, so a recycled holder does not keep a status it
                // showed at another position; onBindViewHolder re-applies the status only for
                // optionPosition.
                binding.tvOptionOpen.text = optionName
                binding.tvOptionOpen.visibility = View.GONE
                binding.root.setOnClickListener {
                    // bindingAdapterPosition is read at click time, so it matches the row's
                    // current position rather than its position when bound.
                    onClickCallback.invoke(bindingAdapterPosition, tag)
                }
            }
        }

        private var isOptionOpen : Boolean = false
        private var optionText = ""
        /**
         * Starts at -1, which matches no row, so no status text appears until setOptionOpen is
         * called.
         */
        private var optionPosition = -1
        fun setOptionOpen(optionPosition: Int, text: String, isOptionOpen: Boolean) {
            this.isOptionOpen = isOptionOpen
            this.optionPosition = optionPosition
            optionText = text
            // Rebinds every row because the row that carries the status may have changed.
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = MemberCenterOptionBinding.inflate(layoutInflater, parent, false)
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            holder.bind(list[position])
            // With setOptionOpen(2, text, true), the row at position 2 shows text and every other
            // row stays hidden; with false, the text is set but stays GONE.
            if (position==optionPosition) {
                holder.binding.tvOptionOpen.text = optionText
                holder.binding.tvOptionOpen.visibility = if (isOptionOpen) View.VISIBLE else View.GONE
            }
        }

        override fun getItemCount(): Int {
            // The row count is fixed by the list passed in; setOptionOpen changes text, not the
            // number of rows.
            return list.size
        }
    }
}
