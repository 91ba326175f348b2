/*
 * Binds view_brivevex_flow_hint, exposing four numbered hint messages, a title, a warning, an
 * image and a tvServer TextView under a ConstraintLayout root. Both inflate overloads lead into
 * bind, which requires every one of the eight ids. If any is missing, it throws a
 * NullPointerException naming the first missing one. A successful bind produces an instance
 * holding only final references, with no listeners or text set by this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Holds references into one inflated view_brivevex_flow_hint layout. The four hint messages and the
 * title use the same ids as BrivevexPaymentAgreementBinding's layout, but each binding searches only
 * its own root.
 */
public final class BrivevexFlowHintBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView brivevexFlowHintMsg1;

  public final TextView brivevexFlowHintMsg2;

  public final TextView brivevexFlowHintMsg3;

  public final TextView brivevexFlowHintMsg4;

  public final TextView brivevexFlowTitle;

  public final TextView brivevexFlowWarning;

  public final ImageView imgBrivevexFlow;

  public final TextView tvServer;

  /**
   * Convenience overload with no parent; the returned root is detached and carries no layout
   * params derived from a parent.
   */
  public static BrivevexFlowHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrivevexFlowHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(LayoutRes.view_brivevex_flow_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BrivevexFlowHintBinding(ConstraintLayout rootView, TextView brivevexFlowHintMsg1,
      TextView brivevexFlowHintMsg2, TextView brivevexFlowHintMsg3, TextView brivevexFlowHintMsg4,
      TextView brivevexFlowTitle, TextView brivevexFlowWarning, ImageView imgBrivevexFlow,
      TextView tvServer) {
    this.rootView = rootView;
    this.brivevexFlowHintMsg1 = brivevexFlowHintMsg1;
    this.brivevexFlowHintMsg2 = brivevexFlowHintMsg2;
    this.brivevexFlowHintMsg3 = brivevexFlowHintMsg3;
    this.brivevexFlowHintMsg4 = brivevexFlowHintMsg4;
    this.brivevexFlowTitle = brivevexFlowTitle;
    this.brivevexFlowWarning = brivevexFlowWarning;
    this.imgBrivevexFlow = imgBrivevexFlow;
    this.tvServer = tvServer;
  }

  public static BrivevexFlowHintBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The numbered messages are looked up from 1 to 4 before the title; if msg_2 and msg_4 are
    // both absent, the error names msg_2.
    missingId: {
      id = IdRes.brivevex_flow_hint_msg_1;
      TextView brivevexFlowHintMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (brivevexFlowHintMsg1 == null) {
        break missingId;
      }

      id = IdRes.brivevex_flow_hint_msg_2;
      TextView brivevexFlowHintMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (brivevexFlowHintMsg2 == null) {
        break missingId;
      }

      id = IdRes.brivevex_flow_hint_msg_3;
      TextView brivevexFlowHintMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (brivevexFlowHintMsg3 == null) {
        break missingId;
      }

      id = IdRes.brivevex_flow_hint_msg_4;
      TextView brivevexFlowHintMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (brivevexFlowHintMsg4 == null) {
        break missingId;
      }

      id = IdRes.brivevex_flow_title;
      TextView brivevexFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (brivevexFlowTitle == null) {
        break missingId;
      }

      id = IdRes.brivevex_flow_warning;
      TextView brivevexFlowWarning = ViewBindings.findChildViewById(rootView, id);
      if (brivevexFlowWarning == null) {
        break missingId;
      }

      id = IdRes.img_brivevex_flow;
      ImageView imgBrivevexFlow = ViewBindings.findChildViewById(rootView, id);
      if (imgBrivevexFlow == null) {
        break missingId;
      }

      id = IdRes.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast is the last check and throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new BrivevexFlowHintBinding((ConstraintLayout) rootView, brivevexFlowHintMsg1,
          brivevexFlowHintMsg2, brivevexFlowHintMsg3, brivevexFlowHintMsg4, brivevexFlowTitle,
          brivevexFlowWarning, imgBrivevexFlow, tvServer);
    }
    // id still holds the failing lookup's value, because each break happens right after that id
    // was assigned and searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
