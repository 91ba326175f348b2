/*
 * Binds item_member_center_option, a LinearLayout root holding two TextViews, so callers reach
 * both without repeated lookups. bind finds tv_option_name and then tv_option_open, throwing for
 * the first one that is missing. inflate only builds the view tree and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.R;

public final class MemberCenterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvOptionOpen;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private MemberCenterOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOptionName,
      @NonNull TextView tvOptionOpen) {
    this.rootView = rootView;
    this.tvOptionName = tvOptionName;
    this.tvOptionOpen = tvOptionOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCenterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. With false,
   * the root comes back detached, with layout params taken from parent when one is given.
   */
  @NonNull
  public static MemberCenterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_center_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCenterOptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If tv_option_name is missing, the block ends at once with id still set to it, so
    // tv_option_open is never searched.
    missingId: {
      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tv_option_open;
      TextView tvOptionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOpen == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new MemberCenterOptionBinding((LinearLayout) rootView, tvOptionName, tvOptionOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
