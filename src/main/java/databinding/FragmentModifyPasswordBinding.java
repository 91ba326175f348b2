/*
 * Binds the views of layout fragment_modify_password to typed fields in one pass. The inflate
 * overloads inflate the layout and then hand the root to bind. bind looks up each required child
 * by id in a fixed order and passes them all to the private constructor. If any lookup comes back
 * null, bind jumps out of its labeled block and throws an exception that names the first missing
 * id. The fields are set once and never change afterwards.
 */
package databinding;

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
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_modify_password. Every field is non-null once built,
 * because bind throws rather than return a partial binding.
 */
public final class FragmentModifyPasswordBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the eleven public fields holds a view found by id under the root. A field is filled
   * only if every lookup in bind succeeded.
   */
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
  public final TextView tvConfirmNewPasswordHint;

  @NonNull
  public final TextView tvNewPasswordHint;

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is added
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. That way the
    // returned root is the inflated layout, not the parent, which inflate returns when it
    // attaches. A non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutRes.fragment_modify_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, and only after all eleven lookups have returned non-null.
   */
  private FragmentModifyPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull EditText editConfirmNewPassword, @NonNull EditText editNewPassword, @NonNull FrameLayout flShowHideConfirmNewPassword, @NonNull FrameLayout flShowHideNewPassword, @NonNull ImageView imgNewPasswordConfirmEye, @NonNull ImageView imgNewPasswordEye, @NonNull LinearLayout llConfirmNewPasswordInput, @NonNull LinearLayout llNewPasswordInput, @NonNull TextView tvConfirmNewPasswordHint, @NonNull TextView tvNewPasswordHint) {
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
    this.tvConfirmNewPasswordHint = tvConfirmNewPasswordHint;
    this.tvNewPasswordHint = tvNewPasswordHint;
  }

  @NonNull
  public static FragmentModifyPasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up right now, so that after a break it names the view that was not
    // found.
    int id;
    // Every lookup breaks out of this block on null. Control reaches the code after the block only
    // when some view is missing; success returns from inside.
    missingId: {
      id = IdRes.btn_confirm;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing has this id.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing: only the first
      // missing one, in this order, appears in the exception.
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

      // rootView must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentModifyPasswordBinding((ConstraintLayout) rootView, btnConfirm, editConfirmNewPassword, editNewPassword, flShowHideConfirmNewPassword, flShowHideNewPassword, imgNewPasswordConfirmEye, imgNewPasswordEye, llConfirmNewPasswordInput, llNewPasswordInput, tvConfirmNewPasswordHint, tvNewPasswordHint);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, which keeps every @NonNull field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
