/*
 * Binds view_brivevex_payment_agreement, giving typed access to the flow hint texts and title, a
 * service hint, a common-question TextView, an agreement CheckBox and a next Button. inflate
 * creates the tree and delegates to bind. bind resolves nine ids in sequence and either returns a
 * fully populated instance or throws an exception naming the first id it did not find. This class
 * sets no listeners or text; it only holds the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Holds references into one inflated view_brivevex_payment_agreement layout. The hint and title
 * fields share ids with the flow-hint layout, so which views they point to depends on the root
 * passed to bind.
 */
public final class BrivevexPaymentAgreementBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView brivevexFlowHintMsg1;

  public final TextView brivevexFlowHintMsg2;

  public final TextView brivevexFlowHintMsg3;

  public final TextView brivevexFlowHintMsg4;

  public final TextView brivevexFlowTitle;

  public final TextView brivevexServiceHint;

  /**
   * Assigned from a generic lookup, so the view with this id must be a Button or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  public final Button btnNextToBrivevexPayment;

  /**
   * Same typing rule as the button: the view found under this id must be a CheckBox for bind to
   * succeed.
   */
  public final CheckBox cbBrivevexFlowAgreement;

  public final TextView tvBrivevexCommonQuestion;

  public static BrivevexPaymentAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrivevexPaymentAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returning the inflated root rather than parent depends on attachToRoot being false here; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(LayoutRes.view_brivevex_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw even though the view may already have been added to parent.
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BrivevexPaymentAgreementBinding(ConstraintLayout rootView, TextView brivevexFlowHintMsg1,
      TextView brivevexFlowHintMsg2, TextView brivevexFlowHintMsg3, TextView brivevexFlowHintMsg4,
      TextView brivevexFlowTitle, TextView brivevexServiceHint, Button btnNextToBrivevexPayment,
      CheckBox cbBrivevexFlowAgreement, TextView tvBrivevexCommonQuestion) {
    this.rootView = rootView;
    this.brivevexFlowHintMsg1 = brivevexFlowHintMsg1;
    this.brivevexFlowHintMsg2 = brivevexFlowHintMsg2;
    this.brivevexFlowHintMsg3 = brivevexFlowHintMsg3;
    this.brivevexFlowHintMsg4 = brivevexFlowHintMsg4;
    this.brivevexFlowTitle = brivevexFlowTitle;
    this.brivevexServiceHint = brivevexServiceHint;
    this.btnNextToBrivevexPayment = btnNextToBrivevexPayment;
    this.cbBrivevexFlowAgreement = cbBrivevexFlowAgreement;
    this.tvBrivevexCommonQuestion = tvBrivevexCommonQuestion;
  }

  public static BrivevexPaymentAgreementBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // All lookups share one id variable, and their order (messages 1 to 4, title, service hint,
    // button, checkbox, common question) decides which id is named when several are missing.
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

      id = IdRes.brivevex_service_hint;
      TextView brivevexServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (brivevexServiceHint == null) {
        break missingId;
      }

      id = IdRes.btn_next_to_brivevex_payment;
      Button btnNextToBrivevexPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnNextToBrivevexPayment == null) {
        break missingId;
      }

      id = IdRes.cb_brivevex_flow_agreement;
      CheckBox cbBrivevexFlowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbBrivevexFlowAgreement == null) {
        break missingId;
      }

      id = IdRes.tv_brivevex_common_question;
      TextView tvBrivevexCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexCommonQuestion == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new BrivevexPaymentAgreementBinding((ConstraintLayout) rootView, brivevexFlowHintMsg1,
          brivevexFlowHintMsg2, brivevexFlowHintMsg3, brivevexFlowHintMsg4, brivevexFlowTitle,
          brivevexServiceHint, btnNextToBrivevexPayment, cbBrivevexFlowAgreement, tvBrivevexCommonQuestion);
    }
    // getResourceName maps the numeric id back to its resource name; the failure surfaces as an
    // unchecked NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
