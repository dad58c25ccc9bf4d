/*
 * Shows the VIP purchase screen: it loads user info, VIP plans and monthly auto-renew plans
 * through PayVipPresenter, then sends the user on to pay for the chosen plan. initView builds the
 * two grid adapters, initEvent wires the clicks and sets the starting selection, and initData asks
 * the presenter for data, which comes back through onPayVipInfoSuccess or onPayVipInfoFailed. The
 * two adapters share one selection: choosing an item in one grid clears the other, so onPayClick
 * knows which path to take. The ticket-order path runs onRequestOrderSuccess, then a password
 * dialog, then payOrder, then onTicketOrderSuccess or onTicketOrderError. A PAY_VIP_SUCCESS
 * broadcast makes the screen reload its data.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.rx.AppHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.ChargeTicketOrderBean;
import com.talriria.tingche.http.bean.PayVipBean;
import com.talriria.tingche.mvp.presenter.PayVipPresenter;
import com.talriria.tingche.mvp.view.PayVipView;
import com.talriria.tingche.ui.activity.mine.RechargeCarTicketActivity;
import com.talriria.tingche.ui.adapter.AutoPayListAdapter;
import com.talriria.tingche.ui.adapter.PayVipAdapter;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.CircleImageView;
import com.talriria.tingche.widget.PasswordEditText;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Serves both as the screen and as the PayVipView that receives callbacks from the presenter made
 * in createPresenter.
 */
public class PayVipActivity extends BaseActivity<PayVipView, PayVipPresenter> implements
        PayVipView{
    @BindView(R.id.mTvVipDetail)
    TextView mTvVipDetail;           //vip详情跳转

    @BindView(R.id.mRvAutoPay)
    RecyclerView mRvAutoPay;         // 连续包月类型

    @BindView(R.id.mAutoPayAgreementTv)
    TextView mAutoPayAgreementTv;    // 连续包月协议
    @BindView(R.id.mPrivacyAgreementTv)
    TextView mPrivacyAgreementTv;    // 隐私协议
    @BindView(R.id.mTvUserAgreement)
    TextView mTvUserAgreement;       // 用户协议

    /**
     * Shows the content text of the selected auto-pay item. Until the user picks one, it shows the
     * first item's text.
     */
    @BindView(R.id.mTvAutoPayDesc)
    TextView mTvAutoPayDesc;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.commonToolbarLeftTv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.commonToolbarTitleTv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.commonToolbarRightTv)
    TextView commonToolbarRightTv;
    @BindView(R.id.commonToolbar)
    Toolbar commonToolbar;
    @BindView(R.id.civ_head_act_pay_vip)
    CircleImageView civHeadActPayVip;
    @BindView(R.id.tv_name_act_pay_vip)
    TextView tvNameActPayVip;
    @BindView(R.id.tv_vip_state_act_pay_vip)
    TextView tvVipStateActPayVip;
    @BindView(R.id.tv_exchange_act_pay_vip)
    TextView tvExchangeActPayVip;
    @BindView(R.id.rv_choose_act_pay_vip)
    RecyclerView rvChooseActPayVip;
    @BindView(R.id.et_user_number_act_pay_vip)
    EditText etUserNumberActPayVip;
    @BindView(R.id.btn_pay_act_pay_vip)
    Button btnPayActPayVip;
    @BindView(R.id.tv_desc_act_pay_vip)
    TextView tvDescActPayVip;
    @BindView(R.id.mTvAutoPayTip)
    TextView mTvAutoPayTip;
    /**
     * Grid of VIP plans. Its selectedPosition is the plan used at checkout, and it is -1 while an
     * auto-pay item is chosen.
     */
    private PayVipAdapter payVipAdapter;
    /**
     * Grid of auto-pay plans. Its selection stays -1 unless the user picks one, and that value
     * decides the branch taken in onPayClick.
     */
    private AutoPayListAdapter autoPayAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_vip;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    /**
     * Uses the adapters built in initView, so it must run after initView. The screen starts with
     * plan 0 selected and auto-pay at -1, and the click handlers below always move the selection
     * from one grid to the other, so one grid holds it at a time.
     */
    @Override
    protected void initEvent() {
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        payVipAdapter.setOnItemClickListener(this::onVipItemClick);
        payVipAdapter.setSelectedPosition(0);
        autoPayAdapter.select(-1);
        mTvVipDetail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                OpenVipActivity.launch(PayVipActivity.this, false);
            }
        });
        autoPayAdapter.setOnItemClickListener(this::onAutoPayItemClick);
        tvExchangeActPayVip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                startActivity(VipExchangeActivity.class);
            }
        });
        btnPayActPayVip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                onPayClick();
            }
        });

        commonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The FAQ page address is the configured common-problem base with a fixed query id
                // appended.
                String url = Api.getInstance().getCommonProblem() + "?id=47400";
                H5Activity.launch(mActivity, "VIP开通常见问题", url, false, "", "", true);
            }
        });
        mAutoPayAgreementTv.setOnClickListener(this::onAutoPayAgreementClick);
        mPrivacyAgreementTv.setOnClickListener(this::onPrivacyAgreementClick);
        mTvUserAgreement.setOnClickListener(this::onUserAgreementClick);
    }

    /**
     * Picking an auto-pay item clears the plan selection and shows that item's content as the
     * visible description.
     */
    private void onAutoPayItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String desc = autoPayAdapter.getItem(position).getContent();
        autoPayAdapter.select(position);
        payVipAdapter.setSelectedPosition(-1);
        mTvAutoPayDesc.setText(desc);
        mTvAutoPayDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Does the reverse of onAutoPayItemClick: it selects the plan, clears auto-pay and hides the
     * auto-pay description.
     */
    private void onVipItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
        payVipAdapter.setSelectedPosition(position);
        autoPayAdapter.select(-1);
        mTvAutoPayDesc.setVisibility(View.GONE);
    }

    /**
     * Branches on which grid holds the selection. For auto-pay, it opens the pay-check dialog and
     * then launches a web page for the item's url; confirming the dialog later refetches data
     * through onPayCheckConfirmed. For a plan, it goes to BuySubmitActivity with the price, the
     * trimmed number typed in the input field, and the whole plan serialized to JSON.
     */
    private void onPayClick() {
        if(autoPayAdapter.getSelectPosition() != -1){ //选择了自动续费
            showPayCheckDialog();
            String url = autoPayAdapter.getItem(autoPayAdapter.getSelectPosition()).getUrl();
            H5Activity.launch(this, "连续包月", url, false, "", null, false);
        }else{  //选择了VIP类型
            List<PayVipBean.ListBean> payType = payVipAdapter.getData();
            if(payType.size() > 0){
                String phoneNumber = etUserNumberActPayVip.getText().toString().trim();
                // Takes the plan at the plan grid's current selection. Its money must parse as a
                // float: for example, "30" becomes 30.0f.
                PayVipBean.ListBean payVipBean = payType.get(payVipAdapter.selectedPosition);
                BuySubmitActivity.startActivity(this, Float.parseFloat(payVipBean.getMoney()), phoneNumber, new Gson().toJson(payVipBean));
            }
        }
    }

    /**
     * Callback handed to the pay-check dialog. It refetches user and plan data through onReload.
     */
    private Unit onPayCheckConfirmed() {
        onReload();
        return null;
    }

    private void onPrivacyAgreementClick(View v) {
        AgreementWebViewActivity.launch(this, "隐私协议", Api.getInstance().getPrivacyAgreement());
    }

    private void onUserAgreementClick(View v) {
        AgreementWebViewActivity.launch(this, "用户协议", Api.getInstance().getUserAgreement());
    }

    private void onAutoPayAgreementClick(View v) {
        AgreementWebViewActivity.launch(this, "连续包月协议", "https://share.app.example/index/Index/baoyue");
    }

    /**
     * First fetch of user and plan data. Results arrive in onPayVipInfoSuccess or
     * onPayVipInfoFailed.
     */
    @Override
    protected void initData() {
        mPresenter.getPayVipInfo();
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first. Then topView serves as the status bar spacer, and dark status
        // bar text and keyboard handling are applied.
        super.initImmersionBar();

        mImmersionBar.statusBarView(topView)
                .init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }


    /**
     * Sets up the toolbar and builds two three-column grids with empty adapters. It keeps the pay
     * button disabled until a non-empty plan list arrives, and it listens for PAY_VIP_SUCCESS.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbarTitleTv.setText("开通VIP");
        commonToolbarRightTv.setText("常见问题");
        commonToolbarRightTv.setTextColor(Color.parseColor("#666666"));

        payVipAdapter = new PayVipAdapter(this, R.layout.item_pay_vip, new ArrayList<>());
        autoPayAdapter = new AutoPayListAdapter();

        rvChooseActPayVip.setLayoutManager(new GridLayoutManager(this, 3));
        rvChooseActPayVip.setAdapter(payVipAdapter);
        //连续包月适配器
        mRvAutoPay.setLayoutManager(new GridLayoutManager(this, 3));
        mRvAutoPay.setAdapter(autoPayAdapter);

        btnPayActPayVip.setEnabled(false);
        registerBroadcastReceiver("PAY_VIP_SUCCESS");
        // The four auto-pay views are shown or hidden together. They appear only when the single
        // stored AppConfig row returns "1" for this flag; any other value, null included, hides
        // all four.
        boolean show = "1".equals(SQLite.select().from(AppConfig.class).querySingle().getIs_huawei_pay());
        mTvAutoPayTip.setVisibility(show ? View.VISIBLE : View.GONE);
        mRvAutoPay.setVisibility(show ? View.VISIBLE : View.GONE);
        mAutoPayAgreementTv.setVisibility(show ? View.VISIBLE : View.GONE);
        mTvAutoPayDesc.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // A successful purchase refetches the data, including one made from this screen before it
        // closes.
        if("PAY_VIP_SUCCESS".equals(intent.getAction())){
            mPresenter.getPayVipInfo();
        }
    }


    /**
     * Fills the header from the user, falling back to a default name and avatar when those fields
     * are empty. Any is_vip other than "0", null included, counts as VIP and shows vip_end_tma
     * formatted as yyyy-MM-dd followed by 到期. Each list replaces the adapter data only when it is
     * non-empty, so an empty or missing list keeps the earlier items and leaves the pay button as
     * it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPayVipInfoSuccess(PayVipBean payVipBean) {
        if(payVipBean != null && payVipBean.getUser() != null){
            if(StringUtil.isNotEmpty(payVipBean.getUser().getNickname())){
                tvNameActPayVip.setText(payVipBean.getUser().getNickname());
            }else{
                tvNameActPayVip.setText("听车迷");
            }
            if(StringUtil.isNotEmpty(payVipBean.getUser().getImg())){
                ImageLoader.load(this, payVipBean.getUser().getImg(), civHeadActPayVip);
            }else{
                ImageLoader.loadLocal(this, R.drawable.ic_default_avatrar, civHeadActPayVip);
            }
            Drawable img_off;
            if (!"0".equals(payVipBean.getUser().getIs_vip())) {
                img_off = getResources().getDrawable(R.drawable.iv_vip);
                tvVipStateActPayVip.setText(TimeUtils.formatPhpDate(payVipBean.getUser().getVip_end_tma(), "yyyy-MM-dd")
                        + "到期");
            } else {
                img_off = getResources().getDrawable(R.drawable.iv_not_vip);
                tvVipStateActPayVip.setText("尚未开通VIP");
            }
            // setCompoundDrawables draws with the drawable's bounds, so the bounds are first set
            // to the drawable's minimum size; otherwise the badge would be drawn at zero size.
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            tvNameActPayVip.setCompoundDrawables(null, null, img_off, null);
        }
        if(payVipBean != null && payVipBean.getList() != null && payVipBean.getList().size() > 0){
            payVipAdapter.setNewData(payVipBean.getList());
            btnPayActPayVip.setEnabled(true);
        }
        //连续包月
        if(payVipBean != null && payVipBean.getList2() != null && payVipBean.getList2().size() > 0) {
            autoPayAdapter.setNewData(payVipBean.getList2());
            // The first auto-pay item's content is the default description until the user picks an
            // item.
            mTvAutoPayDesc.setText(payVipBean.getList2().get(0).getContent());
        }
        if(payVipBean != null && StringUtil.isNotEmpty(payVipBean.getPrivilege())){
            tvDescActPayVip.setText(payVipBean.getPrivilege());
        }
    }

    @Override
    public void onPayVipInfoFailed(int errCode, String msg) {
        showToast(msg);
    }

    @Override
    protected void processError(String msg) {
        showToast(msg);
    }

    @Override
    public void onRequestOrderSuccess(ChargeTicketOrderBean bean) {
        showPayPasswordDialog(bean);
    }

    /**
     * Always shows a toast. Code 3012 also opens TcDialogUtil.showNoPayPwdDialog, and 6012 opens
     * the out-of-tickets dialog.
     */
    @Override
    public void onRequestOrderFailed(int errCode, String msg) {
        showToast(msg);
        if (errCode == 3012) {
            TcDialogUtil.showNoPayPwdDialog(this);
        } else if (errCode == 6012) {
            showNoMoreTicketsDialog();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected PayVipPresenter createPresenter() {
        return new PayVipPresenter();
    }


    @Override
    protected void onReload() {
        mPresenter.getPayVipInfo();
    }

    /**
     * Shows the order title and amount, focuses the password field, and opens the keyboard 300 ms
     * later, which gives the dialog window time to appear before the input method is asked. A full
     * password pays the order, and any dismissal closes the keyboard.
     */
    private void showPayPasswordDialog(ChargeTicketOrderBean bean) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_pwd_ticket)
                .setText(R.id.tv_title_dialog_pay_pwd_ticket, bean.getList().getOrder_title())
                .setText(R.id.tv_amount_dialog_pay_pwd_ticket, bean.getList().getOrder_amount() + "")
                .fullWidth()
                .show();
        PasswordEditText view = (PasswordEditText) dialog.getView(R.id.password_dialog_pay_pwd_ticket);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        handlerHelper.postDelayed(() -> showKeyboard(view), 300);

        view.setOnPasswordFullListener(password -> payTicketOrder(bean, dialog, password));
        dialog.setOnDismissListener(dialogInterface -> onPasswordDialogDismiss(view, dialogInterface));
    }

    private void onPasswordDialogDismiss(PasswordEditText passwordEditText, DialogInterface dialogInterface) {
        KeyboardUtils.closeKeyBoard(mActivity, passwordEditText);
    }

    private static void showKeyboard(PasswordEditText et) {
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0); // 显示
    }

    private void showPayCheckDialog() {
        AppHelper.Companion.showPayCheckDialog(this, this::onPayCheckConfirmed);
    }

    /**
     * The result comes back through onTicketOrderSuccess or onTicketOrderError. Dismissing here
     * also fires the dismiss listener set in showPayPasswordDialog, which hides the keyboard.
     */
    private void payTicketOrder(ChargeTicketOrderBean bean, AlertDialog dialog, String password) {
        mPresenter.payOrder(password, bean.getList().getOrder_id());
        dialog.dismiss();
    }

    /**
     * Sends PAY_VIP_SUCCESS and UPDATE_USER_INFO to any listeners before this screen closes.
     */
    @Override
    public void onTicketOrderSuccess(String msg) {
        showToast(msg);
        sendBroadcast(new Intent("PAY_VIP_SUCCESS"));
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
        finish();
    }

    @Override
    public void onTicketOrderError(int errCode, String msg) {
        // The toast is shown in every case, and 6012 also opens the out-of-tickets dialog.
        showToast(msg);
        if (errCode == 6012) {
            showNoMoreTicketsDialog();
        }
    }

    /**
     * The cancel button only dismisses the dialog. The pay button dismisses it and opens
     * RechargeCarTicketActivity.
     */
    private void showNoMoreTicketsDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_no_more_tickets)
                .fullWidth()
                .show();
        alertDialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnClickListener(R.id.tv_to_pay_dialog_exit_login, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                alertDialog.dismiss();
                startActivity(RechargeCarTicketActivity.class);
            }
        });

    }

    // 提示开通VIP或自动续费需要付费
    private void showPayTipDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_login)
                .setCancelable(true)
                .setText(R.id.tv_tips, "开通VIP会员或者开通自动续费服务，需要付费")
                .setText(R.id.tv_sure, "去开通")
                .fullWidth()
                .show();
        alertDialog.setOnClickListener(R.id.tv_sure, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                alertDialog.dismiss();
            }
        });

    }
}
