/*
 * Holds typed references to the views of the fragment_package_detail layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up each of the twenty-eight child views by its R.id in a fixed order, and the first
 * one it cannot find stops the lookup and raises a NullPointerException naming that id. Only a
 * fully resolved set of views reaches the private constructor, so every public field of a returned
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.R;

import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so generic code can get the layout's root through getRoot without knowing
 * the concrete binding type.
 */
public final class PackageDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is NestedScrollView because bind casts
   * the root to that type, so the layout's top-level element has to be one.
   */
  private final NestedScrollView rootView;

  public final MaterialButton btnBrivevex;

  public final ConstraintLayout clPaymentInfo;

  public final ConstraintLayout clTopButton;

  public final FrameLayout flContactCs;

  public final FrameLayout flTracking;

  /**
   * line1 and line2 are typed as plain View, so only View members are available on them without a
   * cast.
   */
  public final View line1;

  public final View line2;

  public final LinearLayout llBRIVEVEX;

  public final TextView packagePaymentInfoTitle;

  public final TextView packagePaymentPriceTitle;

  public final TextView packagePickUpEndDate;

  public final TextView packageShippingTrackingTitle;

  public final RecyclerView rvShippingTracking;

  public final TextView shippingShopName;

  public final TextView shippingStoreNameTitle;

  public final TextView shippingTypeTitle;

  public final TextView tCatNo;

  public final TextView tvContactCs;

  public final TextView tvPackagePaymentPrice;

  public final TextView tvPackagePickUpEndDate;

  public final TextView tvShippingNumber;

  public final TextView tvShippingNumberTitle;

  public final TextView tvShippingShopName;

  public final TextView tvShippingStoreAddress;

  public final TextView tvShippingStoreName;

  public final TextView tvShippingType;

  public final TextView tvTCatNo;

  public final TextView tvTracking;

  /**
   * Private so instances come only from bind, which passes the root plus one argument per field in
   * declaration order, after checking that each view is non-null.
   */
  private PackageDetailBinding(NestedScrollView rootView, MaterialButton btnBrivevex,
      ConstraintLayout clPaymentInfo, ConstraintLayout clTopButton,
      FrameLayout flContactCs, FrameLayout flTracking, View line1,
      View line2, LinearLayout llBRIVEVEX,
      TextView packagePaymentInfoTitle, TextView packagePaymentPriceTitle,
      TextView packagePickUpEndDate, TextView packageShippingTrackingTitle,
      RecyclerView rvShippingTracking, TextView shippingShopName,
      TextView shippingStoreNameTitle, TextView shippingTypeTitle,
      TextView tCatNo, TextView tvContactCs,
      TextView tvPackagePaymentPrice, TextView tvPackagePickUpEndDate,
      TextView tvShippingNumber, TextView tvShippingNumberTitle,
      TextView tvShippingShopName, TextView tvShippingStoreAddress,
      TextView tvShippingStoreName, TextView tvShippingType,
      TextView tvTCatNo, TextView tvTracking) {
    this.rootView = rootView;
    this.btnBrivevex = btnBrivevex;
    this.clPaymentInfo = clPaymentInfo;
    this.clTopButton = clTopButton;
    this.flContactCs = flContactCs;
    this.flTracking = flTracking;
    this.line1 = line1;
    this.line2 = line2;
    this.llBRIVEVEX = llBRIVEVEX;
    this.packagePaymentInfoTitle = packagePaymentInfoTitle;
    this.packagePaymentPriceTitle = packagePaymentPriceTitle;
    this.packagePickUpEndDate = packagePickUpEndDate;
    this.packageShippingTrackingTitle = packageShippingTrackingTitle;
    this.rvShippingTracking = rvShippingTracking;
    this.shippingShopName = shippingShopName;
    this.shippingStoreNameTitle = shippingStoreNameTitle;
    this.shippingTypeTitle = shippingTypeTitle;
    this.tCatNo = tCatNo;
    this.tvContactCs = tvContactCs;
    this.tvPackagePaymentPrice = tvPackagePaymentPrice;
    this.tvPackagePickUpEndDate = tvPackagePickUpEndDate;
    this.tvShippingNumber = tvShippingNumber;
    this.tvShippingNumberTitle = tvShippingNumberTitle;
    this.tvShippingShopName = tvShippingShopName;
    this.tvShippingStoreAddress = tvShippingStoreAddress;
    this.tvShippingStoreName = tvShippingStoreName;
    this.tvShippingType = tvShippingType;
    this.tvTCatNo = tvTCatNo;
    this.tvTracking = tvTracking;
  }

  /**
   * Returns the same root that was passed to bind, which is also the view that inflate got back
   * from the inflater.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater gives the root no
   * parent-derived layout params, so the caller supplies them when placing it.
   */
  public static PackageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PackageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot even when a parent is given: the parent is still used
    // to build the root's layout params, while the inflater returns the layout root itself instead
    // of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_package_detail, parent, false);
    // Attaches by hand only when asked; parent must be non-null in that case, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry the layout's ids, for example one inflated
   * elsewhere; each view is looked up among rootView's descendants.
   */
  public static PackageDetailBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message reports.
    int id;
    // Each failed lookup breaks out of this block; falling out of it is the only path to the
    // exception below, since a complete set of views returns from inside.
    missingId: {
      // Lookups run in this fixed order, which decides the reported id when several are missing:
      // if both cl_top_button and tv_tracking were absent, the message would name cl_top_button
      // because it is checked first.
      id = R.id.btn_brivevex;
      MaterialButton btnBrivevex = ViewBindings.findChildViewById(rootView, id);
      if (btnBrivevex == null) {
        break missingId;
      }

      id = R.id.cl_payment_info;
      ConstraintLayout clPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentInfo == null) {
        break missingId;
      }

      id = R.id.cl_top_button;
      ConstraintLayout clTopButton = ViewBindings.findChildViewById(rootView, id);
      if (clTopButton == null) {
        break missingId;
      }

      id = R.id.fl_contact_cs;
      FrameLayout flContactCs = ViewBindings.findChildViewById(rootView, id);
      if (flContactCs == null) {
        break missingId;
      }

      id = R.id.fl_tracking;
      FrameLayout flTracking = ViewBindings.findChildViewById(rootView, id);
      if (flTracking == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_BRIVEVEX;
      LinearLayout llBRIVEVEX = ViewBindings.findChildViewById(rootView, id);
      if (llBRIVEVEX == null) {
        break missingId;
      }

      id = R.id.package_payment_info_title;
      TextView packagePaymentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (packagePaymentInfoTitle == null) {
        break missingId;
      }

      id = R.id.package_payment_price_title;
      TextView packagePaymentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (packagePaymentPriceTitle == null) {
        break missingId;
      }

      id = R.id.package_pick_up_end_date;
      TextView packagePickUpEndDate = ViewBindings.findChildViewById(rootView, id);
      if (packagePickUpEndDate == null) {
        break missingId;
      }

      id = R.id.package_shipping_tracking_title;
      TextView packageShippingTrackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageShippingTrackingTitle == null) {
        break missingId;
      }

      id = R.id.rv_shipping_tracking;
      RecyclerView rvShippingTracking = ViewBindings.findChildViewById(rootView, id);
      if (rvShippingTracking == null) {
        break missingId;
      }

      id = R.id.shipping_shop_name;
      TextView shippingShopName = ViewBindings.findChildViewById(rootView, id);
      if (shippingShopName == null) {
        break missingId;
      }

      id = R.id.shipping_store_name_title;
      TextView shippingStoreNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingStoreNameTitle == null) {
        break missingId;
      }

      id = R.id.shipping_type_title;
      TextView shippingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeTitle == null) {
        break missingId;
      }

      id = R.id.t_cat_no;
      TextView tCatNo = ViewBindings.findChildViewById(rootView, id);
      if (tCatNo == null) {
        break missingId;
      }

      id = R.id.tv_contact_cs;
      TextView tvContactCs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCs == null) {
        break missingId;
      }

      id = R.id.tv_package_payment_price;
      TextView tvPackagePaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePaymentPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_pick_up_end_date;
      TextView tvPackagePickUpEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePickUpEndDate == null) {
        break missingId;
      }

      id = R.id.tv_shipping_number;
      TextView tvShippingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNumber == null) {
        break missingId;
      }

      id = R.id.tv_shipping_number_title;
      TextView tvShippingNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipping_shop_name;
      TextView tvShippingShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingShopName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_store_address;
      TextView tvShippingStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipping_store_name;
      TextView tvShippingStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingStoreName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_type;
      TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      id = R.id.tv_t_cat_no;
      TextView tvTCatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTCatNo == null) {
        break missingId;
      }

      id = R.id.tv_tracking;
      TextView tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, when the root is not a
      // NestedScrollView, even if every child id was found.
      return new PackageDetailBinding((NestedScrollView) rootView, btnBrivevex, clPaymentInfo,
          clTopButton, flContactCs, flTracking, line1, line2, llBRIVEVEX, packagePaymentInfoTitle,
          packagePaymentPriceTitle, packagePickUpEndDate, packageShippingTrackingTitle,
          rvShippingTracking, shippingShopName, shippingStoreNameTitle, shippingTypeTitle, tCatNo,
          tvContactCs, tvPackagePaymentPrice, tvPackagePickUpEndDate, tvShippingNumber,
          tvShippingNumberTitle, tvShippingShopName, tvShippingStoreAddress, tvShippingStoreName,
          tvShippingType, tvTCatNo, tvTracking);
    }
    // Converts the numeric id into its full resource name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException because a required view resolved to null; callers see the
    // failure at bind or inflate time rather than later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
