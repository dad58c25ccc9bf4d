/*
 * Final step of the phone-binding flow when a password is wanted. It takes the user id, phone
 * number, verification code and profile fields handed over by the code screen, collects a password
 * twice and passes everything to the presenter's bindPhone. The submit button is enabled only
 * while both password fields are non-empty, and each eye icon toggles whether its field shows
 * plain text. On success the user is saved, a login broadcast is sent, both earlier binding
 * screens are closed and MainActivity takes over; on failure the presenter's message is shown.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.bean.LoginBean;
import com.talriria.tingche.mvp.presenter.mine.BindPhonePwdPresenter;
import com.talriria.tingche.mvp.view.mine.BindPhonePwdView;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.widget.AbsTextWatcher;

/**
 * 验证码和手机号登录-设置密码
 */

public class BindPhonePwdActivity extends BaseActivity<BindPhonePwdView, BindPhonePwdPresenter> implements BindPhonePwdView {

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
    @BindView(R.id.et_set_pwd)
    AppCompatEditText mEtSetPwd;
    @BindView(R.id.iv_pwd)
    AppCompatImageView mIvPwd;
    @BindView(R.id.et_set_pwd_again)
    AppCompatEditText mEtSetPwdAgain;
    @BindView(R.id.iv_pwd_again)
    AppCompatImageView mIvPwdAgain;
    @BindView(R.id.btn_setpwd_next)
    AppCompatButton mBtnSetpwdNext;
    @BindView(R.id.ll_set_pwd)
    LinearLayoutCompat mLlSetPwd;
    /**
     * Kept as fields so each text watcher can combine its own field's state with the other field's
     * state when deciding whether submit is enabled.
     */
    boolean pwdFilled;//是否输入密码
    boolean pwdAgainFilled;//是否重复输入密码
    /**
     * Read from the launching intent in initView and sent unchanged to bindPhone.
     */
    private String userId, tel, code, wxNickName, wxImg;

    /**
     * The keys here ("tel", "code", "wxNickName" and the rest) are the ones initView reads; they
     * differ from the keys BindPhoneCodeActivity uses for the same values.
     */
    public static void startTargetActivity(Context context, String userId, String tel, String code, String wxNickName, String wxImg) {
        Intent intent = new Intent(context, BindPhonePwdActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("tel", tel);
        intent.putExtra("code", code);
        intent.putExtra("wxNickName", wxNickName);
        intent.putExtra("wxImg", wxImg);
        context.startActivity(intent);
    }

    @Override
    protected BindPhonePwdPresenter createPresenter() {
        return new BindPhonePwdPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initEvent() {
        mEtSetPwd.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable edt) {
                pwdFilled = edt.length() > 0;
                // Both fields must hold at least one character, so clearing either one disables
                // submit.
                mBtnSetpwdNext.setEnabled(pwdFilled && pwdAgainFilled);
            }
        });

        mEtSetPwdAgain.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable edt) {
                pwdAgainFilled = edt.length() > 0;
                mBtnSetpwdNext.setEnabled(pwdFilled && pwdAgainFilled);
            }
        });

        mIvPwd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // The icon's selected state records whether the password is visible. Unselected
                // means hidden, so a tap reveals the text and selects the icon.
                if (!mIvPwd.isSelected()) {
                    mIvPwd.setSelected(true);
                    mEtSetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwd.setSelected(false);
                    mEtSetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can reset the cursor, so it is moved back to
                // the end. The trimmed length never exceeds the text length, so the index stays in
                // range.
                String pwd = mEtSetPwd.getText().toString().trim();
                if (pwd.length() > 0) {
                    mEtSetPwd.setSelection(pwd.length());
                }
            }
        });

        mIvPwdAgain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Same toggle as above, applied to the confirmation field and its own icon.
                if (!mIvPwdAgain.isSelected()) {
                    mIvPwdAgain.setSelected(true);
                    mEtSetPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwdAgain.setSelected(false);
                    mEtSetPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdAgain = mEtSetPwdAgain.getText().toString().trim();
                if (pwdAgain.length() > 0) {
                    mEtSetPwdAgain.setSelection(pwdAgain.length());
                }
            }
        });

        mBtnSetpwdNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                String pwd = mEtSetPwd.getText().toString().trim();
                String pwdAgain = mEtSetPwdAgain.getText().toString().trim();
                // Both entries are trimmed and sent as they are, and this screen does not compare
                // them with each other; code is the value typed on the previous screen and is not
                // checked here.
                mPresenter.bindPhone(code, pwd, pwdAgain, tel, userId, wxNickName, wxImg);
            }
        });

    }


    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("设置密码");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        tel = intent.getStringExtra("tel");
        code = intent.getStringExtra("code");
        wxNickName = intent.getStringExtra("wxNickName");
        wxImg = intent.getStringExtra("wxImg");
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_pwd;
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
    public void showBindPhoneSuccess(LoginBean loginBean) {
        showToast("绑定手机号成功！");
        new UserInfo();
        // When the response has no data, nothing beyond the toast happens.
        if (loginBean.getData() != null) {
            AppUtil.saveUser(loginBean.getData());
            sendBroadcast(new Intent("action_login"));
            // Closes both earlier screens of the flow by class before MainActivity replaces this
            // one.
            ActivityController.getInstance().finishSingleActivityByClass(BindPhoneActivity.class);
            ActivityController.getInstance().finishSingleActivityByClass(BindPhoneCodeActivity.class);
            startActivityAndFinish(MainActivity.class);
        }
    }

    @Override
    public void showBindPhoneFailed(int errCode, String message) {
        showToast(message);
    }
}
