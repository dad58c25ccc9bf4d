/*
 * Shows one bank card, passed in as JSON, and unbinds it from the account after an SMS
 * verification code. initView parses the card from the CODE_INFO extra, fills the read-only
 * labels, and keeps the user's phone area code for later code requests. Tapping the get-code label
 * calls requestVerificationCode, which disables the label and asks the presenter for a code. On
 * success a one-second handler loop counts down on that label until it can be tapped again. The
 * unbind button sends the typed code and phone to the presenter, and deleteBankCardSuccess closes
 * the screen with RESULT_OK.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.bean.BankCardBean;
import com.talriria.tingche.mvp.presenter.RelieveBankCardPresenter;
import com.talriria.tingche.mvp.view.RelieveBankCardView;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NetWorkUtil;

/**
 * 解除银行卡绑定
 */
public class RelieveBankCardActivity extends BaseActivity<RelieveBankCardView, RelieveBankCardPresenter> implements RelieveBankCardView {

    /**
     * Intent extra key. Its value must be a JSON string that Gson can map onto BankCardBean, since
     * initView reads the card only from it.
     */
    public static final String CODE_INFO = "CODE_INFO";
    /**
     * The message code that drives the countdown loop in onHandlerMessage.
     */
    private static final int MSG_COUNTDOWN = 1;
    /**
     * Static, so a count left part-way carries over to a later instance of this screen. It goes
     * back to 60 when a countdown runs out and when a new countdown starts.
     */
    private static int countdownSeconds = 60;

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_card_username)
    AppCompatTextView mTvCardUsername;
    @BindView(R.id.tv_card_num)
    AppCompatTextView mTvCardNum;
    @BindView(R.id.tv_bank_name)
    AppCompatTextView mTvBankName;
    @BindView(R.id.ll_select_bank)
    LinearLayoutCompat mLlSelectBank;
    @BindView(R.id.tv_bank_address)
    AppCompatTextView mTvBankAddress;
    @BindView(R.id.et_phone_num)
    AppCompatEditText mEtPhoneNum;
    @BindView(R.id.et_code)
    AppCompatEditText mEtCode;
    @BindView(R.id.tv_get_code)
    AppCompatTextView mTvGetCode;
    @BindView(R.id.btn_relieve_bind)
    AppCompatButton mBtnRelieveBind;
    @BindView(R.id.ll_fillin_bankcard_info)
    LinearLayoutCompat mLlFillinBankcardInfo;

    // 电话号码
    private String phoneNumber;

    // 电话区号
    private String telPrefix;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relieve_bank_card;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through
        // RelieveBankCardActivity_ViewBinding, which looks views up in the window, so the layout
        // must already be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView () {
        // 标题
        mCommonToolbarTitleTv.setText("解除银行卡");
        // 左上角返回
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener((v)-> {
            onNavigationClick(v);
        });

        // 银行卡信息
        String cardCode = getIntent().getStringExtra(CODE_INFO);
        // Gson maps the JSON keys onto BankCardBean fields by name.
        BankCardBean bankCardBean = new Gson().fromJson(cardCode, BankCardBean.class);

        // When no user info is stored, telPrefix stays null and is passed on to getCode as null.
        UserInfo userInfo = AppUtil.getUserInfo();
        if (userInfo != null) {
            telPrefix = userInfo.getTel_prefix();
        }

        // 开户人姓名
        String name = bankCardBean.getName();
        // The label gets an empty string whenever StringUtil.isEmpty reports the value as empty,
        // instead of the raw value.
        mTvCardUsername.setText(StringUtil.isEmpty(name)? "":name);

        // 银行卡号
        String bankNumber = bankCardBean.getBank_number();
        mTvCardNum.setText(StringUtil.isEmpty(bankNumber)? "": bankNumber);

        // 银行卡名字
        String bankName = bankCardBean.getTitle();
        mTvBankName.setText(StringUtil.isEmpty(bankName)? "":bankName);

        // 开户行地址
        String bankAddress = bankCardBean.getBank_name();
        // The address label takes getBank_name, while the bank-name label above takes getTitle.
        mTvBankAddress.setText(StringUtil.isEmpty(bankAddress)? "": bankAddress);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 标题返回
     */
    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    public void showParamsInvalid(String msg) {
        showToast(msg);
    }

    @Override
    public void deleteBankCardSuccess() {
        showToast("解除成功");
        // Tells the starting screen, when it started this one for a result, that the card was
        // removed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteBankCardFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showVerificationCodeFailed(int code, String msg) {
        // 未获取到验证码
        // 显示错误信息
        showToast(msg);
        // 将倒计时按钮重置
        mTvGetCode.setText("重新发送");
        // requestVerificationCode disabled the label, so a failed request must enable it again for
        // a retry.
        mTvGetCode.setEnabled(true);
    }

    @Override
    public void showVerificationCodeSuccess() {
        // 验证码获取成功
        showToast("验证码获取成功");
        // When handlerHelper is null no countdown runs, and the label stays disabled after a
        // successful request.
        if (handlerHelper != null) {
            //倒计时60秒
            countdownSeconds = 60;
            // Starts the loop at once; the first tick shows 60.
            handlerHelper.sendEmptyMessage(MSG_COUNTDOWN);
        }
    }

    @Override
    protected void onHandlerMessage(Message msg, Context context) {
        super.onHandlerMessage(msg, context);
        if(msg.what == MSG_COUNTDOWN) {
            // Post-decrement shows the value before lowering it. Starting at 60, the ticks show
            // 60, 59, …, 1 over 60 messages, and the 61st message, about 60 s later, finds 0 and
            // takes the reset branch.
            if (countdownSeconds > 0) {
                mTvGetCode.setText("已发送(" + (countdownSeconds--) + ")");
                // Each tick schedules the next one, so the loop lasts until the reset branch stops
                // posting.
                handlerHelper.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);

            } else {
                // 重置
                countdownSeconds = 60;
                mTvGetCode.setText("重新发送");
                mTvGetCode.setEnabled(true);
                // Clears every pending message on this handler, not only countdown ticks.
                handlerHelper.removeCallbacksAndMessages(null);
            }
        }
    }

    @OnClick({R.id.btn_relieve_bind, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_relieve_bind:
                // 解绑
                unbindBankCard();
                break;

            case R.id.tv_get_code:
                // 获取验证码
                requestVerificationCode();
                break;

            default:
                break;
        }
    }

    /**
     * 请求获取验证码
     */
    private void requestVerificationCode() {
        // The trimmed number is kept in phoneNumber. Blank input never reaches the presenter.
        phoneNumber = mEtPhoneNum.getText().toString().trim();
        if (StringUtil.isNotEmpty(phoneNumber)) {
            // Disabled so the code cannot be requested twice while waiting. It is enabled again
            // only by showVerificationCodeFailed or when the countdown ends.
            mTvGetCode.setEnabled(false);
            mPresenter.getCode(phoneNumber, telPrefix);
        } else {
            showToast("请填写手机号码");
        }
    }

    /**
     * 解绑银行卡
     */
    private void unbindBankCard() {
        // Only network state is checked here. The code and phone go to the presenter trimmed but
        // unchecked, unlike in requestVerificationCode.
        if (NetWorkUtil.isNetworkConnected()) {
            String code = mEtCode.getText().toString().trim();
            phoneNumber = mEtPhoneNum.getText().toString().trim();

            // 解绑请求
            mPresenter.deleteBankCard(code, phoneNumber);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected RelieveBankCardPresenter createPresenter() {
        return new RelieveBankCardPresenter();
    }
}
