/*
 * Binds LayoutRes.fragment_all_package_list to a typed holder of an included tab section, a
 * FrameLayout named progressBar and a RecyclerView. Inflation feeds bind, which finds each child
 * by id. The included tab's view is found here but handed to PackageTabBinding.bind, so its own
 * children are resolved by that class and exposed as a nested binding rather than a raw View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

public final class AllPackageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PackageTabBinding includedTab;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView rvPackageCardList;

  private AllPackageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PackageTabBinding includedTab, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView rvPackageCardList) {
    this.rootView = rootView;
    this.includedTab = includedTab;
    this.progressBar = progressBar;
    this.rvPackageCardList = rvPackageCardList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(LayoutRes.fragment_all_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPackageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.included_tab;
      // Typed as plain View because its children are bound by PackageTabBinding.bind in the next
      // step; that call runs before progressBar is looked up, so any exception it throws surfaces
      // before later ids are checked.
      View includedTab = ViewBindings.findChildViewById(rootView, id);
      if (includedTab == null) {
        break missingId;
      }
      PackageTabBinding binding_includedTab = PackageTabBinding.bind(includedTab);

      id = IdRes.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.rv_package_card_list;
      RecyclerView rvPackageCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageCardList == null) {
        break missingId;
      }

      return new AllPackageListBinding((ConstraintLayout) rootView, binding_includedTab,
          progressBar, rvPackageCardList);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
