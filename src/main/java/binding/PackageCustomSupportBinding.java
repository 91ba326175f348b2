package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binding of layout fragment_package_custom_support. Every field is non-null once built,
 * because bind throws rather than return a partial binding.
 */
public final class PackageCustomSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText editMail;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final FrameLayout flMail;

  @NonNull
  public final ImageView imgEmailCross;

  @NonNull
  public final TextView tvEmailHint;

  @NonNull
  public final TextView tvShippingNo;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public static PackageCustomSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageCustomSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_package_custom_support, parent, false);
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

  private PackageCustomSupportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSend, @NonNull EditText editMail, @NonNull EditText editMessage, @NonNull FrameLayout flMail, @NonNull ImageView imgEmailCross, @NonNull TextView tvEmailHint, @NonNull TextView tvShippingNo, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editMail = editMail;
    this.editMessage = editMessage;
    this.flMail = flMail;
    this.imgEmailCross = imgEmailCross;
    this.tvEmailHint = tvEmailHint;
    this.tvShippingNo = tvShippingNo;
    this.tvShopName = tvShopName;
  }

  @NonNull
  public static PackageCustomSupportBinding bind(@NonNull View rootView) {
    int id;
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

      id = IdRes.fl_mail;
      FrameLayout flMail = ViewBindings.findChildViewById(rootView, id);
      if (flMail == null) {
        break missingId;
      }

      id = IdRes.img_email_cross;
      ImageView imgEmailCross = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailCross == null) {
        break missingId;
      }

      id = IdRes.tv_email_hint;
      TextView tvEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHint == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_no;
      TextView tvShippingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNo == null) {
        break missingId;
      }

      id = IdRes.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new PackageCustomSupportBinding((ConstraintLayout) rootView, btnSend, editMail, editMessage, flMail, imgEmailCross, tvEmailHint, tvShippingNo, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
