/*
 * Maps LayoutRes.activity_reset_password into ResetPasswordBinding, which holds two parallel
 * groups of input views (new and confirm), a toolbar and a confirm button. Views are built by
 * inflate, resolved by bind and handed to the private constructor, so a ResetPasswordBinding
 * exists only when all twelve required children were found. Callers reach every child through the
 * public final fields and the root through getRoot; nothing in the class changes after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText editConfirmNewPassword;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final FrameLayout flShowHideConfirmNewPassword;

  @NonNull
  public final FrameLayout flShowHideNewPassword;

  @NonNull
  public final ImageView imgNewPasswordConfirmEye;

  @NonNull
  public final ImageView imgNewPasswordEye;

  @NonNull
  public final LinearLayout llConfirmNewPasswordInput;

  @NonNull
  public final LinearLayout llNewPasswordInput;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirmNewPasswordHint;

  @NonNull
  public final TextView tvNewPasswordHint;

  /**
   * Same-typed parameters come in adjacent pairs (two EditTexts, two FrameLayouts, two ImageViews,
   * two LinearLayouts, two TextViews), each ordered confirm before new; swapping a pair compiles
   * and silently crosses the new and confirm views.
   */
  private ResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull EditText editConfirmNewPassword, @NonNull EditText editNewPassword,
      @NonNull FrameLayout flShowHideConfirmNewPassword,
      @NonNull FrameLayout flShowHideNewPassword, @NonNull ImageView imgNewPasswordConfirmEye,
      @NonNull ImageView imgNewPasswordEye, @NonNull LinearLayout llConfirmNewPasswordInput,
      @NonNull LinearLayout llNewPasswordInput, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvConfirmNewPasswordHint, @NonNull TextView tvNewPasswordHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editConfirmNewPassword = editConfirmNewPassword;
    this.editNewPassword = editNewPassword;
    this.flShowHideConfirmNewPassword = flShowHideConfirmNewPassword;
    this.flShowHideNewPassword = flShowHideNewPassword;
    this.imgNewPasswordConfirmEye = imgNewPasswordConfirmEye;
    this.imgNewPasswordEye = imgNewPasswordEye;
    this.llConfirmNewPasswordInput = llConfirmNewPasswordInput;
    this.llNewPasswordInput = llNewPasswordInput;
    this.toolBar = toolBar;
    this.tvConfirmNewPasswordHint = tvConfirmNewPasswordHint;
    this.tvNewPasswordHint = tvNewPasswordHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place getRoot() itself.
   */
  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the root is added by
    // addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(LayoutRes.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its id before searching, so after a break id names exactly the view that
   * came back null; with twelve lookups in id-name order only the first missing one is reported. A
   * view found with the wrong class fails at the typed assignment with ClassCastException, not
   * with the missing-view message.
   */
  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = IdRes.edit_confirm_new_password;
      EditText editConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmNewPassword == null) {
        break missingId;
      }

      id = IdRes.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = IdRes.fl_show_hide_confirm_new_password;
      FrameLayout flShowHideConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (flShowHideConfirmNewPassword == null) {
        break missingId;
      }

      id = IdRes.fl_show_hide_new_password;
      FrameLayout flShowHideNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (flShowHideNewPassword == null) {
        break missingId;
      }

      id = IdRes.img_new_password_confirm_eye;
      ImageView imgNewPasswordConfirmEye = ViewBindings.findChildViewById(rootView, id);
      if (imgNewPasswordConfirmEye == null) {
        break missingId;
      }

      id = IdRes.img_new_password_eye;
      ImageView imgNewPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (imgNewPasswordEye == null) {
        break missingId;
      }

      id = IdRes.ll_confirm_new_password_input;
      LinearLayout llConfirmNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmNewPasswordInput == null) {
        break missingId;
      }

      id = IdRes.ll_new_password_input;
      LinearLayout llNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (llNewPasswordInput == null) {
        break missingId;
      }

      // IdRes.tool_bar is the same constant used by ThirdPartyBinding and VerifyCodeBinding, so
      // each of those layouts must keep a view with that id for its bind to succeed.
      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = IdRes.tv_confirm_new_password_hint;
      TextView tvConfirmNewPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNewPasswordHint == null) {
        break missingId;
      }

      id = IdRes.tv_new_password_hint;
      TextView tvNewPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordHint == null) {
        break missingId;
      }

      // All twelve views are non-null here; the root cast is the last check and throws
      // ClassCastException when the layout's root is not a ConstraintLayout.
      return new ResetPasswordBinding((ConstraintLayout) rootView, btnConfirm, editConfirmNewPassword,
          editNewPassword, flShowHideConfirmNewPassword, flShowHideNewPassword,
          imgNewPasswordConfirmEye, imgNewPasswordEye, llConfirmNewPasswordInput,
          llNewPasswordInput, toolBar, tvConfirmNewPasswordHint, tvNewPasswordHint);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
