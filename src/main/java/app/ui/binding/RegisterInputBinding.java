/*
 * Binds the registration input layout. The inflate overloads build the layout and pass its root to
 * bind, which resolves its six child views by id and stores them with the ConstraintLayout root.
 * All fields are final and set once in the private constructor. Callers can therefore rely on
 * every view being non-null for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

public final class RegisterInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editField;

  @NonNull
  public final FrameLayout flEye;

  @NonNull
  public final AppCompatImageView imgEye;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final TextView textHint;

  /**
   * viewInput is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewInput;

  @NonNull
  public static RegisterInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params sized for that
    // parent, which a root inflated with a null parent would lack.
    View root = inflater.inflate(LayoutRes.view_register_input, parent, false);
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

  private RegisterInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editField,
      @NonNull FrameLayout flEye, @NonNull AppCompatImageView imgEye,
      @NonNull AppCompatImageView imgInfo, @NonNull TextView textHint, @NonNull View viewInput) {
    this.rootView = rootView;
    this.editField = editField;
    this.flEye = flEye;
    this.imgEye = imgEye;
    this.imgInfo = imgInfo;
    this.textHint = textHint;
    this.viewInput = viewInput;
  }

  @NonNull
  public static RegisterInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // The six lookups run in field order and stop at the first null, so a layout missing several
    // ids reports only the earliest. For example, with both edit_field and view_input missing, the
    // message names edit_field.
    missingId: {
      id = IdRes.edit_field;
      EditText editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = IdRes.fl_eye;
      FrameLayout flEye = ViewBindings.findChildViewById(rootView, id);
      if (flEye == null) {
        break missingId;
      }

      id = IdRes.img_eye;
      AppCompatImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = IdRes.img_info;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = IdRes.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = IdRes.view_input;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after all six lookups have passed.
      return new RegisterInputBinding((ConstraintLayout) rootView, editField, flEye, imgEye,
          imgInfo, textHint, viewInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
