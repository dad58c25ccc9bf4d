/*
 * Application subclass that sets up process-wide services at start-up. onCreate runs in every
 * process, but only the main process goes past the WebView step: it quits on an emulator, then
 * sets up the database, analytics pre-init, activity tracking, logging, routing and HTTP. The
 * analytics, share, push, crash and WeChat SDKs start only once the first-open flag in shared
 * preferences reads false. Static fields hold the context, playback state, music service binder
 * and WeChat API so activities such as BaseActivity can reach them without a reference to this
 * object.
 */
package com.talriria.tingche.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.StyledDialog;
import com.lzy.okgo.OkGo;
import com.talriria.tingche.IMusicPlayerService;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.annotation.PlayState;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.pay_android_sdk.weixin.WXPay;
import com.talriria.tingche.ui.widget.AppInit;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.CommonUtil;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.MainProcessUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TcApplication extends Application {
  @PlayState public static int playState;
  /**
   * Holds this object first and is then replaced by the application context in the main process;
   * getContxt hands it out.
   */
  public static Context mContext;

  /**
   * Remote music player interface; it stays null until assigned elsewhere, which is why every
   * BaseActivity call site checks for null first.
   */
  public static IMusicPlayerService mService;
  /**
   * Assigned only by registerWeChat.
   */
  public static IWXAPI mWxApi;

  static {
    //设置全局的Header构建器
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(
        (context, layout) -> createRefreshHeader(context, layout));

    //设置全局的Footer构建器
    SmartRefreshLayout.setDefaultRefreshFooterCreator(
        (context, layout) -> createRefreshFooter(context, layout));
  }

  /**
   * From Android P, WebView refuses to share one data directory between processes. A per-process
   * suffix avoids that, and it must be set before any WebView exists in the process, so onCreate
   * calls this first in every process.
   */
  private void initWebViewDataDir() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WebView.setDataDirectorySuffix(CommonUtil.INSTANCE.getProcessName());
    }
  }

  private void initBugly() {
    // Bugly
    CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
  }

  /**
   * Runs only in debug builds, and returns early inside the heap-analysis process so the app
   * itself is not set up there.
   */
  private void initLeakCanary() {
    if (AppUtil.isApkInDebug(this)) {
      L.d("当前是debug模式，开启内存泄漏检测");
      if (LeakCanary.isInAnalyzerProcess(this)) {
        // This process is dedicated to LeakCanary for heap analysis.
        // You should not init your app in this process.
        return;
      }
      LeakCanary.install(this);
    }
  }

  /**
   * Keeps ActivityStackManager in step with the real activity stack: each activity is added when
   * created and removed when destroyed.
   */
  private void initActivityLifecycle() {
    StyledDialog.init(this);
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityStackManager.getInstance().addActivity(activity);

        // The paint is applied to the whole decor view's hardware layer. At saturation 1.0 the
        // colour matrix leaves colours unchanged; 0 would render every screen in greyscale.
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(1.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));

        activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
      }

      @Override public void onActivityStarted(Activity activity) {
      }

      @Override public void onActivityResumed(Activity activity) {

      }

      @Override public void onActivityPaused(Activity activity) {

      }

      @Override public void onActivityStopped(Activity activity) {

      }

      @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

      }

      @Override public void onActivityDestroyed(Activity activity) {
        ActivityStackManager.getInstance().removeActivity(activity);
      }
    });
  }

  /**
   * Called through the static default creator for each SmartRefreshLayout that has no header of
   * its own. It sets that layout's primary colour pair from resources each time, then returns a
   * classic header.
   */
  private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
    layout.setPrimaryColorsId(R.color.white, R.color.tc_text_black);//全局设置主题颜色
    return new ClassicsHeader(context);//指定为经典Header
  }

  private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
    // Every default footer is a classic footer with its icon size set to 20.
    return new ClassicsFooter(context).setDrawableSize(20);
  }

  private void registerWeChat() {
    mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    // 将该app注册到微信
    mWxApi.registerApp("YOUR_WECHAT_APP_ID");
  }

  /**
   * Forces fontScale back to 1 on each call, so the system font-size setting never enlarges text.
   * For example, a user scale of 1.3 is rewritten to 1.0 before the resources are returned.
   */
  @Override public Resources getResources() {
    Resources res = super.getResources();
    if (res != null && res.getConfiguration().fontScale != 1) {//非默认值
      Configuration newConfig = res.getConfiguration();
      newConfig.fontScale = 1;  //系统默认字体大小（1f）
      res.updateConfiguration(newConfig, res.getDisplayMetrics());
    }
    return res;
  }

  @Override public void onCreate() {
    super.onCreate();
    // Assigned before the process check so getContxt is non-null in secondary processes and on the
    // emulator exit path too.
    mContext = this;
    initWebViewDataDir();
    // Everything below this point runs only in the main process; other processes just log.
    if (MainProcessUtil.MainProcessChecker.INSTANCE.isMainProcess(this)) {
      // On an emulator the app shows a toast and exits before any SDK or database is set up.
      if (isEmulator()) {
        ToastHelper.getInstance().show("禁止使用模拟器");
        ActivityController.getInstance().exitApp(this);
        return;
      }
      mContext = this.getApplicationContext();
      L.d("提示：主进程");
      FlowManager.init(this);
      // 预初始化
      AppInit.preInitUmCount();
      // The flag defaults to true when absent, so on a fresh install none of these SDKs start
      // until something stores false.
      if (!SharedHelper.getBoolean(this, "KEY_IS_FIRST_OPEN", true)) {
        // 友盟统计
        AppInit.initUmCount();
        // 友盟分享
        AppInit.initUmShare();
        // 极光推送
        AppInit.initJPush();
        // Bugly
        AppInit.initBugly();
        //注册微信
        WXPay.init(this, "YOUR_WECHAT_APP_ID");
      }

      initActivityLifecycle();
      initLogger();
      initARouter();
      OkGo.getInstance().init(this);
    } else {
      L.d("提示：其他进程");
    }
  }

  //初始化ARouter
  private void initARouter() {
    ARouter.init(this);
  }

  public static Context getContxt() {
    return mContext;
  }

  private boolean isEmulator() {
    return EmulatorDetectUtil.isEmulator(this);
  }

  private void initLogger() {
    // isLoggable always returns false, so every Logger call is dropped whatever its priority.
    Logger.addLogAdapter(new AndroidLogAdapter() {
      @Override public boolean isLoggable(int priority, @Nullable String tag) {
        return false;
      }
    });
  }
}
