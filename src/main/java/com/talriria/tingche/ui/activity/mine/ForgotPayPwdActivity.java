/*
 * Runs a four-panel payment-password reset in one screen: phone number plus SMS code, real name
 * plus ID number, a security question and its answer, and the new password entered twice. The
 * field currentStep decides which panel and tab label are shown. Next buttons raise it by one and
 * back lowers it by one. Going below the first panel closes the screen, and going past the last
 * sends the fields from every panel in one presenter call. Question titles load from the presenter
 * at start and back a dropdown popup, and the SMS-code countdown is driven by handler messages
 * posted once a second.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.http.bean.PwdQuestionBean;
import com.talriria.tingche.mvp.presenter.ForgotPayPwdPresenter;
import com.talriria.tingche.mvp.view.mine.ForgotPayPwdView;
import com.talriria.tingche.ui.activity.ChooseAreaActivity;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.RequestCode;
import com.talriria.tingche.widget.AbsTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Reset payment password flow: phone → identity → security question → new password.
 */
public class ForgotPayPwdActivity extends BaseActivity<ForgotPayPwdView, ForgotPayPwdPresenter>
        implements ForgotPayPwdView {

    // --- Step constants ---
    private static final int STEP_CLOSE             = 0;
    /**
     * Step values are consecutive so that currentStep++ and currentStep-- move exactly one panel;
     * 0 and 5 are not panels but trigger closing the screen and submitting.
     */
    private static final int STEP_VERIFY_PHONE      = 1;
    private static final int STEP_VERIFY_IDENTITY   = 2;
    private static final int STEP_SECURITY_QUESTION = 3;
    private static final int STEP_RESET_PWD         = 4;
    private static final int STEP_SUBMIT            = 5;
    /**
     * Message.what for countdown ticks; it shares a number with STEP_VERIFY_PHONE, but the two
     * values are never compared with each other.
     */
    private static final int MSG_COUNTDOWN          = 1;

    // --- Bound views ---
    @BindView(R.id.btn_reset_pwd_next)
    AppCompatButton mBtnResetPwdNext;
    @BindView(R.id.btn_verify_identity_next)
    AppCompatButton mBtnVerifyIdentityNext;
    @BindView(R.id.btn_verify_phone_next)
    AppCompatButton mBtnVerifyPhoneNext;
    @BindView(R.id.btn_verify_question_next)
    AppCompatButton mBtnVerifyQuestionNext;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.et_answer_to_secret_question)
    AppCompatEditText mEtAnswerToSecretQuestion;
    @BindView(R.id.et_phone_num)
    AppCompatEditText mEtPhoneNum;
    @BindView(R.id.et_reset_new_pwd)
    AppCompatEditText mEtResetNewPwd;
    @BindView(R.id.et_reset_new_pwd_again)
    AppCompatEditText mEtResetNewPwdAgain;
    @BindView(R.id.et_verification_code)
    AppCompatEditText mEtVerificationCode;
    @BindView(R.id.et_verify_identity_id_num)
    AppCompatEditText mEtVerifyIdentityIdNum;
    @BindView(R.id.et_verify_identity_name)
    AppCompatEditText mEtVerifyIdentityName;
    @BindView(R.id.iv_reset_pwd)
    AppCompatImageView mIvResetPwd;
    @BindView(R.id.iv_reset_pwd_again)
    AppCompatImageView mIvResetPwdAgain;
    @BindView(R.id.ll_security_question)
    LinearLayoutCompat mLlSecurityQuestion;
    @BindView(R.id.ll_set_pwd)
    LinearLayoutCompat mLlSetPwd;
    @BindView(R.id.ll_verify_identity_information)
    LinearLayoutCompat mLlVerifyIdentityInformation;
    @BindView(R.id.ll_verify_phone_num)
    LinearLayoutCompat mLlVerifyPhoneNum;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;
    @BindView(R.id.tv_authentication_information)
    AppCompatTextView mTvAuthenticationInformation;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_reset_pwd)
    AppCompatTextView mTvResetPwd;
    @BindView(R.id.tv_security_question)
    AppCompatTextView mTvSecurityQuestion;
    @BindView(R.id.tv_select_security_question)
    TextView mTvSelectSecurityQuestion;
    @BindView(R.id.tv_verify_phone_num)
    AppCompatTextView mTvVerifyPhoneNum;

    /**
     * Starts on the phone panel, matching the tab label that initView marks selected.
     */
    private int     currentStep     = STEP_VERIFY_PHONE;
    /**
     * Filled in the same order as questionBeans, so a popup position indexes both lists; for
     * example, position 2 gives the title and the bean of the third question.
     */
    private List<String> questionTitles = new ArrayList<>();

    /**
     * Stays null until an area is picked in ChooseAreaActivity and is passed to getCode as it is.
     */
    String areaPrefixId;
    /**
     * Static, so the value is shared by every instance of this activity; it is reset to 60 when a
     * code is sent and when a countdown ends.
     */
    private static int countdownSeconds = 60;

    // --- Popup widgets ---
    private ListView          questionListView;
    private ArrayAdapter<String> questionAdapter;
    private PopupWindow        questionPopup;

    /**
     * Stays -1 until a question is tapped; submitResetPwd reads questionBeans at this index.
     */
    private int selectedQuestionIndex = -1;

    // --- Button enable flags ---
    boolean phoneFilled, codeFilled;
    boolean nameFilled, idNumFilled;
    boolean questionChosen, answerFilled;
    boolean newPwdFilled, newPwdAgainFilled;

    private List<PwdQuestionBean.ListBean> questionBeans;

    // ──────────────────────────────────────────────
    // Lifecycle / Init
    // ──────────────────────────────────────────────

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Ties mTopView to the status bar, then a second builder asks for dark status-bar icons.
        mImmersionBar.statusBarView(mTopView).init();
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected ForgotPayPwdPresenter createPresenter() {
        return new ForgotPayPwdPresenter();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pay_pwd;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("忘记支付密码");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        // The toolbar arrow finishes the screen at once, whereas the hardware back key steps back
        // one panel through onBackPressed.
        mToolbar.setNavigationOnClickListener(v -> onNavigationBack(v));
        // Highlights the first tab label to match the initial currentStep.
        mTvVerifyPhoneNum.setSelected(true);
    }

    @Override
    protected void initData() {
        loadPwdQuestions();
    }

    private void loadPwdQuestions() {
        // The loading animation is hidden in onGetPwdQuestionSuccess, or replaced by an error view
        // on failure or when offline.
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getPwdQuestion();
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void initEvent() {
        // Each watcher updates its own flag and recomputes the button from both flags of its
        // panel, so typing order does not matter: phone typed with the code empty leaves Next
        // disabled, typing the code enables it, and clearing either field disables it again.
        mEtPhoneNum.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                phoneFilled = s.length() > 0;
                mBtnVerifyPhoneNext.setEnabled(phoneFilled && codeFilled);
            }
        });
        mEtVerificationCode.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                codeFilled = s.length() > 0;
                mBtnVerifyPhoneNext.setEnabled(phoneFilled && codeFilled);
            }
        });
        mEtVerifyIdentityName.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                nameFilled = s.length() > 0;
                mBtnVerifyIdentityNext.setEnabled(nameFilled && idNumFilled);
            }
        });
        mEtVerifyIdentityIdNum.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                idNumFilled = s.length() > 0;
                mBtnVerifyIdentityNext.setEnabled(nameFilled && idNumFilled);
            }
        });
        // The question panel also needs questionChosen, which only onQuestionItemClick sets; that
        // method runs the same recomputation.
        mEtAnswerToSecretQuestion.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                answerFilled = s.length() > 0;
                mBtnVerifyQuestionNext.setEnabled(answerFilled && questionChosen);
            }
        });
        mEtResetNewPwd.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                newPwdFilled = s.length() > 0;
                mBtnResetPwdNext.setEnabled(newPwdFilled && newPwdAgainFilled);
            }
        });
        mEtResetNewPwdAgain.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                newPwdAgainFilled = s.length() > 0;
                mBtnResetPwdNext.setEnabled(newPwdFilled && newPwdAgainFilled);
            }
        });
    }

    // ──────────────────────────────────────────────
    // Step navigation
    // ──────────────────────────────────────────────

    private void hideAllSteps() {
        // Clears every panel and every tab highlight so that the caller can turn on exactly one of
        // each.
        mLlVerifyPhoneNum.setVisibility(View.GONE);
        mLlVerifyIdentityInformation.setVisibility(View.GONE);
        mLlSecurityQuestion.setVisibility(View.GONE);
        mLlSetPwd.setVisibility(View.GONE);
        mTvVerifyPhoneNum.setSelected(false);
        mTvAuthenticationInformation.setSelected(false);
        mTvSecurityQuestion.setSelected(false);
        mTvResetPwd.setSelected(false);
    }

    /**
     * Switches on the field currentStep; both callers change that field before calling, so it
     * holds the same value as the argument.
     */
    private void showStep(int step) {
        switch (currentStep) {
            case STEP_CLOSE:
                // Reached by pressing back on the phone panel; calling the base back handling
                // avoids this class's override, which would call showStep again.
                super.onBackPressed();
                break;
            case STEP_VERIFY_PHONE:
                hideAllSteps();
                mTvVerifyPhoneNum.setSelected(true);
                mLlVerifyPhoneNum.setVisibility(View.VISIBLE);
                break;
            case STEP_VERIFY_IDENTITY:
                hideAllSteps();
                mTvAuthenticationInformation.setSelected(true);
                mLlVerifyIdentityInformation.setVisibility(View.VISIBLE);
                break;
            case STEP_SECURITY_QUESTION:
                hideAllSteps();
                mTvSecurityQuestion.setSelected(true);
                mLlSecurityQuestion.setVisibility(View.VISIBLE);
                break;
            case STEP_RESET_PWD:
                hideAllSteps();
                mTvResetPwd.setSelected(true);
                mLlSetPwd.setVisibility(View.VISIBLE);
                break;
            case STEP_SUBMIT:
                // Reached by Next on the password panel (4 becomes 5); moving back to 4 keeps the
                // password panel showing, so a failed submit leaves the user able to edit and
                // press Next again.
                currentStep = currentStep - 1;
                submitResetPwd();
                break;
        }
    }

    private void submitResetPwd() {
        // The question id comes from the bean at the chosen popup position.
        String questionId = String.valueOf(questionBeans.get(selectedQuestionIndex).getId());
        String answer     = mEtAnswerToSecretQuestion.getText().toString().trim();
        String newPwd     = mEtResetNewPwd.getText().toString().trim();
        String newPwdAgain = mEtResetNewPwdAgain.getText().toString().trim();
        // Fields are read from all panels; hidden panels are only set to GONE, so their text is
        // still present.
        String code       = mEtVerificationCode.getText().toString().trim();
        String phone      = mEtPhoneNum.getText().toString().trim();
        String idCard     = mEtVerifyIdentityIdNum.getText().toString().trim();
        String realName   = mEtVerifyIdentityName.getText().toString().trim();

        if (NetWorkUtil.isNetworkConnected()) {
            // The outcome arrives through onResetPwdSuccess or onResetPwdFailed.
            mPresenter.submitPwdSettings(questionId, answer, newPwd,
                    newPwdAgain, code, phone, idCard, realName);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    // ──────────────────────────────────────────────
    // Popup
    // ──────────────────────────────────────────────

    private void buildQuestionListPopup() {
        // A new list, adapter and popup are built on every open, over the shared questionTitles
        // list, so titles that finished loading after an earlier open still appear.
        questionListView = new ListView(this);
        questionAdapter  = new ArrayAdapter<>(this, R.layout.popup_text_item, questionTitles);
        questionListView.setAdapter(questionAdapter);
        questionListView.setOnItemClickListener((parent, view, position, id) -> onQuestionItemClick(parent, view, position, id));

        // Width is the selector's current width so that the list lines up under it; the last
        // argument makes the popup focusable.
        questionPopup = new PopupWindow(questionListView,
                mTvSelectSecurityQuestion.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable background = ContextCompat.getDrawable(this, R.drawable.shape_grey_f5);
        questionPopup.setBackgroundDrawable(background);
        questionPopup.setFocusable(true);
        // With a background set, a touch outside the popup dismisses it.
        questionPopup.setOutsideTouchable(true);
        questionPopup.setOnDismissListener(() -> dismissQuestionPopup());
    }

    private void setupQuestionPopupWindow() {
        PopupWindow popupWindow = new PopupWindow(mTvSelectSecurityQuestion,
                ViewGroup.LayoutParams.MATCH_PARENT, -2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {}
        });
    }

    private void showQuestionDropdown() {
        buildQuestionListPopup();
        // Drops the list 10 pixels below the question selector.
        if (questionPopup != null && !questionPopup.isShowing()) {
            questionPopup.showAsDropDown(mTvSelectSecurityQuestion, 0, 10);
        }
    }

    // ──────────────────────────────────────────────
    // Countdown handler
    // ──────────────────────────────────────────────

    @Override
    protected void onHandlerMessage(Message msg, Context activityContext) {
        super.onHandlerMessage(msg, activityContext);
        // The label shows the count and then decrements it, so it reads 60, 59 … 1 over successive
        // seconds; the tick that finds 0 restores the resend label and re-enables the button.
        if (msg.what == MSG_COUNTDOWN) {
            if (countdownSeconds > 0) {
                mTvGetCode.setText("已发送(" + countdownSeconds-- + ")");
                handlerHelper.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
            } else {
                countdownSeconds = 60;
                mTvGetCode.setText("重新发送");
                mTvGetCode.setEnabled(true);
                // Drops any tick still queued on the handler.
                handlerHelper.removeCallbacksAndMessages(null);
            }
        }
    }

    // ──────────────────────────────────────────────
    // View callbacks (ForgotPayPwdView)
    // ──────────────────────────────────────────────

    @Override
    public void onGetPwdQuestionSuccess(PwdQuestionBean result) {
        hiddenLoadingAnim();
        // Titles are appended in the list's order, which keeps indices aligned with questionBeans.
        questionBeans = result.getList();
        for (int i = 0; i < questionBeans.size(); i++) {
            String title = questionBeans.get(i).getProblem_title();
            questionTitles.add(title);
        }
    }

    @Override
    public void onGetPwdQuestionFailed(int code, String message) {
        showLoadingError(message);
    }

    @Override
    public void onResetPwdSuccess() {
        showToast("重置支付密码成功");
        // Notifies other components through a broadcast with this action string before closing.
        sendBroadcast(new Intent("REST_PAY_PWD_SUCCESS"));
        finish();
    }

    @Override
    public void onResetPwdFailed(int code, String message) {
        showToast(message);
    }

    // ──────────────────────────────────────────────
    // UI event handlers
    // ──────────────────────────────────────────────

    @OnClick({R.id.tv_get_code,
            R.id.btn_verify_phone_next, R.id.btn_verify_identity_next,
            R.id.tv_select_security_question, R.id.btn_verify_question_next,
            R.id.btn_reset_pwd_next, R.id.tv_area_code, R.id.iv_reset_pwd, R.id.iv_reset_pwd_again})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                requestVerificationCode();
                break;
            case R.id.iv_reset_pwd:
                // The icon's selected state doubles as the "password shown" flag:
                // HideReturnsTransformationMethod shows plain text and
                // PasswordTransformationMethod masks it.
                if (!mIvResetPwd.isSelected()) {
                    mIvResetPwd.setSelected(true);
                    mEtResetNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvResetPwd.setSelected(false);
                    mEtResetNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation moves the cursor, so it is put back at the end of
                // any text.
                String pwd = mEtResetNewPwd.getText().toString().trim();
                if (pwd.length() > 0) {
                    mEtResetNewPwd.setSelection(pwd.length());
                }
                break;
            case R.id.iv_reset_pwd_again:
                if (!mIvResetPwdAgain.isSelected()) {
                    mIvResetPwdAgain.setSelected(true);
                    mEtResetNewPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvResetPwdAgain.setSelected(false);
                    mEtResetNewPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdAgain = mEtResetNewPwdAgain.getText().toString().trim();
                if (pwdAgain.length() > 0) {
                    mEtResetNewPwdAgain.setSelection(pwdAgain.length());
                }
                break;
            case R.id.btn_verify_phone_next:
            case R.id.btn_verify_identity_next:
            case R.id.btn_verify_question_next:
            case R.id.btn_reset_pwd_next:
                // Each Next button is enabled only when its panel's fields are filled, and the
                // increment moves one panel; from the password panel it reaches 5, which submits.
                currentStep++;
                showStep(currentStep);
                break;
            case R.id.tv_select_security_question:
                showQuestionDropdown();
                break;
            case R.id.tv_area_code:
                // The chosen area comes back in onActivityResult under the same request code.
                startActivityForResult(ChooseAreaActivity.class, RequestCode.CODE_CHOOSE_AREA_RESULT);
                break;
        }
    }

    private void requestVerificationCode() {
        String phone = mEtPhoneNum.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            showToast("您还未填写手机号码");
            return;
        }
        // Focus moves to the code field for typing; the get-code button stays disabled until the
        // countdown ends or the request fails.
        mEtVerificationCode.setFocusable(true);
        mEtVerificationCode.setFocusableInTouchMode(true);
        mEtVerificationCode.requestFocus();
        mTvGetCode.setEnabled(false);
        mPresenter.getCode(phone, areaPrefixId);
    }

    // ──────────────────────────────────────────────
    // Activity results
    // ──────────────────────────────────────────────

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result from the area picker; the chosen bean travels in the extras
        // under "areaChoose".
        if (resultCode == RESULT_OK && requestCode == RequestCode.CODE_CHOOSE_AREA_RESULT) {
            Bundle extras = data.getExtras();
            ChooseAreaBean.ListBean area =
                    (ChooseAreaBean.ListBean) extras.getSerializable("areaChoose");
            String tel = area.getNumber_tel();
            // An empty number gives a blank label; otherwise a plus sign is prefixed, so "86"
            // shows as "+86".
            mTvAreaCode.setText(StringUtil.isEmpty(tel) ? "" : "+" + tel);
            areaPrefixId = String.valueOf(area.getPrefix_id());
        }
    }

    // ──────────────────────────────────────────────
    // Verification code result
    // ──────────────────────────────────────────────

    @Override
    public void showVerificationCodeSuccess() {
        showToast("验证码获取成功");
        // Reset before the first tick so that a new countdown starts at 60 even if an earlier one
        // was cut short.
        countdownSeconds = 60;
        if (handlerHelper != null) {
            handlerHelper.sendEmptyMessage(MSG_COUNTDOWN);
        }
    }

    @Override
    public void showVerificationCodeFailed(int code, String message) {
        showToast(message);
        // Lets the user ask for another code at once after a failure.
        mTvGetCode.setText("重新发送");
        mTvGetCode.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Pre-decrement: on the identity panel (2) back shows the phone panel (1); on the phone
        // panel it reaches 0 and closes the screen.
        showStep(--currentStep);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String error) {

    }

    // ──────────────────────────────────────────────
    // Listener callbacks
    // ──────────────────────────────────────────────

    private void dismissQuestionPopup() {
        questionPopup.dismiss();
    }

    /**
     * The position indexes both questionTitles and questionBeans; the button is recomputed here
     * because the answer may already have been typed before a question was chosen.
     */
    private void onQuestionItemClick(AdapterView parent, View view, int position, long id) {
        String title = questionTitles.get(position);
        mTvSelectSecurityQuestion.setText(title);
        selectedQuestionIndex = position;
        questionChosen = true;
        mBtnVerifyQuestionNext.setEnabled(answerFilled && questionChosen);
        questionPopup.dismiss();
    }

    private void onNavigationBack(View v) {
        // Closes the screen whatever panel is showing.
        finish();
    }
}
