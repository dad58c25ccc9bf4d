/*
 * Connects the views in BindingPhoneActivity's layout to its @BindView fields and clears them
 * again. The one-argument constructor uses the window's decor view as the root, and the
 * two-argument one looks up each id under the given root. It stores each view in its field,
 * checking the class for every field except topView. unbind takes the activity reference out of
 * the binding first and then nulls every field it set. A binding can therefore be unbound only
 * once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
    private BindingPhoneActivity target;

    @UiThread
    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
        // The activity window's decor view is the root, so every id must be somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is absent under source or the view is
        // not of the named class. The quoted field name is used in that failure message.
        target.tvPhoneFragmentBindingPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_activity_binding_phone, "field 'tvPhoneFragmentBindingPhone'", TextView.class);
        target.etPhoneFragmentBindingPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_activity_binding_phone, "field 'etPhoneFragmentBindingPhone'", EditText.class);
        target.etCodeFragmentBindingPhone = Utils.findRequiredViewAsType(source, R.id.et_code_activity_binding_phone, "field 'etCodeFragmentBindingPhone'", EditText.class);
        target.tvSendFragmentBindingPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_activity_binding_phone, "field 'tvSendFragmentBindingPhone'", TextView.class);
        target.llCodeFragmentBindingPhone = Utils.findRequiredViewAsType(source, R.id.ll_code_activity_binding_phone, "field 'llCodeFragmentBindingPhone'", LinearLayout.class);
        target.btnLoginFragmentLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_activity_login, "field 'btnLoginFragmentLogin'", Button.class);
        // topView is typed as a plain View, so it is looked up without a class check.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingPhoneActivity target = this.target;
        // Guards against a double unbind; by then the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the activity no longer refers to its views
        // after unbinding.
        target.tvPhoneFragmentBindingPhone = null;
        target.etPhoneFragmentBindingPhone = null;
        target.etCodeFragmentBindingPhone = null;
        target.tvSendFragmentBindingPhone = null;
        target.llCodeFragmentBindingPhone = null;
        target.btnLoginFragmentLogin = null;
        target.topView = null;
        target.commonToolbarLeftTv = null;
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbar = null;
    }
}
