/*
 * Shows a non-cancellable alert whose confirm button starts GuideActivity in a fresh task. The
 * Builder only constructs the dialog for the given activity.
 */
package com.rennera.shopmore.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.ui.binding.LogoutDialogBinding
import com.rennera.shopmore.view.guide.GuideActivity

class GuideDialog(private val activity: Activity): AlertDialog(activity) {

    /**
     * The binding is inflated with the dialog's own layoutInflater when the object is constructed.
     */
    private val viewBinding = LogoutDialogBinding.inflate(layoutInflater)

    init {
        setView(viewBinding.root)
        setCancelable(false)
        viewBinding.btnConfirm.setOnClickListener {
            onGuideButtonClicked(it)
        }
    }

    override fun show() {
        // Showing is skipped when the activity is finishing, which avoids attaching a window to a
        // dying activity.
        if(!activity.isFinishing) {
            super.show()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun onGuideButtonClicked(view: View) {
        val intent = Intent(activity, GuideActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task, so GuideActivity becomes
        // its only activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }


    class Builder(private val activity: Activity) {

        fun create(): GuideDialog{
            return GuideDialog(activity)
        }
    }
}
