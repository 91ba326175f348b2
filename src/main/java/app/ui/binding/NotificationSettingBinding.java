/*
 * Holds typed references to the views of the notification settings layout, whose root is a
 * LinearLayout. An instance comes from inflate, which builds the layout from
 * LayoutRes.activity_notification_setting and passes the new root to bind, or from bind called
 * directly on a view tree built elsewhere. bind looks up seven required child views by id in a
 * fixed order and constructs the object only when all of them are found; otherwise it throws and
 * no instance exists. Every field is final, so each reference stays tied to that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.res.IdRes;
import app.res.LayoutRes;

public final class NotificationSettingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout llChildSwitch;

  @androidx.annotation.NonNull
  public final SwitchMaterial switchActivityNotification;

  @androidx.annotation.NonNull
  public final SwitchMaterial switchAppNotification;

  @androidx.annotation.NonNull
  public final SwitchMaterial switchCommonNotification;

  @androidx.annotation.NonNull
  public final SwitchMaterial switchOfficialNotification;

  @androidx.annotation.NonNull
  public final SwitchMaterial switchShippingNotification;

  @androidx.annotation.NonNull
  public final MaterialToolbar toolBar;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null before calling here.
   */
  private NotificationSettingBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout llChildSwitch,
      @androidx.annotation.NonNull SwitchMaterial switchActivityNotification,
      @androidx.annotation.NonNull SwitchMaterial switchAppNotification,
      @androidx.annotation.NonNull SwitchMaterial switchCommonNotification,
      @androidx.annotation.NonNull SwitchMaterial switchOfficialNotification,
      @androidx.annotation.NonNull SwitchMaterial switchShippingNotification,
      @androidx.annotation.NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.llChildSwitch = llChildSwitch;
    this.switchActivityNotification = switchActivityNotification;
    this.switchAppNotification = switchAppNotification;
    this.switchCommonNotification = switchCommonNotification;
    this.switchOfficialNotification = switchOfficialNotification;
    this.switchShippingNotification = switchShippingNotification;
    this.toolBar = toolBar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NotificationSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and stays detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NotificationSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so its layout params are applied, while attaching is
    // always left to addView below; attachToParent true with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutRes.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NotificationSettingBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed. Example: if ll_child_switch is found but switch_activity_notification is not, the
    // block exits with id equal to IdRes.switch_activity_notification and no later view is
    // checked.
    missingId: {
      id = IdRes.ll_child_switch;
      LinearLayout llChildSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llChildSwitch == null) {
        break missingId;
      }

      id = IdRes.switch_activity_notification;
      SwitchMaterial switchActivityNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchActivityNotification == null) {
        break missingId;
      }

      id = IdRes.switch_app_notification;
      SwitchMaterial switchAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchAppNotification == null) {
        break missingId;
      }

      id = IdRes.switch_common_notification;
      SwitchMaterial switchCommonNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchCommonNotification == null) {
        break missingId;
      }

      id = IdRes.switch_official_notification;
      SwitchMaterial switchOfficialNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchOfficialNotification == null) {
        break missingId;
      }

      id = IdRes.switch_shipping_notification;
      SwitchMaterial switchShippingNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchShippingNotification == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the bound root itself to be
      // a LinearLayout, or ClassCastException is thrown here.
      return new NotificationSettingBinding((LinearLayout) rootView, llChildSwitch,
          switchActivityNotification, switchAppNotification, switchCommonNotification,
          switchOfficialNotification, switchShippingNotification, toolBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
