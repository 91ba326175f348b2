/*
 * Shows a one-sentence overview: hosts the email verification navigation graph, passing the
 * incoming email to its start destination and sending the toolbar's up arrow to the back
 * dispatcher.
 */
package com.rennera.shopmore.view.verify_code.verify_phone_mail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.CommonFragmentViewBinding
import app.res.NavigationRes

class VerifyPhoneAndMailActivity : AppCompatActivity() {

    private lateinit var viewBinding: CommonFragmentViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = CommonFragmentViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // A missing extra becomes an empty string, so the graph always gets a non-null value.
        val email = intent.getStringExtra("VerifyEmail") ?: ""
        val navHostFragment = supportFragmentManager.findFragmentById(viewBinding.navHostFragment.id) as NavHostFragment
        val navController = navHostFragment.navController

        val bundle = Bundle()
        bundle.putString("type", "mail")
        // The email String goes under "value" through putSerializable rather than putString.
        bundle.putSerializable("value", email)

        // The up arrow goes through the back dispatcher, so registered back callbacks can handle
        // it first.
        viewBinding.toolBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Passing the bundle here makes "type" and "value" the start destination's arguments.
        navController.setGraph(NavigationRes.nav_verify_mail, bundle)
    }
}
