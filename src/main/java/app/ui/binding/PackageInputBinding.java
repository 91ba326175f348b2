/*
 * Binds item_main_page_package_input, whose root is a LinearLayout, to a FrameLayout, an
 * AppCompatEditText and a TextView, all looked up once. inflate creates the tree and passes its
 * root to bind. bind resolves the three ids in order and throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennera.shopmore.R;

public final class PackageInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain FrameLayout rather than a Button. It takes clicks once a listener is set, because
   * setOnClickListener makes a view clickable.
   */
  @NonNull
  public final FrameLayout btnClearText;

  /**
   * The binding keeps this same instance for its whole life, so listeners added to it stay
   * attached for as long as the binding is reused.
   */
  @NonNull
  public final AppCompatEditText editInputPackageNo;

  @NonNull
  public final TextView inputPackageNo;

  private PackageInputBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnClearText,
      @NonNull AppCompatEditText editInputPackageNo, @NonNull TextView inputPackageNo) {
    this.rootView = rootView;
    this.btnClearText = btnClearText;
    this.editInputPackageNo = editInputPackageNo;
    this.inputPackageNo = inputPackageNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_page_package_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btn_clear_text, edit_input_package_no, input_package_no. The first
    // null breaks out with id naming that view, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_clear_text;
      FrameLayout btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.edit_input_package_no;
      AppCompatEditText editInputPackageNo = ViewBindings.findChildViewById(rootView, id);
      if (editInputPackageNo == null) {
        break missingId;
      }

      id = R.id.input_package_no;
      TextView inputPackageNo = ViewBindings.findChildViewById(rootView, id);
      if (inputPackageNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new PackageInputBinding((LinearLayout) rootView, btnClearText, editInputPackageNo,
          inputPackageNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
