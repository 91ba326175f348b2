/*
 * Inflates the fragment_modify_account layout and resolves five of its child views, a button, an
 * EditText, an ImageView, a LinearLayout and a TextView, into public final fields. Both inflate
 * overloads pass through bind, which finds each id in turn and throws on the first one missing, so
 * a binding is built only with all five views present. The LinearLayout root is returned by
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ModifyAccountBinding implements ViewBinding {
    /**
     * bind casts the layout root to LinearLayout without a check, so a root of another class fails
     * with ClassCastException.
     */
    private final LinearLayout rootView;

    public final MaterialButton btnNext;

    public final EditText editEmail;

    public final ImageView imgClose;

    public final LinearLayout llNewPassword;

    public final TextView tvPhoneHint;

    /**
     * Only bind creates instances, after each of the five lookups has succeeded.
     */
    private ModifyAccountBinding(LinearLayout rootView, MaterialButton btnNext, EditText editEmail,
                                 ImageView imgClose, LinearLayout llNewPassword, TextView tvPhoneHint) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.editEmail = editEmail;
        this.imgClose = imgClose;
        this.llNewPassword = llNewPassword;
        this.tvPhoneHint = tvPhoneHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ModifyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModifyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates detached, with attachToRoot false, so root is the layout itself; the optional
        // parent only contributes layout params until it is added below.
        View root = inflater.inflate(LayoutRes.fragment_modify_account, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so after a break it holds the id of the view that was not
     * found.
     */
    public static ModifyAccountBinding bind(View rootView) {
        int id;
        // The first missing view breaks out, leaving its id for the error message
        missingId:
        {
            id = IdRes.btn_next;
            // Example: if btn_next is found but edit_email is absent, the break leaves id as
            // IdRes.edit_email and the message names that resource.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = IdRes.edit_email;
            EditText editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = IdRes.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = IdRes.ll_new_password;
            LinearLayout llNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (llNewPassword == null) {
                break missingId;
            }

            id = IdRes.tv_phone_hint;
            TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneHint == null) {
                break missingId;
            }

            // Reached only with all five views resolved, in the constructor's parameter order.
            return new ModifyAccountBinding((LinearLayout) rootView, btnNext, editEmail, imgClose,
                    llNewPassword, tvPhoneHint);
        }
        // Resolves the numeric id to its resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
