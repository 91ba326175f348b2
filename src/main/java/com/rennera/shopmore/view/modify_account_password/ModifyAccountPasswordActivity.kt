/*
 * Hosts the modify-account-password flow: it inflates the layout and makes the toolbar the action
 * bar, with an up arrow that triggers back navigation. It then assigns the flow's navigation graph
 * to the nav host fragment, so that graph's start destination is shown.
 */
package com.rennera.shopmore.view.modify_account_password

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.res.NavigationRes
import app.ui.binding.ModifyAccountPasswordBinding

class ModifyAccountPasswordActivity : AppCompatActivity() {
    private lateinit var viewBinding: ModifyAccountPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ModifyAccountPasswordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        val toolbar = viewBinding.toolBar
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The cast throws if the container found by this id does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(viewBinding.navHostFragment.id) as NavHostFragment
        navHostFragment.navController.setGraph(NavigationRes.nav_modify_account_password)

    }
}
