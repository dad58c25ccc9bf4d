/*
 * Shows the user's bound bank card or lets them add one. On start, loadMyBankCard asks the
 * presenter for the card, and the reply picks one of three panels: the card view on success, the
 * add-card button when the error code means no card is bound, or an error screen otherwise. Adding
 * a card means picking a bank in SelectBankActivity, requesting a verification code for the phone
 * number (which starts a per-second countdown on the handler), and submitting the form. After
 * success the screen either reloads, or broadcasts and closes, depending on the "from" extra.
 * Tapping the card opens RelieveBankCardActivity, and an OK result from it reloads this screen.
 */
package com.talriria.tingche.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.BankCardBean;
import com.talriria.tingche.mvp.presenter.BankCarPresenter;
import com.talriria.tingche.mvp.view.BankCardView;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.CircleImageView;
import com.talriria.tingche.baseLib.http.exception.ErrorCode;

public class MyBankCardActivity extends BaseActivity<BankCardView, BankCarPresenter> implements BankCardView {
    /**
     * Remaining seconds of the code countdown. Each instance of this screen keeps its own count.
     */
    private int countdownSeconds = 60;
    /**
     * This is the message id for the countdown ticks posted to handlerHelper.
     */
    private static final int COUNTDOWN_MSG = 0x001;
    @BindView(R.id.ll_select_bank)
    LinearLayoutCompat mLlSelectBank;
    @BindView(R.id.et_name)
    AppCompatEditText mEtName;
    @BindView(R.id.et_card_num)
    AppCompatEditText mEtCardNum;
    @BindView(R.id.et_bank)
    AppCompatEditText mEtBank;
    @BindView(R.id.tv_bank_card)
    AppCompatTextView mTvBankCard;
    @BindView(R.id.et_phone_num)
    AppCompatEditText mEtPhoneNum;
    @BindView(R.id.et_code)
    AppCompatEditText mEtCode;
    @BindView(R.id.tv_get_code)
    AppCompatTextView mTvGetCode;
    @BindView(R.id.ll_fillin_bankcard_info)
    LinearLayoutCompat mLlFillinBankcardInfo;
    @BindView(R.id.iv_bank_bg)
    CircleImageView mIvBankBg;
    @BindView(R.id.tv_bank_name)
    AppCompatTextView mTvBankName;
    @BindView(R.id.tv_bank_card_num)
    AppCompatTextView mTvBankCardNum;
    @BindView(R.id.cardview_card)
    CardView mCardviewCard;
    @BindView(R.id.btn_next)
    AppCompatButton mBtnNext;
    @BindView(R.id.fl_add_bank_card)
    FrameLayout mFlAddBankCard;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    private BankCardBean bankCard;
    /**
     * This is the "from" extra, or -1 when absent. showAddBankCardSuccess reloads for 1,
     * broadcasts and finishes for 2, and only shows its toast for any other value.
     */
    private int fromSource;
    /**
     * This is the id returned by SelectBankActivity and sent with the form. It stays null until a
     * bank has been picked.
     */
    private String bankId;
    private String cardNumber;
    /**
     * This value is passed unchanged to the presenter with every code request.
     */
    private String codeType = "1";

    /**
     * Opens the screen with the "from" extra that initView reads.
     */
    public static void startTargetActivity(Context context, int from) {
        context.startActivity(new Intent(context, MyBankCardActivity.class).putExtra("from", from));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.common_toolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData() {
        loadMyBankCard();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("银行卡");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        // initEvent sets another navigation listener on the same toolbar, and whichever is set
        // last stays. Both listeners only call finish().
        mToolbar.setNavigationOnClickListener(this::onNavBackClick);
        fromSource = getIntent().getIntExtra("from", -1);
    }

    @Override
    protected void initEvent() {
        mToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 0x1001 is the request code onViewClicked uses for SelectBankActivity, and 0x1002 the
            // one it uses for RelieveBankCardActivity. data is read without a null check, so an OK
            // result from the bank picker must carry an intent.
            if (requestCode == 0x1001) {
                String bankName = data.getStringExtra("INTENT_KEY_BANKNAME");
                bankId = data.getStringExtra("INTENT_KEY_BANKID");
                if (StringUtil.isEmpty(bankName)) {
                    bankName = "";
                }
                mTvBankCard.setText(bankName);
            } else if (requestCode == 0x1002) {
                //刷新当前页面
                loadMyBankCard();
            }
        }
    }

    @Override
    protected BankCarPresenter createPresenter() {
        return new BankCarPresenter();
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected void processError(String error) {

    }

    @Override
    protected void onReload() {
        loadMyBankCard();
    }

    @Override
    protected void onHandlerMessage(Message msg, Context activity) {
        super.onHandlerMessage(msg, activity);
        // Each tick shows the current value, decrements it and schedules the next tick a second
        // later. Starting from 60, the label reads 60, 59 and so on down to 1. The tick after 1
        // finds 0, resets the count to 60, restores the label, re-enables the button and drops
        // every pending message on the handler.
        if (msg.what == COUNTDOWN_MSG) {
            if (countdownSeconds > 0) {
                mTvGetCode.setText("已发送(" + countdownSeconds-- + ")");
                handlerHelper.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
            } else {
                countdownSeconds = 60;
                mTvGetCode.setText("获取验证码");
                mTvGetCode.setEnabled(true);
                handlerHelper.removeCallbacksAndMessages(null);
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.ll_select_bank, R.id.btn_next, R.id.fl_add_bank_card, R.id.cardview_card, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_bank:
                startActivityForResult(SelectBankActivity.class, 0x1001);
                break;
            case R.id.btn_next:
                submitBankCard();
                break;
            case R.id.fl_add_bank_card:
                showFillInView();
                break;
            case R.id.tv_get_code:
                requestVerificationCode();
                break;
            case R.id.cardview_card:
                Intent intent = new Intent(MyBankCardActivity.this, RelieveBankCardActivity.class);
                // The current card is passed as JSON under CODE_INFO. bankCard is set in
                // showBankCardView, which is also the only method that makes this card view
                // visible.
                intent.putExtra("CODE_INFO", new Gson().toJson(bankCard));
                startActivityForResult(intent, 0x1002);
                break;
        }
    }

    private void requestVerificationCode() {
        String phone = mEtPhoneNum.getText().toString().trim();
        if (StringUtil.isNotEmpty(phone)) {
            // The button is disabled before the request so it cannot be tapped again while
            // waiting. showVerificationCodeFailed re-enables it; on success the countdown keeps it
            // disabled until the count reaches zero.
            mTvGetCode.setEnabled(false);
            mPresenter.getCode(phone, codeType);
        } else {
            showToast("请输入手机号码");
        }
    }

    private void checkNetwork() {
        // This only shows the network error screen when there is no connection; it starts and
        // stops no request itself.
        if (!NetWorkUtil.isNetworkConnected()) {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    private void loadMyBankCard() {
        // The loading animation starts before the connectivity check. Without a connection the
        // network error screen is shown instead of calling the presenter, and onReload retries
        // through this same method.
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getMyBankCard();
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    private void showAddCardView() {
        // Only one panel is visible at a time: each of the three show methods makes one panel
        // visible and hides the other two.
        mFlAddBankCard.setVisibility(View.VISIBLE);
        mLlFillinBankcardInfo.setVisibility(View.GONE);
        mCardviewCard.setVisibility(View.GONE);
    }

    private void showFillInView() {
        mFlAddBankCard.setVisibility(View.GONE);
        mLlFillinBankcardInfo.setVisibility(View.VISIBLE);
        mCardviewCard.setVisibility(View.GONE);

    }

    private void showCardView() {
        mFlAddBankCard.setVisibility(View.GONE);
        mLlFillinBankcardInfo.setVisibility(View.GONE);
        mCardviewCard.setVisibility(View.VISIBLE);

    }

    private void submitBankCard() {
        String bankUserName = mEtName.getText().toString().trim();
        String bankCardId = mEtCardNum.getText().toString().trim();
        String bankName = mEtBank.getText().toString().trim();
        String phone = mEtPhoneNum.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // Inputs are trimmed but not checked here. bankId is passed as it is, so it is null if no
        // bank was picked.
        mPresenter.submitBankCard(bankUserName, bankCardId, bankId, bankName, phone, code);
    }

    @Override
    public void showAddBankCardSuccess() {
        showToast("添加银行卡成功");
        if (fromSource == 1) {
            loadMyBankCard();
        } else if (fromSource == 2) {
            sendBroadcast(new Intent("ADD_BANK_CARD_SUCCESS"));
            finish();
        }
    }

    @Override
    public void showAddBankCardFailed(int errorCode, String message) {
        showToast(message);
    }

    @Override
    public void showBankCardView(BankCardBean bankCard) {
        hiddenLoadingAnim();
        this.bankCard = bankCard;
        String title = bankCard.getTitle();
        String bankCardNum = bankCard.getBank_number();
        String img = bankCard.getImg();
        mTvBankName.setText(StringUtil.isEmpty(title) ? "" : title);
        // Only the last four characters are kept. For example, "12345678" is shown as "****   ****
        // **** 5678". An empty number, or one shorter than four characters, shows nothing.
        if (StringUtil.isEmpty(bankCardNum) || bankCardNum.length() < 4) {
            mTvBankCardNum.setText("");
        } else {
            bankCardNum = bankCardNum.substring(bankCardNum.length() - 4);
            StringBuilder tempText = new StringBuilder();
            tempText.append("****")
                    .append("   ")
                    .append("****")
                    .append("   ")
                    .append("****")
                    .append(" ")
                    .append(bankCardNum);
            mTvBankCardNum.setText(tempText);
        }
        ImageLoader.load(this,img,mIvBankBg);
        showCardView();
    }

    @Override
    public void showBankCardViewFailed(int errorCode, String message) {
        hiddenLoadingAnim();
        // Only the no-card error code switches to the add-card button. Any other failure shows the
        // error screen with the message.
        if (errorCode == ErrorCode.CODE_NO_BANK_CARD) {//3013,未绑定银行卡
            showAddCardView();
        } else {
            showLoadingError(message);
        }
    }

    @Override
    public void showParamsError(String message) {
        showToast(message);
    }

    @Override
    public void showVerificationCodeFailed(int Code, String message) {
        showToast(message);
        mTvGetCode.setText("获取验证码");
        mTvGetCode.setEnabled(true);
    }

    @Override
    public void showVerificationCodeSuccess() {
        showToast("验证码获取成功");
        // The first tick is sent at once, so the label switches to the countdown immediately.
        // Without a handler no countdown runs and the button stays disabled.
        if (handlerHelper != null) {
            handlerHelper.sendEmptyMessage(COUNTDOWN_MSG);
        }
    }

    private void onNavBackClick(View view) {
        finish();
    }

}
