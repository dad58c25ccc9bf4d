/*
 * Shows the user's real-name verification status and pay-password state, and offers the matching
 * actions. The state is fetched through the presenter. initView reads the "from" extra and
 * registers for two broadcasts. initData then calls loadPayPwdIndex, whose success callback sets
 * the status label and enables, disables or hides the set-password entry. The cached indexData and
 * authStatus are read later by onViewClicked to decide whether the certification screen may open.
 * Broadcasts reload the state, or close the screen once a password is set, unless it was opened
 * with from type 1.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.http.bean.PayPwdIndexBean;
import com.talriria.tingche.mvp.presenter.PayPasswordSettingRootPreSenter;
import com.talriria.tingche.mvp.view.PayPasswordSettingRootView;
import com.talriria.tingche.ui.activity.mine.ForgotPayPwdActivity;
import com.talriria.tingche.ui.activity.mine.ModifyPayPwdActivity;
import com.talriria.tingche.utils.NetWorkUtil;

/**
 * 支付密码管理
 */
public class PayPasswordSettingRootActivity extends BaseActivity<PayPasswordSettingRootView, PayPasswordSettingRootPreSenter> implements PayPasswordSettingRootView{

    @BindView(R.id.view_top)
    View mTopView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_authenticated_state)
    AppCompatTextView mTvAuthenticatedState;
    @BindView(R.id.tv_set_pay_pwd)
    AppCompatTextView mTvSetPayPwd;
    @BindView(R.id.tv_modify_pay_pwd)
    AppCompatTextView mTvModifyPayPwd;
    @BindView(R.id.tv_forgot_pay_pwd)
    AppCompatTextView mTvForgotPayPwd;
    @BindView(R.id.ll_authenticated)
    LinearLayoutCompat mLlAuthenticated;
    @BindView(R.id.rl_authenticated_state)
    RelativeLayout mRlAuthenticatedState;


    /**
     * Data from the last successful response; stays null until one arrives, which the
     * certification click checks before reading name and card number.
     */
    private PayPwdIndexBean.DataBean indexData;
    /**是否认证 0:未认证 1:已认证 2:认证失败 其他:审核中*/
    private int authStatus;
    /**
     * Launch source from the "from" extra, -1 when absent; only the value 1 makes SET_PWD_SUCCESS
     * reload instead of finishing.
     */
    private int fromType;

    /**
     * 跳转
     *
     * @param mContext
     */
    public static void startTargetActivity(Context mContext, int fromType) {
        // The "from" key must match the getIntExtra call in initView, or fromType falls back to
        // -1.
        Intent intent = new Intent(mContext, PayPasswordSettingRootActivity.class);
        intent.putExtra("from",fromType);
        mContext.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password_setting_root;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the base bar setup with mTopView as the status-bar view, then a second builder
        // turns on dark status-bar font for the white toolbar.
        mImmersionBar.statusBarView(mTopView).init();
        ImmersionBar.with(mActivity)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("支付密码");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClicked);
        // Read here rather than in startTargetActivity because the receiver needs it whenever
        // SET_PWD_SUCCESS arrives.
        fromType = getIntent().getIntExtra("from",-1);
        // Both actions are handled in onBroadcastReceive; other actions are ignored there.
        registerBroadcastReceiver("SUBMIT_CERTIFICATION","SET_PWD_SUCCESS");

        // The set entry starts grey and unclickable; only a response with authStatus 1 and no
        // password turns it on.
        mTvSetPayPwd.setClickable(false);
        mTvSetPayPwd.setTextColor(getResources().getColor(R.color.tc_text_grey_99));
    }


    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        loadPayPwdIndex();

    }

    private void loadPayPwdIndex() {
        // The loading animation starts before the network check, so the offline branch replaces it
        // with an error that onReload can retry.
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getPayPwdIndex();
        }else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }



    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {
        loadPayPwdIndex();
    }

    @Override
    protected PayPasswordSettingRootPreSenter createPresenter() {
        return new PayPasswordSettingRootPreSenter();
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        String mAction = intent.getAction();
        // A submitted certification can change authStatus, so the state is fetched again.
        if ("SUBMIT_CERTIFICATION".equals(mAction)){
                   loadPayPwdIndex();
        }else if ("SET_PWD_SUCCESS".equals(mAction)){
            // Example: opened with from 1, the screen stays and refreshes to show the
            // modify/forgot group; opened with from -1 or any other value, it closes.
            if (fromType ==1){
                loadPayPwdIndex();
            }else {
                finish();
            }
        }
    }

    @Override
    protected void processError(String error) {

    }


    @Override
    public void onGetPayPwdIndexFailed(int code, String msg) {
        // Shows the server message as a loading error; indexData and authStatus keep their
        // previous values.
        showLoadingError(msg);
    }

    @Override
    public void onGetPayPwdIndexSuccess(PayPwdIndexBean payPwdIndexBean) {
        hiddenLoadingAnim();
        // On a null body or null data, the animation is hidden but no view or field changes.
        if (payPwdIndexBean !=null && payPwdIndexBean.getData() !=null){
            PayPwdIndexBean.DataBean mData = payPwdIndexBean.getData();
            indexData = mData;
            authStatus = mData.getIs_real();
            int payPwdStatus = mData.getIs_pay_password();

            // Any authStatus outside 0, 1 and 2, for example 3, falls to the final under-review
            // branch.
            if (authStatus  ==0){/**未认证*/
                mTvAuthenticatedState.setText("立即认证");
                mTvSetPayPwd.setClickable(false);
                mTvSetPayPwd.setTextColor(getResources().getColor(R.color.tc_text_grey_99));
            }else if (1 ==authStatus){/**已认证*/
                mTvAuthenticatedState.setText("已认证");
                mTvAuthenticatedState.setTextColor(getResources().getColor(R.color.tc_text_grey_99));
                // Only in the verified branch do visibilities change: with a password set, the set
                // entry is hidden and the group holding the modify and forgot entries is shown.
                if (1 ==payPwdStatus){/**已设置支付密码*/
                    mTvSetPayPwd.setVisibility(View.GONE);
                    mLlAuthenticated.setVisibility(View.VISIBLE);
                }else {
                    mTvSetPayPwd.setVisibility(View.VISIBLE);
                    mTvSetPayPwd.setClickable(true);
                    mTvSetPayPwd.setTextColor(getResources().getColor(R.color.tc_text_grey_33));
                    mLlAuthenticated.setVisibility(View.GONE);
                }
            }else if (2 == authStatus ){/**认证失败*/
                mTvAuthenticatedState.setText("认证失败");
                mTvAuthenticatedState.setTextColor(Color.parseColor("#de0e0e"));
                mTvSetPayPwd.setClickable(false);
                mTvSetPayPwd.setTextColor(getResources().getColor(R.color.tc_text_grey_99));
            }else {/**审核中*/
                mTvAuthenticatedState.setText("审核中");
                mTvAuthenticatedState.setTextColor(getResources().getColor(R.color.text_orange));
                mTvSetPayPwd.setClickable(false);
                mTvSetPayPwd.setTextColor(getResources().getColor(R.color.tc_text_grey_99));
            }
        }
    }

    @OnClick({R.id.tv_set_pay_pwd, R.id.tv_modify_pay_pwd, R.id.tv_forgot_pay_pwd, R.id.ll_authenticated, R.id.rl_authenticated_state})
    public void onViewClicked(View view) {
        // Taps that ClickUtil reports as too quick after the previous one are dropped before any
        // navigation.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_set_pay_pwd://设置支付密码
                startActivity(FillinPayPwdActivity.class);
                break;
            case R.id.tv_modify_pay_pwd://修改支付密码
                startActivity(ModifyPayPwdActivity.class);
                break;
            case R.id.tv_forgot_pay_pwd://忘记支付密码
                startActivity(ForgotPayPwdActivity.class);
                break;
            case R.id.rl_authenticated_state://实名认证
                // Only unverified (0) or verified (1) users can open certification; failed (2) and
                // under-review states ignore the tap.
                if (authStatus == 0 || authStatus == 1) {
                    // Without a loaded response there is no name or card number to pass, so the
                    // state is fetched again instead.
                    if (indexData == null){
                        onReload();
                        return;
                    }
                    String realName = indexData.getName();
                    String idCard = indexData.getCard_num();
                    FillInCertificationActivity.startActivity(PayPasswordSettingRootActivity.this,authStatus,realName,idCard);
                }
                break;
            default:
                break;
        }
    }
}
