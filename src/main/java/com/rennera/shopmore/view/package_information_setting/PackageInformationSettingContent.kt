/*
 * Builds the package settings screen: a read-only name row with hint links to the personal
 * information screen, three favourite pickup store slots, and a save button. The store names, the
 * name and the WebView flag are MutableState held by the caller, so clearing a slot or raising
 * showWebView here is seen by whoever hosts this content. Selecting a slot passes its key to the
 * view model and raises showWebView. Clearing passes the slot's zero-based index and empties its
 * name. Saving needs at least one non-empty store name, or a warning dialog is shown instead.
 */
package com.rennera.shopmore.view.package_information_setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ColorResIds
import app.res.Drawables
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.view.personal_information.PersonalInformationActivity
import kotlin.jvm.internal.Ref

/**
 * The context must be a PackageInformationSettingComposeActivity, because the dialog and
 * navigation code cast it to one and would throw a ClassCastException otherwise.
 */
class PackageInformationSettingContent(
    private val storeName1 : MutableState<String>,
    private val storeName2 : MutableState<String>,
    private val storeName3 : MutableState<String>,
    private val name : MutableState<String>,
    private val context: Context,
    private val viewModel: PackageInfoSettingViewModel,
    private val showWebView: MutableState<Boolean>
) {

    /**
     * Stacks the sections from top to bottom, applying the caller's innerPadding before the fixed
     * 36dp inset.
     */
    @Composable
    operator fun invoke(innerPadding : PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(innerPadding)
                .padding(36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PackageInformationSettingTitle("包裹姓名",Drawables.ic_package)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = name.value,
                    fontSize = 13.sp,
                    color = colorResource(ColorResIds.text_400)
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(ColorResIds.grey_200)
            )
            Spacer(Modifier.height(16.dp))
            // Both hint rows lead to the same place, the personal information screen.
            PackageInformationSettingHint1 { openPersonalInformation(context) }
            PackageInformationSettingHint { openPersonalInformation(context) }
            Spacer(Modifier.height(32.dp))
            PackageInformationSettingTitle("寄/取件常用門市",Drawables.ic_store)
            // Each selector shows one slot's current name and gets its own select and clear
            // actions; the three calls differ only in the slot they pass.
            FavoritePickupStoreSelector(
                storeName1.value,
                { selectStore1(viewModel, showWebView) },
                { clearStore1(viewModel, storeName1) })
            FavoritePickupStoreSelector(
                storeName2.value,
                { selectStore2(viewModel, showWebView) },
                { clearStore2(viewModel, storeName2) })
            FavoritePickupStoreSelector(
                storeName3.value,
                { selectStore3(viewModel, showWebView) },
                { clearStore3(viewModel, storeName3) }
            )
            Spacer(Modifier.height(40.dp))
            Button(
                onClick = {
                    // At least one pickup store must be chosen before saving
                    if (storeName1.value.isEmpty() && storeName2.value.isEmpty() && storeName3.value.isEmpty()) {
                        // The positive button lambda is built before the dialog exists, so it
                        // reaches the dialog through this ObjectRef holder, which is filled in
                        // after create.
                        val dialog: StatusAlertDialog?
                        val mDialog = Ref.ObjectRef<StatusAlertDialog>()
                        dialog = StatusAlertDialog.Builder(context as PackageInformationSettingComposeActivity)
                            .setContent("請至少選擇一間門市")
                            .showButton(true)
                            .setPositiveButton("確認") {
                                dismissDialog(mDialog, it)
                            }
                            .showNegativeButton(false)
                            .setDialogType(StatusAlertDialog.DialogType.WARNING)
                            .create()
                        // The holder is filled before show, so by the time the button can be
                        // tapped it is no longer null.
                        mDialog.element = dialog
                        mDialog.element!!.show()
                    } else {
                        // This runs when any one slot has a name; for example, a set store2 with
                        // empty store1 and store3 still saves.
                        viewModel.setUserPackageStore()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(colorResource(ColorResIds.button_default)),
                contentPadding = PaddingValues(0.dp),
                content = ComposableLambdas.saveButtonContent
            )
        }

    }

    /**
     * These helpers keep no state of their own; each takes the state it changes as a parameter.
     */
    companion object {
        private fun openPersonalInformation(context: Context) {
            val mContext = context as PackageInformationSettingComposeActivity
            mContext.startActivity(Intent(mContext,PersonalInformationActivity::class.java))
        }

        /**
         * Select helpers name slots with the keys store1 to store3, while the clear helpers use
         * indexes 0 to 2 for the same slots.
         */
        fun selectStore3(viewModel: PackageInfoSettingViewModel,showWebView: MutableState<Boolean>) {
            viewModel.setupPickUpStore("store3")
            showWebView.value = true
        }

        /**
         * Index 2 is the third slot. Blanking the local name right away makes the row and the save
         * check see the slot as empty at once.
         */
        fun clearStore3(viewModel: PackageInfoSettingViewModel,storeName: MutableState<String>) {
            viewModel.clearPickUpStore(2)
            storeName.value = ""
        }

        fun selectStore2(viewModel: PackageInfoSettingViewModel,showWebView: MutableState<Boolean>) {
            viewModel.setupPickUpStore("store2")
            showWebView.value = true
        }

        fun clearStore2(viewModel: PackageInfoSettingViewModel,storeName: MutableState<String>) {
            viewModel.clearPickUpStore(1)
            storeName.value = ""
        }

        fun selectStore1(viewModel: PackageInfoSettingViewModel,showWebView: MutableState<Boolean>) {
            viewModel.setupPickUpStore("store1")
            showWebView.value = true
        }

        fun clearStore1(viewModel: PackageInfoSettingViewModel,storeName: MutableState<String>) {
            viewModel.clearPickUpStore(0)
            storeName.value = ""
        }

        /**
         * The safe call means a tap while the holder is still empty does nothing.
         */
        private fun dismissDialog(mDialog : Ref.ObjectRef<StatusAlertDialog>,view: View) {
            mDialog.element?.dismiss()
        }

    }
}
