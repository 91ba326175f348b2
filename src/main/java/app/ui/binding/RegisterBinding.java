/*
 * Binds the registration layout to fourteen typed view references, including five
 * RegisterInputView inputs, two MaterialCheckBoxes and a ThirdPartyLoginWidget, under a
 * ConstraintLayout root. inflate builds LayoutRes.activity_register, adds it to a parent only on
 * request, and always ends in bind. bind looks up each required id in sequence and either returns
 * an instance with every field filled or throws naming the first id it could not find. The fields
 * are final, so an instance stays tied to the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.rennera.shopmore.view.register.RegisterInputView;
import com.rennera.third_party_login.ThirdPartyLoginWidget;

import app.res.IdRes;
import app.res.LayoutRes;

public final class RegisterBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this root is a ConstraintLayout, and getRoot returns that narrower
   * type rather than plain View.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RegisterInputView accountInput;

  @androidx.annotation.NonNull
  public final MaterialButton btnRegister;

  @androidx.annotation.NonNull
  public final MaterialCheckBox cbNotification;

  @androidx.annotation.NonNull
  public final MaterialCheckBox cbTerms;

  @androidx.annotation.NonNull
  public final RegisterInputView inviteCodeInput;

  @androidx.annotation.NonNull
  public final TextView inviteCodeTitle;

  @androidx.annotation.NonNull
  public final RegisterInputView nameInput;

  @androidx.annotation.NonNull
  public final RegisterInputView passwordCheckInput;

  @androidx.annotation.NonNull
  public final RegisterInputView passwordInput;

  @androidx.annotation.NonNull
  public final MaterialToolbar toolBar;

  @androidx.annotation.NonNull
  public final TextView tvBasicInfo;

  @androidx.annotation.NonNull
  public final TextView tvHasAccount;

  @androidx.annotation.NonNull
  public final TextView tvThirdPartyRegister;

  @androidx.annotation.NonNull
  public final ThirdPartyLoginWidget widgetThirdPartyLogin;

  /**
   * The five RegisterInputView parameters share one type and sit in different positions, so they
   * must be passed in exactly this order to land in the right fields.
   */
  private RegisterBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RegisterInputView accountInput,
      @androidx.annotation.NonNull MaterialButton btnRegister,
      @androidx.annotation.NonNull MaterialCheckBox cbNotification,
      @androidx.annotation.NonNull MaterialCheckBox cbTerms,
      @androidx.annotation.NonNull RegisterInputView inviteCodeInput,
      @androidx.annotation.NonNull TextView inviteCodeTitle,
      @androidx.annotation.NonNull RegisterInputView nameInput,
      @androidx.annotation.NonNull RegisterInputView passwordCheckInput,
      @androidx.annotation.NonNull RegisterInputView passwordInput,
      @androidx.annotation.NonNull MaterialToolbar toolBar, @androidx.annotation.NonNull TextView tvBasicInfo,
      @androidx.annotation.NonNull TextView tvHasAccount,
      @androidx.annotation.NonNull TextView tvThirdPartyRegister,
      @androidx.annotation.NonNull ThirdPartyLoginWidget widgetThirdPartyLogin) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.btnRegister = btnRegister;
    this.cbNotification = cbNotification;
    this.cbTerms = cbTerms;
    this.inviteCodeInput = inviteCodeInput;
    this.inviteCodeTitle = inviteCodeTitle;
    this.nameInput = nameInput;
    this.passwordCheckInput = passwordCheckInput;
    this.passwordInput = passwordInput;
    this.toolBar = toolBar;
    this.tvBasicInfo = tvBasicInfo;
    this.tvHasAccount = tvHasAccount;
    this.tvThirdPartyRegister = tvThirdPartyRegister;
    this.widgetThirdPartyLogin = widgetThirdPartyLogin;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RegisterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RegisterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call so it happens only once, in the addView
    // below; attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(LayoutRes.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a binding failure leaves the attached view
    // in place.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RegisterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it still names the failed view. Example: if
    // account_input through password_input are present but tool_bar is not, the block exits there,
    // and tv_basic_info and later ids are never searched.
    missingId: {
      id = IdRes.account_input;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but a different class throws ClassCastException here rather than taking
      // the null path.
      RegisterInputView accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = IdRes.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = IdRes.cb_notification;
      MaterialCheckBox cbNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbNotification == null) {
        break missingId;
      }

      id = IdRes.cb_terms;
      MaterialCheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = IdRes.invite_code_input;
      RegisterInputView inviteCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      id = IdRes.invite_code_title;
      TextView inviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTitle == null) {
        break missingId;
      }

      id = IdRes.name_input;
      RegisterInputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = IdRes.password_check_input;
      RegisterInputView passwordCheckInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheckInput == null) {
        break missingId;
      }

      id = IdRes.password_input;
      RegisterInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = IdRes.tv_basic_info;
      TextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = IdRes.tv_has_account;
      TextView tvHasAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAccount == null) {
        break missingId;
      }

      id = IdRes.tv_third_party_register;
      TextView tvThirdPartyRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyRegister == null) {
        break missingId;
      }

      // This widget is required like the rest; a layout without it fails binding.
      id = IdRes.widget_third_party_login;
      ThirdPartyLoginWidget widgetThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
      if (widgetThirdPartyLogin == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new RegisterBinding((ConstraintLayout) rootView, accountInput, btnRegister,
          cbNotification, cbTerms, inviteCodeInput, inviteCodeTitle, nameInput, passwordCheckInput,
          passwordInput, toolBar, tvBasicInfo, tvHasAccount, tvThirdPartyRegister,
          widgetThirdPartyLogin);
    }
    // getResourceName gives the full resource name of the id left by the break, and that name
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
