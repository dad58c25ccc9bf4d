/*
 * Binds the login screen's layout to LoginActivity. The constructor finds each view by resource id
 * and stores it in the matching activity field. Ten of these views also get a debounced click
 * listener, and every listener forwards to the activity's single onViewClicked handler. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Every lookup is required, so a layout missing any id fails here, at
 * construction. unbind undoes all of this exactly once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind checks it for null to refuse a second
     * call.
     */
    private LoginActivity target;

    /**
     * Each clickable view is held here as well as in the activity, because unbind clears the
     * activity's fields before it removes listeners and still needs these references.
     */
    private View viewBtnLogin;

    private View viewTvPhone;

    private View viewTvForgetPwd;

    private View viewIvShowPwd;

    private View viewIvWechat;

    private View viewTvExchangeWay;

    private View viewIvAutoPhone;

    private View viewTvAgreement;

    private View viewCommonToolbarRightTv;

    private View viewPrivacyAgreementTv;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window's decor view, so the activity's content must already be set,
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing; it
        // names the field and the handler that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_phone_activity_login, "field 'tvPhoneFragmentLogin' and method 'onViewClicked'");
        // castView checks that the found view is a TextView, so a different widget type in the
        // layout throws instead of being stored under the wrong type.
        target.tvPhoneFragmentLogin = Utils.castView(view, R.id.tv_phone_activity_login, "field 'tvPhoneFragmentLogin'", TextView.class);
        viewTvPhone = view;
        // Rapid repeated clicks are debounced. All clickable views share onViewClicked, so the
        // handler must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields that need no click handling get a single typed lookup and are not kept in this
        // object.
        target.etPhoneFragmentLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_activity_login, "field 'etPhoneFragmentLogin'", EditText.class);
        target.etPwdFragmentLogin = Utils.findRequiredViewAsType(source, R.id.et_pwd_activity_login, "field 'etPwdFragmentLogin'", EditText.class);
        target.etCodeFragmentLogin = Utils.findRequiredViewAsType(source, R.id.et_code_activity_login, "field 'etCodeFragmentLogin'", EditText.class);
        target.tvSendFragmentLogin = Utils.findRequiredViewAsType(source, R.id.tv_send_activity_login, "field 'tvSendFragmentLogin'", TextView.class);
        target.llCodeFragmentLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_activity_login, "field 'llCodeFragmentLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login_activity_login, "field 'btnLoginFragmentLogin' and method 'onViewClicked'");
        target.btnLoginFragmentLogin = Utils.castView(view, R.id.btn_login_activity_login, "field 'btnLoginFragmentLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_activity_login, "field 'ivWechatFragmentLogin' and method 'onViewClicked'");
        target.ivWechatFragmentLogin = Utils.castView(view, R.id.iv_wechat_activity_login, "field 'ivWechatFragmentLogin'", ImageView.class);
        viewIvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_pwd_activity_login, "field 'ivShowPwdFragmentLogin' and method 'onViewClicked'");
        target.ivShowPwdFragmentLogin = Utils.castView(view, R.id.iv_show_pwd_activity_login, "field 'ivShowPwdFragmentLogin'", ImageView.class);
        viewIvShowPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd_activity_login, "field 'tvForgetPwdFragmentLogin' and method 'onViewClicked'");
        target.tvForgetPwdFragmentLogin = Utils.castView(view, R.id.tv_forget_pwd_activity_login, "field 'tvForgetPwdFragmentLogin'", TextView.class);
        viewTvForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange_way_activity_login, "field 'tvExchangeWayActivityLogin' and method 'onViewClicked'");
        target.tvExchangeWayActivityLogin = Utils.castView(view, R.id.tv_exchange_way_activity_login, "field 'tvExchangeWayActivityLogin'", TextView.class);
        viewTvExchangeWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPwdFragmentLogin = Utils.findRequiredViewAsType(source, R.id.ll_pwd_activity_login, "field 'llPwdFragmentLogin'", LinearLayout.class);
        // topView and commonToolbarView are bound as plain View with no cast check, so any widget
        // type at these ids is accepted.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        // The toolbar's right text takes part in the same onViewClicked dispatch as the form
        // controls.
        view = Utils.findRequiredView(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv' and method 'onViewClicked'");
        target.commonToolbarRightTv = Utils.castView(view, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        viewCommonToolbarRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
        target.mTvTipsCodeActivityLogin = Utils.findRequiredViewAsType(source, R.id.tv_tips_code_activity_login, "field 'mTvTipsCodeActivityLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement_activity_register, "field 'mTvAgreementActivityRegister' and method 'onViewClicked'");
        target.mTvAgreementActivityRegister = Utils.castView(view, R.id.tv_agreement_activity_register, "field 'mTvAgreementActivityRegister'", TextView.class);
        viewTvAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlCodeAgreementActivityLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_agreement_activity_login, "field 'mLlCodeAgreementActivityLogin'", LinearLayout.class);
        // protocolCb is bound for its field only; no click listener is attached here.
        target.protocolCb = Utils.findRequiredViewAsType(source, R.id.protocolCb, "field 'protocolCb'", CheckedTextView.class);
        view = Utils.findRequiredView(source, R.id.mIvAutoPhone, "field 'mIvAutoPhone' and method 'onViewClicked'");
        target.mIvAutoPhone = Utils.castView(view, R.id.mIvAutoPhone, "field 'mIvAutoPhone'", ImageView.class);
        viewIvAutoPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view has no field in the activity; it is looked up only to attach the click
        // forwarder, so viewPrivacyAgreementTv is the only reference to it.
        view = Utils.findRequiredView(source, R.id.mPrivacyAgreementTv, "method 'onViewClicked'");
        viewPrivacyAgreementTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before any field is touched.
        this.target = null;

        // After this point, code in the activity that reads these fields gets null, so it must not
        // run after unbind.
        target.tvPhoneFragmentLogin = null;
        target.etPhoneFragmentLogin = null;
        target.etPwdFragmentLogin = null;
        target.etCodeFragmentLogin = null;
        target.tvSendFragmentLogin = null;
        target.llCodeFragmentLogin = null;
        target.btnLoginFragmentLogin = null;
        target.ivWechatFragmentLogin = null;
        target.ivShowPwdFragmentLogin = null;
        target.tvForgetPwdFragmentLogin = null;
        target.tvExchangeWayActivityLogin = null;
        target.llPwdFragmentLogin = null;
        target.topView = null;
        target.commonToolbarLeftTv = null;
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbar = null;
        target.commonToolbarView = null;
        target.mTvTipsCodeActivityLogin = null;
        target.mTvAgreementActivityRegister = null;
        target.mLlCodeAgreementActivityLogin = null;
        target.protocolCb = null;
        target.mIvAutoPhone = null;

        // Each listener captures the activity. Setting the listener to null drops the view's
        // reference back to it, and nulling the field releases the view from this object.
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewIvWechat.setOnClickListener(null);
        viewIvWechat = null;
        viewIvShowPwd.setOnClickListener(null);
        viewIvShowPwd = null;
        viewTvForgetPwd.setOnClickListener(null);
        viewTvForgetPwd = null;
        viewTvExchangeWay.setOnClickListener(null);
        viewTvExchangeWay = null;
        viewCommonToolbarRightTv.setOnClickListener(null);
        viewCommonToolbarRightTv = null;
        viewTvAgreement.setOnClickListener(null);
        viewTvAgreement = null;
        viewIvAutoPhone.setOnClickListener(null);
        viewIvAutoPhone = null;
        viewPrivacyAgreementTv.setOnClickListener(null);
        viewPrivacyAgreementTv = null;
    }
}
