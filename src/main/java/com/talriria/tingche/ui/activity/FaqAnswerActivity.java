/*
 * Screen where the user writes an answer to one FAQ entry and publishes it. startTargetActivity
 * passes the entry id and title as extras. initView reads them, shows the title and turns the
 * toolbar into a cancel/publish pair. A text watcher switches the publish label between an enabled
 * look and a disabled look as the input changes. Tapping publish sends the id and the trimmed text
 * to the presenter, which reports back through onParamsNull, onPublishAnswerSuccess or
 * onPublishAnswerFailed. On success a broadcast announces the new answer and the screen closes.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.mvp.presenter.FaqAnswerPresenter;
import com.talriria.tingche.mvp.view.FaqAnswerView;
import com.talriria.tingche.utils.NetWorkUtil;

public class FaqAnswerActivity extends BaseActivity<FaqAnswerView, FaqAnswerPresenter> implements FaqAnswerView {


    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    private String faqId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.common_toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * The extra keys "id" and "title" must match the keys initView reads.
     */
    public static void startTargetActivity(Context context, String faqId, String faqTitle) {
        Intent intent = new Intent(context, FaqAnswerActivity.class);
        intent.putExtra("id", faqId);
        intent.putExtra("title", faqTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onReload() {

    }

    private void checkNetworkConnected() {
        NetWorkUtil.isNetworkConnected();
    }

    @Override
    protected FaqAnswerPresenter createPresenter() {
        return new FaqAnswerPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_answer;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // faqId is null if the activity was started without the extra. It is passed on to the
        // presenter unchanged.
        faqId = intent.getStringExtra("id");
        String faqTitle = intent.getStringExtra("title");
        mCommonToolbarTitleTv.setText(faqTitle);
        mCommonToolbarLeftTv.setText("取消");
        // Removes the navigation icon, so the left "cancel" label becomes the toolbar's exit.
        mToolbar.setNavigationIcon(null);
        mCommonToolbarRightTv.setText("发布");
        // The right label's enabled state and colours are changed only by the watcher in
        // initEvent, and only once the text first changes.
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is counted before trimming, so a lone space enables publishing.
                // Trimming happens only when the label is tapped.
                if (s.length() > 0) {
                    mCommonToolbarRightTv.setEnabled(true);
                    mCommonToolbarRightTv.setTextColor(getResources().getColor(R.color.white));
                    mCommonToolbarRightTv.setBackgroundResource(R.drawable.shape_pubsh_answer_bg_selected);
                } else {
                    mCommonToolbarRightTv.setEnabled(false);
                    mCommonToolbarRightTv.setTextColor(getResources().getColor(R.color.tc_text_grey_66));
                    mCommonToolbarRightTv.setBackgroundResource(R.drawable.shape_pubsh_answer_bg_normal);
                }
            }
        });

    }

    @Override
    public void onParamsNull(String errorReason) {
        showToast(errorReason);
    }

    @Override
    public void onPublishAnswerSuccess() {
        // Other screens must register for exactly this action string to hear about a published
        // answer.
        sendBroadcast(new Intent("FAQ_PUBLISH_ANSWER_SUCCESS"));
        showToast("回复成功！");
        finish();
    }

    @Override
    public void onPublishAnswerFailed(int code, String errorReason) {
        showToast(errorReason);
    }

    @Override
    protected void processError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }


    @OnClick({R.id.common_toolbar_left_tv, R.id.common_toolbar_right_tv})
    public void onViewClicked(View view) {
        // Taps that come within ClickUtil's fast-click window are ignored, so a quick double tap
        // sends only one publish request.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.common_toolbar_left_tv:
                finish();
                break;
            case R.id.common_toolbar_right_tv:
                // Leading and trailing whitespace is dropped, for example "  ok " is sent as "ok",
                // and "   " is sent as an empty string.
                String content = mEtContent.getText().toString().trim();
                mPresenter.publishAnswer(faqId, content);
                break;
        }
    }
}
