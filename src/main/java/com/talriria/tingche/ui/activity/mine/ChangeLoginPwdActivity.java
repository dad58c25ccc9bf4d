/*
 * Lets a signed-in user change the login password using three password fields: the current
 * password, the new one and the new one repeated. Each field has an eye icon that switches between
 * masked and plain text. Three boolean flags, updated by text watchers in initEvent, keep the
 * submit button disabled until every field is non-empty. Pressing submit hides the keyboard,
 * checks network state and passes the trimmed strings to ChangeLoginPwdPresenter. The presenter
 * reports back through changeLoginPwdSuccess, which shows a toast and closes the screen, or
 * changeLoginPwdFailed, which only shows the message.
 */
package com.talriria.tingche.ui.activity.mine;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.mvp.presenter.ChangeLoginPwdPresenter;
import com.talriria.tingche.mvp.view.mine.ChangeLoginPwdView;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.AbsTextWatcher;

public class ChangeLoginPwdActivity extends BaseActivity<ChangeLoginPwdView, ChangeLoginPwdPresenter> implements ChangeLoginPwdView {


    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_pwd_original)
    AppCompatEditText mEtPwdOriginal;
    @BindView(R.id.iv_pwd_original)
    AppCompatImageView mIvPwdOriginal;
    @BindView(R.id.et_pwd_new)
    AppCompatEditText mEtPwdNew;
    @BindView(R.id.iv_pwd_new)
    AppCompatImageView mIvPwdNew;
    @BindView(R.id.et_pwd_new_again)
    AppCompatEditText mEtPwdNewAgain;
    @BindView(R.id.iv_pwd_new_again)
    AppCompatImageView mIvPwdNewAgain;
    @BindView(R.id.submit_pwd_modification)
    AppCompatButton mSubmitPwdModification;

    /**
     * Each flag is true while its field holds at least one character, counting spaces. All three
     * start false, so the button state depends on every field having been edited.
     */
    boolean originalFilled;
    boolean newPwdFilled;
    boolean newAgainFilled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initData() {

    }

    /**
     * The three icon cases share one pattern: the icon's selected state records whether the text
     * is shown in plain form, and each tap flips both together.
     */
    @OnClick({R.id.iv_pwd_original, R.id.iv_pwd_new, R.id.iv_pwd_new_again, R.id.submit_pwd_modification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_original:
                if (!mIvPwdOriginal.isSelected()) {
                    mIvPwdOriginal.setSelected(true);
                    // Changing the transformation method moves the cursor back to the start of the
                    // text. The setSelection call below puts it back at the end, using the length
                    // of the trimmed text.
                    mEtPwdOriginal.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwdOriginal.setSelected(false);
                    mEtPwdOriginal.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdOriginalStr = mEtPwdOriginal.getText().toString().trim();
                if (pwdOriginalStr.length() > 0) {
                    mEtPwdOriginal.setSelection(pwdOriginalStr.length());
                }
                break;
            case R.id.iv_pwd_new:
                if (!mIvPwdNew.isSelected()) {
                    mIvPwdNew.setSelected(true);
                    mEtPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwdNew.setSelected(false);
                    mEtPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdNewStr = mEtPwdNew.getText().toString();
                if (pwdNewStr.length() > 0) {
                    mEtPwdNew.setSelection(pwdNewStr.length());
                }
                break;
            case R.id.iv_pwd_new_again:
                if (!mIvPwdNewAgain.isSelected()) {
                    mIvPwdNewAgain.setSelected(true);
                    mEtPwdNewAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwdNewAgain.setSelected(false);
                    mEtPwdNewAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Only this branch also sets the cursor before the trimmed-length check, using
                    // the untrimmed length. The check below then runs for both branches.
                    mEtPwdNewAgain.setSelection(mEtPwdNewAgain.getText().toString().length());
                }
                String pwdNewAgainStr = mEtPwdNewAgain.getText().toString().trim();
                if (pwdNewAgainStr.length() > 0) {
                    mEtPwdNewAgain.setSelection(pwdNewAgainStr.length());
                }
                break;
            case R.id.submit_pwd_modification:
                KeyboardUtils.hideKeyboard(this.mActivity);
                submitPassword();
                break;
            default:
                break;
        }
    }

    /**
     * The strings are trimmed before they are sent, so " abc " and "abc" reach the presenter as
     * the same value. This method does not compare the two new-password entries. When offline, no
     * request is made and only the network-error toast appears.
     */
    private void submitPassword() {
        String originalPwdStr = mEtPwdOriginal.getText().toString().trim();
        String newPwdStr = mEtPwdNew.getText().toString().trim();
        String newPwdAgainStr = mEtPwdNewAgain.getText().toString().trim();
        boolean networkConnected = NetWorkUtil.isNetworkConnected();
        if (networkConnected) {
            mPresenter.submitLoginPwdModification(originalPwdStr, newPwdStr, newPwdAgainStr);
        }else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void changeLoginPwdSuccess() {
        showToast("修改成功");
        finish();
    }

    @Override
    protected ChangeLoginPwdPresenter createPresenter() {
        return new ChangeLoginPwdPresenter();
    }

    @Override
    public void changeLoginPwdFailed(int statusCode, String message) {
        showToast(message);
    }

    private void onBackClick() {
        finish();
    }

    @Override
    protected void initEvent() {
        // This watcher and the next are both attached to the original-password field and run in
        // the order they were added. This one enables the button whenever that field alone has
        // text. The second one then runs and sets the final state from all three flags.
        mEtPwdOriginal.addTextChangedListener(new AbsTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mSubmitPwdModification.setEnabled((s.length() > 0));

            }
        });

        mEtPwdOriginal.addTextChangedListener(new AbsTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                originalFilled = s.length() > 0;
                // Example: original "a", new "b" and repeat empty leaves the button disabled.
                // Typing one character into the repeat field sets newAgainFilled and enables it.
                boolean allFilled = originalFilled && newPwdFilled && newAgainFilled;
                mSubmitPwdModification.setEnabled(allFilled);

            }
        });
        mEtPwdNew.addTextChangedListener(new AbsTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                newPwdFilled = s.length() > 0;
                boolean allFilled = originalFilled && newPwdFilled && newAgainFilled;
                mSubmitPwdModification.setEnabled(allFilled);
            }
        });
        mEtPwdNewAgain.addTextChangedListener(new AbsTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                newAgainFilled = s.length() > 0;
                boolean allFilled = originalFilled && newPwdFilled && newAgainFilled;
                mSubmitPwdModification.setEnabled(allFilled);
            }
        });
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String code) {

    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("修改登录密码");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(v -> onBackClick());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The base class's mImmersionBar pads mTopView to the status-bar height. A separate
        // ImmersionBar.with call then switches the status bar to dark text.
        mImmersionBar
                .statusBarView(mTopView)
                .init();
        ImmersionBar.with(mActivity)
                .statusBarDarkFont(true,0.2f)
                .init();
    }
}
