/*
 * Inflates the fragment_input_password layout and resolves nine of its child views into public
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which checks each id in a fixed order and only then calls the private constructor, so
 * every instance holds non-null views. bind casts the root to ConstraintLayout, and getRoot
 * returns it for placing in a view hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class InputPasswordBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so a
     * root of another class fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnNext;

    public final EditText editPassword;

    public final FrameLayout flShowHidePassword;

    public final ImageView imgEye;

    public final ImageView imgLock;

    public final LinearLayout llPasswordInput;

    public final TextView title;

    public final TextView tvForgetPasswordHintTitle;

    public final TextView tvForgotPasswordHint;

    /**
     * Only bind calls this, after confirming each argument is non-null; the fields are final, so
     * an instance keeps these exact views for its lifetime.
     */
    private InputPasswordBinding(ConstraintLayout rootView, MaterialButton btnNext,
                                 EditText editPassword, FrameLayout flShowHidePassword, ImageView imgEye,
                                 ImageView imgLock, LinearLayout llPasswordInput, TextView title,
                                 TextView tvForgetPasswordHintTitle, TextView tvForgotPasswordHint) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.editPassword = editPassword;
        this.flShowHidePassword = flShowHidePassword;
        this.imgEye = imgEye;
        this.imgLock = imgLock;
        this.llPasswordInput = llPasswordInput;
        this.title = title;
        this.tvForgetPasswordHintTitle = tvForgetPasswordHintTitle;
        this.tvForgotPasswordHint = tvForgotPasswordHint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToParent false, the parent is never touched, and the caller
     * must add getRoot() to a hierarchy itself.
     */
    public static InputPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout root rather than the
        // parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(LayoutRes.fragment_input_password, parent, false);
        if (attachToParent) {
            // Adding after inflation keeps root pointing at the layout itself; with attachToParent
            // true the parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a root inflated from fragment_input_password; id always holds the id of the lookup
     * in progress, so after a break it names the view that was absent.
     */
    public static InputPasswordBinding bind(View rootView) {
        int id;
        // The first missing view breaks out, leaving its id for the error message
        missingId:
        {
            id = IdRes.btn_next;
            // The generic result is assigned to the declared type without a check, so a view with
            // this id but another class throws ClassCastException instead of breaking out.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = IdRes.edit_password;
            // Example: if btn_next resolves but edit_password does not, the break leaves id set to
            // IdRes.edit_password, and the exception message carries that resource's name.
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = IdRes.fl_show_hide_password;
            FrameLayout flShowHidePassword = ViewBindings.findChildViewById(rootView, id);
            if (flShowHidePassword == null) {
                break missingId;
            }

            id = IdRes.img_eye;
            ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
            if (imgEye == null) {
                break missingId;
            }

            id = IdRes.img_lock;
            ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            id = IdRes.ll_password_input;
            LinearLayout llPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (llPasswordInput == null) {
                break missingId;
            }

            id = IdRes.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdRes.tv_forget_password_hint_title;
            TextView tvForgetPasswordHintTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPasswordHintTitle == null) {
                break missingId;
            }

            id = IdRes.tv_forgot_password_hint;
            TextView tvForgotPasswordHint = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPasswordHint == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new InputPasswordBinding((ConstraintLayout) rootView, btnNext, editPassword,
                    flShowHidePassword, imgEye, imgLock, llPasswordInput, title,
                    tvForgetPasswordHintTitle, tvForgotPasswordHint);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
