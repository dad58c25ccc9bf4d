/*
 * Confirms a VIP purchase. It reads the price, user number and VIP item JSON passed in by
 * startActivity, asks the presenter for coupons, lets the user swap the coupon and choose WeChat,
 * Alipay or ticket payment, then places an order and pays. Control runs from initData to the
 * presenter's coupon fetch and back through onCouponListSuccess, which may apply the first coupon
 * on its own. The pay button calls requestOrder, and onRequestOrderSuccess branches on payWay into
 * the password dialog or the Alipay or WeChat order request. payAmount, couponId and payWay are
 * shared by these callbacks, and each successful payment path broadcasts PAY_VIP_SUCCESS and
 * UPDATE_USER_INFO and then finishes the screen.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.PayVipBean;
import com.talriria.tingche.http.bean.WalletCoupListBean;
import com.talriria.tingche.http.bean.WxBuyOrderBean;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;
import com.talriria.tingche.mvp.presenter.BuySubmitPresenter;
import com.talriria.tingche.mvp.view.BuySubmitView;
import com.talriria.tingche.pay_android_sdk.alipay.Alipay;
import com.talriria.tingche.pay_android_sdk.weixin.WXPay;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.PasswordEditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 购买VIP，提交订单页面
 */
public class BuySubmitActivity extends BaseActivity<BuySubmitView, BuySubmitPresenter>
        implements BuySubmitView {
    /**
     * Request code handed to ChooseCouponActivity; onActivityResult acts only on a result that
     * carries this code together with RESULT_OK.
     */
    private static final int COUPON_REQUEST_CODE = 6400;//优惠券选择回调

    @BindView(R.id.tv_order_price_act_buy_submit)
    TextView mTvOrderPriceActBuySubmit;
    @BindView(R.id.tv_coupon_name_act_buy_submit)
    TextView mTvCouponNameActBuySubmit;
    @BindView(R.id.ll_coupon_act_buy_submit)
    LinearLayout mLlCouponActBuySubmit;//选择优惠券
    @BindView(R.id.tv_pay_way_act_buy_submit)
    TextView mTvPayWayActBuySubmit;
    @BindView(R.id.ll_pay_way_act_buy_submit)
    LinearLayout mLlPayWayActBuySubmit;//选择支付方式
    @BindView(R.id.btn_pay_act_buy_submit)
    TextView mBtnPayActBuySubmit;//确认支付按钮

    @BindView(R.id.top_view_buy_submit)
    View mTopView;

    //通用头相关-----------------------------------------------------------------
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView mCommonToolbarRightIv;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.common_toolbar_view)
    View mCommonToolbarView;
    //-------------------------------------------------------------------------
    private double payAmount;//支付金额
    /**
     * The price as received from the caller, while payAmount holds the price after the coupon; a
     * coupon picked in onActivityResult always subtracts from this value, so a second pick
     * replaces the first instead of stacking.
     */
    private double originalAmount;//原始金额
    /**
     * Payment method code used throughout: 1 ticket, 2 Alipay, 3 WeChat; onRequestOrderSuccess
     * does nothing for any other value.
     */
    private int payWay = 3;//默认微信支付
    /**
     * Stays empty until a coupon is applied and is sent as is to requestOrder, so an order without
     * a coupon carries an empty id.
     */
    private String couponId = "";//优惠券Id
    private String userNumber = "";
    private WalletCoupBean selectedCoupon;//选中的优惠券
    /**
     * The last non-empty list from onCouponListSuccess; it is serialized to JSON for the coupon
     * picker.
     */
    private WalletCoupListBean couponList;//优惠券列表
    private PayVipBean.ListBean vipItem;//VIP商品
    /**
     * Set only when the server answers with code 6012, and nothing in this class clears it, so
     * every later pay-way dialog on this screen greys out the ticket option.
     */
    private boolean ticketPayDisabled = false;//车票支付是否不可用

    /**
     * The price travels as a float extra and is read back with getFloatExtra, so callers must pass
     * a float; vipInfo must be the JSON form of PayVipBean.ListBean.
     */
    public static void startActivity(Context context,
                                     float price,
                                     String userNumber,
                                     String vipInfo) {
        Intent intent = new Intent(context, BuySubmitActivity.class);
        intent.putExtra("orderMoney", price);
        intent.putExtra("userNumber", userNumber);
        intent.putExtra("vipInfo", vipInfo);
        context.startActivity(intent);
    }

    /**
     * super prepares mImmersionBar first; the status bar is then backed by mTopView, and a second
     * setup turns on dark status text with keyboard handling so the soft keyboard does not push
     * the content out of place.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //解决键盘可用和弹出键盘后内容区域显示异常问题
        mImmersionBar.statusBarView(mTopView).init();

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true).init();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        //获取前一页面传递的数据
        if (getIntent() != null
                && getIntent().hasExtra("orderMoney")
                && getIntent().hasExtra("userNumber")
                && getIntent().hasExtra("vipInfo")) {
            // All three extras must be present, otherwise nothing loads: payAmount stays 0 and
            // vipItem stays null. The float widens to double, so 19.9f becomes 19.899999618530273,
            // which the 0.00 pattern still shows as 19.90.
            payAmount = getIntent().getFloatExtra("orderMoney", 0f);
            originalAmount = payAmount;
            NumberFormat format = new DecimalFormat("0.00");
            mTvOrderPriceActBuySubmit.setText(format.format(payAmount));
            userNumber = getIntent().getStringExtra("userNumber");

            Gson gson = new Gson();
            String vipInfo = getIntent().getStringExtra("vipInfo");
            // vipItem supplies the id and the money sent with the order, so it must parse before
            // the pay button is used.
            vipItem = gson.fromJson(vipInfo, PayVipBean.ListBean.class);

            // The result arrives in onCouponListSuccess or onCouponListFailed, and both hide the
            // loading animation.
            mPresenter.getCouponData(payAmount);//获取优惠券列表
        }
    }

    @Override
    protected void initEvent() {
        //返回
        mCommonToolbar.setNavigationIcon(R.drawable.iv_back);
        mCommonToolbar.setNavigationOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        //选择优惠券
        mLlCouponActBuySubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                Gson gson = new Gson();
                // Passes the whole fetched list as JSON; the chosen coupon comes back through
                // onActivityResult under COUPON_REQUEST_CODE.
                String couponString = gson.toJson(couponList);
                ChooseCouponActivity.startActivityForResult(BuySubmitActivity.this
                        , couponString, COUPON_REQUEST_CODE);
            }
        });

        //选择支付方式
        mLlPayWayActBuySubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                showPayWayDialog();
            }
        });

        //点击支付按钮
        mBtnPayActBuySubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The order sends vipItem's money and couponId, not the discounted payAmount shown
                // on screen; which payment follows is decided later from payWay in
                // onRequestOrderSuccess.
                mPresenter.requestOrder(
                        1,
                        couponId,
                        vipItem.getId(),
                        vipItem.getMoney(),
                        userNumber);
            }
        });
    }

    //弹出选择支付方式Dialog
    private void showPayWayDialog() {
        // Built anew on each call, both from the pay-way row and after a 6012 rejection, so the
        // disabled and selected states below are reapplied from the fields every time;
        // setCancelable(false) means it closes only through view_cancel or a choice.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setContentView(R.layout.dialog_choose_pay_way)
                .fullWidth()
                .setCancelable(false)
                .fromBottom(true)
                .show();

        //车票支付不可用时，禁用车票支付选项
        if (ticketPayDisabled) {
            // Greys out the ticket option; its click listener also checks ticketPayDisabled, so a
            // tap is ignored even if the view still delivers clicks.
            dialog.getView(R.id.tv_way_ticket).setClickable(false);
            dialog.getView(R.id.tv_way_ticket).setBackgroundResource(R.drawable.shape_border5_bg_ee);
        }

        //设置当前支付方式Ui
        if (payWay == 1) {
            // Highlights the current payWay so that reopening the dialog shows the last choice;
            // with the default of 3 WeChat is marked.
            dialog.getView(R.id.tv_way_ticket).setSelected(true);
        } else if (payWay == 2) {
            dialog.getView(R.id.tv_way_ali).setSelected(true);
        } else if (payWay == 3) {
            dialog.getView(R.id.tv_way_wx).setSelected(true);
        }

        //取消
        dialog.setOnClickListener(R.id.view_cancel, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });

        //支付宝
        dialog.setOnClickListener(R.id.tv_way_ali, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Each choice updates payWay, the row's label and its icons together, so the row
                // always matches what onRequestOrderSuccess will use.
                payWay = 2;
                mTvPayWayActBuySubmit.setText("支付宝支付");

                //设置drawableLeft icon
                Drawable aliDrawable = mActivity.getResources()
                        .getDrawable(R.drawable.iv_icon_alipay);
                // setCompoundDrawables draws with each drawable's own bounds, which start at zero
                // size, so they are set to the minimum size first or the icons would not show.
                aliDrawable.setBounds(0,
                        0,
                        aliDrawable.getMinimumWidth(),
                        aliDrawable.getMinimumHeight());
                //设置drawableRight icon
                Drawable rightDrawable = mActivity.getResources()
                        .getDrawable(R.drawable.iv_list_toright);
                rightDrawable.setBounds(0, 0,
                        rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                //设置drawable left和right
                mTvPayWayActBuySubmit.setCompoundDrawables(aliDrawable, null, rightDrawable, null);

                dialog.dismiss();
            }
        });

        //微信
        dialog.setOnClickListener(R.id.tv_way_wx, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                payWay = 3;
                mTvPayWayActBuySubmit.setText("微信支付");

                //设置drawableLeft icon
                Drawable wxDrawable = mActivity.getResources().getDrawable(R.drawable.iv_icon_wx);
                wxDrawable.setBounds(0,
                        0,
                        wxDrawable.getMinimumWidth(),
                        wxDrawable.getMinimumHeight());
                //设置drawableRight icon
                Drawable rightDrawable = mActivity.getResources()
                        .getDrawable(R.drawable.iv_list_toright);
                rightDrawable.setBounds(0, 0,
                        rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                //设置drawable left和right
                mTvPayWayActBuySubmit.setCompoundDrawables(wxDrawable, null, rightDrawable, null);

                dialog.dismiss();
            }
        });

        //车票支付
        dialog.setOnClickListener(R.id.tv_way_ticket, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                //车票支付不可用时不响应
                if (ticketPayDisabled)
                    return;

                // Reached only while ticket payment is still allowed.
                payWay = 1;
                mTvPayWayActBuySubmit.setText("车票支付");

                //设置drawableLeft icon
                Drawable ticketDrawable = mActivity.getResources()
                        .getDrawable(R.drawable.iv_ticket_icon);
                ticketDrawable.setBounds(0,
                        0,
                        ticketDrawable.getMinimumWidth(),
                        ticketDrawable.getMinimumHeight());
                //设置drawableRight icon
                Drawable rightDrawable = mActivity.getResources()
                        .getDrawable(R.drawable.iv_list_toright);
                rightDrawable.setBounds(0, 0,
                        rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                //设置drawable left和right
                mTvPayWayActBuySubmit.setCompoundDrawables(ticketDrawable, null, rightDrawable, null);

                dialog.dismiss();
            }
        });
    }

    @Override
    protected boolean isShowLoading() {
        // Returning true turns on the base class's loading display, which both coupon callbacks
        // end with hiddenLoadingAnim.
        return true;
    }

    @Override
    protected void onReload() {
        // Retries the coupon fetch with the current payAmount, which equals the original price
        // unless a coupon was already applied.
        mPresenter.getCouponData(payAmount);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCouponListSuccess(WalletCoupListBean bean) {
        this.hiddenLoadingAnim();
        // Only the first coupon is examined: if its is_end_status is "2" the row is disabled as if
        // there were no coupons, otherwise that coupon is applied at once.
        if (bean != null
                && bean.getList() != null
                && bean.getList().size() > 0) {
            // The row is made clickable again because an earlier empty result may have disabled
            // it.
            mLlCouponActBuySubmit.setClickable(true);
            couponList = bean;
            WalletCoupBean couponBean = bean.getList().get(0);
            if ("2".equals(couponBean.getIs_end_status())) {
                mLlCouponActBuySubmit.setClickable(false);
                mTvCouponNameActBuySubmit.setText("暂无优惠券");
                mTvCouponNameActBuySubmit.setTextColor(getResources().getColor(R.color.text_orange));
            } else {
                //获取优惠券Id
                couponId = couponBean.getId();
                //更新显示的价格
                payAmount = payAmount - couponBean.getFloatMoney();
                // The discount is taken from the current payAmount, not from originalAmount: a
                // price of 30.00 with a first coupon worth 5.00 shows 25.00.
                NumberFormat format = new DecimalFormat("0.00");
                mTvOrderPriceActBuySubmit.setText(format.format(payAmount));
                mTvCouponNameActBuySubmit.setText(couponBean.getTitle());
            }
        } else {
            mLlCouponActBuySubmit.setClickable(false);
            mTvCouponNameActBuySubmit.setText("暂无优惠券");
            mTvCouponNameActBuySubmit.setTextColor(getResources().getColor(R.color.text_orange));
        }
    }

    @Override
    public void onCouponListFailed(int code, String msg) {
        this.hiddenLoadingAnim();
        showErrorMsg(msg);
    }

    @Override
    public void onRequestOrderSuccess(ChargeTicketOrderBean bean) {
        // payWay picks the next step: ticket payment asks for a password first, while Alipay and
        // WeChat need a second server request before the payment SDK can run.
        if (payWay == 1) {//车票支付
            showPasswordDialog(bean);
        } else if (payWay == 2) {//支付宝
            mPresenter.requestAliPayOrder(bean);
        } else if (payWay == 3) {//微信
            mPresenter.requestWxPayOrder(bean);
        }
    }

    @Override
    public void onRequestOrderFailed(int code, String msg) {
        // On 6012 the ticket option is disabled and the chooser reopens, so the user can pick
        // another method and tap pay again.
        showToast(msg);
        //6012：车票支付不可用，重新选择支付方式
        if (code == 6012) {
            ticketPayDisabled = true;
            showPayWayDialog();
        }
    }

    //弹出车票输入密码Dialog
    private void showPasswordDialog(ChargeTicketOrderBean bean) {
        // The amount shown is payAmount, the price after the coupon, while the title comes from
        // the server's order.
        NumberFormat format = new DecimalFormat("0.00");
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_pwd_ticket)
                .setText(R.id.tv_title_dialog_pay_pwd_ticket, bean.getList().getOrder_title())
                .setText(R.id.tv_amount_dialog_pay_pwd_ticket, format.format(payAmount))
                .fullWidth()
                .show();

        //显示键盘
        final PasswordEditText mPwdEt = (PasswordEditText) dialog.getView(R.id.password_dialog_pay_pwd_ticket);
        mPwdEt.setFocusable(true);
        mPwdEt.setFocusableInTouchMode(true);
        mPwdEt.requestFocus();
        // The keyboard call is delayed by 300 ms so the dialog is showing and the field holds
        // focus before showSoftInput runs.
        handlerHelper.postDelayed(() -> {
            showKeyboard(mPwdEt);
        }, 300);

        //输完密码的回调
        mPwdEt.setOnPasswordFullListener(password -> {
            // Fires once the password field is full; the payment request and the dismissal both
            // happen in payWithPassword.
            payWithPassword(bean, dialog, password);
        });

        //关闭键盘
        dialog.setOnDismissListener(dialog1 -> {
            // Every dismissal, including the one in payWithPassword, closes the keyboard.
            hideKeyboard(mPwdEt, dialog1);
        });
    }

    //显示键盘
    private static void showKeyboard(PasswordEditText pwdEt) {
        // showSoftInput acts on a focused field, which showPasswordDialog arranges before posting
        // this call.
        InputMethodManager inputManager = (InputMethodManager) pwdEt
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(pwdEt, 0);
    }

    //隐藏键盘
    private void hideKeyboard(PasswordEditText pwdEt, DialogInterface autoDismissDialog) {
        // The dialog argument is not used; the keyboard is closed through the activity and the
        // field alone.
        KeyboardUtils.closeKeyBoard(mActivity, pwdEt);
    }

    //调用支付接口，使用车票
    private void payWithPassword(ChargeTicketOrderBean orderBean,
                                 AlertDialog dialog,
                                 String password) {
        // The dialog closes right after the request is sent, so the result reaches
        // onTicketOrderSuccess or onTicketOrderError with no dialog open.
        mPresenter.payOrder(password, orderBean.getList().getOrder_id());
        dialog.dismiss();
    }

    @Override
    public void onTicketOrderSuccess(String msg) {
        // The two broadcasts go out before finish so that the launching screen and the user info
        // can refresh; the same pair follows a WeChat or Alipay success.
        showToast(msg);
        //通知父页面刷新数据
        this.sendBroadcast(new Intent("PAY_VIP_SUCCESS"));
        //通知用户信息更新
        this.sendBroadcast(new Intent("UPDATE_USER_INFO"));
        this.finish();
    }

    @Override
    public void onTicketOrderError(int code, String msg) {
        showToast(msg);
        //6012：车票支付不可用，重新选择支付方式
        if (code == 6012) {
            // Handles 6012 the same way as onRequestOrderFailed; code 3012 instead opens
            // TcDialogUtil.showNoPayPwdDialog.
            ticketPayDisabled = true;
            showPayWayDialog();
        } else if (code == 3012) {
            TcDialogUtil.showNoPayPwdDialog(mActivity);
        }
    }

    @Override
    public void requestWxPayOrderSuccess(WxBuyOrderBean bean) {
        // Only a code of 200 goes on to payment: WXPay is set up with the server's appid, then the
        // data bean is turned back into JSON for doPay.
        if (bean != null && bean.getCode() == 200) {
            WxBuyOrderBean.DataBean dataBean = bean.getData();
            //微信支付
            WXPay.init(this, dataBean.getAppid());
            WXPay.getInstance().doPay(new Gson().toJson(dataBean), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    showToast("支付成功");
                    //通知父页面刷新数据
                    BuySubmitActivity.this.sendBroadcast(new Intent("PAY_VIP_SUCCESS"));
                    //通知用户信息更新
                    BuySubmitActivity.this.sendBroadcast(new Intent("UPDATE_USER_INFO"));
                    BuySubmitActivity.this.finish();
                }

                @Override
                public void onCancel() {
                    showToast("支付取消");
                }

                @Override
                public void onError(int i) {
                    // Error 1 is reported as WeChat missing or too old; any other code is shown as
                    // it is.
                    if (i == 1) {
                        showToast("未安装微信，或者微信版本过低");
                    } else {
                        showToast("支付失败，错误码：" + i);
                    }
                }
            });
        } else {
            showToast("数据异常");
        }
    }

    @Override
    public void requestWxPayOrderFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void requestAliPayOrderSuccess(String url) {
        // An empty order string from the server ends with a data error toast instead of starting
        // the Alipay SDK.
        if (StringUtil.isEmpty(url)) {
            showToast("数据异常");
        } else {
            Alipay alipay = new Alipay(
                    mActivity,
                    url,
                    new Alipay.AlipayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            showToast("支付成功");
                            //通知父页面刷新数据
                            BuySubmitActivity.this.sendBroadcast(new Intent("PAY_VIP_SUCCESS"));
                            //通知用户信息更新
                            BuySubmitActivity.this.sendBroadcast(new Intent("UPDATE_USER_INFO"));
                            BuySubmitActivity.this.finish();
                        }

                        @Override
                        public void onDealing() {
                            showToast("正在处理中");
                        }

                        @Override
                        public void onError(int error_code) {
                            showToast("支付失败,错误码：" + error_code);
                        }

                        @Override
                        public void onCancel() {
                            showToast("取消支付");
                        }
                    });
            // The outcome arrives in the callbacks above; only onSuccess ends this screen, and the
            // others leave it open for another try.
            alipay.doPay();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择优惠券的回调---------------------------------------------
        if (requestCode == COUPON_REQUEST_CODE && resultCode == RESULT_OK) {
            // A picked coupon replaces any earlier one because the price is recomputed from
            // originalAmount: with 30.00, choosing 5.00 and then 8.00 shows 22.00, not 17.00.
            if (data != null && data.hasExtra("result")) {
                Gson gson = new Gson();
                selectedCoupon = gson.fromJson(data.getStringExtra("result"), WalletCoupBean.class);
                // A coupon without a title counts as no selection and leaves the price and
                // couponId unchanged.
                if (selectedCoupon != null && StringUtil.isNotEmpty(selectedCoupon.getTitle())) {
                    mTvCouponNameActBuySubmit.setText(selectedCoupon.getTitle());
                    // Resets the text colour, which onCouponListSuccess may have set to orange for
                    // the no-coupon message.
                    mTvCouponNameActBuySubmit.setTextColor(getResources().getColor(R.color.tc_text_grey_33));
                    payAmount = originalAmount - selectedCoupon.getFloatMoney();
                    NumberFormat format = new DecimalFormat("0.00");
                    mTvOrderPriceActBuySubmit.setText(format.format(payAmount));
                    mTvCouponNameActBuySubmit.setText(selectedCoupon.getTitle());
                    couponId = selectedCoupon.getId();
                }
            }
        }
    }

    @Override
    protected BuySubmitPresenter createPresenter() {
        return new BuySubmitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_buy_submit;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("订单确认");
    }

    @Override
    protected void processError(String message) {
        // Errors that the base class sends here are shown the same way as a failed coupon fetch.
        showErrorMsg(message);
    }
}
