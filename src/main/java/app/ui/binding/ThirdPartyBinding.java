/*
 * Wraps LayoutRes.activity_third_party_binding in ThirdPartyBinding, exposing four Chip views and
 * a toolbar as final fields. inflate builds the tree and defers to bind, which resolves the five
 * children. The holder is constructed only when all five are present; otherwise bind throws,
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

public final class ThirdPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipConnectFacebook;

  @NonNull
  public final Chip chipConnectGoogle;

  @NonNull
  public final Chip chipConnectLine;

  @NonNull
  public final Chip chipConnectOp;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * The four Chip parameters share a type, so their order must match bind's call; a swapped pair
   * compiles and attaches each chip field to a different view.
   */
  private ThirdPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipConnectFacebook, @NonNull Chip chipConnectGoogle,
      @NonNull Chip chipConnectLine, @NonNull Chip chipConnectOp, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.chipConnectFacebook = chipConnectFacebook;
    this.chipConnectGoogle = chipConnectGoogle;
    this.chipConnectLine = chipConnectLine;
    this.chipConnectOp = chipConnectOp;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root is detached, and layout_ attributes on the
    // layout's root element produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_third_party_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in id-name order, the four chips first and then tool_bar; if a chip and the
   * toolbar are both missing, the chip's id is the one reported.
   */
  @NonNull
  public static ThirdPartyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.chip_connect_facebook;
      Chip chipConnectFacebook = ViewBindings.findChildViewById(rootView, id);
      if (chipConnectFacebook == null) {
        break missingId;
      }

      id = IdRes.chip_connect_google;
      Chip chipConnectGoogle = ViewBindings.findChildViewById(rootView, id);
      if (chipConnectGoogle == null) {
        break missingId;
      }

      id = IdRes.chip_connect_line;
      Chip chipConnectLine = ViewBindings.findChildViewById(rootView, id);
      if (chipConnectLine == null) {
        break missingId;
      }

      id = IdRes.chip_connect_op;
      Chip chipConnectOp = ViewBindings.findChildViewById(rootView, id);
      if (chipConnectOp == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the ConstraintLayout cast is the final check
      // and fails with ClassCastException for a root of another type.
      return new ThirdPartyBinding((ConstraintLayout) rootView, chipConnectFacebook,
          chipConnectGoogle, chipConnectLine, chipConnectOp, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
