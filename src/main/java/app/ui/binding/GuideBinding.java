/*
 * Binds the activity_guide layout to typed final fields: the login, register and next buttons, the
 * images and texts, a tab strip, a ViewPager2, a third-party login widget and a guideline. bind is
 * the one place where views are resolved, and inflate only creates the tree and forwards it there.
 * All fourteen children are looked up by id in declaration order. A missing one aborts the whole
 * bind with a NullPointerException naming that id, so a returned GuideBinding always has every
 * field set. getRoot returns the ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennera.third_party_login.ThirdPartyLoginWidget;

import app.res.IdRes;
import app.res.LayoutRes;

public final class GuideBinding implements ViewBinding {
    public final MaterialButton btnLogin;

    public final MaterialButton btnNextToSample;

    public final MaterialButton btnRegister;

    /**
     * A Guideline is a ConstraintLayout helper that other views are positioned against; it is held
     * here only because the layout gives it an id.
     */
    public final Guideline guideline2;

    public final AppCompatImageView imgKey;

    public final AppCompatImageView imgMember;

    private final ConstraintLayout rootView;

    /**
     * Nothing in this class connects tabNode to viewpager; pairing the tabs with the pages is left
     * to the code that uses the binding.
     */
    public final TabLayout tabNode;

    public final TextView tvKey;

    public final TextView tvLogin;

    public final TextView tvRegister;

    public final TextView tvThirdPartyLogin;

    public final ViewPager2 viewpager;

    public final ThirdPartyLoginWidget widgetThirdPartyLogin;

    private GuideBinding(ConstraintLayout rootView, MaterialButton btnLogin, MaterialButton btnNextToSample, MaterialButton btnRegister, Guideline guideline2, AppCompatImageView imgKey, AppCompatImageView imgMember, TabLayout tabNode, TextView tvKey, TextView tvLogin, TextView tvRegister, TextView tvThirdPartyLogin, ViewPager2 viewpager, ThirdPartyLoginWidget widgetThirdPartyLogin) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnNextToSample = btnNextToSample;
        this.btnRegister = btnRegister;
        this.guideline2 = guideline2;
        this.imgKey = imgKey;
        this.imgMember = imgMember;
        this.tabNode = tabNode;
        this.tvKey = tvKey;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvThirdPartyLogin = tvThirdPartyLogin;
        this.viewpager = viewpager;
        this.widgetThirdPartyLogin = widgetThirdPartyLogin;
    }

    public static GuideBinding bind(View view) {
        // The lookups nest one level per view, so the constructor call at the innermost level is
        // reached only when all fourteen results are non-null, and the first null skips straight
        // to the throw.
        int id = IdRes.btn_login;
        MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = IdRes.btn_next_to_sample;
            MaterialButton materialButton1 = (MaterialButton)ViewBindings.findChildViewById(view, id);
            if (materialButton1 != null) {
                id = IdRes.btn_register;
                MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(view, id);
                if (materialButton2 != null) {
                    id = IdRes.guideline2;
                    // The cast to Guideline, like every cast here, throws ClassCastException if
                    // the view under this id has another class.
                    Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, id);
                    if (guideline != null) {
                        id = IdRes.img_key;
                        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView != null) {
                            id = IdRes.img_member;
                            AppCompatImageView appCompatImageView1 = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView1 != null) {
                                id = IdRes.tab_node;
                                TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                                if (tabLayout != null) {
                                    id = IdRes.tv_key;
                                    TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = IdRes.tv_login;
                                        TextView textView1 = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (textView1 != null) {
                                            id = IdRes.tv_register;
                                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (textView2 != null) {
                                                id = IdRes.tv_third_party_login;
                                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    id = IdRes.viewpager;
                                                    ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view, id);
                                                    if (viewPager2 != null) {
                                                        id = IdRes.widget_third_party_login;
                                                        // ThirdPartyLoginWidget is looked up and cast like
                                                        // the platform views; it counts as required, so a
                                                        // layout without widget_third_party_login makes bind
                                                        // throw even if all other views are present.
                                                        ThirdPartyLoginWidget thirdPartyLoginWidget = (ThirdPartyLoginWidget)ViewBindings.findChildViewById(view, id);
                                                        if (thirdPartyLoginWidget != null)
                                                            return new GuideBinding((ConstraintLayout)view, materialButton, materialButton1, materialButton2, guideline, appCompatImageView, appCompatImageView1, tabLayout, textView, textView1, textView2, textView3, viewPager2, thirdPartyLoginWidget);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported: if both btn_register and viewpager were absent,
        // the lookups stop at btn_register, and that is the only id in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static GuideBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attach, so the root comes back
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static GuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets false so attaching happens only through addView below, and then only
        // when attachToParent is true, which requires a non-null viewGroup.
        View view = layoutInflater.inflate(LayoutRes.activity_guide, viewGroup, false);
        if (attachToParent)
            viewGroup.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
