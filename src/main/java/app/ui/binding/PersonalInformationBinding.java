/*
 * Gives typed access to the personal information layout, whose root is a LinearLayout: one send
 * button, four EditText fields, two RadioButtons, one switch, one toolbar and eight TextViews.
 * inflate builds LayoutRes.activity_personal_information, optionally adds it to a parent, then
 * delegates to bind. bind checks the seventeen required child ids one after another and builds the
 * instance through the private constructor only when none is missing, so a returned object never
 * holds a null view. Each field is final and points into the single tree passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.res.IdRes;
import app.res.LayoutRes;

public final class PersonalInformationBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialButton btnSend;

  @androidx.annotation.NonNull
  public final EditText editBirthDay;

  @androidx.annotation.NonNull
  public final EditText editEmail;

  @androidx.annotation.NonNull
  public final EditText editName;

  @androidx.annotation.NonNull
  public final EditText editPhone;

  @androidx.annotation.NonNull
  public final RadioButton rbFemale;

  @androidx.annotation.NonNull
  public final RadioButton rbMale;

  @androidx.annotation.NonNull
  public final TextView shouldVerifyWarning;

  @androidx.annotation.NonNull
  public final SwitchMaterial switchCommonNotification;

  @androidx.annotation.NonNull
  public final MaterialToolbar toolBar;

  @androidx.annotation.NonNull
  public final TextView tvEmailError;

  @androidx.annotation.NonNull
  public final TextView tvMailGoToVerify;

  @androidx.annotation.NonNull
  public final TextView tvMailVerify;

  @androidx.annotation.NonNull
  public final TextView tvNameError;

  @androidx.annotation.NonNull
  public final TextView tvPhoneError;

  @androidx.annotation.NonNull
  public final TextView tvPhoneGoToVerify;

  @androidx.annotation.NonNull
  public final TextView tvPhoneVerify;

  /**
   * Parameters are positional, and eleven of the seventeen views share the EditText or TextView
   * types, so swapping two arguments of the same type would still compile but wire a field to the
   * wrong view.
   */
  private PersonalInformationBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull MaterialButton btnSend,
      @androidx.annotation.NonNull EditText editBirthDay, @androidx.annotation.NonNull EditText editEmail,
      @androidx.annotation.NonNull EditText editName, @androidx.annotation.NonNull EditText editPhone,
      @androidx.annotation.NonNull RadioButton rbFemale, @androidx.annotation.NonNull RadioButton rbMale,
      @androidx.annotation.NonNull TextView shouldVerifyWarning,
      @androidx.annotation.NonNull SwitchMaterial switchCommonNotification,
      @androidx.annotation.NonNull MaterialToolbar toolBar, @androidx.annotation.NonNull TextView tvEmailError,
      @androidx.annotation.NonNull TextView tvMailGoToVerify, @androidx.annotation.NonNull TextView tvMailVerify,
      @androidx.annotation.NonNull TextView tvNameError, @androidx.annotation.NonNull TextView tvPhoneError,
      @androidx.annotation.NonNull TextView tvPhoneGoToVerify,
      @androidx.annotation.NonNull TextView tvPhoneVerify) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editBirthDay = editBirthDay;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhone = editPhone;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.shouldVerifyWarning = shouldVerifyWarning;
    this.switchCommonNotification = switchCommonNotification;
    this.toolBar = toolBar;
    this.tvEmailError = tvEmailError;
    this.tvMailGoToVerify = tvMailGoToVerify;
    this.tvMailVerify = tvMailVerify;
    this.tvNameError = tvNameError;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneGoToVerify = tvPhoneGoToVerify;
    this.tvPhoneVerify = tvPhoneVerify;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PersonalInformationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the view detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PersonalInformationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching is left to the explicit addView
    // below, so attachToParent true requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a layout missing a view is still added to parent
    // before the exception.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PersonalInformationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is overwritten before every lookup, so when a break leaves the block it
    // holds the id of the first view not found. Checks run in the order written, which matches the
    // constructor's argument order. Example: with edit_email present but edit_name absent, the
    // break comes at edit_name and the later TextViews are never searched.
    missingId: {
      id = IdRes.btn_send;
      // findChildViewById returns null when no descendant of rootView has the id, and that null is
      // the signal for the break.
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = IdRes.edit_birth_day;
      EditText editBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDay == null) {
        break missingId;
      }

      id = IdRes.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = IdRes.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = IdRes.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // Both radio buttons are required; a layout without either one fails binding even if the
      // other is present.
      id = IdRes.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = IdRes.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = IdRes.should_verify_warning;
      TextView shouldVerifyWarning = ViewBindings.findChildViewById(rootView, id);
      if (shouldVerifyWarning == null) {
        break missingId;
      }

      id = IdRes.switch_common_notification;
      SwitchMaterial switchCommonNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchCommonNotification == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = IdRes.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = IdRes.tv_mail_go_to_verify;
      TextView tvMailGoToVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvMailGoToVerify == null) {
        break missingId;
      }

      id = IdRes.tv_mail_verify;
      TextView tvMailVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvMailVerify == null) {
        break missingId;
      }

      id = IdRes.tv_name_error;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = IdRes.tv_phone_error;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = IdRes.tv_phone_go_to_verify;
      TextView tvPhoneGoToVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneGoToVerify == null) {
        break missingId;
      }

      id = IdRes.tv_phone_verify;
      TextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; the cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown here.
      return new PersonalInformationBinding((LinearLayout) rootView, btnSend, editBirthDay,
          editEmail, editName, editPhone, rbFemale, rbMale, shouldVerifyWarning,
          switchCommonNotification, toolBar, tvEmailError, tvMailGoToVerify, tvMailVerify,
          tvNameError, tvPhoneError, tvPhoneGoToVerify, tvPhoneVerify);
    }
    // Only a break reaches here; getResourceName maps the stored numeric id to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
