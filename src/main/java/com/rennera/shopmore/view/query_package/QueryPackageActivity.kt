/*
 * Hosts QueryPackageFragment in the shared fragment layout and hands it the "queryItem" string
 * array taken from the launching intent. It also serves as the fragment's QueryPackageNavigator,
 * opening the package detail or register screen when asked. If the extra is missing, it logs an
 * error and closes at once. Otherwise the toolbar up arrow and the system back both close it with
 * RESULT_OK.
 */
package com.rennera.shopmore.view.query_package

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.CommonFragmentViewBinding
import com.rennera.shopmore.view.package_detail.PackageDetailActivity
import com.rennera.shopmore.view.register.RegisterActivity

class QueryPackageActivity : AppCompatActivity(), QueryPackageNavigator {

    private lateinit var viewBinding: CommonFragmentViewBinding

    /**
     * Shared by the toolbar navigation click and the back callback, so both exits report RESULT_OK
     * to the caller.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun finishWithResult(requestCode: Int) {
        setResult(requestCode)
        finish()
    }

    override fun navigateToPackageDetail(packageId: Int) {
        val intent = Intent(this@QueryPackageActivity, PackageDetailActivity::class.java).apply {
            putExtra("packageId", packageId)
        }
        startActivity(intent)
    }

    override fun navigateToRegister() {
        startActivity(Intent(this@QueryPackageActivity, RegisterActivity::class.java))
        // Closing after starting the register screen removes this screen from the stack, so
        // leaving the register screen skips past it.
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = CommonFragmentViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // A null extras bundle and a missing key both fall through to the run branch below.
        intent.extras?.getStringArray("queryItem")?.let {
            supportFragmentManager.beginTransaction().apply {
                // Using replace means a fragment restored after recreation is swapped for a fresh
                // one built from the same intent array.
                replace(
                    viewBinding.navHostFragment.id,
                    QueryPackageFragment().apply {
                        arguments = Bundle().apply {
                            putStringArray("queryItem", it)
                        }
                    }
                )
                commit()
            }

            viewBinding.toolBar.setNavigationOnClickListener { finishWithResult() }

            // The enabled callback is tied to this activity's lifecycle and takes over system back
            // in place of the default handling.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithResult()
                }
            })
        } ?: run {
            Log.e("Query Package Activity", "queryItem is null")
            // No setResult is called on this path, so the caller receives the default
            // RESULT_CANCELED.
            finish()
        }
    }
}
