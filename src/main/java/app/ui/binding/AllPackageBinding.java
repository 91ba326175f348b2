/*
 * Binds LayoutRes.fragment_all_package to a typed holder of its TabLayout, ViewPager2, hint
 * TextView and a plain View. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and stops at the first one it cannot find. Callers that
 * already have the inflated view can call bind directly, and the fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.tabs.TabLayout;

public final class AllPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout packageTab;

  @NonNull
  public final ViewPager2 packageViewPager;

  @NonNull
  public final TextView tvBrivevexHint;

  @NonNull
  public final View viewDashLine;

  private AllPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout packageTab,
      @NonNull ViewPager2 packageViewPager, @NonNull TextView tvBrivevexHint,
      @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.packageTab = packageTab;
    this.packageViewPager = packageViewPager;
    this.tvBrivevexHint = tvBrivevexHint;
    this.viewDashLine = viewDashLine;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers need no cast; bind has
   * already enforced that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, and parent only supplies layout parameters; attaching
   * is done by hand below, so attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static AllPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_all_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in id-name order and stop at the first null, so with both package_tab and
   * view_dash_line missing only package_tab is reported. A root that is not a ConstraintLayout
   * fails with ClassCastException, but only after all four lookups succeed.
   */
  @NonNull
  public static AllPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.package_tab;
      TabLayout packageTab = ViewBindings.findChildViewById(rootView, id);
      if (packageTab == null) {
        break missingId;
      }

      id = IdRes.package_view_pager;
      ViewPager2 packageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (packageViewPager == null) {
        break missingId;
      }

      id = IdRes.tv_brivevex_hint;
      TextView tvBrivevexHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexHint == null) {
        break missingId;
      }

      id = IdRes.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      return new AllPackageBinding((ConstraintLayout) rootView, packageTab, packageViewPager,
          tvBrivevexHint, viewDashLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
