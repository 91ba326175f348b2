/*
 * Hosts the package-detail navigation graph under a toolbar that has an up button. The package id
 * from the launching intent is passed as the graph's start arguments under the same "packageId"
 * key.
 */
package com.rennera.shopmore.view.package_detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.CommonFragmentViewBinding
import app.res.NavigationRes

class PackageDetailActivity : AppCompatActivity() {
    private lateinit var viewBinding: CommonFragmentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = CommonFragmentViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // If the intent has no such extra, 0 is used.
        val packageId = intent.getIntExtra("packageId", 0)
        // Throws ClassCastException if the fragment with this id is not a NavHostFragment.
        val hostFragment = supportFragmentManager.findFragmentById(viewBinding.navHostFragment.id) as NavHostFragment
        val navController = hostFragment.navController
        val bundleData = Bundle()
        bundleData.putInt("packageId", packageId)
        navController.setGraph(NavigationRes.nav_package_detail, bundleData)

        viewBinding.toolBar.setNavigationOnClickListener {
            // The up arrow goes through the back dispatcher, so it acts the same as the system
            // back action.
            this.onBackPressedDispatcher.onBackPressed()
        }
    }
}
