/*
 * Holds typed references to the three child views of the fragment_query_package layout, whose root
 * is a ConstraintLayout. Both inflate methods end in bind, which resolves each view by id in order
 * and throws a NullPointerException naming the first missing one, so a returned instance has all
 * fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.R;

public final class PackageQueryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout llNoPackageResult;

  public final RecyclerView rvSearchPackageResult;

  public final TextView tvQueryPackageResult;

  private PackageQueryBinding(ConstraintLayout rootView,
      LinearLayout llNoPackageResult, RecyclerView rvSearchPackageResult,
      TextView tvQueryPackageResult) {
    this.rootView = rootView;
    this.llNoPackageResult = llNoPackageResult;
    this.rvSearchPackageResult = rvSearchPackageResult;
    this.tvQueryPackageResult = tvQueryPackageResult;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PackageQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PackageQueryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned to bind; parent only
    // supplies layout params here and is added to by hand when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_query_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PackageQueryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_no_package_result;
      LinearLayout llNoPackageResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoPackageResult == null) {
        break missingId;
      }

      id = R.id.rv_search_package_result;
      RecyclerView rvSearchPackageResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPackageResult == null) {
        break missingId;
      }

      id = R.id.tv_query_package_result;
      TextView tvQueryPackageResult = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryPackageResult == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the root element is of
      // another type.
      return new PackageQueryBinding((ConstraintLayout) rootView, llNoPackageResult,
          rvSearchPackageResult, tvQueryPackageResult);
    }
    // Reached only after a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
