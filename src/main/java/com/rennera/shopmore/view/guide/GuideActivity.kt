/*
 * An onboarding screen that shows a self-rotating image carousel and sends the user on to
 * registration, password login, a sample main page, or one of four third-party logins. Each social
 * button gets a token or UID from its helper or a result launcher and passes it to
 * viewModel.thirdPartyLogin. collectState then reacts to uiState: it opens the main page on
 * success and shows a warning dialog on failure. The carousel position currentItem is written by
 * both the page-change callback and the timer coroutine, and setView must run first because the
 * timer and the state handlers use viewBinding.
 */
package com.rennera.shopmore.view.guide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.res.Drawables
import app.res.StringResources
import app.ui.binding.GuideBinding
import brivevex.model.CommunityAccountType
import com.rennera.shopmore.adapter.ImageBannerAdapter
import com.rennera.shopmore.dialog.GuideDialog
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.view.OpenPointLoginWebViewActivity
import com.rennera.shopmore.view.login.LoginActivity
import com.rennera.shopmore.view.mainpage.MainPageActivity
import com.rennera.shopmore.view.register.RegisterActivity
import com.rennera.shopmore_datastore.PreferencesRepository
import com.rennera.third_party_login.FacebookLoginHelper
import com.rennera.third_party_login.GoogleLoginHelper
import com.rennera.third_party_login.LineLoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideActivity : AppCompatActivity() {

    private val viewModel: GuideViewModel by viewModel()

    private lateinit var viewBinding: GuideBinding

    /**
     * Each helper is created again on every tap of its button, so a callback always belongs to the
     * latest tap.
     */
    private var googleLogin: GoogleLoginHelper? = null
    private var facebookLogin: FacebookLoginHelper? = null
    private var lineLogin: LineLoginHelper? = null

    /**
     * This is a position in the adapter, not an index into the image list; onPageSelected maps it
     * back with a modulo.
     */
    private var currentItem: Int = 0

    //控制timer
    private var rotationJob: Job? = null

    /**
     * Kept so that a second tap cancels a fetch that has not finished before starting a new one.
     */
    private var opMemberJob: Job? = null

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it is started, which registerForActivityResult requires.
     */
    private val opMemberResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) onResultLauncher@{ result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A missing extra becomes an empty string; it is only passed on when isSuccess is
                // true.
                val openUid: String = data?.getStringExtra("OpenUid") ?: ""
                // A result code other than RESULT_OK, such as RESULT_CANCELED when the user backs
                // out, shows nothing; only RESULT_OK with isSuccess false shows the toast.
                if (data?.getBooleanExtra("isSuccess", false) == true) {

                    viewModel.thirdPartyLogin(CommunityAccountType.OpenPoint, openUid)
                } else {
                    Toast.makeText(
                        this,
                        "無法取得OpenPoint Token",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    private val lineResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The safe call means a result that arrives while lineLogin is null is dropped without
            // any message.
            lineLogin?.handleSignInResult(it) { token, message ->
                if (token.isNullOrEmpty()) {
                    Toast.makeText(
                        this,
                        "無法取得Line Token",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    viewModel.thirdPartyLogin(CommunityAccountType.Line, token)
                }
            }
        }

    private fun nextToMainPage() {
        val intent = Intent(this, MainPageActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen, so Back from the main page does not return here.
        finish()
    }

    private fun collectState() {
        lifecycleScope.launch {
            // Collection lasts until lifecycleScope is cancelled on destroy, and states are
            // handled in the order they are emitted.
            viewModel.uiState.collect { state ->
                when (state) {
                    is GuideUiState.Idle -> Unit
                    is GuideUiState.ThirdPartyLoginStatus -> {
                        if (state.isSuccess) {
                            nextToMainPage()
                        } else {
                            // The variable is declared before the builder so the button lambda can
                            // capture it; also() fills it before show(), so dismiss() reaches the
                            // created dialog.
                            var dialog: StatusAlertDialog? = null

                            StatusAlertDialog.Builder(this@GuideActivity).setDialogType(
                                StatusAlertDialog.DialogType.WARNING
                            ).showNegativeButton(false)
                                .setContent(
                                    getString(StringResources.no_binding_third_party_account)
                                )
                                .setPositiveButton(
                                    getString(StringResources.ok)
                                ) { view -> dialog?.dismiss() }
                                .create()
                                .also { dialog = it }
                                .show()
                        }
                    }

                    is GuideUiState.Logout -> {
                        GuideDialog.Builder(this@GuideActivity).create().show()
                    }

                    is GuideUiState.ClearUserData -> {
                        // Unlike nextToMainPage, this does not call finish(), so the guide stays
                        // on the back stack under the sample page.
                        val intent = Intent(this@GuideActivity, MainPageActivity::class.java).apply {
                            putExtra("isSamplePage", true)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun setView() {
        viewBinding = GuideBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val imgList = listOf(
            Drawables.img_guide1,
            Drawables.img_guide3,
            Drawables.img_guide2,
            Drawables.img_guide4
        )
        val adapter = ImageBannerAdapter(imgList, this@GuideActivity)

        viewBinding.let { binding ->

            binding.widgetThirdPartyLogin.setGoogleLoginOnClickListener {
                onGoogleLoginClick(it)
            }
            binding.widgetThirdPartyLogin.setFacebookLoginOnClickListener {
                onFacebookLoginClick(it)
            }
            binding.widgetThirdPartyLogin.setLineLoginOnClickListener {
                onLineLoginClick(it)
            }
            binding.widgetThirdPartyLogin.setOPMemberLoginOnClickListener {
                onOpMemberLoginClick(it)
            }

            binding.viewpager.adapter = adapter
            // The adapter's item count may differ from the image count, so the start position is
            // derived from both values.
            currentItem = AppUtils.guideViewPagerStartItem(imgList.size, adapter.itemCount)
            // Posting defers the jump until the queued message runs after this setup; passing
            // false jumps without animation.
            binding.viewpager.post {
                binding.viewpager.setCurrentItem(currentItem, false)
            }

            // One tab per image; tabs are not clickable, so the indicator only follows the pager.
            imgList.forEach {
                binding.tabNode.apply {
                    val tab = newTab()
                    tab.view.apply {
                        isClickable = false
                    }
                    addTab(tab)
                }
            }
            binding.btnNextToSample.setOnClickListener { onClearUserDataClick(it) }
            binding.btnRegister.setOnClickListener {
                val intent = Intent(this@GuideActivity, RegisterActivity::class.java)
                this@GuideActivity.startActivity(intent)
            }
            binding.btnLogin.setOnClickListener {
                val intent = Intent(this@GuideActivity, LoginActivity::class.java)
                this@GuideActivity.startActivity(intent)
            }

            binding.viewpager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With 4 images, position 9 highlights tab 1 (9 % 4), and the raw position is
                    // stored for the timer.
                    binding.tabNode.setScrollPosition(position % imgList.size, 0f, true)
                    currentItem = position
                }
            })
        }
        // The timer starts only after viewBinding is assigned, because its loop reads the pager.
        startTimer()
    }

    private fun onGoogleLoginClick(view: View) {
        googleLogin = GoogleLoginHelper(this)
        Log.d("GOOGLE BTN TEST", "")
        lifecycleScope.launch {
            // The callback is set before startLogin, so a token delivered by the login is handled
            // here.
            googleLogin?.setTokenCallback { token ->
                if (token.isNullOrEmpty()) {
                    Toast.makeText(
                        this@GuideActivity,
                        "無法取得Google Token",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    viewModel.thirdPartyLogin(CommunityAccountType.Google, token)
                }
            }
            googleLogin?.startLogin()
        }

    }

    private fun onFacebookLoginClick(view: View) {
        facebookLogin = FacebookLoginHelper(this)
        Log.d("FB BTN TEST", "")
        facebookLogin?.login()
        facebookLogin?.setUserInfoCallback { token, user ->
            if (token.isNullOrEmpty()) {
                Toast.makeText(
                    this,
                    "無法取得FB Token",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Facebook passes an empty string in the second position, the token third, and the
                // user value, or an empty string when it is null, fourth.
                viewModel.thirdPartyLogin(
                    CommunityAccountType.Facebook,
                    "",
                    token,
                    user ?: ""
                )
            }
        }
    }

    private fun onLineLoginClick(view: View) {
        lineLogin = LineLoginHelper(this@GuideActivity)
        Log.d("LINE BTN TEST", "")
        // lineLogin was assigned on the line above, so the non-null assertion holds here.
        lineResultLauncher.launch(lineLogin!!.signInIntent)
    }

    private fun onOpMemberLoginClick(view: View) {
        opMemberJob?.cancel()
        opMemberJob = lifecycleScope.launch {
            // collect() with no action runs the API flow to completion before the stored URL is
            // read.
            viewModel.getOPWebSiteApi().collect()
            // The first URL the flow delivers launches the web view once per tap.
            PreferencesRepository(this@GuideActivity).getOPMemberUrl.first().let { url ->
                val intent =
                    Intent(this@GuideActivity, OpenPointLoginWebViewActivity::class.java).apply {
                        putExtra("WEB_VIEW_URL", url)
                    }
                opMemberResultLauncher.launch(intent)
            }

        }
    }

    private fun scrollToCurrentItem() {
        // Passing true animates the scroll, unlike the first jump in setView.
        viewBinding.viewpager.setCurrentItem(currentItem, true)
    }

    private fun onClearUserDataClick(view: View) {
        viewModel.clearUserData()
    }

    private fun startTimer() {
        // This scope is not tied to the lifecycle, so the loop stops only when onDestroy cancels
        // rotationJob. With 4 items and currentItem 3, the next value is 0, and the page scrolls
        // 4000 ms later. A swipe during the wait overwrites currentItem through onPageSelected, so
        // that tick scrolls to the swiped page. When the adapter is null, 4 is used as the item
        // count.
        rotationJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                // The index advances before the wait, and wraps at the adapter's item count.
                currentItem = (currentItem + 1) % (viewBinding.viewpager.adapter?.itemCount ?: 4)
                delay(4000)
                viewBinding.viewpager.post {
                    scrollToCurrentItem()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView must come before collectState, because the state handlers and the timer use the
        // binding.
        setView()
        collectState()
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so no scroll is posted to a destroyed
        // view.
        rotationJob?.cancel()
        super.onDestroy()
    }

}
