/*
 * Binds the item_coupon_ticket layout, whose root must be a ConstraintLayout, to eight typed child
 * references found once. inflate builds the tree and passes the root to bind. bind looks up the
 * eight ids in order and throws, naming the first one that is missing. Otherwise it wraps the root
 * and its children in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.R;

import com.google.android.material.chip.Chip;

public final class CouponTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material Chip, which is a TextView subclass, so text and checkable state can be set on it
   * directly.
   */
  @NonNull
  public final Chip chipCouponStatus;

  @NonNull
  public final TextView couponCode;

  /**
   * A ConstraintLayout Guideline is a positioning aid that is never drawn. Code can move it at
   * runtime, for example by changing its guide percent, to shift the views constrained to it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final View spLine;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvShopName;

  private CouponTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipCouponStatus,
      @NonNull TextView couponCode, @NonNull Guideline guideline1, @NonNull View spLine,
      @NonNull TextView tvCouponCode, @NonNull TextView tvCouponDate,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.chipCouponStatus = chipCouponStatus;
    this.couponCode = couponCode;
    this.guideline1 = guideline1;
    this.spLine = spLine;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponTitle = tvCouponTitle;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached while still passing parent so the root gets layout params. The root is
   * added by hand only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static CouponTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTicketBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return, leaving id on the lookup that failed. For
    // example, a missing tv_coupon_date, the sixth lookup, gives a message naming tv_coupon_date,
    // and tv_coupon_title and tv_shop_name are left unchecked.
    missingId: {
      id = R.id.chip_coupon_status;
      Chip chipCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipCouponStatus == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // The search covers only this root's tree, so an id name such as sp_line that other layouts
      // also use still resolves to the view inside this ticket.
      id = R.id.sp_line;
      View spLine = ViewBindings.findChildViewById(rootView, id);
      if (spLine == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_date;
      TextView tvCouponDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDate == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of a different class
      // fails here with ClassCastException.
      return new CouponTicketBinding((ConstraintLayout) rootView, chipCouponStatus, couponCode,
          guideline1, spLine, tvCouponCode, tvCouponDate, tvCouponTitle, tvShopName);
    }
    // Converts the failing id back to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
