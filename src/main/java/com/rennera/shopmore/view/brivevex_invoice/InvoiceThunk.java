/*
 * Wraps one of two submit actions as a no-argument function. One is the invoice submit, which
 * takes a List, a BrivevexInvoiceViewModel and three states. The other is the package-information
 * submit, which takes three states, a Context and a PackageInfoSettingViewModel. Each constructor
 * fixes the code, so the branch follows from which constructor built the instance. argument and
 * viewModel are stored with wider types and cast back in invoke.
 */
package com.rennera.shopmore.view.brivevex_invoice;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import com.rennera.shopmore.view.package_information_setting.PackageInfoSettingViewModel;
import com.rennera.shopmore.view.package_information_setting.PackageInformationSettingActions;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class InvoiceThunk implements Function0 {
    // Selects which action this callback forwards to.
    public final int caseId;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    /**
     * Holds the List for code 0 or the Context for code 1.
     */
    public final Object argument;
    public final ViewModel viewModel;

    public InvoiceThunk(List list, BrivevexInvoiceViewModel brivevexInvoiceViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        // Code 0 means invoice submit; the casts in invoke rely on this pairing.
        this.caseId = 0;
        this.argument = list;
        this.viewModel = brivevexInvoiceViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The invoice submit takes the list and view model before the states, while the
                // package submit below takes the states first.
                return BrivevexInvoiceScreenActions.onSubmit((List) this.argument, (BrivevexInvoiceViewModel) this.viewModel, this.firstState, this.secondState, this.thirdState);
            default:
                return PackageInformationSettingActions.onSubmit(this.firstState, this.secondState, this.thirdState, (Context) this.argument, (PackageInfoSettingViewModel) this.viewModel);
        }
    }

    public InvoiceThunk(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Context context, PackageInfoSettingViewModel packageInfoSettingViewModel) {
        // Code 1 reaches the default branch, where argument is cast to Context.
        this.caseId = 1;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.argument = context;
        this.viewModel = packageInfoSettingViewModel;
    }
}
