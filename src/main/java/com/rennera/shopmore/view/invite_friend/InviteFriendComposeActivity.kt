package com.rennera.shopmore.view.invite_friend

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.Scaffold

class InviteFriendComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            Scaffold {
                // The Scaffold's inner padding is passed down so content stays clear of the system
                // bars.
                NestedPaddingValues(it) {
                    InviteFriendScreen()
                }
            }
        }
    }
}
