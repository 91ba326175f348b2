/*
 * Turns an inflated view tree into BrivevexBinding, where nine children, one of them wrapped as a
 * nested binding, become final fields. Both inflate overloads end in bind, so ids are resolved and
 * checked in one place. Construction happens only once every lookup has succeeded, and the
 * instance is not changed afterwards. The IdRes.included_tab, rv_package_card_list and
 * tv_brivevex_hint constants also appear in other bindings in this package, so renaming one of
 * those ids affects them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * View binding for LayoutRes.fragment_brivevex. It holds a nested PackageTabBinding for the included
 * tab, alongside plain views.
 */
public final class BrivevexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyBrivevex;

  @NonNull
  public final PackageTabBinding includedTab;

  @NonNull
  public final LinearLayout llItemCard;

  @NonNull
  public final LinearLayout llSelectItem;

  @NonNull
  public final RecyclerView rvPackageCardList;

  @NonNull
  public final TextView tvBrivevexHint;

  @NonNull
  public final TextView tvChoosePackageAmount;

  @NonNull
  public final TextView tvChoosePackageNumber;

  @NonNull
  public final TextView tvFirstTimeBrivevexUsage;

  /**
   * Parameters are positional and several share a type, such as the two LinearLayouts and the four
   * TextViews, so swapping two of them still compiles but wires the wrong views; bind passes them
   * in the same order as the fields.
   */
  private BrivevexBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApplyBrivevex,
      @NonNull PackageTabBinding includedTab, @NonNull LinearLayout llItemCard,
      @NonNull LinearLayout llSelectItem, @NonNull RecyclerView rvPackageCardList,
      @NonNull TextView tvBrivevexHint, @NonNull TextView tvChoosePackageAmount,
      @NonNull TextView tvChoosePackageNumber, @NonNull TextView tvFirstTimeBrivevexUsage) {
    this.rootView = rootView;
    this.btnApplyBrivevex = btnApplyBrivevex;
    this.includedTab = includedTab;
    this.llItemCard = llItemCard;
    this.llSelectItem = llSelectItem;
    this.rvPackageCardList = rvPackageCardList;
    this.tvBrivevexHint = tvBrivevexHint;
    this.tvChoosePackageAmount = tvChoosePackageAmount;
    this.tvChoosePackageNumber = tvChoosePackageNumber;
    this.tvFirstTimeBrivevexUsage = tvFirstTimeBrivevexUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivevexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root element are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrivevexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_brivevex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in id-name order and the labeled block is left at the first missing view, so the
   * message names the earliest missing id in that order, not every missing one.
   */
  @NonNull
  public static BrivevexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.btn_apply_brivevex;
      Button btnApplyBrivevex = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyBrivevex == null) {
        break missingId;
      }

      id = IdRes.included_tab;
      View includedTab = ViewBindings.findChildViewById(rootView, id);
      if (includedTab == null) {
        break missingId;
      }
      // The included tab is bound here, before ll_item_card is looked up, so a failure inside
      // PackageTabBinding.bind is raised ahead of any later missing id.
      PackageTabBinding binding_includedTab = PackageTabBinding.bind(includedTab);

      id = IdRes.ll_item_card;
      LinearLayout llItemCard = ViewBindings.findChildViewById(rootView, id);
      if (llItemCard == null) {
        break missingId;
      }

      id = IdRes.ll_select_item;
      LinearLayout llSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (llSelectItem == null) {
        break missingId;
      }

      id = IdRes.rv_package_card_list;
      RecyclerView rvPackageCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageCardList == null) {
        break missingId;
      }

      id = IdRes.tv_brivevex_hint;
      TextView tvBrivevexHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexHint == null) {
        break missingId;
      }

      id = IdRes.tv_choose_package_amount;
      TextView tvChoosePackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePackageAmount == null) {
        break missingId;
      }

      id = IdRes.tv_choose_package_number;
      TextView tvChoosePackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePackageNumber == null) {
        break missingId;
      }

      id = IdRes.tv_first_time_brivevex_usage;
      TextView tvFirstTimeBrivevexUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTimeBrivevexUsage == null) {
        break missingId;
      }

      // The cast is reached only after all nine lookups succeed; a root of any other type fails
      // here with ClassCastException instead of the missing-view message.
      return new BrivevexBinding((ConstraintLayout) rootView, btnApplyBrivevex, binding_includedTab,
          llItemCard, llSelectItem, rvPackageCardList, tvBrivevexHint, tvChoosePackageAmount,
          tvChoosePackageNumber, tvFirstTimeBrivevexUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
