/*
 * Shows a cancellable dialog with a QR code for a package detail's payment code, one styled text
 * row per package, and a flow for cancelling the order. The Builder fills a Params instance and
 * create() hands it to the constructor. onCreateDialog then inflates the layout, adds the rows,
 * wires the buttons and starts collecting the view model's UI state. Tapping cancel opens a
 * StatusAlertDialog. Confirming calls cancelOrder with the brivevex number, and only a later
 * CancelOrderSuccessState emission runs cancelOrderCallback and closes the dialog.
 */
package com.rennera.shopmore.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.BrivevexBarcodeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.rennera.shopmore.adapter.BrivevexPackageDetail
import com.rennera.shopmore.adapter.BrivevexPackageDetail.BrivevexPackageListItem
import com.rennera.shopmore.util.DensityUtils
import com.rennera.shopmore.view.all_package_view.brivevex.BrivevexPackageViewModel
import com.rennera.shopmore.view.all_package_view.brivevex.BrivevexUiState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancelOrderDialog(
    val params: Params = Params()
): DialogFragment() {

    /**
     * The view model is resolved through Koin's fragment viewModel delegate, so it follows this
     * fragment's lifecycle.
     */
    private val viewModel: BrivevexPackageViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager, the dialog has lost its order and callbacks.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewBinding = BrivevexBarcodeBinding.inflate(layoutInflater)
        // createQrCode returns null when encoding fails, and the ImageView then shows no image
        // instead of crashing.
        viewBinding.imgBrivevexQrCode.setImageBitmap(createQrCode(params.packageDetail.paymentCode))
        viewBinding.btnClose.setOnClickListener {
            onCloseClicked(it)
        }
        isCancelable = true
        // Each package item becomes its own TextView with an 8 dp bottom margin, so an empty
        // packageList leaves llPackageDetail without rows.
        params.packageDetail.packageList.forEach {
            val tv = TextView(requireActivity())
            tv.text = packageListToString(it)
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { lp ->
                lp.bottomMargin = DensityUtils.dp2px(requireActivity(), 8)
                tv.layoutParams = lp
            }
            viewBinding.llPackageDetail.addView(tv)
        }
        viewBinding.tvCancel.setOnClickListener {
            onCancelPressed(it)
        }
        // Collection runs in the fragment's lifecycleScope, so it stops when the fragment is
        // destroyed, and every state except CancelOrderSuccessState is ignored.
        lifecycleScope.launch {
            viewModel.uiState.collect {
                when(it) {
                    is BrivevexUiState.BadgeState -> {}
                    is BrivevexUiState.BrivevexCalcState -> {}
                    BrivevexUiState.CancelOrderSuccessState -> {
                        // The callback runs before dismiss, so the caller is notified while the
                        // fragment is still attached.
                        params.cancelOrderCallback.invoke()
                        dismiss()
                    }
                    is BrivevexUiState.CanApplyPackageState -> {}
                    is BrivevexUiState.CancelPackageState -> {}
                    is BrivevexUiState.FinishPackageState -> {}
                    is BrivevexUiState.HasApplyPackageState -> {}
                    BrivevexUiState.IdleState -> {}
                    BrivevexUiState.UpdateAdapterState -> {}
                }
            }
        }
        // The binding root becomes the whole custom view of a MaterialAlertDialog, with no title
        // or builder buttons.
        return MaterialAlertDialogBuilder(requireContext())
            .setView(viewBinding.root)
            .create()
    }

    // Returns null when the content cannot be encoded
    private fun createQrCode(content: String): Bitmap? {
        val bitMatrix: BitMatrix
        try {
            // Both sides come from the same 184 dp conversion, so the encoded matrix is square.
            bitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                DensityUtils.dp2px(requireActivity(), 184),
                DensityUtils.dp2px(requireActivity(), 184)
            )

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return BarcodeEncoder().createBitmap(bitMatrix)
    }

    override fun onStart() {
        super.onStart()
        // This runs after the dialog exists, which makes the window background transparent so only
        // the inflated layout draws the visible frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun onCloseClicked(view: View) {
        dismiss()
    }

    fun onCancelPressed(view: View) {
        // This is a second confirmation dialog: the positive button requests cancellation, and the
        // negative button closes this dialog as well.
        StatusAlertDialog.Builder(requireActivity())
            .setDialogType(StatusAlertDialog.DialogType.NORMAL)
            .setContent("是否確定取消訂單")
            .showButton(true)
            .setPositiveButton("確定", ::onConfirmCancelClicked)
            .setNegativeButton("否", ::onKeepOrderClicked)
            .create()
            .show()
    }

    fun onConfirmCancelClicked(view: View) {
        // This does not dismiss the dialog, which stays open until the view model emits
        // CancelOrderSuccessState.
        viewModel.cancelOrder(params.packageDetail.brivevexNo)
    }

    fun onKeepOrderClicked(view: View) {
        dismiss()
    }

    private fun packageListToString(packageList: BrivevexPackageListItem): SpannableStringBuilder {
        val shopName = packageList.packageShop
        val packageNo = packageList.packageNo
        val packagePrice = packageList.packageAmount

        val spannableStringBuilder = SpannableStringBuilder()

        // Shop name and package number share the first line, and the amount goes on the line after
        // it.
        spannableStringBuilder.append("$shopName ： $packageNo \n")

        val price = packagePrice.toString()
        val spannablePrice = SpannableString("\$${price}")
        // The span end is price.length + 1 to cover the prepended dollar sign, so price "120"
        // gives "$120" with red applied to indices 0 to 4.
        spannablePrice.setSpan(ForegroundColorSpan(Color.RED), 0, price.length + 1, 0)
        spannableStringBuilder.append("包裹金額 ： ").append(spannablePrice)


        return spannableStringBuilder
    }

    /**
     * The activity argument is kept but not read, and each setter writes into one shared Params
     * and returns the Builder for chaining.
     */
    class Builder(private val activity: Activity) {
        private val params: Params = Params()

        fun create(): CancelOrderDialog {
            return CancelOrderDialog(params)
        }

        fun setBrivevexPackageDetail(brivevexPackageDetail: BrivevexPackageDetail): Builder {
            params.packageDetail = brivevexPackageDetail
            return this
        }

        fun setCancelOnclick(onClick: () -> Unit): Builder {
            params.onCancelClick = onClick
            return this
        }

        fun setCancelOrderCallback(callback: () -> Unit): Builder {
            params.cancelOrderCallback = callback
            return this
        }
    }

    /**
     * The fields are mutable and create() passes this same instance, so setters called on the
     * Builder after create() still reach the dialog.
     */
    data class Params(
        var message: String = "",
        var packageDetail: BrivevexPackageDetail = BrivevexPackageDetail(),
        var onCancelClick: () -> Unit = {},
        var cancelOrderCallback: () -> Unit = {}
    )
}
