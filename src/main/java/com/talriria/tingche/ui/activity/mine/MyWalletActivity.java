/*
 * Shows the user's wallet: the parking-ticket balance and the points total fetched through
 * WalletPresenter, plus buttons that open related screens. initView reads the launch flag and
 * registers three broadcast actions. initData, onReload and each of those broadcasts call
 * loadData, which either starts a presenter request or shows a network error. The presenter
 * answers through onWalletDataSuccess or onWalletDataFailed. On success the screen fills both
 * numbers and posts checkGuide, which shows a one-time highlight guide over the recharge and
 * withdraw buttons and records that in shared preferences. If the screen finishes after being
 * opened with the flag set and no MainActivity exists, onDestroy starts MainActivity.
 */
package com.talriria.tingche.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.GuideJudgeBean;
import com.talriria.tingche.http.bean.WalletIndexBean;
import com.talriria.tingche.mvp.presenter.WalletPresenter;
import com.talriria.tingche.mvp.view.WalletView;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.activity.MyBankCardActivity;
import com.talriria.tingche.ui.activity.WithdrawCarTicketActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.NewbieGuideUtil;
import com.talriria.tingche.utils.TcDialogUtil;

public class MyWalletActivity extends BaseActivity<WalletView, WalletPresenter> implements WalletView {

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_integral_detail)
    AppCompatTextView mTvIntegralDetail;
    @BindView(R.id.tv_card_voucher_package)
    AppCompatTextView mTvCardVoucherPackage;
    @BindView(R.id.tv_trading_record)
    AppCompatTextView mTvTradingRecord;
    @BindView(R.id.tv_invoice)
    AppCompatTextView mTvInvoice;
    @BindView(R.id.fl_act_my_wallet)
    LinearLayout flActMyWallet;
    @BindView(R.id.rl_card_act_wallet)
    RelativeLayout rlCardActWallet;
    @BindView(R.id.ll_ticket_act_wallet)
    LinearLayoutCompat llTicketActWallet;
    @BindView(R.id.tv_ticket_num)
    AppCompatTextView mTvTicketNum;
    @BindView(R.id.btn_recharge_car_ticket)
    AppCompatButton mBtnRechargeCarTicket;
    @BindView(R.id.btn_ticket_withdraw)
    AppCompatButton mBtnTicketWithdraw;
    @BindView(R.id.tv_score)
    AppCompatTextView mTvScore;
    /**
     * True when the screen was opened with the "jpush" extra set. onDestroy reads it to decide
     * whether to start MainActivity.
     */
    private boolean fromJpush;

    /**
     * Starts this screen with fromJpush stored as the "jpush" extra, which initView reads back
     * into the field.
     */
    public static void launch(Context context, boolean fromJpush) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("jpush", fromJpush);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Adds this screen's toolbar to the base immersion setup as the title bar and asks for
        // dark status-bar text.
        mImmersionBar.titleBar(R.id.common_toolbar)
                //默认状态栏字体颜色为黑色
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("我的钱包");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        mCommonToolbarRightTv.setText("常见问题");
        mCommonToolbarRightTv.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is missing the flag defaults to true, so such an intent is handled
            // like a push launch. launch always sets the extra.
            fromJpush = intent.getBooleanExtra("jpush", true);
        }
        mTvInvoice.setVisibility(View.GONE); // 隐藏发票
        // These action strings must match the ones tested in onBroadcastReceive. Each of them
        // reloads the wallet so the balance and points reflect a withdraw, a recharge or a points
        // change made on another screen.
        registerBroadcastReceiver("SUBMIT_WITHDRAW_APPLY_SUCCESS",
                "CHARGE_TICKET_SUCCESS",
                "REFRESH_INTEGRAL");
    }

    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * With no connection, no request is made and the base error view shows the net_error text.
     * Otherwise the loading animation is started first, and both presenter callbacks call
     * hiddenLoadingAnim.
     */
    protected void loadData() {
        if (NetWorkUtil.isNetworkConnected()) {
            showOrHiddenLoadingAnim();
            mPresenter.requestData();
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        String action = intent.getAction();
        if ("SUBMIT_WITHDRAW_APPLY_SUCCESS".equals(action)
                || "CHARGE_TICKET_SUCCESS".equals(action)
                || "REFRESH_INTEGRAL".equals(action)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // This runs only when the activity is really finishing, not being recreated, and was
        // opened with the flag. It then checks the ActivityController registry and launches
        // MainActivity if none is registered, before the base teardown runs.
        if (isFinishing() && fromJpush) {
            if (!ActivityController.getInstance().hasActivity(MainActivity.class)) {
                MainActivity.launch(this);
            }
        }
        super.onDestroy();
    }

    /**
     * Handles every click that MyWalletActivity_ViewBinding forwards, and the ids listed here must
     * match the ones that class wires. Fast repeat clicks are dropped, and a user who is not
     * logged in gets the login dialog instead of any navigation.
     */
    @OnClick({R.id.tv_integral_detail, R.id.tv_card_voucher_package, R.id.tv_trading_record, R.id.tv_invoice, R.id.btn_recharge_car_ticket, R.id.btn_ticket_withdraw, R.id.tv_bank_card, R.id.tv_score_mall})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (!AppUtil.isLogin()) {
            TcDialogUtil.showLoginDialog(view.getContext());
            return;
        }
        switch (view.getId()) {
            case R.id.tv_integral_detail:
                startActivity(MyIntegralActivity.class);
                break;
            case R.id.tv_card_voucher_package:
                startActivity(CardVoucherPackageActivity.class);
                break;
            case R.id.tv_trading_record:
                startActivity(TradingRecordActivity.class);
                break;
            case R.id.tv_invoice:
                showToast("暂未实现");
                break;
            case R.id.btn_recharge_car_ticket: // 充值停车券
                startActivity(RechargeCarTicketActivity.class);
                break;
            case R.id.btn_ticket_withdraw: // 停车券提现
                startActivity(WithdrawCarTicketActivity.class);
                break;
            case R.id.tv_bank_card:
                MyBankCardActivity.startTargetActivity(mActivity, 1);
                break;
            case R.id.tv_score_mall: // 跳转至积分商城
                if (AppUtil.isLogin()) {
                    // Builds the points-mall page address by appending the logged-in user's id as
                    // the user_id query value. It then opens that page in H5Activity titled 积分商城.
                    String url = "https://share.parking.example/jfen2?user_id=" + AppUtil.getUserInfo().getUser_id();
                    H5Activity.launch(this, "积分商城", url, false, "", "", true);
                } else {
                    TcDialogUtil.showLoginDialog(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initEvent() {
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The FAQ page address is the Api's common-problem base followed by a fixed id
                // query. NoDoubleClickListener keeps repeated taps from opening it twice.
                String commonProblem = Api.getInstance().getCommonProblem();
                String url = commonProblem + "?id=47399";
                H5Activity.launch(mActivity, "常见问题", url, false, "", "", true);
            }
        });
    }

    @Override
    protected void processError(String msg) {
        showToast(msg);
    }

    @Override
    public void onWalletDataSuccess(WalletIndexBean walletDataBean) {
        // Only the user part of the response is read. If it is null, nothing on screen changes and
        // no guide is checked. An empty money or integral string is shown as blank text.
        // checkGuide is posted to the recharge button's message queue so it runs after layout,
        // when both buttons have real screen positions and sizes.
        hiddenLoadingAnim();
        WalletIndexBean.UserBean user = walletDataBean.getUser();
        if (user != null) {
            String money = user.getMoney();
            String integral = user.getIntegral();
            mTvTicketNum.setText(TextUtils.isEmpty(money) ? "" : money);
            mTvScore.setText(TextUtils.isEmpty(integral) ? "" : integral);
            mBtnRechargeCarTicket.post(this::checkGuide);
        }
    }

    /**
     * 新手引导
     */
    private void checkGuide() {
        // The saved JSON records which screens have already shown their guide. If nothing is
        // stored, the guide starts from a fresh GuideJudgeBean. A stored bean with the wallet flag
        // set skips the guide. JSON that cannot be parsed is logged and no guide is shown.
        String guideJson = SharedHelper.getString(mActivity, "KEY_IS_GUIDE", "");
        if (StringUtil.isEmpty(guideJson)) {
            showGuide(new GuideJudgeBean());
        } else {
            try {
                Gson gson = new Gson();
                GuideJudgeBean guideJudgeBean = gson.fromJson(guideJson, GuideJudgeBean.class);
                boolean myWalletActivity = guideJudgeBean.isMyWalletActivity();
                if (myWalletActivity) {
                    return;
                }
                showGuide(guideJudgeBean);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    private void showGuide(GuideJudgeBean guideJudgeBean) {
        // Both buttons' screen coordinates are read once here and captured by the draw callback,
        // so every redraw uses positions taken when the guide opened.
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        mBtnRechargeCarTicket.getLocationOnScreen(location1);
        mBtnTicketWithdraw.getLocationOnScreen(location2);
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> drawGuideOverlay(location1, location2, canvas, rectF))
                .build();
        // Shows a rectangular highlight on the recharge button with guide_layout. The options'
        // draw listener paints the guide images over the highlight.
        NewbieGuideUtil.show(this,
                mBtnRechargeCarTicket,
                R.layout.guide_layout,
                HighLight.Shape.RECTANGLE,
                options);
        // The flag is saved right after the guide is shown, keeping any other screen flags in the
        // bean. Later checkGuide calls then return early.
        guideJudgeBean.setMyWalletActivity(true);
        SharedHelper.putString(mActivity, "KEY_IS_GUIDE", new Gson().toJson(guideJudgeBean));
    }

    private void drawGuideOverlay(int[] location1, int[] location2, Canvas canvas, RectF rectF) {
        // Runs on each highlight draw and decodes the bitmaps anew every time. Each icon is
        // centred on its button with offset = (button size − icon size) / 2. For example, a 300 px
        // wide button and a 200 px icon give 50, so the icon starts 50 px right of the button's
        // left edge.
        Bitmap bitmapCharge = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_charge);
        Bitmap bitmapTakeOut = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_take_out);
        int chargeWidthOffset = (mBtnRechargeCarTicket.getWidth() - bitmapCharge.getWidth()) / 2;
        int chargeHeightOffset = (mBtnRechargeCarTicket.getHeight() - bitmapCharge.getHeight()) / 2;
        int takeOutWidthOffset = (mBtnTicketWithdraw.getWidth() - bitmapTakeOut.getWidth()) / 2;
        int takeOutHeightOffset = (mBtnTicketWithdraw.getHeight() - bitmapTakeOut.getHeight()) / 2;
        canvas.drawBitmap(bitmapCharge, location1[0] + chargeWidthOffset, location1[1] + chargeHeightOffset, new Paint());
        canvas.drawBitmap(bitmapTakeOut, location2[0] + takeOutWidthOffset, location2[1] + takeOutHeightOffset, new Paint());

        Bitmap bitmapArrowRight = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_take_out_arrow);
        // The withdraw arrow's x is 0.67 of the withdraw icon's left x; for example, 600 gives
        // (int) 402. The arrow sits above the icon with a 10 dp gap.
        int arrowRightX = (int) (0.67 * (location2[0] + takeOutWidthOffset));
        int arrowRightY = location2[1] + takeOutHeightOffset - bitmapArrowRight.getHeight() - ScreenHelper.dp2px(mActivity, 10.0F);
        canvas.drawBitmap(bitmapArrowRight, arrowRightX, arrowRightY, new Paint());
        Bitmap bitmapCorner = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_rt);

        // The corner image sits directly above that arrow and is shifted 5 dp to the left.
        int cornerX = arrowRightX - ScreenHelper.dp2px(mActivity, 5.0F);
        int cornerY = arrowRightY - bitmapCorner.getHeight();
        canvas.drawBitmap(bitmapCorner, cornerX, cornerY, new Paint());

        Bitmap bitmapArrowLeft = BitmapFactory.decodeResource(getResources(), R.drawable.iv_guide_charge_arrow);
        // The charge arrow is centred horizontally under the charge icon and starts 5 dp below it.
        int arrowLeftX = location1[0] + chargeWidthOffset + (bitmapCharge.getWidth() - bitmapArrowLeft.getWidth()) / 2;
        int arrowLeftY = location1[1] + chargeHeightOffset + bitmapCharge.getHeight() + ScreenHelper.dp2px(mActivity, 5.0F);
        canvas.drawBitmap(bitmapArrowLeft, arrowLeftX, arrowLeftY, new Paint());
        int bitmapButtonX = (int) (arrowLeftY + 0.45 * bitmapArrowLeft.getHeight());
        int bitmapButtonY = arrowLeftX - ScreenHelper.dp2px(mActivity, 10.0F);
        Bitmap bitmapButton = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_rt);
        canvas.drawBitmap(bitmapButton, bitmapButtonY, bitmapButtonX, new Paint());
        Bitmap bitmapButtonGuide = BitmapFactory.decodeResource(getResources(), R.drawable.iv_case_fragment_btn);
        // The last image is centred across the screen width. It is placed 120 dp below the point
        // 0.45 of the way down the charge arrow, which is the value held in bitmapButtonX.
        canvas.drawBitmap(bitmapButtonGuide,
                (ScreenHelper.getScreenWidth(mActivity) - bitmapButtonGuide.getWidth()) / 2,
                bitmapButtonX + ScreenHelper.dp2px(mActivity, 120.0F),
                new Paint());
        bitmapButtonGuide.recycle();
        bitmapCharge.recycle();
    }

    @Override
    public void onWalletDataFailed(int code, String msg) {
        // Hides the loading animation and shows the presenter's message in the base error view.
        // onReload, below, runs loadData again.
        hiddenLoadingAnim();
        showLoadingError(msg);
    }

    @Override
    protected boolean isShowLoading() {
        // Turns on the base class's loading and error view, which loadData and onWalletDataFailed
        // show.
        return true;
    }

    @Override
    protected void onReload() {
        loadData();
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
