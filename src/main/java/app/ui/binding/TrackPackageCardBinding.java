/*
 * Binds item_track_package_card, whose root is a MaterialCardView rather than a ConstraintLayout.
 * It exposes seventeen child views: a MaterialButton, a bookmark FrameLayout and image, a
 * ConstraintLayout Group, a divider View and twelve TextViews. Both inflate overloads end in bind,
 * which checks every id in a fixed order and throws a NullPointerException naming the first absent
 * one. The shipping fields come in value and title pairs, and each pair is two separate TextViews.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.res.IdRes;
import app.res.LayoutRes;

public final class TrackPackageCardBinding implements ViewBinding {

  /**
   * Typed as MaterialCardView, so getRoot offers card methods without a cast; bind enforces this
   * type when it casts the root.
   */
  private final MaterialCardView rootView;

  public final MaterialButton btnBrivevex;

  public final FrameLayout flBookmarkCheck;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
   * references, so hiding it hides those views too.
   */
  public final Group groupBottomSide;

  public final AppCompatImageView imgBookMarkCheck;

  /**
   * Uses the same sp_line id as the barcode layout; bind searches only under this card's root, so
   * the two never resolve to each other's view.
   */
  public final View spLine;

  public final TextView tvPackageTitle;

  public final TextView tvShippingNumber;

  public final TextView tvShippingNumberTitle;

  public final TextView tvShippingPackageValue;

  public final TextView tvShippingPackageValueTitle;

  public final TextView tvShippingProgress;

  public final TextView tvShippingProgressDetail;

  public final TextView tvShippingProgressTitle;

  public final TextView tvShippingTime;

  public final TextView tvShippingTimeTitle;

  public final TextView tvShippingType;

  public final TextView tvShippingTypeTitle;

  /**
   * No-parent overload: the card comes back detached and without layout params from a container.
   */
  public static TrackPackageCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrackPackageCardBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself, which bind must cast; parent only
    // supplies layout params here.
    View root = inflater.inflate(LayoutRes.item_track_package_card, parent, false);
    // parent must be non-null when attachToParent is true, and the add happens before bind, so a
    // missing id throws after the card is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  private TrackPackageCardBinding(MaterialCardView rootView,
      MaterialButton btnBrivevex,
      FrameLayout flBookmarkCheck,
      Group groupBottomSide,
      AppCompatImageView imgBookMarkCheck,
      View spLine,
      TextView tvPackageTitle,
      TextView tvShippingNumber,
      TextView tvShippingNumberTitle,
      TextView tvShippingPackageValue,
      TextView tvShippingPackageValueTitle,
      TextView tvShippingProgress,
      TextView tvShippingProgressDetail,
      TextView tvShippingProgressTitle,
      TextView tvShippingTime,
      TextView tvShippingTimeTitle,
      TextView tvShippingType,
      TextView tvShippingTypeTitle) {
    this.rootView = rootView;
    this.btnBrivevex = btnBrivevex;
    this.flBookmarkCheck = flBookmarkCheck;
    this.groupBottomSide = groupBottomSide;
    this.imgBookMarkCheck = imgBookMarkCheck;
    this.spLine = spLine;
    this.tvPackageTitle = tvPackageTitle;
    this.tvShippingNumber = tvShippingNumber;
    this.tvShippingNumberTitle = tvShippingNumberTitle;
    this.tvShippingPackageValue = tvShippingPackageValue;
    this.tvShippingPackageValueTitle = tvShippingPackageValueTitle;
    this.tvShippingProgress = tvShippingProgress;
    this.tvShippingProgressDetail = tvShippingProgressDetail;
    this.tvShippingProgressTitle = tvShippingProgressTitle;
    this.tvShippingTime = tvShippingTime;
    this.tvShippingTimeTitle = tvShippingTimeTitle;
    this.tvShippingType = tvShippingType;
    this.tvShippingTypeTitle = tvShippingTypeTitle;
  }

  public static TrackPackageCardBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The sequence starts with btn_brivevex and ends with tv_shipping_type_title; when several ids
    // are absent, only the earliest one in this order appears in the exception.
    missingId: {
      id = IdRes.btn_brivevex;
      MaterialButton btnBrivevex = ViewBindings.findChildViewById(rootView, id);
      if (btnBrivevex == null) {
        break missingId;
      }

      id = IdRes.fl_bookmark_check;
      FrameLayout flBookmarkCheck = ViewBindings.findChildViewById(rootView, id);
      if (flBookmarkCheck == null) {
        break missingId;
      }

      id = IdRes.group_bottom_side;
      // The Group is found by id like any other child, because it is itself a View inside the
      // hierarchy.
      Group groupBottomSide = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomSide == null) {
        break missingId;
      }

      id = IdRes.img_book_mark_check;
      AppCompatImageView imgBookMarkCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMarkCheck == null) {
        break missingId;
      }

      id = IdRes.sp_line;
      View spLine = ViewBindings.findChildViewById(rootView, id);
      if (spLine == null) {
        break missingId;
      }

      id = IdRes.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_number;
      TextView tvShippingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNumber == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_number_title;
      TextView tvShippingNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNumberTitle == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_package_value;
      TextView tvShippingPackageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPackageValue == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_package_value_title;
      TextView tvShippingPackageValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPackageValueTitle == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_progress;
      TextView tvShippingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingProgress == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_progress_detail;
      TextView tvShippingProgressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingProgressDetail == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_progress_title;
      TextView tvShippingProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingProgressTitle == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_time;
      TextView tvShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTime == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_time_title;
      TextView tvShippingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTimeTitle == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_type;
      TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      id = IdRes.tv_shipping_type_title;
      TextView tvShippingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTypeTitle == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast throws ClassCastException if the root passed to
      // bind is not a MaterialCardView.
      return new TrackPackageCardBinding((MaterialCardView) rootView, btnBrivevex, flBookmarkCheck,
          groupBottomSide, imgBookMarkCheck, spLine, tvPackageTitle, tvShippingNumber,
          tvShippingNumberTitle, tvShippingPackageValue, tvShippingPackageValueTitle,
          tvShippingProgress, tvShippingProgressDetail, tvShippingProgressTitle, tvShippingTime,
          tvShippingTimeTitle, tvShippingType, tvShippingTypeTitle);
    }
    // id holds the value from the last assignment before the break, so the message names exactly
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
