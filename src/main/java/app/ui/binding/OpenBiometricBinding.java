/*
 * Binds the biometric-setup layout, whose root is a LinearLayout, to five typed view references.
 * inflate builds LayoutRes.activity_open_biometric and always finishes by calling bind, which
 * checks each required id in turn and either returns a fully filled instance or throws on the
 * first view it cannot find. The fields are final and set only by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class OpenBiometricBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialButton btnOpen;

  @androidx.annotation.NonNull
  public final AppCompatEditText editPassword;

  @androidx.annotation.NonNull
  public final FrameLayout flEye;

  @androidx.annotation.NonNull
  public final ImageView imgEye;

  @androidx.annotation.NonNull
  public final MaterialToolbar toolBar;

  private OpenBiometricBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull MaterialButton btnOpen,
      @androidx.annotation.NonNull AppCompatEditText editPassword,
      @androidx.annotation.NonNull FrameLayout flEye, @androidx.annotation.NonNull ImageView imgEye,
      @androidx.annotation.NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.editPassword = editPassword;
    this.flEye = flEye;
    this.imgEye = imgEye;
    this.toolBar = toolBar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OpenBiometricBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OpenBiometricBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_open_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OpenBiometricBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order and only the first missing id is reported. For example, if
    // fl_eye and img_eye are both absent, the message names fl_eye because the block exits there.
    missingId: {
      id = IdRes.btn_open;
      // findChildViewById searches below rootView and yields null when no view has the id, which
      // leads to the break.
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = IdRes.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = IdRes.fl_eye;
      FrameLayout flEye = ViewBindings.findChildViewById(rootView, id);
      if (flEye == null) {
        break missingId;
      }

      id = IdRes.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OpenBiometricBinding((LinearLayout) rootView, btnOpen, editPassword, flEye, imgEye,
          toolBar);
    }
    // Reached only by a break, when id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
