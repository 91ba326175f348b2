/*
 * Holds typed references to the fourteen child views of the fragment_verify_phone_mail layout,
 * whose root is a ConstraintLayout. Callers inflate through either inflate method or hand an
 * existing root to bind; both routes end in bind, which looks up each view by id in a fixed order
 * and stops at the first missing one with a NullPointerException that names its resource. The four
 * edit fields and the four numbered text fields are bound as separate numbered fields rather than
 * a collection, so code that treats them as a group has to list each one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, so getRoot returns the ConstraintLayout root to hosts that only know the
 * interface.
 */
public final class VerifyPhoneMailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnVerify;

  public final ConstraintLayout editArea;

  /**
   * The four numbered EditText fields are independent references; bind resolves each by its own
   * id, and nothing in this class ties them to the numbered TextView fields below.
   */
  public final EditText editVerifyCode1;

  public final EditText editVerifyCode2;

  public final EditText editVerifyCode3;

  public final EditText editVerifyCode4;

  /**
   * Typed as MaterialTextView, so bind throws ClassCastException when the view with id
   * tv_count_down is not a MaterialTextView or subclass.
   */
  public final MaterialTextView tvCountDown;

  public final TextView tvEmailHint;

  public final TextView tvVerifyAccount;

  public final TextView tvVerifyCode1;

  public final TextView tvVerifyCode2;

  public final TextView tvVerifyCode3;

  public final TextView tvVerifyCode4;

  public final TextView tvVerifyTitle;

  /**
   * Private, so only bind creates instances, and only after each of the fourteen lookups has
   * returned a view.
   */
  private VerifyPhoneMailBinding(ConstraintLayout rootView,
      MaterialButton btnVerify, ConstraintLayout editArea,
      EditText editVerifyCode1, EditText editVerifyCode2,
      EditText editVerifyCode3, EditText editVerifyCode4,
      MaterialTextView tvCountDown, TextView tvEmailHint,
      TextView tvVerifyAccount, TextView tvVerifyCode1,
      TextView tvVerifyCode2, TextView tvVerifyCode3,
      TextView tvVerifyCode4, TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.editArea = editArea;
    this.editVerifyCode1 = editVerifyCode1;
    this.editVerifyCode2 = editVerifyCode2;
    this.editVerifyCode3 = editVerifyCode3;
    this.editVerifyCode4 = editVerifyCode4;
    this.tvCountDown = tvCountDown;
    this.tvEmailHint = tvEmailHint;
    this.tvVerifyAccount = tvVerifyAccount;
    this.tvVerifyCode1 = tvVerifyCode1;
    this.tvVerifyCode2 = tvVerifyCode2;
    this.tvVerifyCode3 = tvVerifyCode3;
    this.tvVerifyCode4 = tvVerifyCode4;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VerifyPhoneMailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerifyPhoneMailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater regardless of attachToParent so the inflated root comes back
    // for bind; when attachToParent is true the root is then added to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_verify_phone_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as long as its descendants carry all fourteen ids and the
   * root itself is a ConstraintLayout.
   */
  public static VerifyPhoneMailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edit_area;
      ConstraintLayout editArea = ViewBindings.findChildViewById(rootView, id);
      if (editArea == null) {
        break missingId;
      }

      // The edit fields are checked 1 to 4 before any text field, so if edit_verify_code_2 and
      // tv_verify_code_1 are both absent the error names edit_verify_code_2.
      id = R.id.edit_verify_code_1;
      EditText editVerifyCode1 = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode1 == null) {
        break missingId;
      }

      id = R.id.edit_verify_code_2;
      EditText editVerifyCode2 = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode2 == null) {
        break missingId;
      }

      id = R.id.edit_verify_code_3;
      EditText editVerifyCode3 = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode3 == null) {
        break missingId;
      }

      id = R.id.edit_verify_code_4;
      EditText editVerifyCode4 = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode4 == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      MaterialTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_email_hint;
      TextView tvEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHint == null) {
        break missingId;
      }

      id = R.id.tv_verify_account;
      TextView tvVerifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAccount == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_1;
      TextView tvVerifyCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode1 == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_2;
      TextView tvVerifyCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode2 == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_3;
      TextView tvVerifyCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode3 == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_4;
      TextView tvVerifyCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode4 == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      return new VerifyPhoneMailBinding((ConstraintLayout) rootView, btnVerify, editArea,
          editVerifyCode1, editVerifyCode2, editVerifyCode3, editVerifyCode4, tvCountDown,
          tvEmailHint, tvVerifyAccount, tvVerifyCode1, tvVerifyCode2, tvVerifyCode3, tvVerifyCode4,
          tvVerifyTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
