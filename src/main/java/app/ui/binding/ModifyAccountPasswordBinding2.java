/*
 * Inflates the fragment_modify_account_password layout and resolves six of its child views into
 * public final fields, three LinearLayouts, two TextViews and one plain View. Both inflate
 * overloads lead to bind, which looks up the ids in a fixed order and throws on the first one
 * absent. The private constructor is reached only with every view found, and getRoot returns the
 * LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ModifyAccountPasswordBinding2 implements ViewBinding {
    /**
     * Layout root; bind casts it to LinearLayout, so a root of another class fails there with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final LinearLayout llModifyAccount;

    public final LinearLayout llModifyEmail;

    public final LinearLayout llModifyPassword;

    public final TextView tvMail;

    public final TextView tvPhone;

    /**
     * Declared as plain View, so any view class under view_dash_line satisfies the binding.
     */
    public final View viewDashLine;

    /**
     * Called only from bind, once all six lookups have returned views; the fields never change
     * afterwards.
     */
    private ModifyAccountPasswordBinding2(LinearLayout rootView, LinearLayout llModifyAccount,
                                          LinearLayout llModifyEmail, LinearLayout llModifyPassword, TextView tvMail, TextView tvPhone,
                                          View viewDashLine) {
        this.rootView = rootView;
        this.llModifyAccount = llModifyAccount;
        this.llModifyEmail = llModifyEmail;
        this.llModifyPassword = llModifyPassword;
        this.tvMail = tvMail;
        this.tvPhone = tvPhone;
        this.viewDashLine = viewDashLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ModifyAccountPasswordBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModifyAccountPasswordBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root; a given parent supplies
        // layout params and is attached to below only when asked.
        View root = inflater.inflate(LayoutRes.fragment_modify_account_password, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress, so when one returns null the break leaves id naming the
     * view that was missing.
     */
    public static ModifyAccountPasswordBinding2 bind(View rootView) {
        int id;
        // The first missing view breaks out, leaving its id for the error message
        missingId:
        {
            id = IdRes.ll_modify_account;
            LinearLayout llModifyAccount = ViewBindings.findChildViewById(rootView, id);
            if (llModifyAccount == null) {
                break missingId;
            }

            id = IdRes.ll_modify_email;
            LinearLayout llModifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (llModifyEmail == null) {
                break missingId;
            }

            id = IdRes.ll_modify_password;
            LinearLayout llModifyPassword = ViewBindings.findChildViewById(rootView, id);
            if (llModifyPassword == null) {
                break missingId;
            }

            id = IdRes.tv_mail;
            TextView tvMail = ViewBindings.findChildViewById(rootView, id);
            if (tvMail == null) {
                break missingId;
            }

            id = IdRes.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = IdRes.view_dash_line;
            // Because the target type is View, this step can fail only by absence, never by a
            // ClassCastException from the view's class.
            View viewDashLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDashLine == null) {
                // Example: if the five earlier views resolve and view_dash_line is absent, id is
                // IdRes.view_dash_line when control leaves the block.
                break missingId;
            }

            // Reached only when all six lookups succeeded; arguments follow the constructor's
            // parameter order.
            return new ModifyAccountPasswordBinding2((LinearLayout) rootView, llModifyAccount,
                    llModifyEmail, llModifyPassword, tvMail, tvPhone, viewDashLine);
        }
        // getResourceName produces the readable name for id, so the exception reports which view
        // is missing instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
