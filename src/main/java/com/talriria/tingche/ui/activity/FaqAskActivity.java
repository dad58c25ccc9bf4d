/*
 * Screen for asking a new FAQ question. The user types a title and a description and picks a car
 * brand on a separate screen. The chosen brand comes back through onActivityResult with request
 * code 2 and is kept in brandId and brandName. Publishing sends the title, brand id and
 * description to the presenter. Its callbacks either show the error, or on success broadcast an
 * action and open the new question's detail screen.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.PublishFaqResultBean;
import com.talriria.tingche.mvp.presenter.FaqAskPresenter;
import com.talriria.tingche.mvp.view.FaqAskView;

public class FaqAskActivity extends BaseActivity<FaqAskView, FaqAskPresenter> implements FaqAskView {


    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_faq_title)
    AppCompatEditText mEtFaqTitle;
    @BindView(R.id.tv_faq_brand)
    AppCompatTextView mTvFaqBrand;
    @BindView(R.id.et_faq_desc)
    AppCompatEditText mEtFaqDesc;
    /**
     * Both are null until a brand is picked. brandId is passed to the presenter as it is, and
     * brandName is only displayed.
     */
    private String brandId;
    private String brandName;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.common_toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected FaqAskPresenter createPresenter() {
        return new FaqAskPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_ask;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("提问");
        mCommonToolbarLeftTv.setText("取消");
        mToolbar.setNavigationIcon(null);
        mCommonToolbarRightTv.setText("发布");
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onParamNull(String nullParamsDesc) {
        showToast(nullParamsDesc);
    }

    @Override
    protected void processError(String errorMsg) {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    public void onPublishFaqSuccess(PublishFaqResultBean result) {
        showToast("发布成功，即将跳转到问题详情");
        sendBroadcast(new Intent("PUBLISH_ASK_SUCCESS"));
        // The detail screen is opened only when the base class's handlerHelper is non-null.
        // Otherwise the toast is shown and the screen stays open.
        if (handlerHelper != null) {
            // The result's getList() value is checked as a string and used as the detail screen's
            // argument. When it is empty, a data error is shown and the screen closes without
            // opening the details.
            if (StringUtil.isNotEmpty(result.getList())) {
                FaqsDetailActivity.startTargetActivity(this, result.getList());
                finish();
            } else {
                showToast("数据异常");
                finish();
            }
        }
    }

    @Override
    public void onPublishFaqFailed(int code, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the code the brand-picker launch uses in onViewClicked. A
        // RESULT_OK reply is expected to carry the BRAND_ID and BRAND_NAME extras.
        if (resultCode == RESULT_OK && requestCode == 2) {
            String brandId = data.getStringExtra("BRAND_ID");
            String brandName = data.getStringExtra("BRAND_NAME");
            // Both values must be non-empty. If either is empty, the earlier choice and its label
            // are kept.
            if (StringUtil.isNotEmpty(brandId) && StringUtil.isNotEmpty(brandName)) {
                this.brandId = brandId;
                this.brandName = brandName;
                mTvFaqBrand.setText(brandName);
            }

        }
    }

    @OnClick({R.id.common_toolbar_left_tv, R.id.common_toolbar_right_tv, R.id.tv_faq_brand})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.common_toolbar_left_tv:
                finish();
                break;
            case R.id.common_toolbar_right_tv:
                // Unlike the answer screen, the title and description are sent without trimming.
                String title = mEtFaqTitle.getText().toString();
                String desc = mEtFaqDesc.getText().toString();
                mPresenter.publishFaq(title, brandId, desc);
                break;
            case R.id.tv_faq_brand:
                Intent intent = new Intent(this, SelectAttentionCarBrandActivity.class);
                intent.putExtra("From", 2);
                // The reply arrives in onActivityResult under this same request code 2.
                startActivityForResult(intent, 2);
                break;
        }
    }
}
