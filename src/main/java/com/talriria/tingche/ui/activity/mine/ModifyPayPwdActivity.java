/*
 * Screen for changing the payment password. It has three password fields: the current password,
 * the new one, and the new one repeated. Each field has an eye icon that switches between masked
 * and plain text. Three text watchers share the filled flags and mark the submit button as
 * selected only while all three fields hold text. A tap on submit hides the keyboard and trims the
 * inputs. If the network is up it passes them to the presenter; otherwise it shows a toast. The
 * presenter reports back through changePayPwdSuccess, which shows a toast and closes the screen,
 * or changePayPwdFailed, which shows a toast with the message.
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
import com.talriria.tingche.mvp.presenter.mine.ModifyPayPwdPresenter;
import com.talriria.tingche.mvp.view.mine.ModifyPayPwdView;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.AbsTextWatcher;

public class ModifyPayPwdActivity extends BaseActivity<ModifyPayPwdView, ModifyPayPwdPresenter>
        implements ModifyPayPwdView {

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
     * One flag per field, written only by that field's watcher and read by all three. Because each
     * watcher recomputes the button state from all flags, typing order does not matter. For
     * example, with the current and new fields filled and the repeat field empty the button stays
     * unselected; typing one character in the repeat field selects it.
     */
    boolean originalFilled = false;
    boolean newFilled = false;
    boolean newAgainFilled = false;

    @Override
    protected ModifyPayPwdPresenter createPresenter() {
        return new ModifyPayPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The top view is used as the status-bar spacer, and a second ImmersionBar chain sets dark
        // status-bar text.
        mImmersionBar.statusBarView(mTopView).init();
        ImmersionBar.with(mActivity)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("修改支付密码");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);

    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * No data is loaded on start. processError and onReload are empty as well, so results reach
     * this screen only through the two changePayPwd callbacks.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void processError(String errMsg) {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initEvent() {
        mEtPwdOriginal.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Length is checked before trimming. A field holding only spaces counts as filled
                // here, even though submitPwdModification trims it to an empty string.
                if (s.length() > 0) {
                    originalFilled = true;
                } else {
                    originalFilled = false;
                }
                // The selected state changes only how the button looks. The submit case in
                // onViewClicked does not check these flags.
                if (originalFilled && newFilled && newAgainFilled) {
                    mSubmitPwdModification.setSelected(true);
                } else {
                    mSubmitPwdModification.setSelected(false);
                }
            }
        });
        mEtPwdNew.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() > 0) {
                    newFilled = true;
                } else {
                    newFilled = false;
                }
                if (originalFilled && newFilled && newAgainFilled) {
                    mSubmitPwdModification.setSelected(true);
                } else {
                    mSubmitPwdModification.setSelected(false);
                }
            }
        });
        mEtPwdNewAgain.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() > 0) {
                    newAgainFilled = true;
                } else {
                    newAgainFilled = false;
                }
                if (originalFilled && newFilled && newAgainFilled) {
                    mSubmitPwdModification.setSelected(true);
                } else {
                    mSubmitPwdModification.setSelected(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_pwd_original, R.id.iv_pwd_new, R.id.iv_pwd_new_again, R.id.submit_pwd_modification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_original:
                // The icon's selected state tracks visibility: selected means plain text through
                // HideReturnsTransformationMethod, unselected means masked through
                // PasswordTransformationMethod.
                if (!mIvPwdOriginal.isSelected()) {
                    mIvPwdOriginal.setSelected(true);
                    mEtPwdOriginal.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwdOriginal.setSelected(false);
                    mEtPwdOriginal.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the trimmed length. That is the end of the text unless it
                // has outer spaces; for example, " 12 " has length 4, trims to 2, and the cursor
                // lands at 2. The trimmed length never exceeds the real length, so the position
                // stays in range. An empty field is skipped.
                String originalPwd = mEtPwdOriginal.getText().toString().trim();
                if (originalPwd.length() > 0) {
                    mEtPwdOriginal.setSelection(originalPwd.length());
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
                String newPwd = mEtPwdNew.getText().toString().trim();
                if (newPwd.length() > 0) {
                    mEtPwdNew.setSelection(newPwd.length());
                }
                break;
            case R.id.iv_pwd_new_again:
                if (!mIvPwdNewAgain.isSelected()) {
                    mIvPwdNewAgain.setSelected(true);
                    mEtPwdNewAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwdNewAgain.setSelected(false);
                    mEtPwdNewAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String newPwdAgain = mEtPwdNewAgain.getText().toString().trim();
                if (newPwdAgain.length() > 0) {
                    mEtPwdNewAgain.setSelection(newPwdAgain.length());
                }
                break;
            case R.id.submit_pwd_modification:
                // The keyboard is hidden before submitting, so it is gone whether a toast follows
                // or the screen closes.
                KeyboardUtils.hideKeyboard(mActivity);
                submitPwdModification();
                break;
        }
    }

    private void submitPwdModification() {
        // All three trimmed strings, including the repeated entry, go to the presenter unchanged.
        // This class does not compare them.
        String originalPwd = mEtPwdOriginal.getText().toString().trim();
        String newPwd = mEtPwdNew.getText().toString().trim();
        String newPwdAgain = mEtPwdNewAgain.getText().toString().trim();

        // When offline, only the network-error string is shown and no request is sent.
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.submitPayPwdModification(originalPwd, newPwd, newPwdAgain);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void changePayPwdSuccess() {
        showToast("修改成功");
        // The screen closes right after the toast, so the success message outlives the activity.
        finish();
    }

    @Override
    public void changePayPwdFailed(int errCode, String errMsg) {
        // The screen and its entries stay as they were. errCode is not used.
        showToast(errMsg);
    }

}
