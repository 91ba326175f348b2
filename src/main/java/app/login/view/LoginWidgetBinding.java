/*
 * View binding for the third-party login widget layout. Inflate turns the layout into views, and
 * bind looks up the four sign-in buttons by id, throwing if any is absent. The result keeps the
 * root ConstraintLayout and the buttons in final fields, so callers reach them without repeated
 * lookups.
 */
package app.login.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.rennera.third_party_login.ButtonIds;
import com.rennera.third_party_login.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView btnFacebookLogin;

    @NonNull
    public final ShapeableImageView btnGoogleLogin;

    @NonNull
    public final ShapeableImageView btnLineLogin;

    @NonNull
    public final ShapeableImageView btnOpLogin;

    @NonNull
    public static LoginWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards. This way
        // bind always receives the layout root itself, not the parent that an attaching inflate
        // would return.
        View root = inflater.inflate(LayoutIds.third_party_login_widget, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private LoginWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView btnFacebookLogin, @NonNull ShapeableImageView btnGoogleLogin, @NonNull ShapeableImageView btnLineLogin, @NonNull ShapeableImageView btnOpLogin) {
        this.rootView = rootView;
        this.btnFacebookLogin = btnFacebookLogin;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnLineLogin = btnLineLogin;
        this.btnOpLogin = btnOpLogin;
    }

    @NonNull
    public static LoginWidgetBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Lookups run in field order and stop at the first missing button, so only that one is
        // reported even when several are absent.
        missingId: {
            id = ButtonIds.btn_facebook_login;
            ShapeableImageView btnFacebookLogin = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnFacebookLogin == null) {
                break missingId;
            }

            id = ButtonIds.btn_google_login;
            ShapeableImageView btnGoogleLogin = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleLogin == null) {
                break missingId;
            }

            id = ButtonIds.btn_line_login;
            ShapeableImageView btnLineLogin = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnLineLogin == null) {
                break missingId;
            }

            id = ButtonIds.btn_op_login;
            ShapeableImageView btnOpLogin = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnOpLogin == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast assumes the layout root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new LoginWidgetBinding((ConstraintLayout) rootView, btnFacebookLogin, btnGoogleLogin,
                    btnLineLogin, btnOpLogin);
        }
        // getResourceName turns the failing numeric id into its resource name, so the message
        // names the missing button rather than showing a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
