/*
 * Binds the activity_login layout to typed final fields: two RegisterInputView inputs, the login
 * button, a fingerprint image, texts, a divider, a toolbar and the third-party login widget.
 * inflate creates the tree from that layout and hands it to bind. bind resolves each child by id
 * in a fixed order and builds the binding only when all ten are present. When one is missing it
 * throws with that id's resource name, so callers never see a null field. The root must be a
 * ConstraintLayout, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.rennera.shopmore.view.register.RegisterInputView;
import com.rennera.third_party_login.ThirdPartyLoginWidget;

import app.res.IdRes;
import app.res.LayoutRes;

public final class LoginBinding implements ViewBinding {
    /**
     * accountInput and passwordInput share the type RegisterInputView and differ only by id, so
     * the two ids decide which one ends up in which field.
     */
    public final RegisterInputView accountInput;

    public final MaterialButton btnLogin;

    public final ImageView imgFingerPrintLogin;

    /**
     * Held as a plain View because bind does no cast on it, so any widget class under this id is
     * accepted.
     */
    public final View line1;

    public final RegisterInputView passwordInput;

    public final MaterialToolbar toolBar;

    public final TextView tvBasicInfo;

    public final TextView tvForgotPassword;

    public final TextView tvThirdPartyLogin;

    public final ThirdPartyLoginWidget widgetThirdPartyLogin;

    /**
     * Private and reachable only through getRoot, which returns the same object bind was given,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private LoginBinding(ConstraintLayout rootView, RegisterInputView accountInput, MaterialButton btnLogin, ImageView imgFingerPrintLogin, View line1, RegisterInputView passwordInput, MaterialToolbar toolBar, TextView tvBasicInfo, TextView tvForgotPassword, TextView tvThirdPartyLogin, ThirdPartyLoginWidget widgetThirdPartyLogin) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.btnLogin = btnLogin;
        this.imgFingerPrintLogin = imgFingerPrintLogin;
        this.line1 = line1;
        this.passwordInput = passwordInput;
        this.toolBar = toolBar;
        this.tvBasicInfo = tvBasicInfo;
        this.tvForgotPassword = tvForgotPassword;
        this.tvThirdPartyLogin = tvThirdPartyLogin;
        this.widgetThirdPartyLogin = widgetThirdPartyLogin;
    }

    public static LoginBinding bind(View view) {
        // Before each lookup id is set to that view's id, so when a null result breaks the chain
        // id names the failed view. For example, with everything present up to tool_bar, id is
        // IdRes.tool_bar when it returns null, and that id goes into the message.
        int id = IdRes.account_input;
        RegisterInputView registerInputView = (RegisterInputView)ViewBindings.findChildViewById(view, id);
        if (registerInputView != null) {
            id = IdRes.btn_login;
            MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                id = IdRes.img_finger_print_login;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = IdRes.line1;
                    // Unlike the other lookups this result is not cast, so no ClassCastException
                    // can come from this view; only its absence fails bind.
                    View view1 = ViewBindings.findChildViewById(view, id);
                    if (view1 != null) {
                        id = IdRes.password_input;
                        RegisterInputView registerInputView1 = (RegisterInputView)ViewBindings.findChildViewById(view, id);
                        if (registerInputView1 != null) {
                            id = IdRes.tool_bar;
                            MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                            if (materialToolbar != null) {
                                id = IdRes.tv_basic_info;
                                TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = IdRes.tv_forgot_password;
                                    TextView textView1 = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (textView1 != null) {
                                        id = IdRes.tv_third_party_login;
                                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = IdRes.widget_third_party_login;
                                            ThirdPartyLoginWidget thirdPartyLoginWidget = (ThirdPartyLoginWidget)ViewBindings.findChildViewById(view, id);
                                            // All ten references are non-null at this point, and
                                            // the root is cast to ConstraintLayout, which throws
                                            // ClassCastException if the layout's top view is
                                            // another class.
                                            if (thirdPartyLoginWidget != null)
                                                return new LoginBinding((ConstraintLayout)view, registerInputView, materialButton, imageView, view1, registerInputView1, materialToolbar, textView, textView1, textView2, thirdPartyLoginWidget);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested checks; getResourceName gives the full
        // package:type/entry name of the id that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so it can provide layout params, but attaching is left to addView
        // below; attachToParent true with a null viewGroup throws there.
        View view = layoutInflater.inflate(LayoutRes.activity_login, viewGroup, false);
        if (attachToParent)
            viewGroup.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
