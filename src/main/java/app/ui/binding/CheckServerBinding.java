/*
 * Binds the activity_check_server layout, whose only required child is img_landing, to a typed
 * holder. inflate creates the root and passes it to bind, which either builds the holder or throws
 * with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

public final class CheckServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLanding;

  private CheckServerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLanding) {
    this.rootView = rootView;
    this.imgLanding = imgLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; adding to it happens separately, so
    // bind receives the layout root.
    View root = inflater.inflate(LayoutRes.activity_check_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, any failure reports img_landing.
    missingId: {
      id = IdRes.img_landing;
      ImageView imgLanding = ViewBindings.findChildViewById(rootView, id);
      if (imgLanding == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CheckServerBinding((ConstraintLayout) rootView, imgLanding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is built when the image is absent; the message carries the full resource name of the
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
