/*
 * Binds item_shipping_tracking, a ConstraintLayout holding three ImageViews and two TextViews, to
 * typed fields found in one pass. inflate creates the tree and gives its root to bind. bind
 * resolves diamond_shape, shipping_date, shipping_status, vertical_dot_1 and vertical_dot_2 in
 * that order and throws, naming the first missing id. Any root that holds these ids, such as a
 * reused list item view, can be bound again without inflating.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.R;

public final class ShippingTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diamondShape;

  @NonNull
  public final TextView shippingDate;

  @NonNull
  public final TextView shippingStatus;

  /**
   * verticalDot1 and verticalDot2 are separate ImageViews, so each can take its own visibility or
   * drawable.
   */
  @NonNull
  public final ImageView verticalDot1;

  @NonNull
  public final ImageView verticalDot2;

  private ShippingTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView diamondShape, @NonNull TextView shippingDate,
      @NonNull TextView shippingStatus, @NonNull ImageView verticalDot1,
      @NonNull ImageView verticalDot2) {
    this.rootView = rootView;
    this.diamondShape = diamondShape;
    this.shippingDate = shippingDate;
    this.shippingStatus = shippingStatus;
    this.verticalDot1 = verticalDot1;
    this.verticalDot2 = verticalDot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root to parent itself, so the bound view is
   * always the item root. attachToParent true requires parent to be non-null.
   */
  @NonNull
  public static ShippingTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shipping_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingTrackingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Worked case: if vertical_dot_1 is absent, the first three lookups pass and id is set to
    // R.id.vertical_dot_1. The break then skips the return, and vertical_dot_2 is never looked up.
    missingId: {
      id = R.id.diamond_shape;
      ImageView diamondShape = ViewBindings.findChildViewById(rootView, id);
      if (diamondShape == null) {
        break missingId;
      }

      id = R.id.shipping_date;
      TextView shippingDate = ViewBindings.findChildViewById(rootView, id);
      if (shippingDate == null) {
        break missingId;
      }

      id = R.id.shipping_status;
      TextView shippingStatus = ViewBindings.findChildViewById(rootView, id);
      if (shippingStatus == null) {
        break missingId;
      }

      id = R.id.vertical_dot_1;
      ImageView verticalDot1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDot1 == null) {
        break missingId;
      }

      id = R.id.vertical_dot_2;
      ImageView verticalDot2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDot2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws; the constructor stores the five
      // found references as given.
      return new ShippingTrackingBinding((ConstraintLayout) rootView, diamondShape, shippingDate,
          shippingStatus, verticalDot1, verticalDot2);
    }
    // The message reports the full resource name of the id that failed, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
