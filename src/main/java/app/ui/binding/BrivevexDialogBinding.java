/*
 * Binds view_brivevex_dialog: inflate creates the view tree, optionally adds it to a parent and
 * passes the root to bind, which resolves btnClose, customView and tvMessage or throws an
 * exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Holds references into one inflated view_brivevex_dialog layout; all three child fields are non-null
 * after bind.
 */
public final class BrivevexDialogBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final FrameLayout btnClose;

  public final LinearLayout customView;

  public final TextView tvMessage;

  public static BrivevexDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrivevexDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params, and attaching happens
    // through the explicit addView below.
    View root = inflater.inflate(LayoutRes.view_brivevex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BrivevexDialogBinding(ConstraintLayout rootView, FrameLayout btnClose,
      LinearLayout customView, TextView tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.customView = customView;
    this.tvMessage = tvMessage;
  }

  public static BrivevexDialogBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declared order with btn_close first, so a layout lacking both custom_view and
    // tv_message reports custom_view.
    missingId: {
      id = IdRes.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = IdRes.custom_view;
      LinearLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = IdRes.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view type throws ClassCastException
      // here.
      return new BrivevexDialogBinding((ConstraintLayout) rootView, btnClose, customView, tvMessage);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
