/*
 * Collects a phone number to attach to a third-party account. The launch extras userId, wxNickName
 * and wxImg are read in initView and passed on unchanged. The user types a number and may pick an
 * area prefix through ChooseAreaActivity, and Next sends the trimmed number to BindPhonePresenter.
 * Both the success callback and failure code 9107 open BindPhoneCodeActivity with the number,
 * areaPrefixId and those extras; any other failure code shows the server message as a toast.
 */
package com.talriria.tingche.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.ChooseAreaBean;
import com.talriria.tingche.mvp.presenter.mine.BindPhonePresenter;
import com.talriria.tingche.mvp.view.mine.BindPhoneView;
import com.talriria.tingche.ui.activity.ChooseAreaActivity;
import com.talriria.tingche.utils.RequestCode;
import com.talriria.tingche.widget.AbsTextWatcher;

public class BindPhoneActivity extends BaseActivity<BindPhoneView, BindPhonePresenter> implements BindPhoneView {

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
    @BindView(R.id.common_toolbar_view)
    View mCommonToolbarView;
    @BindView(R.id.tv_phone_prefix)
    TextView mTvPhonePrefix;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * True when the phone field holds at least one character; recomputed on every text change.
     */
    private boolean hasPhoneInput;
    //第三方信息
    private String userId;
    private String wxNickName;

    /**
     * The extra keys written here must match the ones initView reads; a null argument arrives as
     * null.
     */
    public static void startTargetActivity(Context context, String userId, String wxNickName, String wxImg) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("wxNickName", wxNickName);
        intent.putExtra("wxImg", wxImg);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_band_phone;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("绑定手机号");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        // Missing extras leave these fields null, and they are forwarded as null to
        // BindPhoneCodeActivity.
        userId = getIntent().getStringExtra("userId");
        wxNickName = getIntent().getStringExtra("wxNickName");
        wxImg = getIntent().getStringExtra("wxImg");
    }

    @Override
    protected void initData() {

    }

    /**
     * Null until an area is chosen, and forwarded as null in that case.
     */
    private String areaPrefixId;//当前区域前缀的ID

    @Override
    protected void initEvent() {
        mEtPhone.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Uses the raw length, so a field of only spaces enables Next, while the click
                // handler then sends an empty trimmed string.
                hasPhoneInput = s.length() > 0;

                mBtnNext.setEnabled(hasPhoneInput && hasPhoneInput);
            }
        });

        mBtnNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Trimmed before validation, so " 138 " is checked as "138".
                String phone = mEtPhone.getText().toString().trim();
                mPresenter.judgePhoneNum(phone);
            }
        });

        mTvPhonePrefix.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // The chosen area comes back in onActivityResult under this request code.
                startActivityForResult(ChooseAreaActivity.class, RequestCode.CODE_CHOOSE_AREA_RESULT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both an OK result and this request code; the returned extras must then hold a
        // ChooseAreaBean.ListBean under "areaChoose".
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.CODE_CHOOSE_AREA_RESULT) {
            Bundle extras = data.getExtras();
            ChooseAreaBean.ListBean chooseAreaBean = (ChooseAreaBean.ListBean) extras.getSerializable("areaChoose");
            String numberTel = chooseAreaBean.getNumber_tel();
            // An empty number_tel clears the label; otherwise "+" is put in front, so "852" shows
            // as "+852".
            mTvPhonePrefix.setText(StringUtil.isEmpty(numberTel) ? "" : "+" + numberTel);
            // Concatenating with "" turns prefix_id into text, so 3 becomes "3".
            areaPrefixId = chooseAreaBean.getPrefix_id() + "";
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String type) {

    }

    @Override
    public void showJudgePhoneNumFailed(int code, String msg) {
        if (code == 9107) {//跳转到验证码页面
            // The number is read from the field again at callback time rather than reused from the
            // value sent for validation.
            String phone = mEtPhone.getText().toString().trim();
            BindPhoneCodeActivity.startTargetActivity(mActivity, false, phone, areaPrefixId, userId, wxNickName, wxImg);
        } else {
            showToast(msg);
        }
    }

    /**
     * Third launch extra, read in initView next to userId and wxNickName and forwarded with them.
     */
    private String wxImg;

    @Override
    public void showJudgePhoneNumSuccess() {
        //跳转到--验证码验证码页面
        String phone = mEtPhone.getText().toString().trim();
        // Same destination and arguments as the 9107 branch of showJudgePhoneNumFailed.
        BindPhoneCodeActivity.startTargetActivity(mActivity, false, phone, areaPrefixId, userId, wxNickName, wxImg);
    }

    /**
     * Toolbar navigation handler set in initView; it only closes the screen.
     */
    private void onBackClick(View v) {
        finish();
    }

}
