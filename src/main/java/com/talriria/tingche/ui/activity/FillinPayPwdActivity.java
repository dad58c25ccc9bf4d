/*
 * Runs a three-step payment-password setup screen: the user verifies a phone number with an SMS
 * code, picks a security question and answers it, then enters the new password twice. Each step
 * has its own panel and header tab. Clicks and back presses switch between them by hiding every
 * panel and showing one. Calls go out through the presenter, whose results return through the
 * FillinPayPwdView callbacks below. The security-question list is fetched once in initData and
 * fills the dropdown popup. The final submit reads the inputs of all three panels, so earlier
 * panels keep their text while hidden.
 */
package com.talriria.tingche.ui.activity;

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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.http.bean.PwdQuestionBean;
import com.talriria.tingche.mvp.presenter.FillinPayPwdPresenter;
import com.talriria.tingche.mvp.view.FillinPayPwdView;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.RequestCode;
import com.talriria.tingche.widget.AbsTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class FillinPayPwdActivity extends BaseActivity<FillinPayPwdView, FillinPayPwdPresenter> implements FillinPayPwdView {

    /**
     * What code for the handler message that drives the one-second resend countdown on mTvGetCode.
     */
    private static final int MSG_COUNTDOWN = (0x01);
    @BindView(R.id.set_pay_pwd)
    AppCompatTextView mTvSetPayPwd;
    @BindView(R.id.tv_set_pwd_protect_question)
    AppCompatTextView mTvSetPwdProtectQuestion;
    @BindView(R.id.tv_verify_phone_num)
    AppCompatTextView mTvVerifyPhoneNum;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.ll_verify_phone_num)
    LinearLayoutCompat mLlVerifyPhoneNum;
    @BindView(R.id.et_code)
    AppCompatEditText mEtCode;
    @BindView(R.id.et_phone_num)
    AppCompatEditText mEtPhoneNum;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_verify_next)
    AppCompatButton mBtnVerifyNext;
    @BindView(R.id.tv_area_code)
    TextView mTvAreaCode;

    @BindView(R.id.ll_set_pwd_question)
    LinearLayoutCompat mLlSetPwdQuestion;
    @BindView(R.id.tv_answer_to_question)
    AppCompatEditText mEtAnswerToQuestion;
    @BindView(R.id.tv_pwd_question)
    TextView mTvPwdQuestion;
    @BindView(R.id.btn_pwd_question_next)
    AppCompatButton mBtnPwdQuestionNext;
    @BindView(R.id.ll_set_pwd)
    LinearLayoutCompat mLlSetPwd;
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
    private static final int STATE_IDLE = 0;
    private static final int STATE_VERIFY_PHONE = 1;
    private static final int STATE_PWD_QUESTION = 2;
    private static final int STATE_SET_PWD = 3;
    private static final int STATE_DONE = 4;
    /**
     * Seconds left before the code can be requested again; onHandlerMessage counts it down and
     * resets it to 60 when it reaches zero.
     */
    private int countdownSeconds = 60;
    /**
     * Titles shown in the dropdown, kept in the same order as questions so a list position is also
     * an index into questions.
     */
    private List<String> questionTitles = new ArrayList<>();


    private PopupWindow questionPopup;
    private ListView questionListView;
    private List<PwdQuestionBean.ListBean> questions;
    /**
     * Position of the chosen question in questions, or -1 until one is picked; submitPwd uses it
     * directly as a list index.
     */
    private int selectedQuestionIndex = -1;
    /**
     * Per-field flags set by the text watchers and onQuestionSelected; the next buttons are
     * enabled only when their step's flags are all true.
     */
    boolean phoneFilled;
    boolean codeFilled;
    boolean questionChosen;
    boolean answerFilled;
    boolean setPwdFilled;
    boolean setPwdAgainFilled;
    /**
     * Prefix id of the area picked in ChooseAreaActivity; it stays null until a pick and is sent
     * with the code request as it is.
     */
    String areaPrefixId;
    private ArrayAdapter<String> questionAdapter;

    /**
     * Builds a fresh popup on every call so it takes the current width of mTvPwdQuestion, then
     * drops it 10 pixels below that view.
     */
    private void showQuestionPopup() {
        initQuestionPopup();
        if (questionPopup != null && !questionPopup.isShowing()) {
            questionPopup.showAsDropDown(mTvPwdQuestion, 0, 10);
        }
    }

    /**
     * Collects input from all three steps into a single presenter call. It assumes
     * selectedQuestionIndex was set by onQuestionSelected; at -1 the lookup in questions would
     * throw. The password and code texts are trimmed before they are sent.
     */
    private void submitPwd() {
        String problem_id = questions.get(selectedQuestionIndex).getId() + "";
        String problem_answer = mEtAnswerToQuestion.getText().toString().trim();
        String newPwd = mEtSetPwd.getText().toString().trim();
        String surePwd = mEtSetPwdAgain.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String telephone = mEtPhoneNum.getText().toString().trim();

        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.submitPwdSettings(problem_id, problem_answer, newPwd, surePwd, code, telephone);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }

    }

    /**
     * The get-code view is disabled before the request, so repeated taps cannot send a second one.
     * It is re-enabled either by showVerificationCodeFailed or when the countdown ends.
     */
    private void sendVerificationCode() {
        String phoneStr = mEtPhoneNum.getText().toString().trim();
        if (StringUtil.isEmpty(phoneStr)) {
            showToast("您还未填写手机号码");
            return;
        }

        if (NetWorkUtil.isNetworkConnected()) {
            mTvGetCode.setEnabled(false);
            mPresenter.getCode(phoneStr, areaPrefixId);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    /**
     * The loading animation starts before the network check. When offline, showLoadingError
     * replaces it instead of calling the presenter.
     */
    private void loadPwdQuestions() {
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getPwdQuestion();
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }


    /**
     * 重置所有步骤
     */
    private void resetStepViews() {
        mLlVerifyPhoneNum.setVisibility(View.GONE);
        mLlSetPwdQuestion.setVisibility(View.GONE);
        mLlSetPwd.setVisibility(View.GONE);
        mTvVerifyPhoneNum.setSelected(false);
        mTvSetPwdProtectQuestion.setSelected(false);
        mTvSetPayPwd.setSelected(false);
    }

    /**
     * 重置所有步骤
     */
    private void resetStepViewsReordered() {
        mLlVerifyPhoneNum.setVisibility(View.GONE);
        mLlSetPwdQuestion.setVisibility(View.GONE);
        mLlSetPwd.setVisibility(View.GONE);
        mTvSetPwdProtectQuestion.setSelected(false);
        mTvVerifyPhoneNum.setSelected(false);
        mTvSetPayPwd.setSelected(false);
    }

    private void initPopupDefaults() {
        PopupWindow popupWindow = new PopupWindow(mTvPwdQuestion, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * The adapter wraps questionTitles itself, so titles added later by onGetPwdQuestionSuccess
     * show up in a newly built popup. If the load has not finished, the list is empty.
     */
    private void initQuestionPopup() {
        questionListView = new ListView(this);
        questionAdapter = new ArrayAdapter<String>(this, R.layout.popup_text_item, questionTitles);
        questionListView.setAdapter(questionAdapter);
        questionListView.setOnItemClickListener(this::onQuestionSelected);

        // The final true makes the popup focusable, so touches outside it dismiss it.
        questionPopup = new PopupWindow(questionListView,
                mTvPwdQuestion.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        Drawable bg = ContextCompat.getDrawable(this, R.drawable.shape_grey_f5);
        questionPopup.setBackgroundDrawable(bg);
        questionPopup.setFocusable(true);
        questionPopup.setOutsideTouchable(true);
        questionPopup.setOnDismissListener(this::dismissQuestionPopup);

    }

    // 处理密保问题的选择
    private void onQuestionSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedQuestion = questionTitles.get(position);
        mTvPwdQuestion.setText(selectedQuestion);
        selectedQuestionIndex = position;
        questionChosen = true;
        // Counts untrimmed length, so an answer of only spaces counts as filled.
        answerFilled = mEtAnswerToQuestion.getText().length() > 0;
        mBtnPwdQuestionNext.setEnabled(answerFilled && questionChosen);
        questionPopup.dismiss();
    }

    private void dismissQuestionPopup() {
        questionPopup.dismiss();

    }

    private void updateSetPwdButton() {
        if (setPwdFilled && setPwdAgainFilled) {
            mBtnSetpwdNext.setSelected(true);
            mBtnSetpwdNext.setClickable(true);
        } else {
            mBtnSetpwdNext.setSelected(false);
            mBtnSetpwdNext.setClickable(false);
        }
    }

    private void updatePwdQuestionButton() {
        if (answerFilled) {
            mBtnPwdQuestionNext.setSelected(true);
            mBtnPwdQuestionNext.setClickable(true);
        } else {
            mBtnVerifyNext.setSelected(false);
            mBtnPwdQuestionNext.setClickable(false);
        }
    }

    /**
     * Uses selected and clickable state rather than enabled; the text watchers in initEvent gate
     * the same button with setEnabled.
     */
    private void updateVerifyButton() {
        if (phoneFilled && codeFilled) {
            mBtnVerifyNext.setSelected(true);
            mBtnVerifyNext.setClickable(true);
        } else {
            mBtnVerifyNext.setSelected(false);
            mBtnVerifyNext.setClickable(false);
        }
    }

    /**
     * 如果想在进行数据加载前弹出加载对话框，调用{@link BaseActivity#showOrHiddenLoadingAnim()}。
     * 后台加载完成后调用{@link BaseActivity#hiddenLoadingAnim()}
     * 如果加载出错，调用{@link BaseActivity#showLoadingError(String)}
     */
    @Override
    protected void initData() {
        // Marks the phone-verification tab as the current step, then starts the one load of
        // security questions.
        mTvVerifyPhoneNum.setSelected(true);

        loadPwdQuestions();
    }

    /**
     * 失败重新请求的方法
     */
    @Override
    protected void onReload() {

    }

    /**
     * 进行事件监听
     */
    @Override
    protected void initEvent() {
        // Each watcher sets its field's flag from the raw text length and enables its step's next
        // button only when both flags of that step are true. For example, a phone number with an
        // empty code leaves btn_verify_next disabled.
        mEtPhoneNum.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                phoneFilled = s.length() > 0;
                mBtnVerifyNext.setEnabled(phoneFilled && codeFilled);
            }
        });

        mEtCode.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                codeFilled = s.length() > 0;
                mBtnVerifyNext.setEnabled(phoneFilled && codeFilled);
            }
        });

        // 问题答案监听
        mEtAnswerToQuestion.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An answer only counts when a question is also chosen. A question picked after
                // typing re-runs this check in onQuestionSelected.
                answerFilled = s.length() > 0 && selectedQuestionIndex >= 0;
                mBtnPwdQuestionNext.setEnabled(answerFilled && questionChosen);
            }
        });

        // 支付密码监听
        mEtSetPwd.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setPwdFilled = s.length() > 0;
                mBtnSetpwdNext.setEnabled(setPwdFilled && setPwdAgainFilled);
            }
        });

        mEtSetPwdAgain.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setPwdAgainFilled = s.length() > 0;
                mBtnSetpwdNext.setEnabled(setPwdFilled && setPwdAgainFilled);
            }
        });

    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Puts mTopView under the status bar, then sets dark status-bar icons. The 0.2f value is
        // the ImmersionBar alpha used where dark font is not supported. keyboardEnable lets the
        // layout adjust when the soft keyboard opens.
        mImmersionBar.statusBarView(mTopView).init();
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("支付密码");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        // The toolbar's back arrow finishes the activity at once, while the system back key walks
        // back through the steps in onBackPressed.
        mToolbar.setNavigationOnClickListener(this::onNavigationBack);

        initPopupDefaults();
    }

    private void onNavigationBack(View v) {
        finish();
    }

    /**
     * 绑定布局文件
     *
     * @return 布局文件的id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fillin_pay_pwd;
    }

    /**
     * 绑定标题栏资源id
     *
     * @return 标题栏的id
     */
    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    /**
     * 绑定presenter
     *
     * @return presenter
     */
    @Override
    protected FillinPayPwdPresenter createPresenter() {
        return new FillinPayPwdPresenter();
    }

    /**
     * 是否显示加载动画
     *
     * @return true表示显示，false不显示
     */
    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The request code used when opening ChooseAreaActivity from tv_area_code.
            if (requestCode == RequestCode.CODE_CHOOSE_AREA_RESULT) {
                // The extras must contain a serializable ChooseAreaBean.ListBean under
                // "areaChoose"; a missing key or bean would throw here.
                ChooseAreaBean.ListBean listBean = (ChooseAreaBean.ListBean) data.getExtras().getSerializable("areaChoose");
                String telPrefix = listBean.getNumber_tel();
                // Shows the dialling prefix with a leading plus, e.g. "44" becomes "+44", or
                // clears the label when the prefix is empty.
                mTvAreaCode.setText(StringUtil.isEmpty(telPrefix) ? "" : "+" + telPrefix);
                areaPrefixId = listBean.getPrefix_id() + "";
            }
        }
    }

    /**
     * 单击事件的监听
     *
     * @param view
     */
    @OnClick({R.id.tv_area_code, R.id.tv_get_code, R.id.btn_verify_next, R.id.btn_pwd_question_next, R.id.btn_setpwd_next,
            R.id.tv_pwd_question, R.id.iv_pwd_again, R.id.iv_pwd})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil reports as too fast are dropped before any action, which keeps
        // double taps from running a step twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_area_code:
                startActivityForResult(ChooseAreaActivity.class, RequestCode.CODE_CHOOSE_AREA_RESULT);
                break;
            case R.id.tv_get_code:
                sendVerificationCode();
                break;
            case R.id.btn_verify_next:
                // Moving forward from phone verification to the question step. The code is not
                // checked here; it only goes to the server with the final submit.
                resetStepViews();
                mTvSetPwdProtectQuestion.setSelected(true);
                mLlSetPwdQuestion.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pwd_question:
                showQuestionPopup();
                break;
            case R.id.btn_pwd_question_next:
                // Moves forward to the password step; the chosen question and answer stay in their
                // hidden views until submitPwd reads them.
                resetStepViews();
                mTvSetPayPwd.setSelected(true);
                mLlSetPwd.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_setpwd_next:
                submitPwd();
                break;
            case R.id.iv_pwd:
                // The eye icon's selected state records whether the password is shown as plain
                // text: selected means visible, and unselected means masked by dots.
                if (!mIvPwd.isSelected()) {
                    mIvPwd.setSelected(true);
                    mEtSetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwd.setSelected(false);
                    mEtSetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the trimmed text's length, so with no trailing spaces it
                // sits at the end after the display mode changes.
                String pwdStr = mEtSetPwd.getText().toString().trim();
                if (pwdStr.length() > 0) {
                    mEtSetPwd.setSelection(pwdStr.length());
                }
                break;
            case R.id.iv_pwd_again:
                if (!mIvPwdAgain.isSelected()) {
                    mIvPwdAgain.setSelected(true);
                    mEtSetPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvPwdAgain.setSelected(false);
                    mEtSetPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdStr2 = mEtSetPwdAgain.getText().toString().trim();
                if (pwdStr2.length() > 0) {
                    mEtSetPwdAgain.setSelection(pwdStr2.length());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes one step backward instead of leaving, and it only exits the activity from the
        // phone step. If no panel is visible, back does nothing.
        if (mLlVerifyPhoneNum.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else if (mLlSetPwdQuestion.getVisibility() == View.VISIBLE) {
            resetStepViews();
            mTvVerifyPhoneNum.setSelected(true);
            mLlVerifyPhoneNum.setVisibility(View.VISIBLE);
        } else if (mLlSetPwd.getVisibility() == View.VISIBLE) {
            resetStepViews();
            mTvSetPwdProtectQuestion.setSelected(true);
            mLlSetPwdQuestion.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views after the base
        // class has set up the layout.
        ButterKnife.bind(this);
    }

    /**
     * 处理UI层的状态
     */
    @Override
    protected void processError(String errorType) {

    }

    @Override
    protected void onHandlerMessage(Message msg, Context context) {
        super.onHandlerMessage(msg, context);
        // The post-decrement shows the current value before lowering it. The first message shows
        // "(60)" and stores 59, and each later message arrives 1000 ms after the one before. So
        // the labels run 60 down to 1, and the 61st message, about 60 seconds in, finds 0. It then
        // resets the counter, restores the resend label and clears all pending handler messages.
        if (msg.what == MSG_COUNTDOWN) {
            if (countdownSeconds > 0) {
                mTvGetCode.setText("已发送(" + countdownSeconds-- + ")");
                handlerHelper.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
            } else {
                countdownSeconds = 60;
                mTvGetCode.setText("重新发送");
                mTvGetCode.setEnabled(true);
                handlerHelper.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onGetPwdQuestionSuccess(PwdQuestionBean pwdQuestionBean) {
        hiddenLoadingAnim();

        // Appends titles without clearing the list first, so positions match questions because the
        // list starts empty and initData loads it only once.
        questions = pwdQuestionBean.getList();
        for (int i = 0; i < questions.size(); i++) {
            String str = questions.get(i).getProblem_title();
            questionTitles.add(str);
        }
    }

    @Override
    public void onGetPwdQuestionFailed(int code, String desc) {
        showLoadingError(desc);
    }

    /**
     * 获取验证码请求成功后，显示提示框告知用户
     */
    @Override
    public void showVerificationCodeSuccess() {
        showToast("验证码获取成功");
        if (handlerHelper != null) {
            // Starts the countdown only on success; the handler null check skips the countdown,
            // and the get-code view then stays disabled.
            handlerHelper.sendEmptyMessage(MSG_COUNTDOWN);
        }
    }

    /**
     * 获取验证码请求失败后，显示错误的提示消息
     *
     * @param code
     * @param desc
     */
    @Override
    public void showVerificationCodeFailed(int code, String desc) {
        showToast(desc);
        mTvGetCode.setText("重新发送");
        mTvGetCode.setEnabled(true);
    }

    @Override
    public void onSetPwdSuccess() {
        showToast("设置成功");

        // Sends an implicit broadcast so other screens listening for "SET_PWD_SUCCESS" can
        // refresh, then closes this screen.
        sendBroadcast(new Intent("SET_PWD_SUCCESS"));
        finish();
    }

    @Override
    public void showParamsInvalid(String desc) {
        showToast(desc);
    }

    @Override
    public void onSetPwdFailed(int code, String desc) {
        // A failed submit only shows the server message. The user stays on the password step with
        // every input kept, so they can correct it and submit again.
        showToast(desc);
    }
}
