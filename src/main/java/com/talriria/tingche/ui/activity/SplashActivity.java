/*
 * Runs the launch screen: it asks the presenter for the remote app config, checks that the service
 * status is "1", saves the config to the local table and hands it to Api. It then branches on the
 * first-open flag read from SharedHelper. On a first open it shows a privacy dialog that leads to
 * the guide page. On later opens it requests the badge count and the launch ad, shows the ad image
 * with a per-second countdown driven by handler messages, and lets the user skip or tap through.
 * Most paths end in startActivityAndFinish, so the splash stays only while waiting for config, a
 * dialog or the ad.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.efs.sdk.launch.LaunchManager;
import com.ifmvo.togetherad.baidu.TogetherAdBaidu;
import com.ifmvo.togetherad.core.TogetherAd;
import com.ifmvo.togetherad.core.helper.AdHelperSplash;
import com.ifmvo.togetherad.core.listener.SplashListener;
import com.ifmvo.togetherad.csj.TogetherAdCsj;
import com.ifmvo.togetherad.gdt.TogetherAdGdt;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.ad.AdProviderType;
import com.talriria.tingche.ad.AdTool;
import com.talriria.tingche.ad.provider.ExtendCsjProvider;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.bean.AdConfig;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.AppConfigBean;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.kt.common.CommonExtKt;
import com.talriria.tingche.mvp.presenter.SplashPresenter;
import com.talriria.tingche.mvp.view.SplashView;
import com.talriria.tingche.pay_android_sdk.weixin.WXPay;
import com.talriria.tingche.ui.widget.AppInit;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.talriria.tingche.widget.PrivacyView;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity<SplashView, SplashPresenter> implements SplashView {

    @BindView(R.id.mBtnCountDown)
    TextView mBtnCountDown;
    @BindView(R.id.iv_splash)
    AppCompatImageView mIvSplash;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.mIvBottomBanner)
    AspectRatioImageView mIvBottomBanner;
    /**
     * 开屏广告倒计时
     */
    private int countDownSeconds = 5;
    /**
     * 开屏广告倒计时的msgId
     */
    private int countDownMsgId = 1;
    /**
     * Assigned only after the launch ad image has loaded, so the image click handler ignores taps
     * made before an ad is shown.
     */
    private BannerBean banner;
    /**
     * Starts true and is replaced from SharedHelper in showAppConfigSuccess; while it stays true,
     * image taps are ignored and onConfigLoaded routes to the guide page.
     */
    private boolean firstOpen = true;
    /**
     * Kept so the privacy dialog's agree branch, which runs later and asynchronously, can still
     * pass the loaded config to onConfigLoaded.
     */
    private AppConfigBean appConfigBean ;

    /**
     * Consulted only by showSplashAd to decide whether a third-party splash may be requested.
     */
    private AdHelper adHelper = new AdHelper();

    @Override
    protected void onReload() {
        hiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getAppConfig();
        } else {
            showLoadingError(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void initView() {
        emptyInit();
    }

    private void emptyInit() {

    }

    @Override
    protected void initEvent() {
        mIvSplash.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Acts only after a non-first open and after the ad image has loaded; clearing the
                // handler stops a pending countdown tick from calling startActivityAndFinish a
                // second time.
                if (!firstOpen && banner != null) {
                    //移除handler消息队列
                    handlerHelper.removeCallbacksAndMessages(null);
                    startActivityAndFinish(MainActivity.class);
                    AppUtil.bannerJump(mActivity, banner);
                }
            }
        });
        mBtnCountDown.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Clears the pending countdown tick first, otherwise it would later start
                // MainActivity again.
                handlerHelper.removeCallbacksAndMessages(null);
                startActivityAndFinish(MainActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        loadAppConfig();
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onHandlerMessage(Message msg, Context context) {
        super.onHandlerMessage(msg, context);
        if (countDownSeconds <= 0) {
            startActivityAndFinish(MainActivity.class);
            return;
        }
        // Pre-decrement, so the label shows the value remaining after this tick.
        mBtnCountDown.setText("跳过" + --countDownSeconds);
        handlerHelper.sendEmptyMessageDelayed(countDownMsgId, 1000);
    }

    @Override
    protected void processError(String message) {
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LaunchManager.onTracePage(this, "page_onReStart", true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Traced before super.onCreate so the mark precedes all base-class setup.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LaunchManager.onTracePage(this, "page_onStart", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LaunchManager.onTracePage(this, "page_onStop", true);
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks so none can fire startActivityAndFinish after the activity
        // is gone.
        if (handlerHelper!=null){
            handlerHelper.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 加载配置
     */
    private void loadAppConfig() {
        // Without a network connection an error is shown and onReload handles the retry.
        if (!NetWorkUtil.isNetworkConnected()) {
            showLoadingError(getResources().getString(R.string.net_error));
        } else {
            if (mPresenter != null) {
                mPresenter.getAppConfig();
            } else {
                mPresenter = new SplashPresenter();
            }
        }
    }

    @Override
    public void showAppConfigSuccess(AppConfigBean appConfigBean) {
        this.appConfigBean = appConfigBean ;
        // A null bean is reported as a server failure; otherwise status, persistence, Api setup
        // and the first-open branch run in that order.
        if (appConfigBean != null) {
            //是否结束营业
            String flag = "1";
            //app状态
            AppConfig appConfig = appConfigBean.getData();
            // Status is compared as text, so only a value printing as "1" passes; a null config or
            // any other status, e.g. 0 giving "0", shows the maintenance dialog and stops here
            // with no navigation.
            if(appConfig == null || !flag.equals(appConfig.getStatus()+"")){
                TcDialogUtil.showMaintenanceDialog(this, appConfig != null ? appConfig.getTingche_status_msg() : null);
                return;
            }
            //保存配置信息到数据库
            AppConfig configDb = SQLite.select().from(AppConfig.class).querySingle();
            // The table is read as a single row: the first run inserts it, and later runs update
            // the stored row.
            if (configDb == null) {
                appConfigBean.getData().save();
            } else {
                appConfigBean.getData().update();
            }
            //将接口地址赋值到Api中
            Api.getInstance().init(appConfigBean.getData());
            //是否是第一次打开App
            firstOpen = SharedHelper.getBoolean(this, "KEY_IS_FIRST_OPEN", true);
            //是第一次进入app
            if (firstOpen) {
                // On a first open, onConfigLoaded is deferred until the user agrees in the privacy
                // dialog.
                showPrivacyDialog();
            } else {
                onConfigLoaded(appConfigBean);
            }
        } else {
            showLoadingError("连接失败，服务器貌似出了点问题！");
        }
    }

    @Override
    public void showAppConfigError(String errorMessage) {
        // 从本地数据库中获取appConfig
        AppConfig appConfigDb = SQLite.select().from(AppConfig.class).querySingle();
        if (appConfigDb != null && !SharedHelper.getBoolean(this, "KEY_IS_FIRST_OPEN", true)) {
            Api.getInstance().init(appConfigDb);
            startActivityAndFinish(MainActivity.class);
        } else {
            showLoadingError("连接失败，服务器貌似出了点问题！");
        }
    }

    private void showPrivacyDialog() {
        // Not cancelable, so the user must pick one of the PrivacyView choices; 1 and 2 open
        // agreement pages and leave the dialog up.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_privacy)
                .setCancelable(false)
                .fullWidth()
                .show();
        PrivacyView privacyView = dialog.findViewById(R.id.privacy_View);
        privacyView.setOnClickListener((PrivacyView.OnClickListener) choice -> {
            switch (choice) {
                case 1:
                    // 用户协议
                    AgreementWebViewActivity.launch(SplashActivity.this, "用户协议", Api.getInstance().getUserAgreement());
                    break;
                case 2:
                    //  隐私协议
                    AgreementWebViewActivity.launch(SplashActivity.this, "隐私协议", Api.getInstance().getPrivacyAgreement());
                    break;
                case 3:
                    // 同意协议
                    dialog.dismiss();
                    // These SDK setups run only in the agree branch, before onConfigLoaded.
                    AppInit.initUmCount();
                    AppInit.initUmShare();
                    AppInit.initBugly();
                    WXPay.init(this, "YOUR_WECHAT_APP_ID");
                    // firstOpen is still true here, so onConfigLoaded sends the user to
                    // GuidePageActivity rather than to the launch ad.
                    onConfigLoaded(appConfigBean);
                    break;
                case 4:
                    //  不同意协议
                    dialog.dismiss();
                    // Declining sends the user to NoPrivacyActivity and closes the splash without
                    // any SDK setup.
                    startActivity(new Intent(this, NoPrivacyActivity.class));
                    finish();
                    break;
                default:
                    break;
            }
        });
    }

    private void onConfigLoaded(AppConfigBean appConfigBean) {
        // Branches on the field, not the parameter; the badge and launch ad requests are both
        // fired, and only the launch ad result drives navigation.
        if (this.firstOpen) {
            startActivityAndFinish(GuidePageActivity.class);
        } else {
            //获取消息数量
            mPresenter.getBadgeNum();
            //获取开屏广告界面
            mPresenter.getLaunchAd();
        }
    }

    @Override
    public void onBadgeResult() {
    }

    @Override
    public void showLaunchAdSuccess(List<BannerBean> dataBeanList) {
        // Only the first banner is used; its image URL is the config's serve_tp_get prefix plus
        // the banner's img path. A null or empty list goes straight to MainActivity.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            final String imgUrl = Api.getInstance().appConfig.getServe_tp_get() + dataBeanList.get(0).getImg();
            RequestOptions options = new RequestOptions().centerCrop();
            Glide.with(this)
                    .load(imgUrl)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // An image that fails to load skips the ad instead of leaving a blank
                            // splash.
                            startActivityAndFinish(MainActivity.class);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The countdown starts only once the image is ready, so a slow load
                            // does not consume the ad's display time.
                            banner = dataBeanList.get(0);
                            //显示跳过按钮
                            countDownSeconds = Api.getInstance().getAppConfig().getAd_time();
                            // Config's ad_time replaces the default of 5 before the first tick is
                            // queued.
                            mBtnCountDown.setText("跳过" + countDownSeconds);
                            mBtnCountDown.setVisibility(View.VISIBLE);
                            //开启倒计时
                            handlerHelper.sendEmptyMessageDelayed(countDownMsgId, 1000);
                            mIvSplash.setImageDrawable(resource);
                        }
                    });
        } else {
            startActivityAndFinish(MainActivity.class);
        }
    }

    @Override
    public void showLaunchAdFailed(int code, String message) {
        // Any launch ad failure goes straight to MainActivity.
        startActivityAndFinish(MainActivity.class);
    }

    /**
     * 设置广告平台参数
     */
    private void initAdSdk(AppConfig config) {
        // Builds per-network id maps keyed by the positions "ad_splash", "ad_banner" and
        // "ad_inter"; showSplashAd requests "ad_splash", so these keys must match.
        AdConfig.AndroidBean.CsjBean csjBean = config.getAdConfig().getAndroid().getCsj();
        AdConfig.AndroidBean.TxBean txBean = config.getAdConfig().getAndroid().getTx();
        config.getAd_android_appid();
        String bannerId = config.getAd_android_banner();
        String openId = config.getAd_android_open();
        String insertId = config.getAd_android_insert();
        //百度
        Map<String, String> baiduIdMap = new HashMap<>();
        baiduIdMap.put("ad_splash", openId);
        baiduIdMap.put("ad_banner", bannerId);
        baiduIdMap.put("ad_inter", insertId);
        TogetherAdBaidu.INSTANCE.setIdMapBaidu(baiduIdMap);
        //穿山甲
        TogetherAdCsj.INSTANCE.setDebug(false);
        Map<String, String> csjIdMap = new HashMap<>();
        csjIdMap.put("ad_splash", csjBean.getOpen());
        csjIdMap.put("ad_banner", csjBean.getBanner());
        csjIdMap.put("ad_inter", csjBean.getInsert());
        TogetherAdCsj.INSTANCE.setIdMapCsj(csjIdMap);
        //优量汇
        Map<String, String> gdtIdMap = new HashMap<>();
        gdtIdMap.put("ad_splash", txBean.getOpen());
        gdtIdMap.put("ad_banner", txBean.getBanner());
        gdtIdMap.put("ad_inter", txBean.getInsert());
        TogetherAdGdt.INSTANCE.setIdMapGDT(gdtIdMap);
        //各平台的展示比例
        LinkedHashMap<String, Integer> ratioMap = new LinkedHashMap<>();
        // Equal weights of 1 give both providers the same share; the LinkedHashMap keeps insertion
        // order.
        ratioMap.put(AdProviderType.CSJ.getType(), 1);
        ratioMap.put(AdProviderType.YLH.getType(), 1);
        TogetherAd.INSTANCE.setPublicProviderRatio(ratioMap);
        TogetherAd.INSTANCE.setPrintLogEnable(false);
        // With failed switching on, a failed provider lets the library try another, and each fetch
        // waits at most 5000 ms.
        TogetherAd.INSTANCE.setFailedSwitchEnable(true);
        TogetherAd.INSTANCE.setMaxFetchDelay(5000L);
        TogetherAdCsj.INSTANCE.init(this, AdProviderType.CSJ.getType(), csjBean.getAppid(), getString(R.string.app_name), csjIdMap,
                ExtendCsjProvider.class.getName());
        TogetherAdGdt.INSTANCE.init(this, AdProviderType.YLH.getType(), txBean.getAppid(), gdtIdMap);
    }

    /**
     * 是否显示启动页广告
     *
     * @param visible 是否显示
     */
    final void setSplashAdVisible(boolean visible) {
        // Inverted: passing true hides this screen's countdown and image so the third-party splash
        // placed in rootView is what is seen; false shows them again.
        mBtnCountDown.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        mIvSplash.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 请求开屏广告
     *
     * @param imgUrl  底部banner的图片地址
     * @param linkUrl banner的跳转链接
     */
    private void showSplashAd(final String imgUrl, final String linkUrl) {
        // When adHelper disallows a third-party splash, the app's own launch ad is requested
        // instead.
        if (adHelper.canPlaySplashAd()) {
            LogUtil.d("开始请求广告");
            AdHelperSplash.INSTANCE.show(this, "ad_splash",
                    AdTool.INSTANCE.getSplashRatioMap(),
                    rootView,
                    new SplashListener() {
                        @Override
                        public void onAdClicked(@NotNull String adPosition) {
                            Logger.d("点击广告");
                        }

                        @Override
                        public void onAdDismissed(@NotNull String adPosition) {
                            Logger.d("开屏广告消失了");
                            // Closing the third-party splash is a normal exit to MainActivity.
                            startActivityAndFinish(MainActivity.class);
                        }

                        @Override
                        public void onAdExposure(@NotNull String adPosition) {
                            Logger.d("广告展示曝光");
                        }

                        @Override
                        public void onAdFailed(@NotNull String adPosition, @Nullable String error) {
                        }

                        @Override
                        public void onAdFailedAll(@Nullable String adPosition) {
                            // Callbacks can arrive after the screen has closed, so they return
                            // early rather than touching views or the presenter.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            Logger.d("都请求失败了");
                            //请求tingche的开屏广告
                            mPresenter.getLaunchAd();
                            setSplashAdVisible(false);
                        }

                        @Override
                        public void onAdLoaded(@NotNull String adPosition) {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            // Shows the bottom banner with the imgUrl and linkUrl passed to
                            // showSplashAd; tapping it opens H5Activity and finishes the splash
                            // without starting MainActivity.
                            setSplashAdVisible(true);
                            Logger.d("广告请求成功");
                            if (mIvBottomBanner != null) {
                                mIvBottomBanner.setVisibility(View.VISIBLE);
                                CommonExtKt.loadThirdImage(mIvBottomBanner, imgUrl);
                                mIvBottomBanner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        H5Activity.launch(SplashActivity.this, "", linkUrl, false, null, null,true);
                                        finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAdStartRequest(@NotNull String adPosition) {
                        }
                    });
        } else {
            // 不允许拉取，请求tingche的开屏广告
            mPresenter.getLaunchAd();
        }
    }

}
