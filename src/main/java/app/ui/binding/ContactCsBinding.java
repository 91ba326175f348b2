/*
 * Binds the activity_contact_cs layout, rooted at a LinearLayout, to sixteen typed fields. These
 * are a MaterialButton, four EditText inputs, a MaterialToolbar and ten TextViews. inflate
 * produces the root and passes it to bind. bind looks each id up in a fixed order and throws
 * naming the first one missing; otherwise it builds the instance through the private constructor.
 * The binding only holds the views and sets no text, listeners or visibility on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ContactCsBinding implements ViewBinding {
  /**
   * Root view of the layout, a LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText editMail;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  /**
   * Declared as a TextView, so only TextView methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView spinnerQuestionType;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Plain TextViews held as found; showing, filling and clearing any messages in them is left to
   * the caller.
   */
  @NonNull
  public final TextView tvMailError;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvPhoneError;

  /**
   * TextViews the binding never writes to; any values shown in them come from the caller.
   */
  @NonNull
  public final TextView tvPhoneModel;

  @NonNull
  public final TextView tvPhoneOs;

  @NonNull
  public final TextView tvPhoneOsVersion;

  @NonNull
  public final TextView tvQuestionCommentError;

  @NonNull
  public final TextView tvQuestionTypeError;

  /**
   * Called only from bind after all sixteen lookups succeed. The parameter order must match bind's
   * constructor call, since several neighbouring parameters share the TextView or EditText type
   * and a swap would still compile.
   */
  private ContactCsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull EditText editMail, @NonNull EditText editMessage, @NonNull EditText editName,
      @NonNull EditText editPhone, @NonNull TextView spinnerQuestionType,
      @NonNull MaterialToolbar toolBar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvMailError, @NonNull TextView tvNameError, @NonNull TextView tvPhoneError,
      @NonNull TextView tvPhoneModel, @NonNull TextView tvPhoneOs,
      @NonNull TextView tvPhoneOsVersion, @NonNull TextView tvQuestionCommentError,
      @NonNull TextView tvQuestionTypeError) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editMail = editMail;
    this.editMessage = editMessage;
    this.editName = editName;
    this.editPhone = editPhone;
    this.spinnerQuestionType = spinnerQuestionType;
    this.toolBar = toolBar;
    this.tvAppVersion = tvAppVersion;
    this.tvMailError = tvMailError;
    this.tvNameError = tvNameError;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneModel = tvPhoneModel;
    this.tvPhoneOs = tvPhoneOs;
    this.tvPhoneOsVersion = tvPhoneOsVersion;
    this.tvQuestionCommentError = tvQuestionCommentError;
    this.tvQuestionTypeError = tvQuestionTypeError;
  }

  /**
   * Narrows the return type to LinearLayout, which is the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params without attaching. The view
    // returned is therefore the layout root that bind expects.
    View root = inflater.inflate(LayoutRes.activity_contact_cs, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Sixteen lookups run from btn_send to tv_question_type_error. A break leaves id set to the
    // one that failed; for example, if both edit_name and tv_phone_os are missing, the message
    // names edit_name.
    missingId: {
      id = IdRes.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = IdRes.edit_mail;
      EditText editMail = ViewBindings.findChildViewById(rootView, id);
      if (editMail == null) {
        break missingId;
      }

      id = IdRes.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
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

      // Looked up as a TextView, matching the field type; the generic lookup returns it under
      // whatever type this local is declared with.
      id = IdRes.spinner_question_type;
      TextView spinnerQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuestionType == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = IdRes.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = IdRes.tv_mail_error;
      TextView tvMailError = ViewBindings.findChildViewById(rootView, id);
      if (tvMailError == null) {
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

      id = IdRes.tv_phone_model;
      TextView tvPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      id = IdRes.tv_phone_os;
      TextView tvPhoneOs = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOs == null) {
        break missingId;
      }

      id = IdRes.tv_phone_os_version;
      TextView tvPhoneOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOsVersion == null) {
        break missingId;
      }

      id = IdRes.tv_question_comment_error;
      TextView tvQuestionCommentError = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCommentError == null) {
        break missingId;
      }

      id = IdRes.tv_question_type_error;
      TextView tvQuestionTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTypeError == null) {
        break missingId;
      }

      // Reached only when every view was found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ContactCsBinding((LinearLayout) rootView, btnSend, editMail, editMessage, editName,
          editPhone, spinnerQuestionType, toolBar, tvAppVersion, tvMailError, tvNameError,
          tvPhoneError, tvPhoneModel, tvPhoneOs, tvPhoneOsVersion, tvQuestionCommentError,
          tvQuestionTypeError);
    }
    // Resolves the failing id to its full resource name; an id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
