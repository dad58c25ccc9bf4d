/*
 * Runs the identity-verification form: the user enters a name and ID number, picks front and back
 * photos of the ID card, and requests an SMS code for the phone number from the stored user info.
 * The activity talks to FillInCertificationPresenter, which answers through the
 * FillInCertificationView callbacks below. Submitting starts a chain in which each callback starts
 * the next step: showParamsSuccess uploads the front photo, showUploadIdFrontSuccess uploads the
 * back, and showUploadIdBackSuccess sends the form with both returned URLs. The photo paths and
 * URLs are kept in fields that this chain shares, and the countdown on the get-code button runs on
 * the base class's handler.
 */
package com.talriria.tingche.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.bean.UploadImageResultBean;
import com.talriria.tingche.mvp.presenter.mine.FillInCertificationPresenter;
import com.talriria.tingche.mvp.view.mine.FillInCertificationView;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.AbsTextWatcher;

public class FillInCertificationActivity extends BaseActivity<FillInCertificationView, FillInCertificationPresenter>
        implements FillInCertificationView {
    /**
     * Value of Message.what for the get-code countdown; handled only in onHandlerMessage.
     */
    private static final int MSG_COUNTDOWN = 1;
    /**
     * 上传签名用的盐值
     */
    private static final String UPLOAD_SIGN_SALT = "<UPLOAD_SIGN_SALT>";
    /**
     * 手机号
     */
    private String tel;
    /**
     * 手机号前缀
     */
    private String telPrefix;
    /**
     * 客服电话
     */
    private String customerServiceTel;
    @BindView(R.id.common_toolbar_no_scroll_top_view)
    View mTopView;
    @BindView(R.id.common_toolbar_no_scroll_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_no_scroll_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_no_scroll_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_no_scroll_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_authentication)
    AppCompatTextView mTvAuthentication;
    @BindView(R.id.et_fill_in_name)
    AppCompatEditText mEtFillInName;
    @BindView(R.id.ll_name)
    LinearLayoutCompat mLlName;
    @BindView(R.id.tv_fill_card_type)
    AppCompatTextView mTvFillCardType;
    @BindView(R.id.et_fill_card_num)
    AppCompatEditText mEtFillCardNum;
    @BindView(R.id.ll_card_num)
    LinearLayoutCompat mLlCardNum;
    @BindView(R.id.tv_fill_card_photo_front)
    AppCompatTextView mTvFillCardPhotoFront;
    @BindView(R.id.rl_card_photo_front)
    RelativeLayout mRlCardPhotoFront;
    @BindView(R.id.tv_fill_card_photo_back)
    AppCompatTextView mTvFillCardPhotoBack;
    @BindView(R.id.rl_card_photo_back)
    RelativeLayout mRlCardPhotoBack;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;
    @BindView(R.id.tv_tip_input_code)
    AppCompatTextView mTvTipInputCode;
    @BindView(R.id.et_code)
    AppCompatEditText mEtCode;
    @BindView(R.id.tv_tip_bottom_service)
    AppCompatTextView mTvTipService;
    @BindView(R.id.tv_get_code)
    AppCompatTextView mTvGetCode;
    @BindView(R.id.ll_layout)
    LinearLayoutCompat mLlLayout;
    /**
     * Local compressed paths set in onActivityResult; they stay null until the user picks that
     * side.
     */
    String frontImagePath;
    String backImagePath;
    /**
     * Server paths returned by the two uploads; the front one must be set before
     * showUploadIdBackSuccess submits both.
     */
    String frontImageUrl;
    String backImageUrl;
    /**
     * Each flag is true while its field holds at least one character; the submit button is enabled
     * only when all three are true.
     */
    boolean nameFilled;
    boolean cardNumFilled;
    boolean codeFilled;
    /**
     * 获取验证码 倒计时
     */
    private int countdownSeconds = 60;

    /**
     * The ID number travels under the extra key "cardNum" even though the parameter is named code;
     * initView reads the same three keys.
     */
    public static void startActivity(Context context, int isreal,String name,String code) {
        Intent intent = new Intent(context, FillInCertificationActivity.class);
        intent.putExtra("isreal", isreal);
        intent.putExtra("name", name);
        intent.putExtra("cardNum", code);
        context.startActivity(intent);
    }

    @Override
    protected void initEvent() {
        // All three watchers share one rule: after any edit, submit is enabled only if all three
        // fields are non-empty. Length is checked before trimming, so a field holding only spaces
        // counts as filled.
        mEtFillInName.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                nameFilled = s.length() > 0;
                mBtnSubmit.setEnabled(nameFilled && cardNumFilled && codeFilled);
            }
        });
        mEtFillCardNum.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                cardNumFilled = s.length() > 0;
                mBtnSubmit.setEnabled(nameFilled && cardNumFilled && codeFilled);
            }
        });
        mEtCode.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                codeFilled = s.length() > 0;
                mBtnSubmit.setEnabled(nameFilled && cardNumFilled && codeFilled);
            }
        });
    }


    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("实名认证");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        // The back arrow only finishes the activity.
        mToolbar.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        //已认证：只展示认证信息
        int isreal = getIntent().getIntExtra("isreal", -1);
        // isreal defaults to -1 when the extra is missing, so only an explicit 1 gives the
        // read-only view: the input area in mLlLayout is hidden, and the name and masked ID number
        // are shown in fields that cannot take focus.
        if (isreal == 1) {
            mLlLayout.setVisibility(View.GONE);
            mTvAuthentication.setText("已认证信息");
            String name = getIntent().getStringExtra("name");
            String cardNum = StringUtil.idMask(getIntent().getStringExtra("cardNum"), 1, 1);
            mEtFillInName.setText(name);
            mEtFillCardNum.setText(cardNum);
            mEtFillInName.setFocusable(false);
            mEtFillInName.setFocusableInTouchMode(false);
            mEtFillCardNum.setFocusable(false);
            mEtFillCardNum.setFocusableInTouchMode(false);
        }

        // Everything in this try block reads the stored user info; if any step throws, the
        // remaining steps are skipped, so the tips after that point stay unset.
        UserInfo info = AppUtil.getUserInfo();
        try {
            telPrefix = info.getTel_prefix();
            customerServiceTel = info.getCustomer_service_tel();
            mTvTipService.setText(Html.fromHtml(String.format(getResources().getString(R.string.tip_change_smrz_info), customerServiceTel)));
            //手机号
            tel = info.getTel();
            //手机号中间四位打码
            String maskPhone = tel.substring(0, 3) + "****" + tel.substring(7, tel.length());
            // Masking keeps the first three characters and everything from index 7 on. For
            // example, "abcdefghijk" becomes "abc****hijk".
            mTvTipInputCode.setText(Html.fromHtml(String.format(getResources().getString(R.string.tip_input_phone_code), maskPhone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_in_certification;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    private void checkNetwork() {
        if (!NetWorkUtil.isNetworkConnected()) {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 5 and 6 are the ones onViewClicked passes to selectImageFromAlbum for the
        // front and back photos. Only the first selected image's compressed path is kept, and a
        // cancelled or empty pick leaves the earlier path and label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    if (!StringUtil.isListEmpty(PictureSelector.obtainMultipleResult(data))) {
                        frontImagePath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        mTvFillCardPhotoFront.setText("已选择身份证正面照");
                    }
                    break;
                case 6:
                    if (!StringUtil.isListEmpty(PictureSelector.obtainMultipleResult(data))) {
                        backImagePath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                        mTvFillCardPhotoBack.setText("已选择身份证反面照");
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.rl_card_photo_front, R.id.rl_card_photo_back, R.id.btn_submit, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // Returns early on rapid repeat taps, on top of the debouncing already done by the click
        // listeners that the binding class installs.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_card_photo_front:
                AppUtil.selectImageFromAlbum(this, 5);
                break;
            case R.id.rl_card_photo_back:
                AppUtil.selectImageFromAlbum(this, 6);
                break;
            case R.id.btn_submit:
                String cardName = mEtFillInName.getText().toString().trim();
                String cardNum = mEtFillCardNum.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                // Submitting sends only the text fields and the phone number; the photo uploads
                // start later, in showParamsSuccess.
                mPresenter.submitInfo(cardNum, tel, code, cardName);
                break;
            case R.id.tv_get_code:
                // The button stays disabled until the code request fails or the countdown ends.
                mTvGetCode.setEnabled(false);
                mPresenter.getCode(tel, telPrefix);
                break;
        }
    }

    @Override
    protected void onReload() {
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected void processError(String error) {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected FillInCertificationPresenter createPresenter() {
        return new FillInCertificationPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandlerMessage(Message msg, Context context) {
        super.onHandlerMessage(msg, context);
        // Each tick shows the current value and then decrements it, then posts the next tick one
        // second later. Starting from 60, the label reads 60 down to 1. On the tick that finds 0,
        // the counter is reset, the button is re-enabled, and all pending messages on the handler
        // are cleared.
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

    /**
     * 提交认证信息失败
     */
    @Override
    public void onSubmitCertificationInfoFailed(int code, String message) {
        showToast(message);
    }

    @Override
    public void onSubmitCertificationInfoSuccess(Object object) {
        showToast("资料已提交");
        // Sends a broadcast with action "SUBMIT_CERTIFICATION" before finishing, so receivers
        // registered for that action are notified of the submission.
        Intent intent = new Intent("SUBMIT_CERTIFICATION");
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mTopView serves as the status-bar placeholder. Dark status-bar icons are requested, with
        // 0.2 as the library's fallback alpha.
        mImmersionBar.statusBarView(mTopView).init();
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 前置检查
     */
    @Override
    public void showParamsSuccess() {
        //前置检查没有问题就开始上传 正面
        long now = System.currentTimeMillis() / 1000;
        // The sign is the MD5 of the salt joined to the time in seconds. For example, with now =
        // 12345 the input is the salt followed by "12345", and the same now is sent along with the
        // sign.
        String sign = MD5Utils.md5Password(UPLOAD_SIGN_SALT + now);
        mPresenter.uploadIdCardFront("2", frontImagePath, now, sign);
    }

    @Override
    public void showUploadIdFrontSuccess(UploadImageResultBean bean) {
        try {
            // A missing data object throws here; the catch shows a toast and the chain stops, so
            // the back photo is not uploaded.
            frontImageUrl = bean.getData().getFilePath();
            //上传反面
            long now = System.currentTimeMillis() / 1000;
            String sign = MD5Utils.md5Password(UPLOAD_SIGN_SALT + now);
            mPresenter.uploadIdCardBack("2", backImagePath, now, sign);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("服务器数据异常");
        }
    }

    /**
     * 反面上传成功，提交认证信息
     */
    @Override
    public void showUploadIdBackSuccess(UploadImageResultBean bean) {
        //提交信息
        try {
            backImageUrl = bean.getData().getFilePath();
            // The name and number are read again from the fields at this point, so they reflect
            // whatever the fields hold when the back upload returns.
            String cardNum = mEtFillCardNum.getText().toString().trim();
            String cardName = mEtFillInName.getText().toString().trim();
            mPresenter.submitCertificationInfo(cardNum, frontImageUrl, backImageUrl, cardName);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("服务器数据异常");
        }
    }

    @Override
    public void showVerificationCodeSuccess() {
        showToast("验证码获取成功");
        // Sending the first countdown message with no delay shows "60" right away.
        if (handlerHelper != null) {
            handlerHelper.sendEmptyMessage(MSG_COUNTDOWN);
        }
    }

    @Override
    public void showVerificationCodeFailed(int code, String message) {
        showToast(message);
        // Resets the label and re-enables the button that onViewClicked disabled, so the user can
        // request another code.
        mTvGetCode.setText("重新发送");
        mTvGetCode.setEnabled(true);
    }
}
