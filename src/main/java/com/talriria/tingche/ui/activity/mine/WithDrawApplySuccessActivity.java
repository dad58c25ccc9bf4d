/*
 * Shows a confirmation after a ticket withdrawal request. startTargetActivity packs four
 * already-formatted strings under literal keys. initView reads them back and writes them into text
 * views, adding a "车票" suffix to the count and a "¥ " prefix to the two amounts. The toolbar back
 * icon and the complete button both just finish the activity, and no presenter or data load is
 * involved.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BasePresenter;

/**
 * 提现提交成功
 */
public class WithDrawApplySuccessActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View mTopView;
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
    @BindView(R.id.tv_ticket_num)
    AppCompatTextView mTvTicketNum;
    @BindView(R.id.tv_ticket_fee)
    AppCompatTextView mTvTicketFee;
    @BindView(R.id.tv_remaining_num)
    AppCompatTextView mTvRemainingNum;
    @BindView(R.id.tv_bank_card)
    AppCompatTextView mTvBankCard;
    @BindView(R.id.btn_complete)
    AppCompatButton mBtnComplete;

    /**
     * Only btn_complete is registered for this handler, so the id check matches every click that
     * reaches it.
     */
    @OnClick({R.id.btn_complete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_complete) {
            finish();
        }
    }

    public static void startTargetActivity(Context activity,String ticketNum,String fee,String remainingStr,String bankInfo){
        // Each extra key here must match the literal that initView reads. The values are shown
        // exactly as passed, apart from the added suffix and prefixes.
        Intent intent =  new Intent(activity, WithDrawApplySuccessActivity.class);
        intent.putExtra("ticketNum",ticketNum);
        intent.putExtra("fee",fee);
        intent.putExtra("remainingStr",remainingStr);
        intent.putExtra("bankInfo",bankInfo);
        activity.startActivity(intent);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the status bar over the toolbar and uses dark status-bar text on the white title
        // layout.
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_apply_success;
    }

    @Override
    protected int getTitleLayoutId() {
        // Uses the white variant of the shared toolbar layout, which differs from the transaction
        // detail screen.
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, because the page only echoes the intent extras.
        return null;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("车票提现");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        // A missing extra reads as null, and string concatenation then shows it as literal text,
        // such as "null车票".
        String ticketNum = intent.getStringExtra("ticketNum");
        String fee = intent.getStringExtra("fee");
        String remainingStr = intent.getStringExtra("remainingStr");
        String bankInfo = intent.getStringExtra("bankInfo");
        // For example, ticketNum "3" becomes "3车票", and fee "12.50" becomes "¥ 12.50".
        mTvTicketNum.setText(ticketNum + "车票");
        mTvTicketFee.setText("¥ " +fee);
        mTvRemainingNum.setText("¥ " +remainingStr);
        // The bank text is set as is, with no prefix or formatting added.
        mTvBankCard.setText(bankInfo);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void processError(String msg) {

    }

    /**
     * 标题返回点击事件
     * @param view
     */
    private void onBackClick(View view) {
        // Leaves the confirmation the same way as the complete button does.
        finish();
    }
}
