/*
 * Fills PayVipActivity's view fields by looking up each id in a source view, and clears them again
 * on unbind. Each lookup is required: a missing id or a view of the wrong type fails at once, with
 * an error message naming the field. The one-argument constructor searches the activity's decor
 * view, so the layout must be set before binding. unbind may run once; a second call throws.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.CircleImageView;

public class PayVipActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private PayVipActivity target;

    @UiThread
    public PayVipActivity_ViewBinding(PayVipActivity target) {
        // Searches the whole window, so every bound id is found wherever it sits in the view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayVipActivity_ViewBinding(PayVipActivity target, View source) {
        this.target = target;

        // topView is a plain View, so its lookup needs no type check. Every other field is checked
        // and cast to its declared type.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarLeftTv, "field 'commonToolbarLeftTv'", TextView.class);
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarTitleTv, "field 'commonToolbarTitleTv'", TextView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarRightTv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", Toolbar.class);
        target.civHeadActPayVip = Utils.findRequiredViewAsType(source, R.id.civ_head_act_pay_vip, "field 'civHeadActPayVip'", CircleImageView.class);
        target.tvNameActPayVip = Utils.findRequiredViewAsType(source, R.id.tv_name_act_pay_vip, "field 'tvNameActPayVip'", TextView.class);
        target.tvVipStateActPayVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_state_act_pay_vip, "field 'tvVipStateActPayVip'", TextView.class);
        target.tvExchangeActPayVip = Utils.findRequiredViewAsType(source, R.id.tv_exchange_act_pay_vip, "field 'tvExchangeActPayVip'", TextView.class);
        target.rvChooseActPayVip = Utils.findRequiredViewAsType(source, R.id.rv_choose_act_pay_vip, "field 'rvChooseActPayVip'", RecyclerView.class);
        target.etUserNumberActPayVip = Utils.findRequiredViewAsType(source, R.id.et_user_number_act_pay_vip, "field 'etUserNumberActPayVip'", EditText.class);
        target.btnPayActPayVip = Utils.findRequiredViewAsType(source, R.id.btn_pay_act_pay_vip, "field 'btnPayActPayVip'", Button.class);
        target.tvDescActPayVip = Utils.findRequiredViewAsType(source, R.id.tv_desc_act_pay_vip, "field 'tvDescActPayVip'", TextView.class);
        target.mTvVipDetail = Utils.findRequiredViewAsType(source, R.id.mTvVipDetail, "field 'mTvVipDetail'", TextView.class);

        target.mRvAutoPay = Utils.findRequiredViewAsType(source, R.id.mRvAutoPay, "field 'mRvAutoPay'", RecyclerView.class);
        target.mAutoPayAgreementTv = Utils.findRequiredViewAsType(source, R.id.mAutoPayAgreementTv, "field 'mAutoPayAgreementTv'", TextView.class);
        target.mPrivacyAgreementTv = Utils.findRequiredViewAsType(source, R.id.mPrivacyAgreementTv, "field 'mPrivacyAgreementTv'", TextView.class);
        target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.mTvUserAgreement, "field 'mTvUserAgreement'", TextView.class);
        target.mTvAutoPayDesc = Utils.findRequiredViewAsType(source, R.id.mTvAutoPayDesc, "field 'mTvAutoPayDesc'", TextView.class);
        target.mTvAutoPayTip = Utils.findRequiredViewAsType(source, R.id.mTvAutoPayTip, "field 'mTvAutoPayTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, any later unbind call hits the check above.
        this.target = null;

        // Nulling each field drops the activity's references to the views, so the activity no
        // longer holds the old view tree after unbinding.
        target.topView = null;
        target.commonToolbarLeftTv = null;
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbar = null;
        target.civHeadActPayVip = null;
        target.tvNameActPayVip = null;
        target.tvVipStateActPayVip = null;
        target.tvExchangeActPayVip = null;
        target.rvChooseActPayVip = null;
        target.etUserNumberActPayVip = null;
        target.btnPayActPayVip = null;
        target.tvDescActPayVip = null;
        target.mTvVipDetail = null;
        target.mRvAutoPay = null;
        target.mAutoPayAgreementTv = null;
        target.mPrivacyAgreementTv = null;
        target.mTvUserAgreement = null;
        target.mTvAutoPayDesc = null;
        target.mTvAutoPayTip = null;
    }
}
