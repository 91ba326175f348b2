/*
 * Wraps LayoutRes.activity_verify_code in VerifyCodeBinding, exposing twelve children as final
 * fields: two buttons, an EditText, a nested ConstraintLayout, a toolbar and seven text views.
 * inflate creates the tree and delegates to bind, which resolves each child by id. bind calls the
 * private constructor only when every child was found, and the binding holds no state beyond these
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final MaterialButton btnVerify;

  /**
   * A child ConstraintLayout found by edit_area, distinct from the private root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout editArea;

  @NonNull
  public final EditText editVerifyCode;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Typed as MaterialTextView, so the view with tv_count_down must be that class or a subclass; a
   * plain TextView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvCountDown;

  @NonNull
  public final TextView tvVerifyAccount;

  @NonNull
  public final TextView tvVerifyCode1;

  @NonNull
  public final TextView tvVerifyCode2;

  @NonNull
  public final TextView tvVerifyCode3;

  @NonNull
  public final TextView tvVerifyCode4;

  @NonNull
  public final TextView tvVerifyTitle;

  /**
   * rootView and editArea are both ConstraintLayout, and six TextViews are adjacent, so a
   * misordered argument still compiles but points a field at the wrong view; bind's call must
   * follow this parameter order.
   */
  private VerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnResend,
      @NonNull MaterialButton btnVerify, @NonNull ConstraintLayout editArea,
      @NonNull EditText editVerifyCode, @NonNull MaterialToolbar toolBar,
      @NonNull MaterialTextView tvCountDown, @NonNull TextView tvVerifyAccount,
      @NonNull TextView tvVerifyCode1, @NonNull TextView tvVerifyCode2,
      @NonNull TextView tvVerifyCode3, @NonNull TextView tvVerifyCode4,
      @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.editArea = editArea;
    this.editVerifyCode = editVerifyCode;
    this.toolBar = toolBar;
    this.tvCountDown = tvCountDown;
    this.tvVerifyAccount = tvVerifyAccount;
    this.tvVerifyCode1 = tvVerifyCode1;
    this.tvVerifyCode2 = tvVerifyCode2;
    this.tvVerifyCode3 = tvVerifyCode3;
    this.tvVerifyCode4 = tvVerifyCode4;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attachToParent is honoured by addView below, which throws
   * NullPointerException when parent is null.
   */
  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With twelve lookups in id-name order, the numbered views sort after tv_verify_account and
   * before tv_verify_title, so a missing tv_verify_code_2 is reported ahead of a missing
   * tv_verify_title.
   */
  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.btn_resend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = IdRes.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = IdRes.edit_area;
      ConstraintLayout editArea = ViewBindings.findChildViewById(rootView, id);
      if (editArea == null) {
        break missingId;
      }

      id = IdRes.edit_verify_code;
      EditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = IdRes.tv_count_down;
      MaterialTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = IdRes.tv_verify_account;
      TextView tvVerifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAccount == null) {
        break missingId;
      }

      id = IdRes.tv_verify_code_1;
      TextView tvVerifyCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode1 == null) {
        break missingId;
      }

      id = IdRes.tv_verify_code_2;
      TextView tvVerifyCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode2 == null) {
        break missingId;
      }

      id = IdRes.tv_verify_code_3;
      TextView tvVerifyCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode3 == null) {
        break missingId;
      }

      id = IdRes.tv_verify_code_4;
      TextView tvVerifyCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode4 == null) {
        break missingId;
      }

      id = IdRes.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // The cast of rootView, not editArea, is what getRoot later returns; it throws
      // ClassCastException when the layout's root is another type.
      return new VerifyCodeBinding((ConstraintLayout) rootView, btnResend, btnVerify, editArea,
          editVerifyCode, toolBar, tvCountDown, tvVerifyAccount, tvVerifyCode1, tvVerifyCode2,
          tvVerifyCode3, tvVerifyCode4, tvVerifyTitle);
    }
    // id is left at the failed lookup, so the message names that view's resource; every break
    // comes after id is set, which is what lets the compiler accept its use here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
