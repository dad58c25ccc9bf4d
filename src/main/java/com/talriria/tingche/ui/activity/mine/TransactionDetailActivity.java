/*
 * Shows one trading record that arrives as JSON text in the launch intent. startTargetActivity
 * stores the JSON under DATA_KEY. initView sets up the toolbar, parses that JSON with Gson into a
 * ListBean and hands it to fillDetail, which writes the type, amount, time, remark and status into
 * the bound text views. No presenter is created and nothing is fetched, so the screen shows only
 * what the caller passed in.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.TradingRecordTicketBean;

/**
 * 交易明细
 */
public class TransactionDetailActivity extends BaseActivity {

    /**
     * Extra key that startTargetActivity writes and initView reads; the two sides must use this
     * same value.
     */
    private static final String DATA_KEY = "data";

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_transaction_type)
    AppCompatTextView mTvTransactionType;
    @BindView(R.id.tv_amount)
    AppCompatTextView mTvAmount;
    @BindView(R.id.tv_type_desc)
    AppCompatTextView mTvTypeDesc;
    @BindView(R.id.tv_type)
    AppCompatTextView mTvType;
    @BindView(R.id.tv_transaction_time_desc)
    AppCompatTextView mTvTransactionTimeDesc;
    @BindView(R.id.tv_transaction_time)
    AppCompatTextView mTvTransactionTime;
    @BindView(R.id.tv_remark_type_desc)
    AppCompatTextView mTvRemarkTypeDesc;
    @BindView(R.id.tv_remark_desc)
    AppCompatTextView mTvRemarkDesc;
    @BindView(R.id.tv_state)
    AppCompatTextView mTvState;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the status bar over the toolbar view and asks for dark status-bar text to suit this
        // title layout.
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    protected boolean isShowLoading() {
        // The screen has no loading step because all of its content comes from the intent.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, since this screen makes no requests of its own.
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
        mCommonToolbarTitleTv.setText("交易明细");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        // Routes the toolbar navigation icon to onBackClick, which closes the screen.
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        String data = getIntent().getStringExtra(DATA_KEY);
        // A missing extra gives Gson a null string, which parses to null, so fillDetail takes its
        // error branch.
        fillDetail(new Gson().fromJson(data, TradingRecordTicketBean.ListBean.class));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void processError(String msg) {

    }

    /**
     * 赋值,填充
     * @param data
     */
    private void fillDetail(TradingRecordTicketBean.ListBean data) {
        // A null record shows the net_error message instead of filling any field.
        if(null == data){
            showLoadingError(getResources().getString(R.string.net_error));
        }else{
            String eventType = data.getType();
            // Only a type of "1" counts as incoming. Any other value, null included, shows the
            // outgoing labels, so "1" gives 入账/收入 and "2" gives 出账/支出.
            mTvTransactionType.setText("1".equals(eventType) ? "入账" : "出账");
            mTvType.setText("1".equals(eventType) ? "收入" : "支出");
            String amount = data.getMoney();
            // If StringUtil reports the amount as empty, the view is set to an empty string.
            mTvAmount.setText(StringUtil.isEmpty(amount) ? "" : amount);
            String eventTime = TimeUtils.formatPhpDate(data.getAdd_time(), "yyyy-MM-dd HH:mm:ss");
            mTvTransactionTime.setText(eventTime);
            String remark = data.getContent();
            mTvRemarkDesc.setText(StringUtil.isEmpty(remark) ? "" : remark);
            // A deposit_id other than "0" marks the record as a withdrawal, whose status then
            // comes from deposit_status. A null deposit_id also goes this way, because
            // "0".equals(null) is false.
            if(!"0".equals(data.getDeposit_id())){
                //提现
                String depositStatus = data.getDeposit_status();
                // Status "0" is under review, "1" is approved and "2" is rejected. Any other value
                // leaves mTvState with whatever text it already had.
                if("0".equals(depositStatus)){
                    mTvState.setText("审核中");
                }else if("1".equals(depositStatus)){
                    mTvState.setText("审核通过");
                }else if("2".equals(depositStatus)){
                    mTvState.setText("审核未通过，请联系客服");
                }
            }else{
                //非提现
                mTvState.setText("交易成功");
            }
        }
    }

    /**
     * 启动页面
     * @param activity
     * @param data
     */
    public static void startTargetActivity(Context activity,String data){
        // The data argument must be a JSON form of TradingRecordTicketBean.ListBean, because
        // initView parses it back into that type.
        Intent intent = new Intent(activity, TransactionDetailActivity.class);
        intent.putExtra(DATA_KEY,data);
        activity.startActivity(intent);
    }

    /**
     * 标题返回点击事件
     * @param view
     */
    private void onBackClick(View view) {
        // Both the toolbar back icon and this handler simply end the activity.
        finish();
    }
}
