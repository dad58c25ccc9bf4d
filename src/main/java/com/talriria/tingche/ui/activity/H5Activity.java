/*
 * Hosts a web page in an AgentWeb view under a toolbar and bridges it to native features. launch
 * packs the page settings into an intent. initView reads them, sets up the share button and may
 * show an interstitial ad. initData appends user parameters to the URL, loads it and registers the
 * "app" JavaScript object, whose methods share, open login, pay, or open the card and points
 * screens. When the page asks for a file, the callback is stored, a bottom dialog is shown, and
 * onActivityResult answers the callback from the picker result. A login broadcast reopens the page
 * with user parameters.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.DialogHelper;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.kt.common.C;
import com.talriria.tingche.pay_android_sdk.alipay.Alipay;
import com.talriria.tingche.pay_android_sdk.weixin.WXPay;
import com.talriria.tingche.ui.activity.mine.CardVoucherPackageActivity;
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.GlideEngine;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.ShareUtils;
import com.talriria.tingche.widget.webview.MyWebChomeClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

/**
 * Implements the chooser callback interface so MyWebChomeClient can hand the page's file-selection
 * requests to this activity.
 */
public class H5Activity extends BaseActivity implements MyWebChomeClient.OpenFileChooserCallBack {

    /**
     * Created in initData; back handling, key handling and the pause, resume and destroy hooks all
     * dereference it.
     */
    private AgentWeb agentWeb;
    private String url;
    private String title;
    /**
     * Sets the share button's visibility at start only; onReceivedTitle can still show the button
     * later.
     */
    private boolean isShare;
    /**
     * Share description: initView cuts it to 30 characters, and JavaScript calls overwrite it
     * before sharing.
     */
    private String describe;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Values the page passes as the type argument of payByType; any other value starts no payment.
     */
    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WXPAY = 2;

    /**
     * Request codes given to the picker; onActivityResult handles both in the same branch.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;

    private static final String TAG = "H5Activity";

    private AdHelper adHelper;

    /**
     * The agreePrivacy extra is not put here, so initView reads its default of true.
     */
    public static void launch(Context context, String title, String url, boolean isShare, String describe, String shareIcon,boolean jpush){
        Intent intent = new Intent(context,H5Activity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("isShare",isShare);
        intent.putExtra("describe",describe);
        intent.putExtra("shareIcon",shareIcon);
        intent.putExtra("jpush",jpush);
        context.startActivity(intent);
    }

    /**
     * Also carries agreePrivacy, which onDestroy checks together with jpush before it launches the
     * main screen.
     */
    public static void launch(Context context, String title, String url, boolean isShare, String describe, String shareIcon, boolean jpush, boolean agreePrivacy){
        Intent intent = new Intent(context,H5Activity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("isShare",isShare);
        intent.putExtra("describe",describe);
        intent.putExtra("shareIcon",shareIcon);
        intent.putExtra("agreePrivacy",agreePrivacy);
        intent.putExtra("jpush",jpush);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(com.talriria.tingche.R.id.toolbar).
                statusBarDarkFont(true, 0.2f).init(); //状态栏字体是深色，不写默认为亮色
    }

    @Override
    protected void initView() {
        // Registered so onBroadcastReceive can reopen the page with user parameters once login
        // completes.
        registerBroadcastReceiver("action_login");
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            isShare = intent.getBooleanExtra("isShare", false);
            // Defaults to true, so callers that leave the extra out still get the main-screen
            // launch in onDestroy.
            jpush = intent.getBooleanExtra("jpush", true);
        }
        agreePrivacy = intent.getBooleanExtra("agreePrivacy", true);
        mCommonToolbarTitleTv.setText(title);
        mCommonToolbarRightTv.setText("分享");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        // Toolbar back steps through web history first and finishes only when no history is left.
        mToolbar.setNavigationOnClickListener(this::goBack);
        if (isShare) {
            mCommonToolbarRightTv.setVisibility(View.VISIBLE);
            describe = intent.getStringExtra("describe");
            shareIcon = intent.getStringExtra("shareIcon");
            // Example: a 40-character description keeps its first 30 characters plus "...", 33
            // characters in all.
            if (describe != null && describe.length() > 30) {
                describe = describe.substring(0, 30) + "...";
            }
            // The shareIcon extra is treated as a path and prefixed with the server base from the
            // app config.
            shareIcon = Api.getInstance().getAppConfig().getServe_tp_get() + shareIcon;
        } else {
            mCommonToolbarRightTv.setVisibility(View.INVISIBLE);
        }
        adHelper = new AdHelper();
        // url must be non-null here; only news detail pages trigger the interstitial ad.
        if (url.contains("h5_news_detail")){
            adHelper.showInterAd(this);
        }
    }

    @Override
    protected void initEvent() {
        mCommonToolbarRightTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // On product detail pages the page's own share() script handles sharing and may
                // call back into AndroidInterface.share. Other pages share a rewritten URL in
                // which "index/index/h5_news_detail" becomes "web_news_detail".
                if (title.contains("商品详情")){
                    webView.evaluateJavascript("javascript:share()", null);
                }else {
                    String url2 = url.replace("index/index/h5_news_detail", "web_news_detail");
                    sharePage(url2);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Parameters are appended before loading so the first request already carries them.
        url = appendUserParams(url);
        preAgentWeb = AgentWeb.with(this)//传入 Activity or Fragment
                .setAgentWebParent(mLayout, new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入 AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()//创建 AgentWeb
                .ready();//设置 WebSettings

        agentWeb = preAgentWeb.go(url);

        // 添加js交互支持
        agentWeb.getJsInterfaceHolder().addJavaObject("app", new AndroidInterface());
        // Taken from AgentWeb so the settings, key listener and chrome client below apply to the
        // view that AgentWeb built.
        webView = agentWeb.getWebCreator().getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置自动播放 web 视频和音频，有些媒体资源需要用户手动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Routes key events on the WebView through handleBackKey, which consumes only back
        // key-down.
        webView.setOnKeyListener(this::handleBackKey);

        // Replacing the chrome client routes the page's file chooser requests to this activity's
        // OpenFileChooserCallBack methods.
        webView.setWebChromeClient(new MyWebChomeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Sets the indicator to full once progress reaches 100 so the progress bar
                // completes.
                if (newProgress >= 100) {
                    agentWeb.getIndicatorController().setProgress(100);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mCommonToolbarTitleTv.setText(title);
                // Any page title containing "详情" shows the share button, even when isShare was
                // false, and becomes the share title.
                if (title.contains("详情")) {
                    mCommonToolbarRightTv.setVisibility(View.VISIBLE);
                    H5Activity.this.title = title;
                }
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // Image the WebView shows in place of a video before it plays.
                return BitmapFactory.decodeResource(H5Activity.this.getApplicationContext().getResources(), R.drawable.ic_share_bg);
            }

        });
        // 允许用户缩放网页
        settings.setSupportZoom(true);
        // 设置显示缩放按钮
        settings.setBuiltInZoomControls(true);
        // 隐藏缩放按钮
        settings.setDisplayZoomControls(false);
    }

    @Override
    protected void processError(String msg) {

    }

    /**
     * 提供给网页 JS 调用的接口
     */
    private class AndroidInterface {
        /**
         * Page scripts reach these methods as window.app; the share overloads differ in argument
         * count. Each stores the fields sharePage reads before it shares. WebView calls these
         * methods on its JavaScript bridge thread, not the main thread.
         */
        @JavascriptInterface
        public void share(String url, String title) {
            H5Activity.this.title = title;
            sharePage(url);
        }

        @JavascriptInterface
        public void share(String url, String title, String describe) {
            H5Activity.this.title = title;
            H5Activity.this.describe = describe;
            sharePage(url);
        }

        @JavascriptInterface
        public void share(String url, String describe, String shareIcon, String title) {
            H5Activity.this.title = title;
            H5Activity.this.describe = describe;
            H5Activity.this.shareIcon = shareIcon;
            sharePage(url);
        }

        @JavascriptInterface
        public void no_share(String url, String title, String shareIcon, String shareTitle, String type) {
            H5Activity.this.title = shareTitle;
            H5Activity.this.describe = title;
            H5Activity.this.shareIcon = shareIcon;
            if ("0".equals(type)) {
                // 微信好友分享
                ShareUtils.uShare(mActivity, SHARE_MEDIA.WEIXIN, url, shareTitle, describe, H5Activity.this.shareIcon, null);
            } else {
                // 微信朋友圈
                ShareUtils.uShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, url, shareTitle, describe, H5Activity.this.shareIcon, null);
            }
        }

        @JavascriptInterface
        public void login() {
            startActivity(LoginActivity.class);
        }

        @JavascriptInterface
        public void payByType(int type, String info) {
            if (type == PAY_TYPE_ALIPAY) {
                startAlipay(info);
            } else if (type == PAY_TYPE_WXPAY) {
                // 微信支付
                startWxPay(info);
            }
        }

        @JavascriptInterface
        public void mycard() {
            startActivity(CardVoucherPackageActivity.class);
        }

        @JavascriptInterface
        public void myjifen() {
            startActivity(MyIntegralActivity.class);
        }
    }

    /**
     * On success it broadcasts CHARGE_TICKET_SUCCESS and finishes. Cancel, pending and error
     * outcomes only show a toast and leave the page open.
     */
    private void startAlipay(String info) {
        Alipay alipay = new Alipay(mActivity, info, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                showToast("支付成功");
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
        alipay.doPay();
    }

    private void startWxPay(String params) {
        // Initialized before every payment; params goes through Gson.toJson before doPay receives
        // it.
        WXPay.init(this, "YOUR_WX_APP_ID");
        WXPay.getInstance().doPay(new Gson().toJson(params), new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                showToast("支付成功");
                sendBroadcast(new Intent("CHARGE_TICKET_SUCCESS"));
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Error code 1 is reported as the payment app being missing or too old; other
                // codes are shown as numbers.
                if (error_code == 1) {
                    showToast("未安装微信，或者微信版本过低");
                } else {
                    showToast("支付失败，错误码：" + error_code);
                }
            }

            @Override
            public void onCancel() {
                showToast("支付取消");
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web_view;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void onReload() {

    }

    /**
     * Acts only on back key-down; key-up and other keys return false so the WebView handles them.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(v);
            return true;
        }
        return false;
    }

    private void goBack(View v) {
        // back() is false when no web history is left; only then does the activity finish.
        if (!agentWeb.back()) {
            finish();
        }
    }

    /**
     * onDestroy launches the main screen only when both flags are true.
     */
    private boolean jpush;
    private boolean agreePrivacy;
    /**
     * Kept from initData; calling go on it yields agentWeb.
     */
    private AgentWeb.PreAgentWeb preAgentWeb;

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // After login the URL now gains user_id and device, a new instance opens without sharing
        // and with jpush true, and this one finishes.
        if ("action_login".equals(intent.getAction())) {
            url = appendUserParams(url);
            launch(this, title, url, false, "", "", true);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Only runs when the activity is finishing rather than being recreated, and only when
        // ActivityController holds no MainActivity.
        if (isFinishing() && agreePrivacy && jpush) {
            if (!ActivityController.getInstance().hasActivity(MainActivity.class)) {
                MainActivity.launch(this);
            }
        }
        // Sent on every destroy, whatever the flags.
        sendBroadcast(new Intent("REFRESH_INTEGRAL"));
        agentWeb.getWebLifeCycle().onDestroy();
        if (adHelper != null) {
            adHelper.destroyInterAd();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The web view pauses before the activity's own pause.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees every result first so share flows that return through activity
        // results can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result answers every pending chooser callback with null and clears
        // it, so the next request starts fresh.
        if (resultCode != RESULT_OK) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (mUploadMsgForAndroid5 != null) {
                mUploadMsgForAndroid5.onReceiveValue(null);
                mUploadMsgForAndroid5 = null;
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
            case REQUEST_CODE_CAMERA:
                try {
                    // Without a pending array callback, the picker result is dropped.
                    if (mUploadMsgForAndroid5 == null) {
                        return;
                    }
                    List<LocalMedia> localMediaList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    // Reads only the first item's compressed path; both pickers allow exactly one
                    // image and turn compression on.
                    String sourcePath = localMediaList.get(0).getCompressPath();
                    // An empty or missing path is answered with null, so the page sees no file
                    // chosen.
                    if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                        File file = new File(sourcePath);
                        Uri uri = Uri.fromFile(file);
                        mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                    } else {
                        Log.e(TAG, "sourcePath empty or not exists.");
                        mUploadMsgForAndroid5.onReceiveValue(null);
                    }
                    mUploadMsgForAndroid5 = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mUploadMsgForAndroid5 != null) {
                        mUploadMsgForAndroid5.onReceiveValue(null);
                        mUploadMsgForAndroid5 = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    private ValueCallback<Uri> fileCallback;

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Single-Uri chooser path; the callback is stored until a non-OK result clears it.
        fileCallback = uploadMsg;
        showAvatarDialog();
    }

    public ValueCallback<Uri[]> mUploadMsgForAndroid5;

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadMsgForAndroid5 = filePathCallback;
        showAvatarDialog();
        // Returning true tells WebView the activity will answer filePathCallback later.
        return true;
    }

    private void chooseFromAlbum(DialogHelper dialogHelper, View v) {
        dialogHelper.dismissDialog();
        openGalleryPicker();
    }

    private void openGalleryPicker() {
        // Opens the gallery for exactly one image, with a camera entry and no crop. Compression is
        // on, files under 100 KB are left as they are, and it runs asynchronously. The result
        // arrives under REQUEST_CODE_GALLERY.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .enableCrop(false)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .previewImage(true)
                .isCamera(true)
                .compress(true)// 裁剪不支持
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)// 同步true或异步false 压缩 默认同步
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CODE_GALLERY);
    }

    private void chooseFromCamera(DialogHelper dialogHelper, View v) {
        dialogHelper.dismissDialog();
        openCameraPicker();
    }

    private void openCameraPicker() {
        // Same options as the gallery picker, but it opens the camera and returns under
        // REQUEST_CODE_CAMERA.
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .enableCrop(false)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .previewImage(true)
                .isCamera(true)
                .compress(true)// 裁剪不支持
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)// 同步true或异步false 压缩 默认同步
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CODE_CAMERA);
    }

    private void dismissDialogOnClick(DialogHelper dialogHelper, View v) {
        dialogHelper.dismissDialog();
        // Cancelling answers the pending array callback with null so the page does not wait for a
        // file.
        if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    private void showAvatarDialog() {
        DialogHelper dialogHelper = DialogHelper.getInstance(this)
                .showBottomDialog(R.layout.dialog_choose_avatar, 0.9f, 15);
        dialogHelper.setOnClickListener(R.id.btn_cancel, v -> dismissDialogOnClick(dialogHelper, v))
                .setOnClickListener(R.id.tv_from_ablum, v -> chooseFromAlbum(dialogHelper, v))
                .setOnClickListener(R.id.tv_from_camera, v -> chooseFromCamera(dialogHelper, v));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles keys first, back going through web history; otherwise the default
        // activity handling applies.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 已登录时在 URL 中追加用户和设备参数
    private String appendUserParams(String url) {
        // Each parameter is added only when the user is logged in and the URL does not yet have
        // it, joined with "?" or "&". Example, user id 7: "page.html" becomes
        // "page.html?user_id=7&device=android", and "page.html?a=1" becomes
        // "page.html?a=1&user_id=7&device=android". A second call changes nothing.
        if (!url.contains("user_id=") && AppUtil.isLogin()) {
            url += (url.contains("?") ? "&" : "?") + "user_id=" + C.Companion.getUserId();
        }
        if (!url.contains("device=") && AppUtil.isLogin()) {
            url += (url.contains("?") ? "&" : "?") + "device=android";
        }
        L.d("test:" + url);
        return url;
    }

    private WebView webView;
    /**
     * Share icon URL, set in initView or by JavaScript calls and read by sharePage.
     */
    String shareIcon;

    /**
     * 分享h5页面
     */
    private void sharePage(String url) {
        // Uses the current title, describe and shareIcon fields, so callers set them before
        // calling.
        ShareUtils.uShare(mActivity, url, title, describe, shareIcon, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only a QQ share shows a success toast, but every successful share logs the
                // analytics event.
                if (SHARE_MEDIA.QQ == share_media) {
                    showToast("分享成功");
                }

                MobclickAgent.onEvent(H5Activity.this, "cl_success_share");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享失败:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("取消了分享");
                // Hides the keyboard 50 ms after a cancelled share.
                handlerHelper.postDelayed(() -> {
                    KeyboardUtils.hideKeyboard(mActivity);
                }, 50);
            }
        });
    }
}
