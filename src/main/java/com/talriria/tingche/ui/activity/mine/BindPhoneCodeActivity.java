/*
 * Second step of binding a phone number: it shows the masked number, requests a verification code
 * and counts down before another request is allowed, then either hands the entered code to the
 * password screen or binds at once. Data arrives through intent extras read in initView. Listeners
 * set in initEvent call the presenter, which answers through the BindPhoneCodeView callbacks. A
 * request disables the resend link; success starts a one-second handler loop driven by
 * MSG_COUNTDOWN and countdownSeconds, and either failure or the end of that loop enables it again.
 * After a successful bind the user is saved, a login broadcast is sent and MainActivity replaces
 * the flow.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.mvp.presenter.mine.BindPhoneCodePresenter;
import com.talriria.tingche.mvp.view.BindPhoneCodeView;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.AbsTextWatcher;

/**
 * 验证码和手机号登录-输入验证码
 */

public class BindPhoneCodeActivity extends BaseActivity<BindPhoneCodeView, BindPhoneCodePresenter> implements BindPhoneCodeView {

    /**
     * The Message.what value that onHandlerMessage treats as one countdown tick; it is the only
     * value this screen posts to handlerHelper.
     */
    private static final int MSG_COUNTDOWN = 1;
    /**
     * This is static, so the remaining seconds are shared by every instance of this screen and
     * outlive it. It is reset to 60 when a countdown starts and in the zero branch of the countdown.
     */
    private static int countdownSeconds = 60;

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tip_input_code)
    AppCompatTextView mTvTipInputCode;
    @BindView(R.id.et_code)
    AppCompatEditText mEtCode;
    @BindView(R.id.tv_get_code)
    AppCompatTextView mTvGetCode;
    @BindView(R.id.btn_next)
    AppCompatButton mBtnNext;
    @BindView(R.id.ll_layout)
    LinearLayoutCompat mLlLayout;
    //是否输入完毕验证码
    private boolean codeFilled;
    //是否是设置密码模式
    private boolean setPwdMode;
    /**
     * Copied from intent extras in initView. phone and telPrefix feed the code request, and phone,
     * userId, wxNickName and wxImg are passed on to binding or to the password screen.
     */
    private String phone, telPrefix, userId, wxNickName, wxImg;


    /**
     * The keys written here must match the ones initView reads, including the "mTelPrefix" and
     * "mWxNickName" spellings; setPwdMode decides whether the next button opens the password
     * screen or binds directly.
     */
    public static void startTargetActivity(Context context, boolean setPwdMode, String phone, String telPrefix, String userId, String wxNickName, String wxImg) {
        Intent intent = new Intent(context, BindPhoneCodeActivity.class);
        intent.putExtra("isSetPwd", setPwdMode);
        intent.putExtra("phone", phone);
        intent.putExtra("mTelPrefix", telPrefix);
        intent.putExtra("userId", userId);
        intent.putExtra("mWxNickName", wxNickName);
        intent.putExtra("wxImg", wxImg);
        context.startActivity(intent);
    }

    @Override
    protected BindPhoneCodePresenter createPresenter() {
        return new BindPhoneCodePresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initEvent() {
        mEtCode.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable edt) {
                // Four or more characters enable the next button, and deleting back to three
                // disables it again.
                codeFilled = edt.length() >= 4;
                mBtnNext.setEnabled(codeFilled);
            }
        });

        mBtnNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                String code = mEtCode.getText().toString().trim();
                // In password mode the code is not submitted here; it travels to
                // BindPhonePwdActivity and is sent there together with the password.
                if (setPwdMode) {
                    //跳转到设置密码页面
                    BindPhonePwdActivity.startTargetActivity(mActivity, userId, phone, code, wxNickName, wxImg);
                } else {
                    // With no password step, the two password arguments are empty strings.
                    mPresenter.bindPhone(code, "", "", phone, userId, wxNickName, wxImg);
                }
            }
        });

        mTvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                //获取验证码
                requestVerificationCode();
            }
        });

    }

    /**
     * 获取验证码
     */
    private void requestVerificationCode() {
        // With no phone there is nothing to send, so the click is dropped without any feedback.
        if (StringUtil.isEmpty(phone)) return;
        if (NetWorkUtil.isNetworkConnected()) {
            // The link is disabled before the request so it cannot fire twice while one is
            // pending; only showVerificationCodeFailed or the end of the countdown enables it
            // again.
            mTvGetCode.setEnabled(false);
            mPresenter.getCode(phone, telPrefix);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("绑定手机号");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        // Falls back to password mode when the extra is absent.
        setPwdMode = getIntent().getBooleanExtra("isSetPwd", true);
        phone = getIntent().getStringExtra("phone");
        telPrefix = getIntent().getStringExtra("mTelPrefix");
        userId = getIntent().getStringExtra("userId");
        wxNickName = getIntent().getStringExtra("mWxNickName");
        wxImg = getIntent().getStringExtra("wxImg");
        // Keeps the first three characters and everything from index 7 on, so phone must be
        // non-null with at least seven characters or substring throws; for example, 12345678901
        // becomes 123****8901.
        String tel = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        // The resource string is formatted with the masked number and then rendered as HTML.
        mTvTipInputCode.setText(Html.fromHtml(String.format(getResources().getString(R.string.tip_input_phone_code), tel)));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processError(String errorMessage) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void onHandlerMessage(Message msg, Context mContext) {
        super.onHandlerMessage(msg, mContext);
        // Each tick shows the current value and then decrements it. Starting at 60, the label
        // reads 60, 59 and so on down to 1. The message after the one that showed 1 finds zero and
        // takes the else branch, about sixty seconds after the first tick.
        if (msg.what == MSG_COUNTDOWN) {
            if (countdownSeconds > 0) {
                //刷新UI
                mTvGetCode.setText("已发送(" + (countdownSeconds--) + ")");
                //每一秒处理一次该消息
                handlerHelper.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
            } else {
                countdownSeconds = 60;
                // Drops any message still queued on handlerHelper, whatever its what value, so no
                // stray tick restarts the loop.
                handlerHelper.removeCallbacksAndMessages(null);
                mTvGetCode.setText("重新发送");
                mTvGetCode.setEnabled(true);
            }
        }
    }

    @Override
    public void showBindPhoneFailed(int errCode, String message) {
        showToast(message);
    }

    @Override
    public void showBindPhoneSuccess(LoginBean loginBean) {
        showToast("绑定手机号成功！");
        new UserInfo();
        // When the response has no data, the toast is the only effect and the user stays on this
        // screen.
        if (loginBean.getData() != null) {
            AppUtil.saveUser(loginBean.getData());
            // The user is saved before the "action_login" broadcast goes out; the earlier
            // BindPhoneActivity is then closed by class and MainActivity replaces this screen.
            sendBroadcast(new Intent("action_login"));
            ActivityController.getInstance().finishSingleActivityByClass(BindPhoneActivity.class);
            startActivityAndFinish(MainActivity.class);
        }
    }

    @Override
    public void showVerificationCodeSuccess() {
        showToast("验证码获取成功");
        if (handlerHelper != null) {
            // Resetting to 60 gives each successful request the full wait, and the first tick is
            // posted at once rather than after a second.
            countdownSeconds = 60;
            handlerHelper.sendEmptyMessage(MSG_COUNTDOWN);
        }
    }

    @Override
    public void showVerificationCodeFailed(int errCode, String message) {
        showToast(message);
        // Enabled right away so the user can retry without waiting for a countdown.
        mTvGetCode.setText("重新发送");
        mTvGetCode.setEnabled(true);
    }
}
