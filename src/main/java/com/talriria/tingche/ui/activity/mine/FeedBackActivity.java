/*
 * Runs the feedback screen: it shows a text box for feedback and, when the logged-in user's info
 * carries a customer service number, displays that number. Tapping the toolbar's right-hand text
 * sends the trimmed input to FeedBackPresenter, which reports back through the FeedBackView
 * callbacks below. On success the screen shows a toast, broadcasts a SUBMIT_FEEDBACK intent and
 * closes; on failure it shows the message. The @BindView fields are filled with views before the
 * lifecycle hooks use them.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.mvp.presenter.mine.FeedBackPresenter;
import com.talriria.tingche.mvp.view.mine.FeedBackView;
import com.talriria.tingche.utils.AppUtil;

public class FeedBackActivity extends BaseActivity<FeedBackView,FeedBackPresenter> implements FeedBackView{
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

    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;

    @BindView(R.id.tv_tel)
    TextView mTvTel;

    @BindView(R.id.ll_service_tel)
    LinearLayout mLlServiceTel;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup so this toolbar is treated as the title bar under the status
        // bar, with dark status bar icons to suit the white toolbar.
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("意见反馈");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        // The back icon only closes the screen; the typed text is not kept.
        mToolbar.setNavigationOnClickListener(v -> onBackClick(v));
        mCommonToolbarRightTv.setText("完成");
        // The right-hand toolbar text works as the submit button, and its click listener is
        // attached in initEvent.
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);
        UserInfo userInfo = AppUtil.getUserInfo();
        // Hides the whole service-number row when there is no user info or the number is empty,
        // rather than showing a blank label.
        if (userInfo!=null && StringUtil.isNotEmpty(userInfo.getCustomer_service_tel())){
            mTvTel.setText(userInfo.getCustomer_service_tel());
        }else{
            mLlServiceTel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onReload() {
        // Submits the current text again instead of reloading page data, and hides the loading
        // animation first; isShowLoading also returns false for this screen.
        hiddenLoadingAnim();
        String content = mEtContent.getText().toString().trim();
        mPresenter.submitFeedBack(content);
    }

    @Override
    public void showSubmitFeedBack() {
        showToast("我们已收到您的意见反馈，感谢您的支持");
        // Other components can listen for this action to learn that feedback was sent, and finish
        // then closes the screen.
        sendBroadcast(new Intent("SUBMIT_FEEDBACK"));
        finish();
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Trimming means that input made only of whitespace reaches the presenter as an
                // empty string.
                String content = mEtContent.getText().toString().trim();
                mPresenter.submitFeedBack(content);
            }
        });
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        // General presenter errors go to the base error display, unlike submit failures, which
        // only show a toast.
        showLoadingError(msg);
    }

    @Override
    public void showSubmitFeedBackFailed(int status, String msg) {
        // The status code is ignored; only the message is shown, and the screen stays open so the
        // user can submit again.
        showToast(msg);
    }
}
