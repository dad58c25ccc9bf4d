/*
 * Drives the login screen: the user gives a phone number with a region prefix and then either a
 * password or an SMS code, or signs in through WeChat or one-tap phone verification, and each
 * route hands off to the presenter, whose results come back through the LoginFragmentView
 * callbacks implemented here. The login button's enabled state is recomputed from three
 * field-filled flags plus codeLoginMode whenever a field changes or the mode is toggled. The SMS
 * send button is disabled on request and then driven by countdown broadcasts from
 * CodeTimerService, registered in onResume. WeChat login is a chain of authorization code, access
 * token, user info and background login, and each successful route ends in saveLoginData.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.http.bean.WxAccessTokenBean;
import com.talriria.tingche.http.bean.WxUserInfo;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.kt.ext.AppFunctionHelper;
import com.talriria.tingche.kt.ui.activity.ChangeDeviceActivity;
import com.talriria.tingche.mvp.presenter.LoginFragmentPresenter;
import com.talriria.tingche.mvp.view.LoginFragmentView;
import com.talriria.tingche.push.TingChePushManger;
import com.talriria.tingche.service.CodeTimerService;
import com.talriria.tingche.ui.activity.mine.BindPhoneActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.DeviceIdUtil;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.widget.AbsTextWatcher;
import com.talriria.tingche.wxapi.WxLogin;
import com.talriria.tingche.baseLib.http.exception.ErrorCode;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity<LoginFragmentView, LoginFragmentPresenter> implements LoginFragmentView {

    @BindView(R.id.tv_phone_activity_login)
    TextView tvPhoneFragmentLogin;
    @BindView(R.id.et_phone_activity_login)
    EditText etPhoneFragmentLogin;
    @BindView(R.id.ll_pwd_activity_login)
    LinearLayout llPwdFragmentLogin;
    @BindView(R.id.et_pwd_activity_login)
    EditText etPwdFragmentLogin;
    @BindView(R.id.iv_show_pwd_activity_login)
    ImageView ivShowPwdFragmentLogin;
    @BindView(R.id.tv_agreement_activity_register)
    TextView mTvAgreementActivityRegister;
    @BindView(R.id.tv_exchange_way_activity_login)
    TextView tvExchangeWayActivityLogin;
    @BindView(R.id.tv_forget_pwd_activity_login)
    TextView tvForgetPwdFragmentLogin;
    @BindView(R.id.btn_login_activity_login)
    Button btnLoginFragmentLogin;
    @BindView(R.id.iv_wechat_activity_login)
    ImageView ivWechatFragmentLogin;
    @BindView(R.id.ll_code_activity_login)
    LinearLayout llCodeFragmentLogin;
    @BindView(R.id.et_code_activity_login)
    EditText etCodeFragmentLogin;
    @BindView(R.id.tv_send_activity_login)
    TextView tvSendFragmentLogin;
    @BindView(R.id.common_toolbar_view)
    View commonToolbarView;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.protocolCb)
    CheckedTextView protocolCb;
    @BindView(R.id.ll_code_agreement_activity_login)
    LinearLayout mLlCodeAgreementActivityLogin;
    @BindView(R.id.mIvAutoPhone)
    ImageView mIvAutoPhone;
    @BindView(R.id.tv_tips_code_activity_login)
    TextView mTvTipsCodeActivityLogin;

    /**
     * Built in initView but started only in getVerificationCodeSuccess; the service's countdown
     * reaches this screen as the IN_RUNNING and END_RUNNING broadcasts handled in
     * onBroadcastReceive.
     */
    private Intent codeTimerIntent;   // 验证码timer service

    /**
     * Read from the "isKickOff" extra that launch puts in the intent; it decides both where back
     * navigation goes and where a successful login leads.
     */
    private boolean isKickOff;     // 用户是否被踢下线了
    /**
     * Request code used when the prefix label opens ChooseAreaActivity; the chosen area comes back
     * in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_AREA = 6420;
    /**
     * Keeps onResume from registering the receiver again each time the screen returns to the
     * foreground.
     */
    private boolean receiverRegistered = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Routed through handleBackNavigation so a user who was forced offline lands on
        // MainActivity instead of returning to the screen below.
        commonToolbar.setNavigationOnClickListener(v -> handleBackNavigation(v));
        // The checked state is flipped by hand here and is checked before password, code and
        // WeChat login alike.
        protocolCb.setOnClickListener(v -> protocolCb.setChecked(!protocolCb.isChecked()));
        etPhoneFragmentLogin.addTextChangedListener(new AbsTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is enabled once the phone field and the field of the current
                // mode (code or password) are non-empty.
                phoneFilled = s.length() > 0;
                btnLoginFragmentLogin.setEnabled(phoneFilled && (codeLoginMode ? codeFilled : pwdFilled));
            }
        });

        etPwdFragmentLogin.addTextChangedListener(new AbsTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher; pwdFilled only counts while password mode is
                // active.
                pwdFilled = s.length() > 0;
                btnLoginFragmentLogin.setEnabled(phoneFilled && (codeLoginMode ? codeFilled : pwdFilled));
            }
        });

        etCodeFragmentLogin.addTextChangedListener(new AbsTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                codeFilled = s.length() > 0;
                // Example: phone filled, password filled, code empty and codeLoginMode true gives
                // true && false, so the button stays disabled even though the password field has
                // text.
                btnLoginFragmentLogin.setEnabled(phoneFilled && (codeLoginMode ? codeFilled : pwdFilled));// 1、验证码登录  2、账号密码登录
            }
        });

        // Sending goes through sendVerificationCode so the phone check and button lock happen
        // before any request.
        tvSendFragmentLogin.setOnClickListener(v -> sendVerificationCode(v));
    }

    /**
     * Defaults to "1" and is replaced by the prefix of the area chosen in onActivityResult; it is
     * sent with every code request and login.
     */
    private String prefixId = "1";
    /**
     * Filled during the WeChat chain and reused when the server answers that a phone number must
     * be bound.
     */
    private String nickname, headImgUrl, unionId;

    /**
     * Relies on the phoneFilled flag kept by the watcher rather than re-reading the field. The
     * button is disabled before the request so repeated taps cannot send twice;
     * getVerificationCodeError or the END_RUNNING broadcast enables it again.
     */
    private void sendVerificationCode(View v) {
        if (phoneFilled) {
            String phone = etPhoneFragmentLogin.getText().toString().trim();
            //把短信发送按钮给禁用
            tvSendFragmentLogin.setEnabled(false);
            mPresenter.getVerificationCode(phone, prefixId + "");
        } else {
            showToast("请输入手机号");
        }
    }

    @Override
    protected void initView() {
        commonToolbar.setNavigationIcon(R.drawable.iv_left_close);
        commonToolbarTitleTv.setText("登录");
        commonToolbarRightTv.setText("注册");
        isKickOff = getIntent().getBooleanExtra("isKickOff", false);
        codeTimerIntent = new Intent(this, CodeTimerService.class);
        // The device id is only logged here.
        String deviceId = DeviceIdUtil.getDeviceId(this);
        Log.d("devicesId", "initView: devicesId:" + deviceId);
    }

    /**
     * Refuses to start unless the protocol box is checked. Only agreeLogin continues the chain,
     * handing the authorization code to requestAccessToken, whose answer arrives in
     * showAccessTokenSuccess or showAccessTokenFailed; refusal, missing app, cancel and error each
     * end with a toast.
     */
    private void startWxLogin() {
        if (!protocolCb.isChecked()) {
            showToast("请先勾选用户协议、隐私协议！");
            return;
        }

        WxLogin.init(TcApplication.getContxt(), "YOUR_WX_APP_ID");  //初始化
        WxLogin.getInstance().login(new WxLogin.WXLoginResultCallBack() {
            @Override
            public void onLoginSuccess(WxAccessTokenBean wxAccessTokenBean) {

            }

            @Override
            public void agreeLogin(String code) {   // 获得应用授权登录
                mPresenter.requestAccessToken(code);
            }

            @Override
            public void onRefuseAuthorization() {
                showToast("您已拒绝授权");
            }

            @Override
            public void onNotIntallation() {
                showToast("未安装微信");
            }

            @Override
            public void onLoginCancel() {
                showToast("取消了登录");
            }

            @Override
            public void onLoginError(int errorCode) {
                showToast("登录出错了，错误码：" + errorCode);
            }
        });
    }

    /**
     * Starts true to match the hidden-password input type and the icon shown first.
     */
    private boolean pwdHidden = true;  // 密码是否隐藏
    /**
     * False means password mode is shown first; only toggleLoginMode changes it, together with the
     * row visibility that the login button reads.
     */
    private boolean codeLoginMode = false;
    private boolean phoneFilled = false;
    private boolean pwdFilled = false;
    private boolean codeFilled = false;

    /**
     * Swaps the code and password rows, the hint and the forgot-password link, and relabels the
     * switch link with the other mode. The button is recomputed at the end because the field that
     * counts changes: with phone and password filled and code empty, the button is enabled in
     * password mode and disabled after switching to code mode.
     */
    private void toggleLoginMode() {
        if (!codeLoginMode) {
            mTvTipsCodeActivityLogin.setVisibility(View.VISIBLE);
            llCodeFragmentLogin.setVisibility(View.VISIBLE);
            llPwdFragmentLogin.setVisibility(View.GONE);
            tvForgetPwdFragmentLogin.setVisibility(View.GONE);
            L.d("短信");
            tvExchangeWayActivityLogin.setText("账号密码登录");
            codeLoginMode = true;
        } else {
            mTvTipsCodeActivityLogin.setVisibility(View.INVISIBLE);
            llCodeFragmentLogin.setVisibility(View.GONE);
            llPwdFragmentLogin.setVisibility(View.VISIBLE);
            tvForgetPwdFragmentLogin.setVisibility(View.VISIBLE);
            tvExchangeWayActivityLogin.setText("验证码登录");
            L.d("密码");
            codeLoginMode = false;
        }
        btnLoginFragmentLogin.setEnabled(phoneFilled && (codeLoginMode ? codeFilled : pwdFilled));
    }

    /**
     * Uses the kick-off flag, so a forced-offline user is sent to MainActivity and this screen
     * finishes.
     */
    private void handleBackNavigation(View v) {
        if (isKickOff) {
            startActivityAndFinish(MainActivity.class);
        } else {
            onBackPressed();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result carrying an "areaChoose" bean changes anything; null extras or a
        // missing bean keep the current label and prefixId.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                ChooseAreaBean.ListBean areaBean = (ChooseAreaBean.ListBean) data.getExtras().getSerializable("areaChoose");
                if (areaBean != null) {
                    tvPhoneFragmentLogin.setText(areaBean.getNumber_tel());
                    prefixId = areaBean.getPrefix_id() + "";
                }
            }
        }
    }

    @OnClick({R.id.iv_show_pwd_activity_login, R.id.tv_agreement_activity_register,
            R.id.tv_exchange_way_activity_login, R.id.tv_forget_pwd_activity_login, R.id.btn_login_activity_login,
            R.id.iv_wechat_activity_login, R.id.common_toolbar_right_tv, R.id.tv_phone_activity_login, R.id.mIvAutoPhone, R.id.mPrivacyAgreementTv})
    public void onViewClicked(View v) {
        // A fast repeat tap is dropped for every listed view before any case runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_show_pwd_activity_login:
                // Changing the input type resets the cursor, so setSelection moves it back to the
                // end of the text in both directions.
                if (pwdHidden) {
                    ivShowPwdFragmentLogin.setImageResource(R.drawable.iv_pwd_show);
                    etPwdFragmentLogin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etPwdFragmentLogin.setSelection(etPwdFragmentLogin.getText().length());
                    pwdHidden = false;
                } else {
                    ivShowPwdFragmentLogin.setImageResource(R.drawable.iv_pwd_hidden);
                    etPwdFragmentLogin.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etPwdFragmentLogin.setSelection(etPwdFragmentLogin.getText().length());
                    pwdHidden = true;
                }
                break;
            case R.id.tv_agreement_activity_register:
                AgreementWebViewActivity.launch(this, "注册协议", Api.getInstance().getUserAgreement()); // 跳转用户协议
                break;
            case R.id.mPrivacyAgreementTv:
                //跳转隐私协议
                AgreementWebViewActivity.launch(this, "隐私协议", Api.getInstance().getPrivacyAgreement());
                break;
            case R.id.tv_exchange_way_activity_login:
                toggleLoginMode();
                break;
            case R.id.tv_forget_pwd_activity_login:
                startActivity(ForgetPwdActivity.class); // 忘记密码
                break;
            case R.id.btn_login_activity_login:
                // 1、验证码登录  2、账号密码登录
                if(!protocolCb.isChecked()){
                    showToast("请先勾选用户协议、隐私协议！");
                    return;
                }
                // The mode is picked from which row is visible, which toggleLoginMode keeps in
                // step with codeLoginMode; an empty field never gets here because the button is
                // then disabled.
                if (llPwdFragmentLogin.getVisibility() == View.VISIBLE) {
                    mPresenter.loginPwd(etPhoneFragmentLogin.getText().toString().trim(), etPwdFragmentLogin.getText().toString().trim(), prefixId); // 账号密码登录
                } else if (llCodeFragmentLogin.getVisibility() == View.VISIBLE) {
                    mPresenter.loginCode(etPhoneFragmentLogin.getText().toString().trim(), etCodeFragmentLogin.getText().toString().trim(), prefixId); // 验证码登录
                }
                break;
            case R.id.mIvAutoPhone:
                // Only a result code of 6000 forwards the returned content to autoLogin; any other
                // code is ignored without a message.
                AppFunctionHelper.login(this, new VerifyListener() {
                    @Override
                    public void onResult(final int code, final String content, final String operator) {
                        if (code == 6000)
                            mPresenter.autoLogin(content);
                    }
                });
                break;

            case R.id.iv_wechat_activity_login:
                // 调用微信登录
                startWxLogin();
                break;
            case R.id.common_toolbar_right_tv:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_phone_activity_login:
                // The result returns through onActivityResult, which updates the prefix label and
                // prefixId.
                startActivityForResult(ChooseAreaActivity.class, REQUEST_CODE_CHOOSE_AREA);
                break;
        }
    }

    /**
     * Pass true when the user was forced offline, so back navigation and a successful login both
     * lead to MainActivity.
     */
    public static void launch(Context context, boolean isKickOff) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isKickOff", isKickOff);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            // Both actions come from the code countdown; registering once keeps the send button in
            // step with the running timer.
            registerBroadcastReceiver("IN_RUNNING", "END_RUNNING");
            receiverRegistered = true;
        }
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        String action = intent.getAction();
        if ("IN_RUNNING".equals(action)) {
            tvSendFragmentLogin.setEnabled(false);
            // The "time" extra is shown in the label; for example a value of "45" shows 已发送(45),
            // and the button stays disabled until END_RUNNING.
            tvSendFragmentLogin.setText(String.format("已发送(%s)", intent.getStringExtra("time")));
        } else if ("END_RUNNING".equals(action)) {
            tvSendFragmentLogin.setEnabled(true);
            tvSendFragmentLogin.setText("重新发送");
        }
    }

    /**
     * unionId is stored in a field because the later background login needs it after the user-info
     * step, which only returns nickname and avatar.
     */
    @Override
    public void showAccessTokenSuccess(WxAccessTokenBean wxAccessTokenBean) {
        String access_token = wxAccessTokenBean.getAccess_token();
        String openid = wxAccessTokenBean.getOpenid();
        unionId = wxAccessTokenBean.getUnionid();
        mPresenter.getWxUserInfo(access_token, openid);
    }

    @Override
    public void showAccessTokenFailed(int code, String message) {
        showToast("微信登录失败,失败原因：" + message);
    }

    @Override
    public void onGetWxUserInfoSuccess(WxUserInfo wxUserInfo) {
        // Kept in fields so a bind-phone answer can pass them on to BindPhoneActivity.
        nickname = wxUserInfo.getNickname();
        headImgUrl = wxUserInfo.getHeadimgurl();
        mPresenter.wxloginBackground(unionId, nickname, headImgUrl);
    }

    @Override
    public void onGetWxUserInfoFailed(int errorCode, String message) {
        showToast(message); // 获取微信用户信息失败
    }

    @Override
    public void onWxloginBackgroundSuccess(LoginBean loginBean) {
        // A success without data is shown as a server error instead of saving an empty user.
        if (loginBean.getData() != null) {
            saveLoginData(loginBean.getData());
        } else {
            showLoadingError("服务器异常");
        }
    }

    @Override
    public void onWxloginBackgroundFailed(int code, String message) {
        // For the bind-phone code the message is handed to BindPhoneActivity with the WeChat
        // nickname and avatar and this screen closes; for the change-device code the message
        // becomes EXTRA_USER_ID; forbidden users get showUserForbidden; anything else is a toast.
        if (code == ErrorCode.CODE_WX_LOGIN_BIND_PHONE) {
            showToast("登录成功，请绑定手机号");
            BindPhoneActivity.startTargetActivity(this, message, nickname, headImgUrl);
            finish();
        } else if (code == ErrorCode.CODE_CHANGE_PHONE) {
            Intent intent = new Intent(this, ChangeDeviceActivity.class);
            intent.putExtra("EXTRA_USER_ID", message);
            startActivity(intent);
        } else if (code == ErrorCode.CODE_PHONE_OVER_LIMIT) {
            ToastHelper.getInstance().show(message);
        } else if (code == ErrorCode.USER_FORBIDDEN) {
            showUserForbidden(message);
        } else {
            showToast(message);
        }

    }

    @Override
    public void getVerificationCodeSuccess(VerificationCodeBean verificationCodeBean) {
        showToast("获取验证码成功！");
        // The countdown service starts only after the server accepts the request, so a failed
        // request never shows a countdown.
        startService(codeTimerIntent);
    }

    @Override
    public void getVerificationCodeError(int code, String message) {
        showToast(message);
        // Restores the send button that sendVerificationCode disabled, so the user can retry.
        tvSendFragmentLogin.setText("重新发送");
        tvSendFragmentLogin.setEnabled(true);
    }

    @Override
    public void getLoginSuccess(LoginBean.DataBean dataBean) {
        saveLoginData(dataBean);
    }

    @Override
    public void getLoginError(int code, String message) {
        // Handles the same codes as onWxloginBackgroundFailed for phone logins; after a password
        // or code login, nickname and headImgUrl are whatever a previous WeChat attempt left,
        // possibly null.
        if (code == ErrorCode.CODE_PHONE_OVER_LIMIT) {
            ToastHelper.getInstance().show(message);
        } else if (code == ErrorCode.CODE_CHANGE_PHONE) {
            Intent intent = new Intent(this, ChangeDeviceActivity.class);
            intent.putExtra("EXTRA_USER_ID", message);
            startActivity(intent);
        } else if (code == ErrorCode.CODE_WX_LOGIN_BIND_PHONE) {
            showToast("登录成功，请绑定手机号");
            BindPhoneActivity.startTargetActivity(this, message, nickname, headImgUrl);
            finish();
        } else if (code == ErrorCode.CODE_WX_LOGIN_FOR_OLD) {
            // 温馨提示弹窗，确认后改用微信登录
            AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_warmtip)
                    .setText(R.id.tv_tip_title, "温馨提示").setText(R.id.tv_tip, message)
                    .setText(R.id.tv_sure, "微信登录").fullWidth().show();
            // Cancel only closes the dialog; confirm closes it and clicks the WeChat icon, which
            // runs the normal onViewClicked path with its fast-click filter and protocol check.
            dialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View view) {
                    dialog.dismiss();
                }
            }).setOnClickListener(R.id.tv_sure, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View view) {
                    dialog.dismiss();
                    ivWechatFragmentLogin.performClick();
                }
            });
        } else {
            showToast(message);
        }
    }

    /**
     * The user is saved first so that AppExtKt.getUserInfo can read it back. The kick-off path
     * only broadcasts "action_login" and moves to MainActivity, with no result, analytics sign-in
     * or push alias. The normal path signs the user into analytics when the stored id is not
     * empty, sets the push alias from the returned user id, returns RESULT_OK with isLogin true,
     * broadcasts and finishes.
     */
    public void saveLoginData(LoginBean.DataBean dataBean) {
        AppUtil.saveUser(dataBean);
        if (isKickOff) { // 踢下线
            sendBroadcast(new Intent("action_login")); // 登录成功
            startActivityAndFinish(MainActivity.class);
        } else {
            UserInfo user = AppExtKt.getUserInfo();
            if (user != null && StringUtil.isNotEmpty(user.getUser_id())) {
                MobclickAgent.onProfileSignIn(user.getUser_id());
            }
            TingChePushManger.INSTANCE.setAlias(dataBean.getUser_id());
            Intent intent = new Intent();
            intent.putExtra("isLogin", true);
            setResult(RESULT_OK, intent);
            sendBroadcast(new Intent("action_login")); // 登录成功
            finish();
        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // topView becomes the status bar spacer, and the second builder turns on dark status bar
        // text and lets the layout move with the keyboard.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
    }

    @Override
    protected LoginFragmentPresenter createPresenter() {
        return new LoginFragmentPresenter();
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected boolean isShowLoading() {
        // Returning false means the base class does not show its loading view for this screen.
        return false;
    }

    @Override
    protected void onReload() {
        // Re-reads the kick-off flag and rebuilds the timer intent before listeners are attached
        // again.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void processError(String errorMessage) {
        // Errors passed to processError are shown as a toast.
        showToast(errorMessage);
    }

    public static LoginActivity newInstance() {
        return new LoginActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
