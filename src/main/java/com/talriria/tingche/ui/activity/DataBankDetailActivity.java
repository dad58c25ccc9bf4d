/*
 * Shows one data-bank document: initView turns the launching intent's JSON extra into a DataBean,
 * derives the PDF address, and starts a chain of VIP, click-count and share checks that ends, when
 * allowed, in downloadPdf. The presenter reports back through the DataBankDetailView callbacks
 * implemented here: download progress, success (render the PDF, then show ads) or error, plus
 * collect state, click count, integral exchange and ads. Broadcasts for login, the temporary VIP
 * check and user-info updates rerun parts of that chain. Independently, a randomly delayed timer
 * requests a bottom ad only once the window has focus, and a five-second timer closes that ad
 * again. The downloaded file is deleted in onDestroy.
 */
package com.talriria.tingche.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.FileUtils;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.utils.rx.AppHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.bean.AdConfig;
import com.talriria.tingche.database.bean.ShareConfig;
import com.talriria.tingche.database.bean.VipConfig;
import com.talriria.tingche.database.bean.VipConfigXf;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.database.table.UserInfo;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.DataClickCountBean;
import com.talriria.tingche.http.bean.HomeAdBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.kt.ui.activity.DataPayVipActivity;
import com.talriria.tingche.mvp.presenter.DataBankDetailPresenter;
import com.talriria.tingche.mvp.view.DataBankDetailView;
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.DownLoadUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.utils.TcDialogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * initData reads dataId and isEmptyData, which only initView sets, so it relies on initView having
 * run first.
 */
public class DataBankDetailActivity extends BaseActivity<DataBankDetailView, DataBankDetailPresenter> implements DataBankDetailView {

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    @BindView(R.id.iv_data_detail_ad)
    AppCompatImageView mIvDataDetailAd;
    @BindView(R.id.tv_find_fault)
    AppCompatTextView mTvFindFault;
    @BindView(R.id.tv_collect)
    AppCompatTextView mTvCollect;
    @BindView(R.id.mTvShareDataBank)
    AppCompatTextView mTvShareDataBank;
    @BindView(R.id.mTvUploadData)
    AppCompatTextView mTvUploadData;
    @BindView(R.id.pdfView)
    PDFView mPDFView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_ad_text)
    AppCompatTextView mTvAdText;
    @BindView(R.id.rl_ad)
    RelativeLayout mRlAd;

    /**
     * Holds the bottom ad dialog currently shown; showBottomAd dismisses the previous one before
     * replacing it, and the close button and the auto-dismiss timer act on whichever dialog is
     * stored here at that moment.
     */
    AlertDialog bottomAdDialog;


    /**
     * scheduleAdRetry disposes the stored timer before storing a new one, so at most one retry
     * timer held in this field is pending.
     */
    private Disposable adRetryDisposable;//广告重新请求的轮询,如果页面失去焦点,则重新计时后再请求广告
    /**
     * Created in downloadPdf, updated by onDownloading and dismissed by the success and error
     * callbacks, so those callbacks expect downloadPdf to have run first.
     */
    private Dialog downloadDialog;

    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;

    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;


    /**
     * Parsed in initView from the "data" extra; dataId, the toolbar title and the VIP type are all
     * read from it.
     */
    private DataBean dataBean;

    /**
     * Set in initView either to a fixed sample document for empty data or to the server's data
     * prefix joined with the bean's url; onDestroy derives the local file name from it again.
     */
    private String pdfUrl;
    /**
     * The document id sent to the presenter for collect state, collecting and click count, and
     * passed as the "id" extra to the fault report screen.
     */
    String dataId;
    /**
     * Taken from the "isEmpty" extra; when true the action buttons are hidden, the collect state
     * is not fetched, no tracking event is sent and the find-data dialog is shown.
     */
    private boolean isEmptyData;

    private String columnName;
    private String brandName;
    private String itemName;
    private AdHelper adHelper;
    /**
     * Passed both to the presenter's downloadFile and to FileUtils.getNameFromUrl in onDestroy, so
     * the file name is computed from the same pair of values in both places.
     */
    String fileExtension = "pdf";


    /**
     * The starting value is overwritten by scheduleAdRetry before any timer uses it.
     */
    private int adRetryDelay = 5;//5到9秒随机,用于广告轮询
    /**
     * Recomputed by updateWindowFocus on resume, on pause and on each retry tick; while true,
     * showBottomAd does nothing and the retry timer starts over.
     */
    private boolean hasLostFocus = false;
    /**
     * Built lazily on first use and reused afterwards; the share listener dismisses it on share
     * error or cancel.
     */
    private AlertDialog mustShareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daba_bank_detail;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    /**
     * The collect state is fetched only for a logged-in user viewing a real document; success
     * marks the button collected and the failure callback decides whether to clear it.
     */
    @Override
    protected void initData() {
        //没登录不请求
        if (AppUtil.isLogin() && !isEmptyData) {
            //获取资料的收藏状态
            mPresenter.getCollectState(dataId);
        }
    }


    @Override
    protected void initEvent() {
        // NoDoubleClickListener is used for every action button so repeated taps do not start the
        // action twice.
        mTvShareDataBank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                shareApp();
            }
        });

        // A selected button means the document is already collected, so the same collectData call
        // serves both directions and only the progress text differs; onCollectDataSuccess then
        // flips the button.
        mTvCollect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (mTvCollect.isSelected()) {
                    mPresenter.collectData(dataId, "取消收藏");
                } else {
                    mPresenter.collectData(dataId, "收藏中...");
                }
            }
        });
        // Opens the fault report screen for this document, passing dataId under the "id" extra.
        mTvFindFault.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(mActivity, DataFindFaultActivity.class);
                intent.putExtra("id", dataId);
                startActivity(intent);
            }
        });

        // Opens the upload page in the in-app browser with the fixed Api.uploadDataUrl.
        mTvUploadData.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                H5Activity.launch(DataBankDetailActivity.this, "", Api.uploadDataUrl, false, "", "", false);
            }
        });


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the status bar over the common toolbar and switches it to dark icons.
        mImmersionBar.titleBar(R.id.common_toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        // Created before anything else because showAdByConfig uses it after a download and
        // onDestroy destroys its interstitial.
        adHelper = new AdHelper();

        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        Gson gson = new Gson();
        // A "data" extra holding DataBean JSON must be supplied, because the bean is dereferenced
        // right below for its id and again for the toolbar title.
        dataBean = gson.fromJson(data, DataBean.class);
        //埋点用资料所在类型名
        columnName = intent.getStringExtra("columnName");
        brandName = intent.getStringExtra("brandName");

        // Defaults to false, so a caller that omits "isEmpty" gets the real-document path.
        isEmptyData = intent.getBooleanExtra("isEmpty", false);
        dataId = dataBean.getId();


        // Must run after dataBean is parsed: it reads the item name, which shareApp later uses in
        // the share title.
        initToolbarTitle();

        // For empty data the four actions are set INVISIBLE rather than GONE, so they keep their
        // space in the layout while the sample document is loaded.
        if (isEmptyData) {
            pdfUrl = "https://files.sample-docs.example/upload/datum.pdf";
            mTvCollect.setVisibility(View.INVISIBLE);
            mTvFindFault.setVisibility(View.INVISIBLE);
            mTvShareDataBank.setVisibility(View.INVISIBLE);
            mTvUploadData.setVisibility(View.INVISIBLE);


            showFindDataDialog();
        } else {
            // The tracking event is sent only for real documents.
            trackDetailEvent();

            pdfUrl = Api.getInstance().getDataPrefix() + dataBean.getUrl();
        }

        // Runs for both branches, so even the sample document goes through the VIP and share
        // checks before it is downloaded.
        checkVipStatus(dataBean);

        // These three actions are the ones onBroadcastReceive dispatches on.
        registerBroadcastReceiver("DATA_PAY_VIP_TEMP",//需要检测vip点击次数
                "action_login",
                "UPDATE_USER_INFO_SUCCESS");

        //轮询请求广告
        scheduleAdRetry();

    }

    @Override
    protected void processError(String errMsg) {

    }

    /**
     * Login reruns the full VIP check, DATA_PAY_VIP_TEMP reruns only the click-count check, and a
     * user-info update goes through onReload; each path can end in another download.
     */
    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        if ("action_login".equals(intent.getAction())) {
            checkVipStatus(dataBean);
        } else if ("DATA_PAY_VIP_TEMP".equals(intent.getAction())) {
            checkClickCount();
        } else if ("UPDATE_USER_INFO_SUCCESS".equals(intent.getAction())) {
            onReload();
        }
    }


    /**
     * The new state is derived from the button's current selection rather than from the response,
     * so it mirrors the request sent by the toggle: a selected button becomes uncollected and vice
     * versa.
     */
    @Override
    public void onCollectDataSuccess() {
        if (mTvCollect.isSelected()) {
            mTvCollect.setSelected(false);
            mTvCollect.setText("收藏");
        } else {
            mTvCollect.setSelected(true);
            mTvCollect.setText("已收藏");
        }
        //发送广播刷新用户信息
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    @Override
    public void onCollectDataFailed(int errCode, String msg) {
        showToast(msg);
    }

    /**
     * The download is cancelled before the file is deleted; the path is the app's files directory
     * plus "download" plus the name built from pdfUrl and fileExtension. The countdown and
     * bottom-ad timers are disposed when set, and super runs last.
     */
    @Override
    protected void onDestroy() {
        adHelper.destroyInterAd();
        DownLoadUtil.get().cancel();

        File file = new File(getFilesDir() + File.separator + "download" + File.separator, FileUtils.getNameFromUrl(pdfUrl,fileExtension));
        //退出时,删除文件
        if (file.exists() && file.isFile()) {
            file.delete();
            LogUtil.d("退出时,删除文件");
        }

        if (countdownObserver != null) {
            countdownObserver.dispose();
        }
        if (bottomAdDismissDisposable != null) {
            bottomAdDismissDisposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * Shows one message when the device is online and the network error string when it is not,
     * after closing the progress dialog.
     */
    @Override
    public void onDownLoadError(String errMsg) {
        downloadDialog.dismiss();
        if (NetWorkUtil.isNetworkConnected()) {
            showToast("下载失败");
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    /**
     * The PDF is rendered first, then ads are considered, then the first-time landscape hint is
     * shown; the hint stays until its action is tapped, which stores false under
     * "first_horizontal_tip".
     */
    @Override
    public void onDownloadSuccess(File file) {
        StyledDialog.dismiss(downloadDialog);
        showPdf(file);

        showAdByConfig();


        if (AppUtil.showFirstHorizontalTip()) {
            //显示旋转横屏的提醒
            Snackbar snackbar = Snackbar.make(getRootView(), "旋转横屏观看", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                    SharedHelper.putBoolean(TcApplication.mContext, "first_horizontal_tip", false);
                }
            });
            snackbar.show();
        }

    }

    /**
     * The progress bar and the dialog both use a maximum of 100, so progress is expected in the
     * range 0 to 100; for example 40 fills both to 40 percent.
     */
    @Override
    public void onDownloading(int progress) {
        mProgressBar.setProgress(progress);
        StyledDialog.updateProgress(downloadDialog, progress, 100, "加载中...", true);

    }

    /**
     * Any other error code leaves the collect button as it was.
     */
    @Override
    public void onGetDataStateFailed(int errCode, String msg) {
        if (errCode == 9012) {//未收藏
            mTvCollect.setSelected(false);
            mTvCollect.setText("收藏");
        }
    }

    @Override
    public void onGetDataStateSuccess() {
        mTvCollect.setSelected(true);
        mTvCollect.setText("已收藏");
    }

    /**
     * Refreshing the focus flag on pause lets the retry timer and showBottomAd see that the page
     * went to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        updateWindowFocus();
    }

    /**
     * Shows the loading animation and reruns the VIP check, which can lead to a new download.
     */
    @Override
    protected void onReload() {
        showOrHiddenLoadingAnim();
        checkVipStatus(dataBean);
    }

    /**
     * Refreshing on resume clears the flag once the page is back in front, so the next retry tick
     * can fetch an ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateWindowFocus();
    }


    @Override
    protected DataBankDetailPresenter createPresenter() {
        return new DataBankDetailPresenter();
    }

    /**
     * Does nothing while the page lacks focus. Tapping the ad closes it and opens the URL in the
     * in-app browser for type 1 or a mini program for type 2; any other type only closes the
     * dialog.
     */
    private void showBottomAd(HomeAdBean bean) {

        if (hasLostFocus) {
            return;
        }


        if (bottomAdDialog != null) {
            bottomAdDialog.dismiss();
        }

        bottomAdDialog = new AlertDialog.Builder(this, R.style.dialog_dim)
                .setContentView(R.layout.dialog_bottom_ad_dim)
                .setText(R.id.mTvSubTitle, bean.getTitle())
                .setText(R.id.mTvTips, bean.getIntroduction())
                .fullWidth()
                .show();

        bottomAdDialog.setOnClickListener(R.id.mLlSection, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                bottomAdDialog.dismiss();
                int type = bean.getType();
                if (type == 1) {//h5
                    H5Activity.launch(DataBankDetailActivity.this, bean.getTitle(), bean.getUrl(), false, null, null, true);

                } else if (type == 2) {//小程序
                    AppUtil.jumpToMiniProgram(DataBankDetailActivity.this, bean.getOriginalid(), bean.getUrl());
                }
            }
        });

        // The close area dismisses the dialog through closeBottomAd; otherwise the timer started
        // below closes it.
        bottomAdDialog.setOnClickListener(R.id.mRlClose, this::closeBottomAd);

        scheduleBottomAdDismiss();

    }


    /**
     * 关闭底部广告
     *
     * @param v 点击的关闭按钮
     */
    private void closeBottomAd(View v) {
        // Acts on the stored field, which is the most recently shown bottom ad.
        bottomAdDialog.dismiss();
    }

    /**
     * 底部广告显示5秒后自动消失
     */
    private void scheduleBottomAdDismiss() {
        //底部广告显示5秒后关闭
        bottomAdDismissDisposable = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    // Fires on the main thread after five seconds and closes whichever bottom ad
                    // is stored at that moment; bindToLifecycle ends the timer with the activity.
                    if (bottomAdDialog != null) {
                        bottomAdDialog.dismiss();
                    }

                });
    }


    @Override
    public void showAlertAdSuccess(List<BannerBean> list) {
        if (list != null && list.size() > 0) {
            BannerBean bannerBean = list.get(0);
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setContentView(R.layout.dialog_alert_ad)
                    .fullWidth()
                    .show();
            alertDialog.setCanceledOnTouchOutside(false);
            AppCompatImageView ivAd = (AppCompatImageView) alertDialog.getView(R.id.iv_ad);
            ImageLoader.load(this, bannerBean.getImg(), ivAd);
            alertDialog.setOnClickListener(R.id.iv_ad, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    alertDialog.dismiss();
                    AppUtil.bannerJump(DataBankDetailActivity.this, bannerBean);
                }
            }).setOnClickListener(R.id.iv_cancel, new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    alertDialog.dismiss();
                }
            });


        }
    }

    @Override
    public void showAlertAdFailed(int errCode, String msg) {
        // Shows the server message as a toast.
        ToastHelper.getInstance().show(msg);
    }

    @Override
    public void showDataClickCountSuccess(DataClickCountBean dataClickCountBean) {
        if (dataClickCountBean != null) {
            VipConfigXf vipConfigXf = AppUtil.getVipConfigXf();
            if (dataClickCountBean.getUserClickCount() > vipConfigXf.getCountNumber()) {

                showAutoPayVipDialog(vipConfigXf);
            } else {
                checkShareThenDownload();
            }
        }
    }

    @Override
    public void showIntegralVipSuccess() {

        checkClickCount();
    }

    @Override
    public void showIntegralVipFailed(int code, String message) {

        LogUtil.d("code = " + code + " ,msg = " + message);
        if (code == 30012) {
            showIntegralTipDialog(message);
        } else {

            Toasty.error(TcApplication.getContxt(), message, Toast.LENGTH_LONG).show();
        }

    }


    /**
     * 展示积分不足的弹窗
     *
     * @param msg 服务端返回的msg
     */
    private void showIntegralTipDialog(String msg) {
        // Cancel closes the dialog and leaves the detail page, while confirm opens the integral
        // page and keeps this page open.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_tip)
                .setText(R.id.mTvTips, msg)
                .setCancelable(true)
                .fullWidth()
                .show();
        alertDialog.setOnClickListener(R.id.tv_cancel, v -> closeIntegralDialogAndFinish(alertDialog, v))
                .setOnClickListener(R.id.tv_sure, v -> openIntegralPage(alertDialog, v));

    }

    /**
     * 展示vip弹窗
     *
     * @param vipConfig 服务端返回的配置
     */
    private void showVipTipDialog(VipConfig vipConfig) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_data_vip)
                .setText(R.id.tv_tip, vipConfig.getMsg())
                .setCancelable(true)
                .fullWidth()
                .show();
        alertDialog.setOnClickListener(R.id.tv_one, v -> showMustShareFromVip(alertDialog, v))
                .setOnClickListener(R.id.tv_two, v -> requestIntegralVip(alertDialog, v))
                .setOnClickListener(R.id.tv_three, v -> openPayVipPage(alertDialog, v));


    }

    /**
     * 点击次数超出限制时展示的vip支付弹窗
     *
     * @param vipConfig 服务端返回的配置
     */
    private void showAutoPayVipDialog(VipConfigXf vipConfig) {
        // The user id is read once when the dialog is built, and both buttons append it to their
        // configured URL.
        String userId = AppUtil.getUserInfo().getUser_id();
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_data_vip_autopay)
                .setText(R.id.tv_tip, vipConfig.getButtonMsg())
                .setText(R.id.mTvCancel, vipConfig.getButton1())
                .setText(R.id.mTvSure, vipConfig.getButton2())
                .setCancelable(true)
                .fullWidth()
                .show();
        // Button texts and URLs both come from VipConfigXf, so the first button opens Button1Url
        // and the second Button2Url.
        alertDialog.setOnClickListener(R.id.mTvCancel, v -> openVipPayUrl1(v, vipConfig, userId, alertDialog))
                .setOnClickListener(R.id.mTvSure, v -> openVipPayUrl2(v, vipConfig, userId, alertDialog));
    }


    /**
     * 必须分享才能下载的dialog
     */
    private void showMustShareDialog() {
        // Reuses the dialog once it exists. It cannot be cancelled, so the user must choose either
        // to leave, which records the share time and finishes, or to share through
        // onMustShareKnow.
        if (mustShareDialog != null) {
            mustShareDialog.show();
        } else {
            mustShareDialog = new AlertDialog.Builder(this)
                    .setContentView(R.layout.dialog_must_share)
                    .setCancelable(false)//不可关闭
                    .show();
            mustShareDialog.setOnClickListener(R.id.tv_cancel, this::saveShareTimeAndFinish);
            mustShareDialog.setOnClickListener(R.id.mTvKnow, this::onMustShareKnow);
        }
    }


    /**
     * 上传资料提交的dialog
     */
    private void showUploadDataDialog() {
        UserInfo userInfo = AppUtil.getUserInfo();
        if (userInfo == null) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_upload_data)
                .setText(R.id.mEtName, userInfo.getName())
                .setText(R.id.mEtPhone, userInfo.getTel())
                .fullWidth()
                .show();

        TextView mTvData = (TextView) alertDialog.findViewById(R.id.mTvData);
        TextView mTvVideo = (TextView) alertDialog.findViewById(R.id.mTvVideo);
        TextView mTvOther = (TextView) alertDialog.findViewById(R.id.mTvOther);
        TextView mEtName = (TextView) alertDialog.findViewById(R.id.mEtName);
        TextView mEtPhone = (TextView) alertDialog.findViewById(R.id.mEtPhone);

        mTvData.setSelected(true);

        mTvData.setOnClickListener(v -> selectFirstOption(mTvData, mTvVideo, mTvOther, v));
        mTvVideo.setOnClickListener(v -> selectSecondOption(mTvData, mTvVideo, mTvOther, v));
        mTvOther.setOnClickListener(v -> selectThirdOption(mTvData, mTvVideo, mTvOther, v));

        alertDialog.setOnClickListener(R.id.tv_cancel, v -> dismissDialog(v, alertDialog))
                .setOnClickListener(R.id.tv_sure, v->submitUploadForm(mEtName, mEtPhone, mTvData, mTvVideo, mTvOther, alertDialog, v));

    }

    private static void dismissDialog(View v, AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    private static void selectFirstOption(TextView mTvData, TextView mTvVideo, TextView mTvOther, View v) {
        mTvData.setSelected(true);
        mTvVideo.setSelected(false);
        mTvOther.setSelected(false);
    }

    private static void selectSecondOption(TextView mTvData, TextView mTvVideo, TextView mTvOther, View v) {
        mTvData.setSelected(false);
        mTvVideo.setSelected(true);
        mTvOther.setSelected(false);
    }

    private static void selectThirdOption(TextView mTvData, TextView mTvVideo, TextView mTvOther, View v) {
        mTvData.setSelected(false);
        mTvVideo.setSelected(false);
        mTvOther.setSelected(true);
    }

    private void submitUploadForm(TextView mEtName, TextView mEtPhone, TextView mTvData, TextView mTvVideo, TextView mTvOther, AlertDialog alertDialog, View v ) {
            //提交所有的东西
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("电话不能为空");
            return;
        }

        String tvType = "";
        if (mTvData.isSelected()) {
            tvType = mTvData.getText().toString();
        }

        if (mTvVideo.isSelected()) {
            tvType = mTvVideo.getText().toString();
        }

        if (mTvOther.isSelected()) {
            tvType = mTvOther.getText().toString();
        }


        alertDialog.dismiss();
        mPresenter.uploadData(String.format("【项目合作】姓名:%s_电话:%s_合作类型:%s", name, phone, tvType));
    }


    /**
     * 下载资料之前检测是否需要先分享
     */
    private void checkShareThenDownload() {
        // Whether a share is required is decided by AppHelper; without it the download starts at
        // once.
        if (AppHelper.Companion.isNeedDataBankShare()) {
            showMustShareDialog();
        } else {
            //开始下载
            downloadPdf();
        }
    }

    /**
     * 按资料的vip类型决定是否可以下载
     *
     * @param dataBean 资料
     */
    private void checkVipStatus(DataBean dataBean) {
        // A null bean ends the chain with no download. VIP type "1" needs a VIP user, and a
        // non-VIP user only sees the VIP dialog; "2" and any unknown value go straight to the
        // share check; "3" goes through checkClickCount. The user info is dereferenced only for
        // type "1".
        if (dataBean == null) {
            return;
        }
        String type = dataBean.getIs_vip();
        UserInfo userInfo = AppUtil.getUserInfo();
        if ("1".equals(type)) {
            if ("0".equals(userInfo.getIs_vip())) {//未vip,弹窗vip
                TcDialogUtil.showDataVipDialog(DataBankDetailActivity.this);

            } else {//已vip
                //分享检测,通过可下载
                checkShareThenDownload();
            }
        } else if ("2".equals(type)) {
            //分享检测,通过可下载
            checkShareThenDownload();
        } else if ("3".equals(type)) {
            //判断vip状态
            checkClickCount();
        } else {

            //分享检测,通过可下载
            checkShareThenDownload();
        }

    }

    /**
     * 已是vip则检测分享,否则请求点击次数
     */
    private void checkClickCount() {
        // VIP users skip the click limit; everyone else waits for showDataClickCountSuccess to
        // choose between the pay dialog and the download.
        if (AppUtil.isLoginVip()) {
            checkShareThenDownload();
        } else {
            mPresenter.getClickCount(dataId);
        }

    }

    /**
     * Pays through the second button: closes the dialog and, only when a URL is configured, shows
     * the pay check before opening the page. The user id is appended with "&", so the configured
     * URL is expected to carry a query part already.
     */
    private void openVipPayUrl2(View v, VipConfigXf config, String userId, AlertDialog alertDialog) {
        alertDialog.dismiss();
        if (!TextUtils.isEmpty(config.getButton2Url())) {
            showPayCheck();
            H5Activity.launch(DataBankDetailActivity.this, "", config.getButton2Url() + "&user_id=" + userId,
                    false, "", null, false);
        }
    }

    /**
     * Same flow as openVipPayUrl2, using the first button's URL.
     */
    private void openVipPayUrl1(View v, VipConfigXf config, String userId, AlertDialog alertDialog) {
        alertDialog.dismiss();
        if (!TextUtils.isEmpty(config.getButton1Url())) {
            showPayCheck();
            H5Activity.launch(DataBankDetailActivity.this, "", config.getButton1Url() + "&user_id=" + userId, false,
                    "", null, false);
        }
    }

    /**
     * 保存点击分享的时间,并关闭详情页面
     */
    private void saveShareTimeAndFinish(View v) {
        // Records the current time under LAST_DATA_BANK_SHARE_TIME before leaving the page.
        SharedHelper.putLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", System.currentTimeMillis());
        finish();
    }

    /**
     * Public entry point: a logged-out user gets the login dialog and no activity is started.
     */
    public static void launch(Context context, String data, boolean isEmptyData, String columnName, String brandName) {
        if (!AppUtil.isLogin()) {
            TcDialogUtil.showLoginDialog(context);
        } else {
            startDetailIntent(context, data, isEmptyData, columnName, brandName);
        }
    }

    /**
     * The share time is saved before the share config is checked, so it is recorded even when no
     * config exists and the method returns without sharing. nextInt(10) yields 0 to 9, and values
     * 0 to 4 pick WEIXIN_CIRCLE, so each target is chosen about half the time.
     */
    private void onMustShareKnow(View v) {
        mustShareDialog.dismiss();
        //保存时间戳
        SharedHelper.putLong(TcApplication.getContxt(), "LAST_DATA_BANK_SHARE_TIME", System.currentTimeMillis());
        int probability = new Random().nextInt(10);

        String content = Api.getInstance().getScrollShareRegister();

        AppConfig appConfig = AppExtKt.getAppConfig();
        if (appConfig == null || appConfig.getShare() == null) {
            return;
        }
        ShareConfig share = appConfig.getShare();
        String title = share.getTitle();
        String desc = share.getContent();
        ShareUtils.uShare(this,
                probability < 5 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN,
                content,
                title,
                desc, "",
                new MyUMShareListener());
    }

    /**
     * Listener for the forced share: success toasts, logs an analytics event and broadcasts
     * ADD_INTEGRAL and UPDATE_USER_INFO; error and cancel close the must-share dialog and finish
     * the page.
     */
    class MyUMShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");
            MobclickAgent.onEvent(DataBankDetailActivity.this, "cl_success_share");

            sendBroadcast(new Intent("ADD_INTEGRAL"));
            sendBroadcast(new Intent("UPDATE_USER_INFO"));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            mustShareDialog.dismiss();
            showToast("分享失败:" + throwable.getMessage());
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            mustShareDialog.dismiss();
            showToast("取消了分享");
            finish();
        }
    }

    /**
     * Loads the downloaded file into the PDFView with the library's default settings.
     */
    private void showPdf(File file) {
        mPDFView.fromFile(file)
                .load();
    }

    private void downloadPdf() {
        // Without a network only a toast appears and no dialog is built, so the download callbacks
        // are not expected in that case.
        if (NetWorkUtil.isNetworkConnected()) {

            mProgressBar.setMax(100);
            // The progress dialog is built non-cancelable so it stays until the presenter reports
            // success or error.
            downloadDialog = StyledDialog.buildProgress("加载中", true)
                    .setCancelable(false, false)
                    .show();

            mPresenter.downloadFile(pdfUrl,fileExtension);
        } else {
            showToast(getResources().getString(R.string.net_error));
        }
    }

    private String getSuffix(String url) {
        return url.substring(url.lastIndexOf(".") + 1, url.length());
    }

    /**
     * 取文件后缀名,没有时返回空字符串
     */
    private String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int dotIndex = url.lastIndexOf('.');
        if (dotIndex <= -1) {
            return "";
        }
        dotIndex++;
        return url.substring(dotIndex);
    }


    /**
     * Holds the latest bottom-ad dismiss timer so onDestroy can dispose it.
     */
    private Disposable bottomAdDismissDisposable;

    private void startCountdownAd() {
        mRlAd.setVisibility(View.VISIBLE);

        countdownObserver = Observable.interval(0L, 1, TimeUnit.SECONDS)
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object aLong) {
                        Long last = countdownSeconds - (Long) aLong;
                        if (last <= 0) {
                            mRlAd.setVisibility(View.INVISIBLE);
                        } else {
                            mTvAdText.setText(String.format("%d秒后可关闭广告", last));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposed in onDestroy when set.
     */
    private DisposableObserver countdownObserver;


    private int countdownSeconds = 5;

    /**
     * 按广告配置展示插屏广告或页内广告。
     */
    private void showAdByConfig() {
        // Nothing is shown without an ad config, for logged-out or VIP users, or when the master
        // switch is not 1. Then is_adoff_data 1 picks at random, 2 and 3 show the interstitial, 4
        // loads only the in-page ad, and any other value shows nothing.
        AppConfig appConfig = AppExtKt.getAppConfig();
        if (appConfig == null || appConfig.getAdConfig() == null) {
            return;
        }
        if (!AppUtil.isLogin() || AppUtil.isLoginVip()) {
            return;
        }
        AdConfig adConfig = appConfig.getAdConfig();
        //广告总开关
        if (adConfig.getAdoff() != 1) {
            return;
        }
        Integer is_adoff_data = adConfig.getIs_adoff_data();
        if (is_adoff_data == 1) {//随机插屏或页内广告
            showInterstitialOrLoadAd();
        } else if (is_adoff_data == 2) {

            adHelper.showInterAd(this);
        } else if (is_adoff_data == 3) {

            adHelper.showInterAd(this);
        } else if (is_adoff_data == 4) {//只展示页内广告
            mPresenter.loadDataBankAd();
        }
    }

    /**
     * The extra keys written here are exactly those initView reads back.
     */
    private static void startDetailIntent(Context context, String data, boolean isEmptyData, String columnName, String brandName) {
        Intent intent = new Intent(context, DataBankDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("isEmpty", isEmptyData);
        intent.putExtra("columnName", columnName);
        intent.putExtra("brandName", brandName);
        context.startActivity(intent);

    }


    private void shareApp() {
        // Only logged-in users can share. With an item name the title becomes the name in brackets
        // followed by share_title; without one it is share_title alone. The target is chosen the
        // same way as in onMustShareKnow, and the outcome only shows a toast.
        if (AppUtil.isLogin()) {
            int probability = new Random().nextInt(10);
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(itemName)) {
                sb.append("【");
                sb.append(itemName);
                sb.append("】");
                sb.append(getResources().getString(R.string.share_title));
            } else {
                sb.append(getResources().getString(R.string.share_title));
            }

            String desc = getResources().getString(R.string.share_content);
            String content = "http://a.app.qq.com/o/simple.jsp?pkgname=com.talriria.tingche";


            ShareUtils.uShare(DataBankDetailActivity.this,
                    probability < 5 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN,
                    content,
                    sb.toString(),
                    desc, "", new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastHelper.getInstance().show("分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            L.d(throwable.getMessage());
                            ToastHelper.getInstance().show("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastHelper.getInstance().show("分享取消");
                        }
                    });

        }
    }

    /**
     * Stores itemName for shareApp and wires the back arrow to finish the page.
     */
    private void initToolbarTitle() {

        itemName = dataBean.getItem_name_chang();
        mCommonToolbarTitleTv.setText(itemName);
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onNavBack);


    }

    private void onNavBack(View v) {
        finish();
    }

    @Override
    public void showBottomAdSuccess(HomeAdBean homeAdBean) {
        showBottomAd(homeAdBean);
    }

    /**
     * The delay is nextInt(5) + 5, so 5 to 9 seconds; for example nextInt returning 2 gives 7
     * seconds. On each tick focus is rechecked: without focus a new timer with a new random delay
     * starts, otherwise the ad is fetched once and no further timer is scheduled, so the chain
     * ends with that single request.
     */
    private void scheduleAdRetry() {
        if (adRetryDisposable != null) {
            adRetryDisposable.dispose();
        }
        adRetryDelay = new Random().nextInt(5) + 5;
        adRetryDisposable = Observable.timer(adRetryDelay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((aLong) -> {
                    updateWindowFocus();
                    if (hasLostFocus) {
                        scheduleAdRetry();//失去焦点时重新计时
                    } else {
                        mPresenter.fetchAd();
                    }

                });
    }


    /**
     * 空资料时显示找资料的提示弹窗
     */
    private void showFindDataDialog() {
        // Cancel closes the dialog and the page; the customer service button opens the find-data
        // page and leaves this page open.
        AlertDialog findDataDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_tip2)
                .setText(R.id.mTvTips, getString(R.string.dialog_find_data))
                .setText(R.id.tv_sure, "联系客服")
                .setTextColor(R.id.tv_sure, getResources().getColor(R.color.privacy_text_blue))
                .setCancelable(true)
                .fullWidth()
                .show();
        findDataDialog.setOnClickListener(R.id.tv_sure, v -> openFindDataPage(findDataDialog, v))
                .setOnClickListener(R.id.tv_cancel, v -> closeDialogAndFinish(findDataDialog, v));
    }

    /**
     * 跳转到客服页面
     */
    private void openFindDataPage(AlertDialog findDataDialog, View v) {
        // Appends the current user's id as "uid", so user info must be present here.
        H5Activity.launch(DataBankDetailActivity.this, "", Api.findDataUrl + "?uid=" + AppUtil.getUserInfo().getUser_id(), false, "", "", false);
        findDataDialog.dismiss();
    }

    /**
     * 关闭这个页面
     */
    private void closeDialogAndFinish(AlertDialog findDataDialog, View v) {
        findDataDialog.dismiss();
        finish();
    }

    private void closeIntegralDialogAndFinish(AlertDialog vipTipDialog, View v) {
        vipTipDialog.dismiss();
        finish();
    }

    /**
     * 积分不足需要跳转到我的积分页面
     */
    private void openIntegralPage(AlertDialog vipTipDialog, View v) {
        // Opens the integral page before closing the dialog; the detail page stays open
        // underneath.
        startActivity(MyIntegralActivity.class);
        vipTipDialog.dismiss();
    }

    private void showPayCheck() {

        // sendVipPaySuccessBroadcasts is passed as the callback for the pay check.
        AppHelper.Companion.showPayCheckDialog(this, this::sendVipPaySuccessBroadcasts);

    }

    /**
     * Broadcasts PAY_VIP_SUCCESS and UPDATE_USER_INFO, which other screens can use to refresh VIP
     * and user data.
     */
    private Unit sendVipPaySuccessBroadcasts() {
        sendBroadcast(new Intent("PAY_VIP_SUCCESS"));
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
        return null;
    }

    /**
     * vip弹窗的第一个按钮,展示必须分享的弹窗
     */
    private void showMustShareFromVip(AlertDialog vipTipDialog, View v) {
        showMustShareDialog();
        vipTipDialog.dismiss();
    }

    private void requestIntegralVip(AlertDialog vipTipDialog, View v) {
        vipTipDialog.dismiss();
        mPresenter.requestIntegralVip();
    }

    private void openPayVipPage(AlertDialog vipTipDialog, View v) {
        vipTipDialog.dismiss();
        startActivity(new Intent(DataBankDetailActivity.this, DataPayVipActivity.class));
    }

    /**
     * 检查是否获得窗口焦点，有焦点代表在前台展示了，无法获取焦点代表在后台被隐藏了。
     */
    private void updateWindowFocus() {
        // A single root child without window focus sets the flag: with two children where one
        // lacks focus the result is true. The flag is reset first, so a root with no children
        // counts as focused.
        int childCount = ((ViewGroup) getRootView()).getChildCount();
        hasLostFocus = false;
        for (int i = 0; i < childCount; i++) {
            if (!((ViewGroup) getRootView()).getChildAt(i).hasWindowFocus()) {
                hasLostFocus = true;
            }
        }
    }

    private void trackDetailEvent() {
        // columnName and brandName come straight from the intent extras and are sent even when the
        // caller left them out.
        Map<String, String> map = new HashMap<>();
        map.put("type", columnName);
        map.put("brandName", brandName);
        MobclickAgent.onEvent(mActivity, "cl_databank_detail", map);
    }

    /**
     * 随机判断显示插屏广告还是页内信息流广告
     */
    private void showInterstitialOrLoadAd() {
        //1/3的概率加载页内广告
        if (new Random().nextInt(3) == 1) {
            mPresenter.loadDataBankAd();
        } else {
            // nextInt(3) yields 0, 1 or 2; only 1 loads the in-page ad, so the interstitial is
            // shown for the other two values, about two times in three.
            adHelper.showInterAd(this);
        }
    }
}
