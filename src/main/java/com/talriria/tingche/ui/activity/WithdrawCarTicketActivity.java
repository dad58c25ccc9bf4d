/*
 * Lets the user withdraw car tickets to a bound bank card. initData loads the withdraw index
 * through the presenter. The success callback stores its ListBean in withdrawInfo and fills the
 * screen, while failure codes send the user to add a card or show the no-password dialog. Typed
 * amounts enable the button only when within the balance. Pressing it requires a positive multiple
 * of 100, computes fee and received amounts into shared fields, and asks for the pay password in a
 * dialog. A full password submits the application, and on success the stored amounts and card tail
 * go to the success screen.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.WithdrawCarTicketBean;
import com.talriria.tingche.mvp.presenter.WithdrawCarTicketPresenter;
import com.talriria.tingche.mvp.view.WithdrawCarTicketView;
import com.talriria.tingche.ui.activity.mine.WithDrawApplySuccessActivity;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.AbsTextWatcher;
import com.talriria.tingche.widget.PasswordEditText;
import com.talriria.tingche.baseLib.http.exception.ErrorCode;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 车票提现
 */
public class WithdrawCarTicketActivity extends BaseActivity<WithdrawCarTicketView, WithdrawCarTicketPresenter>
        implements WithdrawCarTicketView {


    @BindView(R.id.iv_ad)
    AppCompatImageView mIvAd;
    @BindView(R.id.tv_bank_info)
    AppCompatTextView mTvBankInfo;
    @BindView(R.id.tv_withdraw_tip)
    AppCompatTextView mTvWithdrawTip;
    @BindView(R.id.et_withdraw_amount)
    AppCompatEditText mEtWithdrawAmount;
    @BindView(R.id.tv_remaining_tip)
    AppCompatTextView mTvRemainingTip;
    @BindView(R.id.btn_withdraw)
    AppCompatButton mBtnWithdraw;
    @BindView(R.id.tv_withdraw_bottom_tip)
    AppCompatTextView mTvWithdrawBottomTip;
    @BindView(R.id.tv_error_tip)
    AppCompatTextView mTvErrorTip;

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    /**
     * Holds the index data from the last successful load and is null until then. The amount check,
     * the fee dialog and the success screen all read it.
     */
    private WithdrawCarTicketBean.ListBean withdrawInfo;

    /**
     * feeAmount and receiveAmount are set by showFeeConfirmDialog and read by
     * submitWithDrawApplySuccess, so they reflect the amount last confirmed in the dialog.
     */
    private String feeAmount; // 手续费金额
    private String receiveAmount; // 实际到账金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_car_ticket;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the withdraw button's click handler to this
        // activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.common_toolbar).statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    protected void initData() {
        loadWithdrawIndex();
    }

    @Override
    protected void initEvent() {
        mEtWithdrawAmount.addTextChangedListener(new AbsTextWatcher(mEtWithdrawAmount) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Empty text and a lone "0" both hide the error and disable the button. Any other
                // text is compared with the balance.
                if (s.length() > 0) {
                    if ("0".equals(s.toString())) {
                        mTvErrorTip.setVisibility(View.GONE);
                        mBtnWithdraw.setEnabled(false);

                    } else {
                        checkWithdrawAmount(s.toString());
                    }
                } else {
                    mTvErrorTip.setVisibility(View.GONE);
                    mBtnWithdraw.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });

        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the common-problem page in H5Activity, with this screen's question id
                // appended as a query.
                String url = Api.getInstance().getCommonProblem() + "?id=47399";
                H5Activity.launch(mActivity, "车票提现常见问题", url, false, null, null, true);
            }
        });
    }

    /**
     * 校验输入车票数
     */
    private void checkWithdrawAmount(String strAmount) {
        // Balance and input are both parsed as floats and truncated, so "150.9" counts as 150. For
        // example, a balance of "350.00" gives 350: input 400 shows the error and disables the
        // button, while input 300 enables it.
        int ticketNum = (int) Float.parseFloat(withdrawInfo.getMoney());
        if ((int) Float.parseFloat(strAmount) > ticketNum) {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mBtnWithdraw.setEnabled(false);
        } else {
            mTvErrorTip.setVisibility(View.GONE);
            mBtnWithdraw.setEnabled(true);
        }
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("车票提现");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        mCommonToolbarRightTv.setText("常见问题");
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);
        // Registers for the two actions that onBroadcastReceive answers by reloading the index.
        registerBroadcastReceiver("ADD_BANK_CARD_SUCCESS", "SET_PWD_SUCCESS");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        L.d("keycode:" + keyCode);
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 提现首页加载
     */
    private void loadWithdrawIndex() {
        // The loading state is shown first. When offline, the error view follows instead of a
        // request, and onReload calls back here to retry.
        showOrHiddenLoadingAnim();

        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getWithdrawIndex();
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    /**
     * 提交提现申请
     */
    private void submitApply(String password, int withdrawAmount) {
        // Unlike the index load, this shows no loading state, and when offline it only shows a
        // toast.
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.submitWithDrawApply(password, withdrawAmount);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        String action = intent.getAction();
        // Adding a card or setting the password changes what the index returns, so either one
        // triggers a reload.
        if ("ADD_BANK_CARD_SUCCESS".equals(action) || "SET_PWD_SUCCESS".equals(action)) {
            loadWithdrawIndex();
        }
    }

    @Override
    public void getWithdrawIndexSuccess(WithdrawCarTicketBean bean) {
        hiddenLoadingAnim();
        WithdrawCarTicketBean.ListBean info = bean.getList();
        // Without list data the screen shows an error, and withdrawInfo keeps whatever value it
        // had before.
        if (info == null) {
            showLoadingError("数据异常");
            return;
        }
        withdrawInfo = info;
        List<WithdrawCarTicketBean.ListBean.AdListBean> adList = info.getAdList();
        // Only the first ad image is shown, and with no ads the ad view is hidden.
        if (adList != null && adList.size() > 0) {
            ImageLoader.load(mActivity, adList.get(0).getImg(), mIvAd);
        } else {
            mIvAd.setVisibility(View.GONE);
        }

        String bankName = info.getTitle();
        String bankNumber = info.getBank_number();
        // The card is shown as its name plus the last four digits, so a number ending 1234 gives
        // "银行卡 <name>(1234)". A missing name or a number shorter than four digits shows the label
        // only.
        if (StringUtil.isNotEmpty(bankName)
                && StringUtil.isNotEmpty(bankNumber)
                && bankNumber.length() >= 4) {
            String lastFourNumStr = bankNumber.substring(bankNumber.length() - 4);
            mTvBankInfo.setText("银行卡 " + bankName + "(" + lastFourNumStr + ")");
        } else {
            mTvBankInfo.setText("银行卡 ");
        }

        String withdrawTip = info.getTips();
        mTvWithdrawTip.setText(StringUtil.isEmpty(withdrawTip) ? "" : withdrawTip);

        String remainCarTicket = info.getMoney();
        String serviceRate = info.getService_rate();
        if (StringUtil.isNotEmpty(remainCarTicket)
                && StringUtil.isNotEmpty(serviceRate)) {
            // Both values are inserted as the server sent them, for example "500" and "0.6%".
            mTvRemainingTip.setText(String.format("剩余%s车票(提现需支付%s的手续费)", remainCarTicket, serviceRate));
        } else {
            mTvRemainingTip.setText("剩余xx车票(提现需支付xx的手续费");
        }

        String bottomTip = info.getExplain();
        mTvWithdrawBottomTip.setText(StringUtil.isEmpty(bottomTip) ? "" : bottomTip);
    }

    @Override
    public void getWithdrawIndexFailed(int errCode, String errorMsg) {
        // With no bank card, this opens the card list with argument 2 and closes this screen.
        if (errCode == ErrorCode.CODE_NO_BANK_CARD) {
            // 未添加银行卡
            MyBankCardActivity.startTargetActivity(this, 2);
            finish();
        } else if (errCode == ErrorCode.CODE_NO_PAY_PWD) {
            // 未设置提现密码
            showLoadingError(errorMsg);

            // With no pay password, the error view stays behind the dialog, and a later
            // SET_PWD_SUCCESS broadcast triggers a reload.
            TcDialogUtil.showNoPayPwdDialog(WithdrawCarTicketActivity.this);
        } else {
            showLoadingError(errorMsg);
        }
    }

    @Override
    public void submitWithDrawApplySuccess() {
        showToast("提现已申请，等待审核");

        // 广播提现申请已提交
        sendBroadcast(new Intent("SUBMIT_WITHDRAW_APPLY_SUCCESS"));
        // The application has already succeeded and been broadcast at this point, so an exception
        // here, such as a card number shorter than four digits, only skips the success screen and
        // shows a toast.
        try {
            String bankName = withdrawInfo.getTitle();
            String bankNumber = withdrawInfo.getBank_number();
            String lastFourNumStr = bankNumber.substring(withdrawInfo.getBank_number().length() - 4);
            // The amount is re-read from the field and truncated the same way as in
            // checkAndConfirmAmount. The fee and received amounts come from the last dialog.
            WithDrawApplySuccessActivity.startTargetActivity(this,
                    String.valueOf((int) Float.parseFloat(mEtWithdrawAmount.getText().toString().trim())),
                    feeAmount,
                    receiveAmount,
                    bankName + " 尾号" + lastFourNumStr);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据异常");
        }
    }

    @Override
    public void submitWithDrawApplyFailed(int errCode, String errorMsg) {
        // Only a toast is shown, so the screen and the entered amount stay for another try.
        showToast(errorMsg);
    }

    @Override
    protected WithdrawCarTicketPresenter createPresenter() {
        return new WithdrawCarTicketPresenter();
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected void onReload() {
        loadWithdrawIndex();
    }

    @Override
    protected void processError(String error) {
        showLoadingError(error);
    }

    @OnClick({R.id.btn_withdraw})
    public void onViewClicked(View view) {
        // The withdraw button is the only id bound to this handler.
        if (view.getId() == R.id.btn_withdraw) {
            checkAndConfirmAmount();
        }
    }

    private void checkAndConfirmAmount() {
        try {
            int withdrawAmount = (int) Float.parseFloat(mEtWithdrawAmount.getText().toString().trim());

            // The amount must be a positive multiple of 100 after truncation: 300 and "300.5"
            // pass, while 250 and 0 are rejected.
            if (withdrawAmount % 100 != 0 || withdrawAmount < 100) {
                // 提现额不为100整数倍
                showToast("输入车票数需为100的整数倍");
            } else {
                // 确认
                showFeeConfirmDialog(withdrawAmount);
            }
        } catch (Exception e) {
            // Empty or non-numeric text makes parseFloat throw, which ends here with a toast.
            e.printStackTrace();
            showToast("服务器数据异常");
        }
    }

    /**
     * 提现申请，提现到账提示确认弹框
     */
    private void showFeeConfirmDialog(int withdrawAmount) {
        // The rate's last character, such as "%", is cut off. For example, "0.6%" with 300 tickets
        // gives fee 0.6 × 300 / 100 = 1.80 and a received amount of 298.20.
        String serviceRateStr = withdrawInfo.getService_rate();
        String serviceRate = serviceRateStr.substring(0, serviceRateStr.length() - 1);
        float fee = Float.parseFloat(serviceRate) * withdrawAmount / 100f;
        // The pattern always prints two decimals, rounding with DecimalFormat's default half-even
        // mode.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        feeAmount = decimalFormat.format(fee);
        receiveAmount = decimalFormat.format(withdrawAmount - fee);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_pwd)
                .setText(R.id.tv_content, String.format("扣除¥%s手续费，提现剩余", feeAmount + ""))
                .setText(R.id.tv_amount, receiveAmount)
                .fullWidth()
                .show();

        // The soft keyboard is opened for the password field, and onDialogDismiss closes it again.
        KeyboardUtils.showSoftInput(mActivity);
        PasswordEditText passwordEditText = (PasswordEditText) alertDialog.getView(R.id.password_edit_text);
        // Submission happens only when the password field reports that it is full; the dialog has
        // no confirm button.
        passwordEditText.setOnPasswordFullListener(text ->
                onPasswordEntered(passwordEditText, alertDialog, withdrawAmount, text)

        );

        alertDialog.setMyOnDismissListener(dialog -> onDialogDismiss(passwordEditText, dialog));
    }

    private void onPasswordEntered(PasswordEditText passwordEditText,
                                   AlertDialog alertDialog,
                                   int withdrawAmount,
                                   String inputText) {
        // The password is read and trimmed before dismiss, because dismissing closes the dialog.
        String pwd = passwordEditText.getText().toString().trim();
        alertDialog.dismiss();

        // 提交申请
        submitApply(pwd, withdrawAmount);
    }

    /**
     * This runs on every dismissal, whether after a submission or a cancel, so the keyboard is
     * closed on both paths.
     */
    private void onDialogDismiss(PasswordEditText passwordEditText, DialogInterface dialog) {
        KeyboardUtils.closeKeyBoard(mActivity, passwordEditText);
    }

    private void onNavigationClick(View view) {
        // Closes the screen without submitting anything.
        finish();
    }
}
