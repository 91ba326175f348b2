/*
 * Turns a view_brivevex_barcode view tree into typed references to fourteen child views plus the
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads or
 * hand an already-inflated root to bind, and both paths end in bind. bind looks up every id in a
 * fixed order and builds the instance only when all of them are found. The object keeps no state
 * besides these final references, so it can be read freely once constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Holds references into one inflated view_brivevex_barcode layout whose root is a ConstraintLayout.
 * All fields are non-null once bind returns.
 */
public final class BrivevexBarcodeBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout btnClose;

  public final ImageView imgBrivevexQrCode;

  public final ImageView imgSevenElevenLogo;

  public final LinearLayout llPackageDetail;

  public final LinearLayout llStoreGuideLine;

  public final ScrollView scrollView;

  /**
   * Typed only as View, so callers get generic View methods here without any more specific type.
   */
  public final View spLine;

  public final TextView tvBrivevexQrcodeHint1;

  public final TextView tvBrivevexQrcodeHint2;

  public final TextView tvBrivevexQrcodeHint3;

  public final TextView tvBrivevexQrcodeHint4;

  public final TextView tvCancel;

  public final TextView tvPackageDetail;

  public final TextView tvQrcodeTitle;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static BrivevexBarcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrivevexBarcodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root rather than parent; a true attachToParent with a null
    // parent fails at the addView below.
    View root = inflater.inflate(LayoutRes.view_brivevex_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if the layout lacks an id, the view has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BrivevexBarcodeBinding(ConstraintLayout rootView, FrameLayout btnClose,
      ImageView imgBrivevexQrCode, ImageView imgSevenElevenLogo, LinearLayout llPackageDetail,
      LinearLayout llStoreGuideLine, ScrollView scrollView, View spLine, TextView tvBrivevexQrcodeHint1,
      TextView tvBrivevexQrcodeHint2, TextView tvBrivevexQrcodeHint3, TextView tvBrivevexQrcodeHint4,
      TextView tvCancel, TextView tvPackageDetail, TextView tvQrcodeTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBrivevexQrCode = imgBrivevexQrCode;
    this.imgSevenElevenLogo = imgSevenElevenLogo;
    this.llPackageDetail = llPackageDetail;
    this.llStoreGuideLine = llStoreGuideLine;
    this.scrollView = scrollView;
    this.spLine = spLine;
    this.tvBrivevexQrcodeHint1 = tvBrivevexQrcodeHint1;
    this.tvBrivevexQrcodeHint2 = tvBrivevexQrcodeHint2;
    this.tvBrivevexQrcodeHint3 = tvBrivevexQrcodeHint3;
    this.tvBrivevexQrcodeHint4 = tvBrivevexQrcodeHint4;
    this.tvCancel = tvCancel;
    this.tvPackageDetail = tvPackageDetail;
    this.tvQrcodeTitle = tvQrcodeTitle;
  }

  public static BrivevexBarcodeBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup below either yields a view or leaves this block with id still set to the failing
    // lookup, so only the first missing id, in the order listed, is reported.
    missingId: {
      id = IdRes.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = IdRes.img_brivevex_qr_code;
      ImageView imgBrivevexQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgBrivevexQrCode == null) {
        break missingId;
      }

      id = IdRes.img_seven_eleven_logo;
      ImageView imgSevenElevenLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSevenElevenLogo == null) {
        break missingId;
      }

      id = IdRes.ll_package_detail;
      LinearLayout llPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPackageDetail == null) {
        break missingId;
      }

      id = IdRes.ll_store_guide_line;
      LinearLayout llStoreGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (llStoreGuideLine == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.sp_line;
      View spLine = ViewBindings.findChildViewById(rootView, id);
      if (spLine == null) {
        break missingId;
      }

      id = IdRes.tv_brivevex_qrcode_hint1;
      TextView tvBrivevexQrcodeHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexQrcodeHint1 == null) {
        break missingId;
      }

      id = IdRes.tv_brivevex_qrcode_hint2;
      TextView tvBrivevexQrcodeHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexQrcodeHint2 == null) {
        break missingId;
      }

      id = IdRes.tv_brivevex_qrcode_hint3;
      TextView tvBrivevexQrcodeHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexQrcodeHint3 == null) {
        break missingId;
      }

      id = IdRes.tv_brivevex_qrcode_hint4;
      TextView tvBrivevexQrcodeHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrivevexQrcodeHint4 == null) {
        break missingId;
      }

      id = IdRes.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = IdRes.tv_package_detail;
      TextView tvPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetail == null) {
        break missingId;
      }

      id = IdRes.tv_qrcode_title;
      TextView tvQrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root handed to bind is not a ConstraintLayout.
      return new BrivevexBarcodeBinding((ConstraintLayout) rootView, btnClose, imgBrivevexQrCode,
          imgSevenElevenLogo, llPackageDetail, llStoreGuideLine, scrollView, spLine,
          tvBrivevexQrcodeHint1, tvBrivevexQrcodeHint2, tvBrivevexQrcodeHint3, tvBrivevexQrcodeHint4, tvCancel,
          tvPackageDetail, tvQrcodeTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
