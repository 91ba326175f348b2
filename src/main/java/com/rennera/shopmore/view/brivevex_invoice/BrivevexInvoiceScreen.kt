/*
 * Shows the confirmation step for a set of selected packages. It asks the view model for the fee
 * calculation, shows the packages, pickup store and total, collects invoice details and agreement
 * consent, then requests a payment order URL. Data flows one way from viewModel.uiState into this
 * composable, which copies a CalcSuccess result into local calc state and turns OrderUrl, CalcFail
 * and OrderFail into effects that fire once per state value. Form fields live in remembered local
 * state, and the send flag is recomputed inside each input callback rather than derived from those
 * fields.
 */
package com.rennera.shopmore.view.brivevex_invoice

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.res.ColorResIds
import app.res.Dimens
import app.res.Drawables
import brivevex.model.BrivevexCalc
import com.rennera.shopmore.data.BrivevexTrackPackage
import com.rennera.shopmore.dialog.StatusAlertDialog
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.DensityUtils
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.all_package_view.brivevex.BrivevexPaymentWebView
import com.rennera.shopmore.view.composeui.NormalCornerButton
import com.rennera.shopmore.view.composeui.ShopmoreAppBar
import org.koin.androidx.compose.koinViewModel

/**
 * The launcher belongs to the caller, so the payment web view's result is delivered to the
 * caller's callback, not handled here; viewModel defaults to the instance Koin supplies for this
 * composition.
 */
@Composable
fun BrivevexInvoiceScreen(
    selectPackageList: List<BrivevexTrackPackage>,
    launcher: ActivityResultLauncher<Intent>,
    viewModel: BrivevexInvoiceViewModel = koinViewModel()
){
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The state is collected only while the lifecycle is at least STARTED, so emissions arriving
    // while the screen is stopped are not observed until it starts again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Holds the latest successful calculation; the whole form stays hidden until this carries a
    // positive orderTotalAmount, so nothing but the app bar shows before the first CalcSuccess.
    var calc:MutableState<BrivevexCalc> = remember { mutableStateOf(BrivevexCalc()) }

    // Invoice type is a string code, "1" or "2"; it starts at "1", the type that needs neither a
    // title nor a business number to enable sending.
    var invoiceType by remember { mutableStateOf("1") }
    var businessNumber by remember { mutableStateOf("") }
    var invoiceTitle by remember { mutableStateOf("") }
    var isTermCheck by remember { mutableStateOf(false) }
    // canSend is not derived from the fields below, so every callback that changes invoiceType,
    // businessNumber, invoiceTitle or isTermCheck must recompute it, or the button keeps a stale
    // enabled state.
    var canSend by remember { mutableStateOf(false) }

    // Keyed on lifecycleOwner, the effect runs once per owner, but repeatOnLifecycle reruns the
    // block on each return to STARTED, for example when the payment web view closes, so the total
    // is recalculated from the same package ids each time.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.getCalcMoney(selectPackageList.map { it.id })
        }
    }

    // This is evaluated during composition; side effects run in effects keyed on uiState, so
    // they act once per state rather than on every recomposition.
    when (uiState) {
        is BrivevexState.CalcSuccess -> calc.value = (uiState as BrivevexState.CalcSuccess).packageData
        is BrivevexState.OrderUrl -> {
            LaunchedEffect(uiState) {
            // The cast requires the host to be BrivevexInvoiceComposeActivity; any other host throws
            // ClassCastException here and in the dialog and app bar code below.
            val intent = Intent(context as BrivevexInvoiceComposeActivity, BrivevexPaymentWebView::class.java)
            // The order URL goes to the web view under the "BRIVEVEX_URL" extra; launching through
            // launcher rather than startActivity is what routes the web view's result back to the
            // caller.
            intent.putExtra("BRIVEVEX_URL", (uiState as BrivevexState.OrderUrl).url)
            launcher.launch(intent)
            }
        }
        is BrivevexState.CalcFail -> {
            LaunchedEffect(uiState) {
            // The dialog cannot be cancelled and its only button finishes the activity, so a
            // failed calculation always ends this screen.
            StatusAlertDialog.Builder((context as BrivevexInvoiceComposeActivity))
                .showButton(true)
                .setContent((uiState as BrivevexState.CalcFail).message)
                .setIsCancelable(false)
                .showNegativeButton(false)
                .setPositiveButton("確認"
                ) { v -> context.finish() }.create().show()
            }
        }
        is BrivevexState.OrderFail -> {
            // Unlike the calculation failure, this dialog's button only dismisses it, leaving the
            // form in place so the user can press confirm again.
            LaunchedEffect(uiState) {
            var dialog: StatusAlertDialog? = null
            if (dialog == null) {
                dialog = StatusAlertDialog.Builder((context as BrivevexInvoiceComposeActivity))
                    .showButton(true)
                    .setContent((uiState as BrivevexState.OrderFail).message)
                    .setIsCancelable(false)
                    .showNegativeButton(false)
                    .setPositiveButton("確認"
                    ) { v -> dialog?.dismiss() }.create()
                dialog.show()
            } else {
                dialog.show()
            }
            }
        }
        else -> {}
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            ShopmoreAppBar(RemoteConfigManager.brivevexName + "申請明細確認", {
                (context as BrivevexInvoiceComposeActivity).finish()
            })
        },
        containerColor = Color.White,
        content = {innerPadding->
            if (calc.value.orderTotalAmount > 0) {
                // innerPadding is applied before verticalScroll so the scrolling area sits below
                // the app bar, and the second padding insets the content inside the scrolled
                // region.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(innerPadding)
                        .verticalScroll(scrollState)
                        .padding(
                            start = dimensionResource(id = Dimens.dp_32),
                            top = dimensionResource(id = Dimens.dp_16),
                            end = dimensionResource(id = Dimens.dp_32),
                            bottom = dimensionResource(id = Dimens.dp_24)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    ContentTitle("申請包裹明細", Drawables.ic_brivevex_packagelist)
                    // PackageList receives both the calculation and the original selection, so the
                    // rows shown depend on both inputs.
                    PackageList(calc.value, selectPackageList)
                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_16)))

                    Row(
                        modifier = Modifier.padding(start = dimensionResource(id = Dimens.dp_16)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        DefaultText("取件門市：")
                        // Only the first package's store is shown, so the selection must hold at
                        // least one package whenever the total is positive.
                        DefaultText(selectPackageList[0].recStore)
                    }

                    Row(
                        modifier = Modifier.padding(start = dimensionResource(id = Dimens.dp_16)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        DefaultText(RemoteConfigManager.brivevexName + "申請金額：")
                        // The amount is shown by plain string concatenation with a "$" prefix, so
                        // a total of 150 renders as "$150" with no grouping or decimals.
                        Text(
                            text = "$" + calc.value.orderTotalAmount,
                            color = colorResource(id = ColorResIds.money_default),
                            fontSize = DensityUtils.spResource(resId = Dimens.sp_16),
                            textAlign = TextAlign.Center
                        )

                    }

                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_16)))

                    ContentTitle("請輸入手續費發票資訊", Drawables.ic_brivevex_invoice)

                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_8)))

                    DefaultText("發票類型")

                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_8)))
                    // The three callbacks share one rule for enabling the button: a business
                    // number of exactly 8 characters, a non-empty title and a checked agreement.
                    // On a type change, type "1" with the agreement checked enables the button
                    // directly.
                    InvoiceRadioGroup(
                        viewModel.getUserEmail,
                        onInvoiceTypeChange = {
                            invoiceType = it
                            canSend = if (invoiceType == "1" && isTermCheck) {
                                true
                            } else {
                                // For example, with title "A", business number "1234567" (7
                                // characters) and the agreement checked, this yields false until
                                // an eighth character is typed.
                                invoiceTitle.isNotEmpty() && businessNumber.length == 8 && isTermCheck
                            }
                        },
                        onBusinessNumberChange = {
                            businessNumber = it
                            canSend =
                                (invoiceTitle.isEmpty().not()) && (businessNumber.length == 8) && isTermCheck
                        },
                        onInvoiceTitleChange = {
                            invoiceTitle = it
                            canSend =
                                (invoiceTitle.isEmpty().not()) && (businessNumber.length == 8) && isTermCheck
                        })

                    DashedDivider()

                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_24)))

                    Text(
                        text = "包裹" + RemoteConfigManager.brivevexName + "服務流程",
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = ColorResIds.text_600),
                        fontSize = DensityUtils.spResource(resId = Dimens.sp_16),
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_16)))
                    // The five numbered hints are static text; only the product name in step 1
                    // comes from remote config.
                    BrivevexInvoiceHint("1.  ", "選取同間門市的已到貨包裹進行" + RemoteConfigManager.brivevexName + "申請")
                    BrivevexInvoiceHint("2.  ", "手機驗證完成後，包裹申請已成立")
                    BrivevexInvoiceHint("3.  ", "領取包裹後，收取繳費通知簡訊")
                    BrivevexInvoiceHint("4.  ", "付款期限內完成繳費")
                    BrivevexInvoiceHint("5.  ", "將用Email寄送手續費的發票證明聯及中獎發票")
                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_16)))
                    // The checkbox callback repeats the rule but names type "2" explicitly. With
                    // type "2", title "A", number "12345678" and a tick, canSend becomes true, and
                    // unticking drops it to false whatever the other fields hold.
                    AgreementCheckBox(isTermCheck) {
                        isTermCheck = it
                        canSend = if (invoiceType == "1" && isTermCheck) {
                            true
                        } else if (invoiceType == "2" && (invoiceTitle.isNotEmpty() && businessNumber.length == 8) && isTermCheck) {
                            true
                        } else
                            false
                    }
                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_16)))

                    Text(
                        text = "本服務由「AFTEE先享後付」提供",
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = ColorResIds.text_600),
                        fontSize = DensityUtils.spResource(resId = Dimens.sp_16),
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_8)))
                    Text(
                        text = "AFTEE常見問題",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                nextToOftenQuestion(context as BrivevexInvoiceComposeActivity)
                            },
                        color = colorResource(id = ColorResIds.link_default),
                        fontSize = DensityUtils.spResource(resId = Dimens.sp_12),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_24)))
                    DashedDivider()

                    Spacer(Modifier.height(dimensionResource(id = Dimens.dp_24)))
                    // The button is gated by canSend. A click logs the analytics event, then sends
                    // the current invoice fields and package ids, and the outcome comes back as an
                    // OrderUrl or OrderFail state handled above.
                    NormalCornerButton(
                        null,
                        text = "確認",
                        enabled = canSend,
                        onClickListener = {
                            AnalyticsHelper.logEvent("Apply_C_confirm")
                            viewModel.getBrivevexOrderUrl(invoiceType, businessNumber, invoiceTitle, selectPackageList.map { it.id })
                        }
                    )

                }
            }
        }
    )
}
