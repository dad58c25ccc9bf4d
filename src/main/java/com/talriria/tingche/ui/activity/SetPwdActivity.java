/*
 * Screen where the user types a new password twice and submits it. initView reads the "from" extra
 * into fromPage and picks the button and title texts. initEvent wires three things: text watchers
 * that keep the submit button's selected state equal to "both trimmed fields match", eye icons
 * that toggle masking, and the submit click. submitRegister checks the length and reads that
 * selected state. It then decrypts the phone and code saved through SharedHelper and passes
 * everything to SetPwdPresenter, which reports back through registerSuccess or registerFailed.
 */
package com.talriria.tingche.ui.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.encdec.AESUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.http.bean.SetPwdBean;
import com.talriria.tingche.mvp.presenter.SetPwdPresenter;
import com.talriria.tingche.mvp.view.SetPwdView;
import com.talriria.tingche.baseLib.http.exception.ErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * <p> 设置密码界面 <p>
 */
public class SetPwdActivity extends BaseActivity<SetPwdView, SetPwdPresenter>
        implements SetPwdView {

    @BindView(R.id.et_pwd_activity_set_pwd)
    EditText etPwdFragmentSetPwd;
    @BindView(R.id.iv_show_pwd_activity_set_pwd)
    ImageView ivShowPwdFragmentSetPwd;
    @BindView(R.id.et_pwd_again_activity_set_pwd)
    EditText etPwdAgainFragmentSetPwd;
    @BindView(R.id.iv_show_pwd_again_activity_set_pwd)
    ImageView ivShowPwdAgainFragmentSetPwd;
    @BindView(R.id.btn_submit_activity_set_pwd)
    Button btnSubmitFragmentSetPwd;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;

    /**
     * 标记页面来源
     */
    private String fromPage = "";
    /**
     * Track whether each field currently shows plain text; only the toggle methods change them, so
     * they must stay in step with the input type set there.
     */
    private boolean pwdShown = false;
    private boolean pwdAgainShown = false;

    /**
     * 切换密码可见性
     */
    private void toggleAgainPwdVisible(View view) {
        // pwdAgainShown starts false (the layout masks the field), so the first tap shows the text
        // and sets it true. Each later tap alternates between the two branches.
        if (!pwdAgainShown) {  //设置EditText文本为可见的
            ivShowPwdAgainFragmentSetPwd.setImageResource(R.drawable.iv_pwd_show);
            etPwdAgainFragmentSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor to the start, so it is put back after
            // the last character.
            etPwdAgainFragmentSetPwd.setSelection(etPwdAgainFragmentSetPwd.getText().length());
            pwdAgainShown = true;
        } else {
            ivShowPwdAgainFragmentSetPwd.setImageResource(R.drawable.iv_pwd_hidden);
            etPwdAgainFragmentSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwdAgainFragmentSetPwd.setSelection(etPwdAgainFragmentSetPwd.getText().length());
            pwdAgainShown = false;
        }
    }

    /**
     * 切换密码可见性
     */
    private void togglePwdVisible(View view) {
        // Same flip as toggleAgainPwdVisible, applied to the first password field and its own eye
        // icon.
        if (!pwdShown) {  //设置EditText文本为可见的
            ivShowPwdFragmentSetPwd.setImageResource(R.drawable.iv_pwd_show);
            etPwdFragmentSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPwdFragmentSetPwd.setSelection(etPwdFragmentSetPwd.getText().length());
            pwdShown = true;
        } else {
            ivShowPwdFragmentSetPwd.setImageResource(R.drawable.iv_pwd_hidden);
            etPwdFragmentSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwdFragmentSetPwd.setSelection(etPwdFragmentSetPwd.getText().length());
            pwdShown = false;
        }
    }

    /**
     * 提交注册
     */
    private void submitRegister(View view) {
        // Only the first field's trimmed length is checked, 6 to 18 inclusive: "  abc12 " trims to
        // 5 characters and gets the toast. The confirm field is covered by the selected flag
        // instead.
        if (etPwdFragmentSetPwd.getText().toString().trim().length() >= 6 && etPwdFragmentSetPwd.getText().toString().trim().length() <= 18) {
            // When fromPage is "ForgetPwdActivity", no request is sent from this branch; otherwise
            // a click while the fields differ does nothing and shows no message.
            if (btnSubmitFragmentSetPwd.isSelected() && !fromPage.equals("ForgetPwdActivity")) {
                Map<String, String> params = new HashMap<>();
                String pwd = etPwdFragmentSetPwd.getText().toString().trim();
                String pwdAgain = etPwdAgainFragmentSetPwd.getText().toString().trim();
                //解密手机号和验证码
                String phone = AESUtil.decrypt(SharedHelper.getString(this, "registerPhone", ""), "ctpxGM2YeIfFjDZB", "itRrPmsIrRdqQ71t");
                // Both values go through the same AESUtil.decrypt call with the same two constant
                // strings, so they must have been stored with the matching encryption; an absent
                // entry passes an empty string in.
                String code = AESUtil.decrypt(SharedHelper.getString(this, "registerCode", ""), "ctpxGM2YeIfFjDZB", "itRrPmsIrRdqQ71t");
                // Falls back to "1" when no prefix was saved.
                String areaCode = SharedHelper.getString(this, "registerPrefixId", "1");
                // pwd and pwdAgain already match here, because the selected flag was checked
                // above.
                mPresenter.register(pwd, pwdAgain, phone, code, areaCode);
            }
        } else {
            showToast("6-18个数字、字母组成的密码");
        }

    }

    @Override
    public void registerFailed(int code, String msg) {
        // Only this error code opens a dialog; every other failure just shows the server message
        // as a toast.
        if (code == ErrorCode.CODE_WX_LOGIN_FOR_OLD) {
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setContentView(R.layout.dialog_warmtip)
                    .setText(R.id.tv_tip_title, "温馨提示")
                    .setText(R.id.tv_tip, msg)
                    .setText(R.id.tv_sure, "确定")
                    .fullWidth()
                    .show();

            // Hiding cancel leaves "确定" as the only visible button, so the tv_cancel listener
            // below cannot be reached by a tap.
            dialog.getView(R.id.tv_cancel).setVisibility(View.GONE);

            dialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    dialog.dismiss();
                }
            }).setOnClickListener(R.id.tv_sure, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    dialog.dismiss();
                    // Closes the running register and login screens through ActivityController,
                    // then opens a new LoginActivity and closes this one, returning the user to
                    // login.
                    ActivityController.getInstance().finishSingleActivityByClass(RegisterActivity.class);
                    ActivityController.getInstance().finishSingleActivityByClass(LoginActivity.class);
                    LoginActivity.launch(mActivity, false);
                    finish();
                }
            });
        } else {
            showToast(msg);
        }
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccess(SetPwdBean setPwdBean) {
        showToast("注册成功");
        //关闭注册页
        ActivityController.getInstance().finishSingleActivityByClass(RegisterActivity.class);
        // Finishing both this screen and RegisterActivity takes the user past the whole
        // registration flow.
        finish();
    }

    @Override
    protected void processError(String error) {
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        etPwdFragmentSetPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares trimmed texts, so "abc123 " matches "abc123". Two empty fields also
                // count as a match, which is why submitRegister checks the length separately.
                if (s.toString().trim().equals(etPwdAgainFragmentSetPwd.getText().toString().trim())) {
                    btnSubmitFragmentSetPwd.setSelected(true);
                    btnSubmitFragmentSetPwd.setBackgroundResource(R.drawable.shape_org_bg_coner);
                } else {
                    btnSubmitFragmentSetPwd.setSelected(false);
                    btnSubmitFragmentSetPwd.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }
        });
        etPwdAgainFragmentSetPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit of the confirm field, so each keystroke while the first
                // field is empty repeats the toast.
                String pwd = etPwdFragmentSetPwd.getText().toString().trim();
                if (StringUtil.isEmpty(pwd)) {
                    showToast("请先输入密码，再确认密码！");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same comparison as the first field's watcher but done in onTextChanged;
                // whichever field changes, the button reflects the latest pair of texts.
                if (s.toString().trim().equals(etPwdFragmentSetPwd.getText().toString().trim())) {
                    btnSubmitFragmentSetPwd.setSelected(true);
                    btnSubmitFragmentSetPwd.setBackgroundResource(R.drawable.shape_org_bg_coner);
                } else {
                    btnSubmitFragmentSetPwd.setSelected(false);
                    btnSubmitFragmentSetPwd.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivShowPwdAgainFragmentSetPwd.setOnClickListener(this::toggleAgainPwdVisible);
        ivShowPwdFragmentSetPwd.setOnClickListener(this::togglePwdVisible);
        btnSubmitFragmentSetPwd.setOnClickListener(this::submitRegister);
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mImmersionBar comes from the base class and registers topView as the status bar
        // placeholder; a separate ImmersionBar builder then switches the status bar to dark text.
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        if (getIntent().getExtras() != null) {
            // A missing "from" extra leaves fromPage empty, which selects the registration texts
            // below and lets submitRegister send the register request.
            fromPage = getIntent().getExtras().getString("from", "");
        }
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        if (fromPage.equals("ForgetPwdActivity")) {
            btnSubmitFragmentSetPwd.setText("完成");
            commonToolbarTitleTv.setText("重置登录密码");
        } else {
            btnSubmitFragmentSetPwd.setText("提交注册");
            commonToolbarTitleTv.setText("设置密码");
        }
        // Starts unselected so a submit click does nothing until a watcher sees matching text.
        btnSubmitFragmentSetPwd.setSelected(false);
    }

    @Override
    protected SetPwdPresenter createPresenter() {
        return new SetPwdPresenter();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    public static SetPwdActivity newInstance() {
        return new SetPwdActivity();
    }

    /**
     * Toolbar navigation taps go through the normal back handling.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

}
