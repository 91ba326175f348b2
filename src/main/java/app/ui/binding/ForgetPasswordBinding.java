/*
 * Binds the activity_forget_password layout's account field, send button, hint and title texts,
 * input row and toolbar to typed final fields. inflate builds the view tree and passes it to bind,
 * and bind may also be called on its own with an existing root. bind resolves the six children by
 * id one after another and stops at the first that is missing. It then throws with that id's
 * resource name instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ForgetPasswordBinding implements ViewBinding {
    public final MaterialButton btnSend;

    public final EditText editAccount;

    public final TextView forgetPasswordTitle;

    public final LinearLayout llPasswordInput;

    private final ConstraintLayout rootView;

    public final MaterialToolbar toolBar;

    public final TextView tvInputAccountHint;

    private ForgetPasswordBinding(ConstraintLayout rootView, MaterialButton btnSend, EditText editAccount, TextView forgetPasswordTitle, LinearLayout llPasswordInput, MaterialToolbar toolBar, TextView tvInputAccountHint) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.editAccount = editAccount;
        this.forgetPasswordTitle = forgetPasswordTitle;
        this.llPasswordInput = llPasswordInput;
        this.toolBar = toolBar;
        this.tvInputAccountHint = tvInputAccountHint;
    }

    public static ForgetPasswordBinding bind(View view) {
        int id = IdRes.btn_send;
        // Each result is cast to the field's type, so a view that exists under this id but has
        // another class fails with ClassCastException here, not with the missing-view message
        // below.
        MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = IdRes.edit_account;
            EditText editText = (EditText)ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = IdRes.forget_password_title;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = IdRes.ll_password_input;
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = IdRes.tool_bar;
                        MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                        if (materialToolbar != null) {
                            id = IdRes.tv_input_account_hint;
                            TextView textView1 = (TextView)ViewBindings.findChildViewById(view, id);
                            if (textView1 != null)
                                return new ForgetPasswordBinding((ConstraintLayout)view, materialButton, editText, textView, linearLayout, materialToolbar, textView1);
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null; e.g. with
        // every view present but tv_input_account_hint, the message names tv_input_account_hint.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ForgetPasswordBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the returned root has no parent and no layout params
        // from one; the caller decides where it goes.
        return inflate(layoutInflater, null, false);
    }

    public static ForgetPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater, and bind then runs on the
        // detached or attached root in the same way.
        View view = layoutInflater.inflate(LayoutRes.activity_forget_password, viewGroup, false);
        if (attachToParent)
            viewGroup.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
