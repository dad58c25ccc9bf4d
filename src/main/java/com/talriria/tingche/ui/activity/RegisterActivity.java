/*
 * Runs phone-number registration: the user picks an area prefix, types a phone number and a
 * verification code, then continues to SetPwdActivity. A send click asks the presenter for a code,
 * and success starts CodeTimerService, whose IN_RUNNING and END_RUNNING broadcasts drive the send
 * button's text and enabled state. A next click, gated by three flags that the text watchers keep
 * current, asks the presenter to check the number. On success, showBindPhoneSuccess stores the
 * encrypted code and phone plus the prefix id. The area chooser's result updates areaPrefixId,
 * which is used both in the code request and in that stored data.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.encdec.AESUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.http.bean.VerificationCodeBean;
import com.talriria.tingche.mvp.presenter.RegisterPresenter;
import com.talriria.tingche.mvp.view.RegisterView;
import com.talriria.tingche.service.CodeTimerService;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter> implements RegisterView {

    /**
     * Request code for the area chooser; onActivityResult checks only this one.
     */
    private static final int REQUEST_CODE_CHOOSE_AREA = 6421;
    private static final int REQUEST_CODE_FIRST = 6422;
    private static final int REQUEST_CODE_SECOND = 6423;

    @BindView(R.id.tv_phone_activity_register)
    TextView tvPhoneFragmentRegister;
    @BindView(R.id.et_phone_activity_register)
    EditText etPhoneFragmentRegister;
    @BindView(R.id.et_code_activity_register)
    EditText etCodeFragmentRegister;
    @BindView(R.id.tv_send_activity_register)
    TextView tvSendFragmentRegister;
    @BindView(R.id.ll_code_activity_register)
    LinearLayout llCodeFragmentRegister;
    @BindView(R.id.tv_read_activity_register)
    TextView tvReadActivityRegister;
    @BindView(R.id.tv_agreement_activity_register)
    TextView tvAgreementFragmentRegister;
    @BindView(R.id.btn_next_activity_register)
    Button btnNextActivityRegister;
    @BindView(R.id.topView)
    View topView;

    @BindView(R.id.commonToolbarLeftTv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.commonToolbarTitleTv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.commonToolbarRightTv)
    TextView commonToolbarRightTv;
    @BindView(R.id.commonToolbar)
    Toolbar commonToolbar;

    /**
     * Together these three flags gate the next button's look and its click. Nothing in this class
     * changes agreementChecked from true, so here the gate depends on the two text flags.
     */
    private boolean phoneFilled = false;
    private boolean codeFilled = false;
    private boolean agreementChecked = true;

    /**
     * Area prefix sent with the code request and stored at registration; it stays 1 until the
     * chooser returns a valid number.
     */
    private int areaPrefixId = 1;

    /**
     * Built in initView and used by getVerificationCodeSuccess, so a success callback must not
     * arrive before initView has run.
     */
    private Intent codeServiceIntent;
    /**
     * onResume runs on every return to the screen, and this flag makes the two actions register
     * only on the first pass.
     */
    private boolean receiverRegistered = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationOnClickListener(this::goBack);

        etPhoneFragmentRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes whitespace-only input count as empty: "  " clears phoneFilled and
                // disables send, while " 138" enables it.
                if (s.toString().trim().length() > 0) {
                    phoneFilled = true;
                    tvSendFragmentRegister.setEnabled(true);
                } else {
                    phoneFilled = false;
                    tvSendFragmentRegister.setEnabled(false);
                }

                // Only the background changes here and the button stays clickable, so
                // onViewClicked has to check the same flags again.
                if (codeFilled && phoneFilled && agreementChecked) {
                    btnNextActivityRegister.setBackgroundResource(R.drawable.shape_org_bg_coner);
                } else {
                    btnNextActivityRegister.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCodeFragmentRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the phone watcher, this one leaves the send button alone, because sending
                // a code needs only the phone number.
                if (s.toString().trim().length() > 0) {
                    codeFilled = true;
                } else {
                    codeFilled = false;
                }

                if (codeFilled && phoneFilled && agreementChecked) {
                    btnNextActivityRegister.setBackgroundResource(R.drawable.shape_org_bg_coner);
                } else {
                    btnNextActivityRegister.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvPhoneFragmentRegister.setOnClickListener(this::openAreaChooser);
        tvAgreementFragmentRegister.setOnClickListener(this::openUserAgreement);
    }

    @Override
    protected void initView() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbarTitleTv.setText("注册");

        // An explicit intent for the countdown service, reused by every successful code request.
        codeServiceIntent = new Intent(this, CodeTimerService.class);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads topView to the status bar height, then a second ImmersionBar call turns on dark
        // status-bar icons for the white toolbar.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            registerBroadcastReceiver("IN_RUNNING", "END_RUNNING");
            receiverRegistered = true;
        }
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String errorMsg) {

    }

    @Override
    protected void onReload() {

    }

    /**
     * 获取验证码成功，倒计时开始
     */
    @Override
    public void getVerificationCodeSuccess(VerificationCodeBean verificationCodeBean) {
        showToast("获取验证码成功！");
        // The send button stays disabled from the click until the service's broadcasts take over
        // its text and state.
        startService(codeServiceIntent);
    }

    /**
     * 获取验证码失败
     */
    @Override
    public void getVerificationCodeError(int code, String msg) {
        showToast(msg);
        // The send click disabled the button before the request, so a failure has to re-enable it
        // or the user could never retry.
        tvSendFragmentRegister.setText("重新发送");
        tvSendFragmentRegister.setEnabled(true);
    }

    /**
     * 验证通过之后，保存注册信息并进入设置密码界面
     */
    @Override
    public void showBindPhoneSuccess(Object bean) {
        // Both values are read when the server answers, not at the click, so edits made while the
        // request was in flight are what get stored.
        String code = etCodeFragmentRegister.getText().toString().trim();
        String phone = etPhoneFragmentRegister.getText().toString().trim();

        // 存入注册信息
        SharedHelper.putString(this, "registerCode", AESUtil.encrypt(code, "ctpxGM2YeIfFjDZB", "itPvGtqDtMwcW05t"));
        // The phone number is encrypted with the same AESUtil arguments as the code.
        SharedHelper.putString(this, "registerPhone", AESUtil.encrypt(phone, "ctpxGM2YeIfFjDZB", "itPvGtqDtMwcW05t"));
        // The prefix is stored in plain text as a decimal string, for example 86 becomes "86".
        SharedHelper.putString(this, "registerPrefixId", areaPrefixId + "");

        startActivity(SetPwdActivity.class);
    }

    /**
     * 验证失败，弹出提示信息
     */
    @Override
    public void showBindPhoneFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        String action = intent.getAction();
        // During the countdown the button shows the service's "time" extra, for example "已发送(59)",
        // and stays disabled.
        if ("IN_RUNNING".equals(action)) {
            tvSendFragmentRegister.setEnabled(false);
            tvSendFragmentRegister.setText("已发送(" + intent.getStringExtra("time") + ")");
        } else if ("END_RUNNING".equals(action)) {
            tvSendFragmentRegister.setEnabled(true);
            tvSendFragmentRegister.setText("重新发送");
        }
    }

    @OnClick({R.id.mPrivacyAgreementTv,R.id.btn_next_activity_register, R.id.tv_send_activity_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_activity_register:
                // The next button is never disabled, so a click with a flag unset is silently
                // ignored.
                if (phoneFilled && codeFilled && agreementChecked) {
                    // 判断手机号是否已经注册
                    String phone = etPhoneFragmentRegister.getText().toString().trim();
                    mPresenter.judgePhoneNum(phone);
                }
                break;
            case R.id.tv_send_activity_register:
                // Disabling send before the request blocks a second request while the first is
                // pending; the success and failure callbacks decide what happens next.
                if (phoneFilled) {
                    String phone = etPhoneFragmentRegister.getText().toString().trim();
                    // 发送验证码
                    tvSendFragmentRegister.setEnabled(false);
                    mPresenter.getVerificationCode(phone, areaPrefixId + "");
                } else {
                    showToast("请输入手机号");
                }
                break;
            case R.id.mPrivacyAgreementTv:
                AgreementWebViewActivity.launch(this, "隐私协议",
                        Api.getInstance().getPrivacyAgreement());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in LoginActivity: the picked area sets the shown prefix and the one sent with the code.
        if (requestCode == REQUEST_CODE_CHOOSE_AREA && resultCode == RESULT_OK && data != null) {
            // If the extra is missing, getSerializableExtra returns null and the check below
            // leaves the screen unchanged.
            ChooseAreaBean.ListBean areaBean = (ChooseAreaBean.ListBean) data.getSerializableExtra("areaChoose");
            if (areaBean != null) {
                tvPhoneFragmentRegister.setText(areaBean.getNumber_tel());
                // The label is set before parsing, so a non-numeric prefix_id throws here after
                // the label has changed, leaving the old areaPrefixId.
                areaPrefixId = Integer.parseInt(areaBean.getPrefix_id());
            }
        }
    }

    /**
     * Opens ChooseAreaActivity; its reply comes back to onActivityResult under
     * REQUEST_CODE_CHOOSE_AREA.
     */
    private void openAreaChooser(View view) {
        startActivityForResult(ChooseAreaActivity.class, REQUEST_CODE_CHOOSE_AREA);
    }

    private void openUserAgreement(View view) {
        AgreementWebViewActivity.launch(this, "注册协议",
                Api.getInstance().getUserAgreement());
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Creating the activity with new skips the Android lifecycle, so none of the init methods or
     * view bindings run on the returned object.
     */
    public static RegisterActivity newInstance() {
        return new RegisterActivity();
    }
}
