/*
 * Shows connect or disconnect chips for the Line, Facebook, Google and OpenPoint accounts and
 * passes sign-in results to the view model. onCreate creates the three login helpers, asks the
 * view model for the current binding status, then collects uiState. Each BindingStatus event
 * restyles the chips through changeChipStatus, which gives a chip either a disconnect action or a
 * provider-specific sign-in flow. Every sign-in path ends in viewModel.connectThirdPartyBinding,
 * or in a toast when no token or id came back.
 */
package com.rennera.shopmore.view.third_party_binding

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import brivevex.model.CommunityAccountType
import app.res.ColorResIds
import app.res.StringResources
import app.ui.binding.ThirdPartyBinding
import com.google.android.material.chip.Chip
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.view.OpenPointLoginWebViewActivity
import com.rennera.shopmore_datastore.PreferencesRepository
import com.rennera.third_party_login.FacebookLoginHelper
import com.rennera.third_party_login.GoogleLoginHelper
import com.rennera.third_party_login.LineLoginHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ThirdPartyBindingActivity : AppCompatActivity() {
    lateinit var viewBinding: ThirdPartyBinding
    val viewModel: ThirdPartyBindingViewModel by viewModel()

    /**
     * Created in onCreate; the Facebook and Google listeners use safe calls, so they do nothing
     * while these are null.
     */
    private var facebookLogin: FacebookLoginHelper? = null
    var googleLogin: GoogleLoginHelper? = null
    private var lineLogin: LineLoginHelper? = null
    /**
     * Holds the running OpenPoint fetch so that repeated taps cannot open a second web view while
     * one is still loading.
     */
    private var opMemberJob: Job? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val opMemberResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                val data = result.data
                // Missing extras become an empty id and a false success flag, so they lead to the
                // toast. A result code other than RESULT_OK is ignored without any message.
                val id = data?.getStringExtra("OpenUid") ?: ""
                val isSuccess = data?.getBooleanExtra("isSuccess", false) ?: false
                if (isSuccess) {
                    viewModel.connectThirdPartyBinding(CommunityAccountType.OpenPoint, id)
                } else {
                    Toast.makeText(
                        this@ThirdPartyBindingActivity,
                        "無法取得OpenPoint Token",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    private val lineResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            lineLogin?.handleSignInResult(result) { token, _ ->
                if (!token.isNullOrEmpty()) {
                    viewModel.connectThirdPartyBinding(
                        CommunityAccountType.Line,
                        token
                    )
                } else {
                    Toast.makeText(
                        this@ThirdPartyBindingActivity,
                        "無法取得Line Token",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    /**
     * Each call replaces the chip's click listener, so the latest status decides what a tap does.
     * A connected chip gets a disconnect action for the given type; an unconnected chip gets that
     * provider's sign-in flow.
     */
    fun changeChipStatus(chip: Chip, isConnected: Boolean, type: CommunityAccountType) {
        if (isConnected) {
            chip.chipBackgroundColor = ColorStateList.valueOf(
                getColor(ColorResIds.danger_default)
            )
            chip.text = getString(StringResources.social_disconnect)
            chip.setOnClickListener {
                viewModel.disconnectThirdPartyBinding(type)
            }
        } else {
            chip.chipBackgroundColor = ColorStateList.valueOf(
                getColor(ColorResIds.ad_line)
            )
            chip.text = getString(StringResources.social_connect)
            when (type) {
                CommunityAccountType.Facebook -> {
                    chip.setOnClickListener {
                        Log.d("FB BTN TEST", "")
                        this.facebookLogin?.login()
                        // The callback is registered again on every tap, just after login() is
                        // called.
                        facebookLogin?.setUserInfoCallback { token, userId ->
                            if (!token.isNullOrEmpty()) {
                                // Facebook passes an empty second argument and sends both the
                                // token and the user id; a null userId becomes an empty string.
                                viewModel.connectThirdPartyBinding(
                                    CommunityAccountType.Facebook,
                                    "",
                                    token,
                                    userId ?: ""
                                )
                            } else {
                                Toast.makeText(
                                    this@ThirdPartyBindingActivity,
                                    "無法取得FB Token",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }

                CommunityAccountType.Google -> {
                    chip.setOnClickListener {
                        Log.d("GOOGLE BTN TEST", "")
                        // The token callback is set before startLogin so that it is in place when
                        // the helper reports back.
                        lifecycleScope.launch {
                            googleLogin?.setTokenCallback { token ->
                                if (!token.isNullOrEmpty()) {
                                    viewModel.connectThirdPartyBinding(
                                        CommunityAccountType.Google,
                                        token
                                    )
                                } else {
                                    Toast.makeText(
                                        this@ThirdPartyBindingActivity,
                                        "無法取得Google Token",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                            googleLogin?.startLogin()
                        }
                    }
                }

                CommunityAccountType.Line -> {
                    chip.setOnClickListener {
                        Log.d("LINE BTN TEST", "")
                        // The helper supplies the sign-in intent, and its result returns to
                        // lineResultLauncher.
                        lineResultLauncher.launch(lineLogin!!.signInIntent)
                    }
                }

                CommunityAccountType.OpenPoint -> {
                    chip.setOnClickListener {
                        // Taps are ignored while an earlier OpenPoint job is active; once that job
                        // finishes, a new tap starts a fresh one.
                        if (opMemberJob?.isActive == true) return@setOnClickListener
                        opMemberJob = lifecycleScope.launch {
                            // collect() with no action runs the API flow to completion, so the
                            // preference read below happens only after the flow finishes.
                            viewModel.getOPWebSiteApi().collect()
                            // The current URL from this flow launches the web view once.
                            PreferencesRepository(this@ThirdPartyBindingActivity).getOPMemberUrl.first().let { url ->
                                val intent =
                                    Intent(
                                        this@ThirdPartyBindingActivity,
                                        OpenPointLoginWebViewActivity::class.java
                                    ).apply {
                                        // The web view's result returns to opMemberResultLauncher,
                                        // which reads the OpenUid and isSuccess extras.
                                        putExtra("WEB_VIEW_URL", url)
                                    }

                                opMemberResultLauncher.launch(intent)
                            }
                        }
                    }
                }
                // These types get the unconnected style but no new listener, so any listener the
                // chip already had stays in place.
                CommunityAccountType.Apple -> {}
                CommunityAccountType.Undefined -> {}
            }
        }
    }

    /**
     * Collects inside lifecycleScope, so collection lasts until the activity is destroyed and
     * handles every emission in order.
     */
    private fun collectState() {
        lifecycleScope.launch {
            viewModel.uiState.collect { event ->
                when (event) {

                    is BindingState.BindingStatus -> {
                        // For example, a map of {Line=true, Google=false} turns the Line chip into
                        // a disconnect chip and the Google chip into a connect chip. Providers
                        // missing from the map keep their previous chip state.
                        event.statusMap.forEach { it ->
                            when (it.key) {
                                CommunityAccountType.Line -> {
                                    changeChipStatus(viewBinding.chipConnectLine, it.value, it.key)
                                }

                                CommunityAccountType.Facebook -> {
                                    changeChipStatus(viewBinding.chipConnectFacebook, it.value, it.key)
                                }

                                CommunityAccountType.Google -> {
                                    changeChipStatus(viewBinding.chipConnectGoogle, it.value, it.key)
                                }

                                CommunityAccountType.OpenPoint -> {
                                    changeChipStatus(viewBinding.chipConnectOp, it.value, it.key)
                                }
                                CommunityAccountType.Undefined -> {
                                }
                                CommunityAccountType.Apple -> {
                                }
                            }
                        }
                    }

                    // The toast tells the user that the account is already bound to another user.
                    BindingState.BindAccountFail -> {
                        Toast.makeText(this@ThirdPartyBindingActivity, "此帳號已被綁定", Toast.LENGTH_LONG).show()
                    }

                    // Shows the guide dialog when the state reports a logout.
                    BindingState.Logout -> {
                        GuideDialog.Builder(this@ThirdPartyBindingActivity).create().show()
                    }

                    BindingState.Idle -> {
                    }
                }
            }
        }
    }

    /**
     * The helpers are created before the status request and before collection starts, so chips
     * styled from state already have their helpers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ThirdPartyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewBinding.toolBar.setNavigationOnClickListener {
            // The toolbar's up arrow goes through the back dispatcher, so it behaves the same as
            // the system back action.
            onBackPressedDispatcher.onBackPressed()
        }
        this.googleLogin = GoogleLoginHelper(this@ThirdPartyBindingActivity)
        this.facebookLogin = FacebookLoginHelper(this@ThirdPartyBindingActivity)
        this.lineLogin = LineLoginHelper(this@ThirdPartyBindingActivity)

        viewModel.thirdPartyBindingStatus()
        collectState()

    }

}
