/*
 * Binds the shop dialog layout. inflate builds the view tree, and bind resolves fifteen child
 * views by id, including a SuccessTickView, and stores them with the ConstraintLayout root. The
 * binding only holds view references. Which frames are shown, and what text they carry, is left to
 * callers working through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.util.SuccessTickView;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ShopMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView errorX;

  @NonNull
  public final FrameLayout frameImg;

  @NonNull
  public final AppCompatImageView imgTypeImg;

  /**
   * line1, line2, maskLeft and maskRight are typed as plain View, so the layout may use any view
   * class for them as long as the id matches.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final View maskLeft;

  @NonNull
  public final View maskRight;

  @NonNull
  public final FrameLayout successFrame;

  /**
   * successTick has the SuccessTickView type. If the view under success_tick is of another class,
   * bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SuccessTickView successTick;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ShopMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.view_shop_more_dialog, parent, false);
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

  /**
   * The private constructor only stores its arguments. bind is the single place that creates
   * instances, after checking each view.
   */
  private ShopMoreDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCheck, @NonNull FrameLayout errorFrame, @NonNull ImageView errorX,
      @NonNull FrameLayout frameImg, @NonNull AppCompatImageView imgTypeImg, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llButton, @NonNull View maskLeft,
      @NonNull View maskRight, @NonNull FrameLayout successFrame,
      @NonNull SuccessTickView successTick, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheck = btnCheck;
    this.errorFrame = errorFrame;
    this.errorX = errorX;
    this.frameImg = frameImg;
    this.imgTypeImg = imgTypeImg;
    this.line1 = line1;
    this.line2 = line2;
    this.llButton = llButton;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.successFrame = successFrame;
    this.successTick = successTick;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShopMoreDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Fifteen lookups run top to bottom in constructor-parameter order, and the first null breaks
    // out with id still holding that view's id. For example, if error_x and tv_title are both
    // absent, the message names only error_x, since the lookups stop there.
    missingId: {
      id = IdRes.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = IdRes.btn_check;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = IdRes.error_frame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = IdRes.error_x;
      ImageView errorX = ViewBindings.findChildViewById(rootView, id);
      if (errorX == null) {
        break missingId;
      }

      id = IdRes.frame_img;
      FrameLayout frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = IdRes.img_type_img;
      AppCompatImageView imgTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeImg == null) {
        break missingId;
      }

      id = IdRes.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = IdRes.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = IdRes.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = IdRes.mask_left;
      View maskLeft = ViewBindings.findChildViewById(rootView, id);
      if (maskLeft == null) {
        break missingId;
      }

      id = IdRes.mask_right;
      View maskRight = ViewBindings.findChildViewById(rootView, id);
      if (maskRight == null) {
        break missingId;
      }

      id = IdRes.success_frame;
      FrameLayout successFrame = ViewBindings.findChildViewById(rootView, id);
      if (successFrame == null) {
        break missingId;
      }

      id = IdRes.success_tick;
      SuccessTickView successTick = ViewBindings.findChildViewById(rootView, id);
      if (successTick == null) {
        break missingId;
      }

      id = IdRes.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this return means every lookup found a view. The root cast then requires a
      // ConstraintLayout.
      return new ShopMoreDialogBinding((ConstraintLayout) rootView, btnCancel, btnCheck, errorFrame,
          errorX, frameImg, imgTypeImg, line1, line2, llButton, maskLeft, maskRight, successFrame,
          successTick, tvMessage, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // shows the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
