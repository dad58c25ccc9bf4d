/*
 * ButterKnife binding that fills the activity's @BindView fields with views found under a root
 * view, and clears them again. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. unbind may be called only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;

    @UiThread
    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message, so the layout must contain every one of these ids.
        target.etPwdFragmentSetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_activity_set_pwd, "field 'etPwdFragmentSetPwd'", EditText.class);
        target.ivShowPwdFragmentSetPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd_activity_set_pwd, "field 'ivShowPwdFragmentSetPwd'", ImageView.class);
        target.etPwdAgainFragmentSetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_again_activity_set_pwd, "field 'etPwdAgainFragmentSetPwd'", EditText.class);
        target.ivShowPwdAgainFragmentSetPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd_again_activity_set_pwd, "field 'ivShowPwdAgainFragmentSetPwd'", ImageView.class);
        target.btnSubmitFragmentSetPwd = Utils.findRequiredViewAsType(source, R.id.btn_submit_activity_set_pwd, "field 'btnSubmitFragmentSetPwd'", Button.class);
        // topView is declared as a plain View, so no type check is needed.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes later calls fail fast; after the fields are nulled the
        // activity holds no view references, and any use of them raises NullPointerException.
        this.target = null;

        target.etPwdFragmentSetPwd = null;
        target.ivShowPwdFragmentSetPwd = null;
        target.etPwdAgainFragmentSetPwd = null;
        target.ivShowPwdAgainFragmentSetPwd = null;
        target.btnSubmitFragmentSetPwd = null;
        target.topView = null;
        target.commonToolbarLeftTv = null;
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbar = null;
    }
}
