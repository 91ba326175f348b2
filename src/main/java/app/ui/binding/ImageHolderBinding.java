/*
 * Wraps the image-holder layout. The inflate overloads build its view tree and hand the root to
 * bind, which finds the single image child by id. bind then keeps that image beside the
 * FrameLayout root in final fields. Instances come only from bind, so a built binding always holds
 * both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ImageHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgHolder;

  @NonNull
  public static ImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for root without attaching
    // it. Attaching happens just below and only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.view_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ImageHolderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgHolder) {
    this.rootView = rootView;
    this.imgHolder = imgHolder;
  }

  @NonNull
  public static ImageHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = IdRes.img_holder;
      AppCompatImageView imgHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, even though the
      // image lookup succeeded.
      return new ImageHolderBinding((FrameLayout) rootView, imgHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
