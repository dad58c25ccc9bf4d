/*
 * Runs the ticket recharge screen. It loads ticket options, banner ads and a tip text through the
 * presenter and shows the options in a selectable grid. Tapping pay opens a bottom dialog where
 * the user picks Alipay or WeChat. Confirming creates an order, and when the order returns, the
 * presenter is asked for a pay order for the chosen method. Three fields carry state between these
 * callbacks: ticketList holds the last response, selectedIndex the chosen option and payType the
 * chosen method. A pay SDK success broadcasts a result intent and closes the screen.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.GridItemDecoration;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.RechargeCarTicketBean;
import com.talriria.tingche.http.bean.WxBuyOrderBean;
import com.talriria.tingche.mvp.presenter.RechargeCarTicketPresenter;
import com.talriria.tingche.mvp.view.RechargeCarTicketView;
import com.talriria.tingche.pay_android_sdk.alipay.Alipay;
import com.talriria.tingche.pay_android_sdk.weixin.WXPay;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.adapter.ChargeAmountAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: the presenter reports the list, order and pay-order results back
 * through the RechargeCarTicketView callbacks below.
 */
public class RechargeCarTicketActivity extends BaseActivity<RechargeCarTicketView, RechargeCarTicketPresenter>
        implements RechargeCarTicketView {


    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_recharge)
    RecyclerView mRvRecharge;
    @BindView(R.id.btn_charge_pay)
    AppCompatButton mBtnChargePay;
    @BindView(R.id.tv_recharge_tip)
    AppCompatTextView mTvChargeTip;

    /**
     * Ticket options from the last successful list response; stays null until one arrives, so the
     * pay button checks it before indexing.
     */
    private List<RechargeCarTicketBean.ListBeanX> ticketList;
    /**
     * Backing list given to the adapter in initView; onAmountSelected reads and toggles the
     * selection flags on this list.
     */
    private List<RechargeCarTicketBean.ListBeanX> amountList;
    private ChargeAmountAdapter amountAdapter;

    /**
     * Position of the chosen option. It starts at 0, which matches the first item being marked
     * selected when the list loads.
     */
    private int selectedIndex = 0;
    /**
     * Chosen payment method: 1 routes the order to Alipay and any other value to WeChat in
     * onTicketOrderSuccess.
     */
    private int payType = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_car_ticket;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected RechargeCarTicketPresenter createPresenter() {
        return new RechargeCarTicketPresenter();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void processError(String message) {

    }

    @Override
    protected void onReload() {
        // Retries the same list request that initData makes.
        requestTicketIndex();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats the toolbar as the status-bar title bar and switches the status-bar icons to
        // dark.
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initEvent() {
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Appends a fixed id query to the base address from Api and opens it in the in-app
                // web page with the "常见问题" title.
                String url = Api.getInstance().getCommonProblem() + "?id=47399";
                H5Activity.launch(mActivity, "常见问题", url, false, "", "", true);
            }
        });
        // amountAdapter is created in initView, so initView has to run before this line or the
        // call fails on a null adapter.
        amountAdapter.setOnItemClickListener((adapter, view, position) -> onAmountSelected(adapter, view, position));
    }

    @Override
    protected void initData() {
        requestTicketIndex();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("充值车票");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        mCommonToolbarRightTv.setText("常见问题");
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);
        // Three-column grid with 10dp spacing between cells.
        mRvRecharge.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvRecharge.addItemDecoration(new GridItemDecoration(ScreenHelper.dp2px(mActivity, 10.f), 3));
        // The adapter starts over an empty list; options appear once showRechargeCarTicketSuccess
        // delivers data.
        amountList = new ArrayList<>();
        amountAdapter = new ChargeAmountAdapter(mActivity, R.layout.item_charge_amount, amountList);
        mRvRecharge.setAdapter(amountAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Keeps a single selected option. If the tapped item is not yet selected, all flags are
     * cleared, the tapped one is set and the whole grid is redrawn. Tapping the already selected
     * item skips the redraw. Example: option 0 is selected and the user taps position 2, so every
     * flag becomes false, item 2 becomes true and selectedIndex becomes 2.
     */
    private void onAmountSelected(BaseQuickAdapter adapter, View view, int position) {
        if (!amountList.get(position).isSelect()) {
            for (RechargeCarTicketBean.ListBeanX listBeanX : amountList) {
                listBeanX.setSelect(false);
            }
            amountList.get(position).setSelect(true);
            amountAdapter.notifyDataSetChanged();
        }
        // Updated on every tap, even a repeat one, because the pay button reads this index.
        selectedIndex = position;
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @OnClick({R.id.btn_charge_pay})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_charge_pay) {
            // Stops when no list has arrived yet or the index lies past its end. Example: with 3
            // options and selectedIndex 3, nothing happens.
            if (ticketList == null || selectedIndex >= ticketList.size()) {
                return;
            }
            RechargeCarTicketBean.ListBeanX ticketBean = ticketList.get(selectedIndex);
            if (ticketBean != null) {
                String money = ticketBean.getMoney();
                String ticketId = ticketBean.getId();
                // The dialog opens only when both the price and the ticket id are non-empty.
                if (StringUtil.isNotEmpty(money) && StringUtil.isNotEmpty(ticketId)) {
                    showPayConfirmDialog(money, ticketId);
                }
            }
        }
    }

    /**
     * 支付弹框
     *
     * @param amount 支付金额
     */
    private void showPayConfirmDialog(String amount, String ticketId) {
        // The bottom sheet shows the amount with a currency prefix, for example "30" becomes "¥
        // 30". It switches between two panels, ll_content (the summary) and ll_pay_way (the method
        // list).
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_charge_confirm_pay)
                .setText(R.id.tv_amount, "¥ " + amount)
                .fullWidth()
                .fromBottom(true)
                .show();
        // Reset on every dialog opening, so a method chosen in an earlier dialog does not carry
        // over.
        payType = 2;// 默认选择微信支付
        dialog.getView(R.id.tv_ali_pay).setSelected(true);
        dialog
                .setOnClickListener(R.id.rl_pay, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Tapping the payment row swaps the summary panel for the method list.
                        dialog.getView(R.id.ll_pay_way).setVisibility(View.VISIBLE);
                        dialog.getView(R.id.ll_content).setVisibility(View.GONE);
                    }
                })
                .setOnClickListener(R.id.tv_way_ali, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Choosing a method shows only that method's label, hides the list,
                        // restores the summary and records the choice in payType.
                        dialog.getView(R.id.tv_ali_pay).setVisibility(View.VISIBLE);
                        dialog.getView(R.id.tv_ali_pay).setSelected(true);
                        dialog.getView(R.id.tv_wx_pay).setVisibility(View.GONE);
                        dialog.getView(R.id.tv_wx_pay).setSelected(false);
                        dialog.getView(R.id.ll_pay_way).setVisibility(View.GONE);
                        dialog.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                        payType = 1;
                    }
                })
                .setOnClickListener(R.id.tv_way_wx, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        dialog.getView(R.id.tv_ali_pay).setVisibility(View.GONE);
                        dialog.getView(R.id.tv_ali_pay).setSelected(false);
                        dialog.getView(R.id.tv_wx_pay).setVisibility(View.VISIBLE);
                        dialog.getView(R.id.tv_wx_pay).setSelected(true);
                        dialog.getView(R.id.ll_pay_way).setVisibility(View.GONE);
                        dialog.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                        payType = 2;
                    }
                })
                .setOnClickListener(R.id.btn_pay, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // The dialog is dismissed before the order request; the chosen ticket id
                        // goes to the presenter together with the fixed order type.
                        dialog.dismiss();
                        mPresenter.requestOrder(5, ticketId);
                    }
                })
                .setOnClickListener(R.id.view_cancel, new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onTicketOrderSuccess(ChargeTicketOrderBean bean) {
        // payType is read when the order response arrives, so a value of 1 picks Alipay and every
        // other value picks WeChat.
        if (payType == 1) {    // 支付宝支付
            mPresenter.requestAliPayOrder(bean);
        } else { // 微信支付
            mPresenter.requestWxPayOrder(bean);
        }
    }

    @Override
    public void onTicketOrderFailed(int errorCode, String message) {
        showToast(message);
    }

    // 请求支付宝支付订单成功
    @Override
    public void requestAliPayOrderSuccess(String orderInfo) {
        // An empty order string cannot be passed to Alipay, so the user gets a toast and the flow
        // stops.
        if (StringUtil.isEmpty(orderInfo)) {
            showToast("数据异常");
            return;
        }
        // Only onSuccess closes the screen. Cancel, pending and error results just show a toast
        // and leave the user on this page.
        Alipay alipay = new Alipay(mActivity, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                showToast("支付成功");
                // 发出充值成功的通知
                sendBroadcast(new Intent("CHARGE_TICKET_SUCCESS"));
                finish();
            }

            @Override
            public void onCancel() {
                showToast("取消支付");
            }

            @Override
            public void onDealing() {
                showToast("正在处理中");
            }

            @Override
            public void onError(int error_code) {
                showToast("支付失败,错误码：" + error_code);
            }
        });
        // Starts the Alipay flow. The callbacks above deliver the result.
        alipay.doPay();
    }

    // 请求微信支付订单失败
    @Override
    public void requestWxPayOrderFailed(int errorCode, String message) {
        showToast(message);
    }

    @Override
    public void requestWxPayOrderSuccess(WxBuyOrderBean bean) {
        // Rejects a missing response or any response code other than 200.
        if (bean == null || bean.getCode() != 200) {
            showToast("数据异常");
            return;
        }
        WxBuyOrderBean.DataBean data = bean.getData();
        // 微信支付
        WXPay.init(this, data.getAppid());
        WXPay.getInstance()
                .doPay(new Gson().toJson(data), new WXPay.WXPayResultCallBack() {
                    @Override
                    public void onError(int error_code) {
                        // Error code 1 is reported as WeChat missing or too old; any other code is
                        // shown as is.
                        if (error_code == 1) {
                            showToast("未安装微信，或者微信版本过低");
                        } else {
                            showToast("支付失败，错误码：" + error_code);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        showToast("支付成功");
                        // 发出充值成功的通知
                        sendBroadcast(new Intent("CHARGE_TICKET_SUCCESS"));
                        finish();

                    }

                    @Override
                    public void onCancel() {
                        showToast("支付取消");
                    }
                });
    }

    // -------------- 获取数据 -----------------

    // 获取列表
    private void requestTicketIndex() {
        // The loading animation is shown first. Without a network connection the request is
        // skipped and the error state with the net_error text is shown; onReload runs this method
        // again.
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getRechargeCarTicketIndex();
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void showRechargeCarTicketFailed(int errorCode, String message) {
        // The animation is hidden before the error view is shown, so the two do not overlap.
        hiddenLoadingAnim();
        showLoadingError(message);
    }

    @Override
    public void showRechargeCarTicketSuccess(RechargeCarTicketBean bean) {
        hiddenLoadingAnim();
        // The banner is filled only when the ad list exists and is non-empty; otherwise it is
        // hidden.
        if (bean != null && bean.getAdList() != null && bean.getAdList().getList() != null && bean.getAdList().getList().size() > 0) {
            AppUtil.refreshBanner(bean.getAdList().getList(), mBanner);
        } else {
            mBanner.setVisibility(View.GONE);
        }
        ticketList = bean.getList();
        if (ticketList != null && ticketList.size() > 0) {
            // Marks the first option as selected to match the initial selectedIndex of 0. A null
            // or empty list leaves the grid as it was.
            ticketList.get(0).setSelect(true);
            amountAdapter.updateList(ticketList);
        }
        String privilege = bean.getPrivilege();
        // Shows a "充值说明" heading, a blank line and the privilege text. An empty privilege text
        // clears the tip instead.
        mTvChargeTip.setText(StringUtil.isEmpty(privilege) ? "" : "充值说明" + "\n\n" + privilege);
    }
}
