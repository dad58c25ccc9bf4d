/*
 * Redeems a membership card using a card number and a password. startActivity can prefill both
 * fields through intent extras. Two text watchers keep one flag per field, and the exchange button
 * becomes clickable only when both trimmed values are non-empty. A click sends the trimmed values
 * to the presenter. On success the screen broadcasts, closes the pay and card-package screens and
 * opens OpenVipActivity. On failure it shows a message chosen by the error code.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.mvp.presenter.VipExchangePresenter;
import com.talriria.tingche.mvp.view.VipExchangeView;
import com.talriria.tingche.ui.activity.mine.CardVoucherPackageActivity;

import es.dmoral.toasty.Toasty;

/**
 * @Description 卡券兑换会员界面
 */
public class VipExchangeActivity extends BaseActivity<VipExchangeView, VipExchangePresenter> implements VipExchangeView {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.commonToolbarLeftTv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.commonToolbarTitleTv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.commonToolbarRightTv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.et_vip_code_act_vip_exchange)
    EditText etVipCodeActVipExchange;
    @BindView(R.id.et_vip_pwd_act_vip_exchange)
    EditText etVipPwdActVipExchange;
    @BindView(R.id.btn_exchange_act_vip_exchange)
    Button btnExchangeActVipExchange;
    /**
     * Each flag is true when its field holds text other than whitespace. Each watcher updates only
     * its own flag but checks both flags.
     */
    private boolean isCodeFilled = false;
    private boolean isPwdFilled = false;

    /**
     * Starts this screen with "cardNum" and "pwd" extras, which initData copies into the two
     * fields.
     */
    public static void startActivity(Context context, String cardNum, String pwd) {
        Intent intent = new Intent(context, VipExchangeActivity.class);
        intent.putExtra("cardNum", cardNum);
        intent.putExtra("pwd", pwd);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_vip_exchange;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected VipExchangePresenter createPresenter() {
        return new VipExchangePresenter();
    }

    @Override
    protected void initView() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbarTitleTv.setText("会员卡兑换");

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initData() {
        //接收传入的cardNum和pwd
        if (getIntent() != null && getIntent().hasExtra("cardNum") && getIntent().hasExtra("pwd")) {
            etVipCodeActVipExchange.setText(getIntent().getStringExtra("cardNum"));
            etVipPwdActVipExchange.setText(getIntent().getStringExtra("pwd"));
        }
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationOnClickListener(view -> goBack(view));
        //卡号输入框内容改变监听
        etVipCodeActVipExchange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "  " trims to empty, so the flag is false, and the button returns
                // to the shape_login_btn_bg background and stops being clickable.
                isCodeFilled = StringUtil.isNotEmpty(s.toString().trim());
                if (isCodeFilled && isPwdFilled){
                    btnExchangeActVipExchange.setBackgroundResource(R.drawable.shape_org_bg_coner);
                    btnExchangeActVipExchange.setClickable(true);
                }else {
                    btnExchangeActVipExchange.setBackgroundResource(R.drawable.shape_login_btn_bg);
                    btnExchangeActVipExchange.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //密码输入框内容改变监听
        etVipPwdActVipExchange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as for the card field: the button is enabled only when the card flag
                // is also true.
                isPwdFilled = StringUtil.isNotEmpty(s.toString().trim());
                if (isCodeFilled && isPwdFilled){
                    btnExchangeActVipExchange.setBackgroundResource(R.drawable.shape_org_bg_coner);
                    btnExchangeActVipExchange.setClickable(true);
                }else {
                    btnExchangeActVipExchange.setBackgroundResource(R.drawable.shape_login_btn_bg);
                    btnExchangeActVipExchange.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //兑换按钮点击监听
        btnExchangeActVipExchange.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Both values are trimmed before sending, matching the check that enabled the
                // button.
                String cardNum = etVipCodeActVipExchange.getText().toString().trim();
                String pwd = etVipPwdActVipExchange.getText().toString().trim();
                mPresenter.userCardExchange(cardNum,pwd);
            }
        });
    }

    @Override
    public void onExchangeVipInfoSuccess() {
        Toasty.success(mActivity, "兑换成功").show();
        //发送开通会员成功的广播
        sendBroadcast(new Intent("PAY_VIP_SUCCESS"));
        sendBroadcast(new Intent("UPDATE_USER_INFO"));//发送刷新用户信息的广播
        //关闭支付VIP的Activity
        ActivityController.getInstance().finishSingleActivityByClass(PayVipActivity.class);
        //关闭卡券包的Activity
        ActivityController.getInstance().finishSingleActivityByClass(CardVoucherPackageActivity.class);
        //关闭自身跳转到开通会员界面
        startActivityAndFinish(OpenVipActivity.class);
    }

    @Override
    public void onExchangeVipInfoFailed(int code, String msg) {
        // Codes 8001 to 8006 each get a fixed message. Any other code shows the msg passed in.
        if (8001 == code) {
            showToast("卡号密码错误");
        } else if (8002 == code) {
            showToast("此卡已使用");
        } else if (8003 == code) {
            showToast("此卡不属于您");
        } else if (8004 == code) {
            showToast("此卡已过期");
        } else if (8005 == code) {
            showToast("服务器貌似出了点问题...");
        } else if (8006 == code) {
            showToast("兑换失败");
        } else {
            showToast(msg);
        }
    }

    private void goBack(View view) {
        onBackPressed();

    }
}
