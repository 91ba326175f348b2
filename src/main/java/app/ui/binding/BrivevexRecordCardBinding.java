/*
 * Binds the item_brivevex_record_card layout to a class with one typed field per view id, so
 * callers reach every needed child after a single round of lookups. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind also accepts an already
 * inflated root, such as a reused list item view. bind resolves the thirty ids in a fixed order
 * and throws at the first id with no matching view, naming that id. Only when all thirty resolve
 * does it cast the root to a card and call the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds typed references to every id'd view in item_brivevex_record_card, so callers skip repeated
 * lookups. Instances come only from bind(), so every public field is non-null once a binding
 * exists.
 */
public final class BrivevexRecordCardBinding implements ViewBinding {
  /**
   * The view passed to bind, private and reachable only through getRoot; every public field below
   * was found by searching inside it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView brivevexNo;

  @NonNull
  public final LinearLayout btnBrivevex;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final ConstraintLayout clPackageDetail;

  /**
   * A ConstraintLayout helper Group: setting its visibility changes the visibility of every view
   * it references in the layout, so one call can show or hide that whole set.
   */
  @NonNull
  public final Group groupCancelReason;

  /**
   * A second Group with the same visibility rule as groupCancelReason, applied to its own set of
   * referenced views.
   */
  @NonNull
  public final Group groupPackageDetail;

  @NonNull
  public final ImageView imgDropdownArrow;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final LinearLayout llPackageDetail;

  @NonNull
  public final TextView packageAmount;

  @NonNull
  public final TextView packageDetailTitle;

  @NonNull
  public final TextView packageFee;

  @NonNull
  public final TextView packageTotalPrice;

  @NonNull
  public final TextView shippingType;

  /**
   * Typed only as View, so bind accepts any view class under this id, and no widget-specific
   * methods are available through this field.
   */
  @NonNull
  public final View spLine;

  @NonNull
  public final View spLine2;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView tvBrivevexBarcode;

  @NonNull
  public final TextView tvBrivevexNo;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvPackageAmount;

  @NonNull
  public final TextView tvPackageFee;

  @NonNull
  public final TextView tvPackageTotalPrice;

  @NonNull
  public final TextView tvShippingShop;

  @NonNull
  public final TextView tvShippingType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeType;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private so that bind is the only way to get an instance; it stores each reference as given and
   * checks nothing, because bind has already found every view non-null.
   */
  private BrivevexRecordCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView brivevexNo, @NonNull LinearLayout btnBrivevex, @NonNull TextView cancelReason,
      @NonNull ConstraintLayout clPackage, @NonNull ConstraintLayout clPackageDetail,
      @NonNull Group groupCancelReason, @NonNull Group groupPackageDetail,
      @NonNull ImageView imgDropdownArrow, @NonNull TextView invoice,
      @NonNull LinearLayout llPackageDetail, @NonNull TextView packageAmount,
      @NonNull TextView packageDetailTitle, @NonNull TextView packageFee,
      @NonNull TextView packageTotalPrice, @NonNull TextView shippingType, @NonNull View spLine,
      @NonNull View spLine2, @NonNull TextView totalAmount, @NonNull TextView tvBrivevexBarcode,
      @NonNull TextView tvBrivevexNo, @NonNull TextView tvCancelReason, @NonNull TextView tvInvoice,
      @NonNull TextView tvPackageAmount, @NonNull TextView tvPackageFee,
      @NonNull TextView tvPackageTotalPrice, @NonNull TextView tvShippingShop,
      @NonNull TextView tvShippingType, @NonNull TextView tvTime, @NonNull TextView tvTimeType,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.brivevexNo = brivevexNo;
    this.btnBrivevex = btnBrivevex;
    this.cancelReason = cancelReason;
    this.clPackage = clPackage;
    this.clPackageDetail = clPackageDetail;
    this.groupCancelReason = groupCancelReason;
    this.groupPackageDetail = groupPackageDetail;
    this.imgDropdownArrow = imgDropdownArrow;
    this.invoice = invoice;
    this.llPackageDetail = llPackageDetail;
    this.packageAmount = packageAmount;
    this.packageDetailTitle = packageDetailTitle;
    this.packageFee = packageFee;
    this.packageTotalPrice = packageTotalPrice;
    this.shippingType = shippingType;
    this.spLine = spLine;
    this.spLine2 = spLine2;
    this.totalAmount = totalAmount;
    this.tvBrivevexBarcode = tvBrivevexBarcode;
    this.tvBrivevexNo = tvBrivevexNo;
    this.tvCancelReason = tvCancelReason;
    this.tvInvoice = tvInvoice;
    this.tvPackageAmount = tvPackageAmount;
    this.tvPackageFee = tvPackageFee;
    this.tvPackageTotalPrice = tvPackageTotalPrice;
    this.tvShippingShop = tvShippingShop;
    this.tvShippingType = tvShippingType;
    this.tvTime = tvTime;
    this.tvTimeType = tvTimeType;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the card passed to bind, typed as MaterialCardView, so callers can use card methods
   * without the cast that the ViewBinding interface type alone would need.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static BrivevexRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
   * root and not the parent; passing parent still lets the inflater build layout params for the
   * root from its layout attributes.
   */
  @NonNull
  public static BrivevexRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brivevex_record_card, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent; when
    // attachToParent is false, parent only supplies layout params and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the same lookups happen whether or not the root is
    // attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all thirty ids with views of matching classes, not only on
   * a freshly inflated one, so an adapter can call it on a recycled item view.
   */
  @NonNull
  public static BrivevexRecordCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw below only when some id was not found. Reaching the end of the block means
    // all views exist.
    missingId: {
      id = R.id.brivevex_no;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast to the declared type on assignment, so a view of another class
      // under this id raises ClassCastException, not a null.
      TextView brivevexNo = ViewBindings.findChildViewById(rootView, id);
      if (brivevexNo == null) {
        break missingId;
      }

      id = R.id.btn_brivevex;
      LinearLayout btnBrivevex = ViewBindings.findChildViewById(rootView, id);
      if (btnBrivevex == null) {
        break missingId;
      }

      id = R.id.cancel_reason;
      TextView cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      // Worked case: if the layout lacks cl_package, the first three lookups succeed, id is left
      // as R.id.cl_package, and the break fires. The message then ends in that id's resource name,
      // and later ids such as cl_package_detail are never checked.
      id = R.id.cl_package;
      ConstraintLayout clPackage = ViewBindings.findChildViewById(rootView, id);
      if (clPackage == null) {
        break missingId;
      }

      id = R.id.cl_package_detail;
      ConstraintLayout clPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPackageDetail == null) {
        break missingId;
      }

      id = R.id.group_cancel_reason;
      Group groupCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (groupCancelReason == null) {
        break missingId;
      }

      id = R.id.group_package_detail;
      Group groupPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupPackageDetail == null) {
        break missingId;
      }

      id = R.id.img_dropdown_arrow;
      ImageView imgDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdownArrow == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.ll_package_detail;
      LinearLayout llPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPackageDetail == null) {
        break missingId;
      }

      id = R.id.package_amount;
      TextView packageAmount = ViewBindings.findChildViewById(rootView, id);
      if (packageAmount == null) {
        break missingId;
      }

      id = R.id.package_detail_title;
      TextView packageDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageDetailTitle == null) {
        break missingId;
      }

      id = R.id.package_fee;
      TextView packageFee = ViewBindings.findChildViewById(rootView, id);
      if (packageFee == null) {
        break missingId;
      }

      id = R.id.package_total_price;
      TextView packageTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (packageTotalPrice == null) {
        break missingId;
      }

      id = R.id.shipping_type;
      TextView shippingType = ViewBindings.findChildViewById(rootView, id);
      if (shippingType == null) {
        break missingId;
      }

      id = R.id.sp_line;
      View spLine = ViewBindings.findChildViewById(rootView, id);
      if (spLine == null) {
        break missingId;
      }

      id = R.id.sp_line2;
      View spLine2 = ViewBindings.findChildViewById(rootView, id);
      if (spLine2 == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_brivevex_barcode;
      TextView tvBrivevexBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexBarcode == null) {
        break missingId;
      }

      id = R.id.tv_brivevex_no;
      TextView tvBrivevexNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexNo == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_package_amount;
      TextView tvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tv_package_fee;
      TextView tvPackageFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFee == null) {
        break missingId;
      }

      id = R.id.tv_package_total_price;
      TextView tvPackageTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_shipping_shop;
      TextView tvShippingShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingShop == null) {
        break missingId;
      }

      id = R.id.tv_shipping_type;
      TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a MaterialCardView, and any other root class
      // fails here with ClassCastException after all lookups have succeeded. Arguments must follow
      // the constructor's parameter order exactly, because many share the TextView type and a swap
      // would still compile.
      return new BrivevexRecordCardBinding((MaterialCardView) rootView, brivevexNo, btnBrivevex,
          cancelReason, clPackage, clPackageDetail, groupCancelReason, groupPackageDetail,
          imgDropdownArrow, invoice, llPackageDetail, packageAmount, packageDetailTitle,
          packageFee, packageTotalPrice, shippingType, spLine, spLine2, totalAmount,
          tvBrivevexBarcode, tvBrivevexNo, tvCancelReason, tvInvoice, tvPackageAmount, tvPackageFee,
          tvPackageTotalPrice, tvShippingShop, tvShippingType, tvTime, tvTimeType, tvTotalAmount);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name. Only the first missing id is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch a missing-view failure
    // must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
