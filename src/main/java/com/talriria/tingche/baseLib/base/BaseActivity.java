/*
 * Base activity that every screen builds on. It inflates a shared shell layout with a loading or
 * error panel, a title stub, a content stub and a mini play button, then fills the stubs from the
 * subclass's layout ids. onCreate runs in a fixed order: shell views, play icon, handler, stub
 * inflation, view binding, presenter attach, immersion bar, broadcast receiver, loading state, and
 * finally the subclass's initView, initEvent and initData. The BACK_PLAY and PAUSE_BACK_ICON
 * broadcasts are turned into handler messages that swap the play icon. onDestroy undoes the
 * registrations and detaches the presenter.
 */
package com.talriria.tingche.baseLib.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.IMusicPlayerService;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.HandlerHelper;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.SpKey;
import com.talriria.tingche.baseLib.utils.ThreadUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.VideoDetailBean;
import com.talriria.tingche.kt.ext.AppFunctionHelper;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.ui.activity.LoginActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.ImageUtils;
import com.talriria.tingche.utils.TcDialogUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.annotations.NotNull;

public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>>
    extends RxAppCompatActivity implements BaseView, AnkoLogger {
  /**
   * Handler message codes, posted by onBroadcastReceive and handled in handleHandlerMessage.
   */
  private static final int MSG_PAUSE_BACK_ICON = 0x2911;
  private static final int MSG_BACK_PLAY = 0x2912;
  protected BaseActivity mActivity;
  protected T mPresenter;
  protected ImmersionBar mImmersionBar;
  protected boolean mRegisterTag;
  /**
   * Chooses the error path in showErrorMsg: false sends errors to the full-screen error panel,
   * true sends them to the subclass's processError.
   */
  protected boolean isGetData = false;
  private Unbinder unbinder;
  private LinearLayout loadingLayout;
  private ImageView loadingImage;
  private TextView loadingMsg;
  private Button reloadButton;
  private ViewStub titleStub;
  private ViewStub contentStub;
  /**
   * Created lazily and reused by every registerBroadcastReceiver call.
   */
  protected BaseActivity<V, T>.MyReceiver myReceiver;
  private Intent intent;
  public HandlerHelper handlerHelper;
  private AnimationDrawable loadingAnim;
  private ImageButton playButton;
  private View rootLayout;

  /**
   * Asks for CALL_PHONE and, only once it is granted, dials the number at once with ACTION_CALL; a
   * refusal just shows a toast.
   */
  private void call(String phone) {
    new PermissionHelper(this).setPermissons("android.permission.CALL_PHONE")
        .onPermissonsAction(new PermissionHelper.PermissonAction() {
          @Override public void onAllGranted() {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            BaseActivity.this.startActivity(intent);
          }

          @Override public void denied(List<String> deniedPermissions) {
            ToastHelper.getInstance().show("权限被拒绝");
          }
        }).requestPermission();
  }

  /**
   * The subclass hook sees every message first. In the pause case both branches show the play
   * icon, but only while the service is playing does it stop playback and rebroadcast
   * PAUSE_BACK_ICON, so every other open BaseActivity swaps its icon too. RemoteException means
   * the remote service call failed.
   */
  private void handleHandlerMessage(Message msg, Context mContext) {
    onHandlerMessage(msg, mContext);
    switch (msg.what) {
      case MSG_PAUSE_BACK_ICON:
        try {
          if (TcApplication.mService != null && TcApplication.mService.isPlaying()) {
            TcApplication.mService.stop();
            sendBroadcast(new Intent("PAUSE_BACK_ICON"));
            ImageLoader.loadLocal(this, R.drawable.iv_music_play, playButton);
          } else {
            ImageLoader.loadLocal(this, R.drawable.iv_music_play, playButton);
          }
        } catch (RemoteException e) {
          e.printStackTrace();
        }
        break;
      case MSG_BACK_PLAY:
        ImageLoader.loadLocal(this, R.drawable.iv_music_pause, playButton);
        break;
    }
  }

  /**
   * The mini play button reopens the audio the service holds, through AudioPlayActivity's restore
   * path (isFrom true with the service's id and title).
   */
  private void openPlayingAudio() {
    try {
      IMusicPlayerService service = TcApplication.mService;
      if (service != null && service.hasData()) {
        // Rebuilds the page bean from the JSON the service holds, to recover the material id
        // needed to reopen the audio screen.
        VideoDetailBean page = new Gson().fromJson(service.getMediaPageBean(), VideoDetailBean.class);
        AudioPlayActivity.startActivity(this, service.getAudioId(), page.getHead().getMaterial_id(),
            SharedHelper.getString(this, SpKey.VIDEO_TYPE), service.getAudioTitle(), true);
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears the stored login for the current user id, then opens login from whatever activity is on
   * top, unless that one is already LoginActivity.
   */
  private void exitToLogin(AlertDialog dialog, View v) {
    dialog.dismiss();
    AppUtil.exitClear(this, SharedHelper.getString(this, "user_id"));
    Activity mAcivity = ActivityController.getInstance().getTopActivity();
    if (!(mAcivity instanceof LoginActivity)) {
      LoginActivity.launch(mAcivity, true);
    }
  }

  /**
   * Also clears the login before dialling the support number from the app config.
   */
  private void callCustomerService(AlertDialog dialog, View v) {
    dialog.dismiss();
    AppUtil.exitClear(this, SharedHelper.getString(this, "user_id"));
    //跳转到拨号界面
    call(Api.getInstance().appConfig.getKefu_tel());
  }

  private static void showToastMsg(String msg) {
    ToastHelper.getInstance().show(msg);
  }

  /**
   * Hides the soft keyboard before the window goes away, so it does not linger over the next
   * screen.
   */
  @Override public void finish() {
    KeyboardUtils.hideKeyboard(this);
    super.finish();
  }

  /**
   * Same font-scale pinning as the application, so activity text ignores the system font size as
   * well.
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

  /**
   * For subclasses that return true from isShowLoading: call this once data arrives to swap the
   * loading panel for the content.
   */
  protected void hiddenLoadingAnim() {
    loadingLayout.setVisibility(View.GONE);
    contentStub.setVisibility(View.VISIBLE);
  }

  /*初始化沉浸式*/
  protected void initImmersionBar() {
    mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.init();
  }

  /**
   * Reloads the screen through initData only for request 6400 with an isLogin extra; other codes,
   * or a null result intent, are ignored.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 6400 && data != null) {
      if (data.hasExtra("isLogin")) initData();
    }
  }

  /**
   * Routes both actions through the handler so the icon change happens on the handler's thread; an
   * override should call super to keep the icon in sync.
   */
  protected void onBroadcastReceive(Context context, Intent intent) {
    if ("PAUSE_BACK_ICON".equals(intent.getAction())) {
      handlerHelper.sendEmptyMessage(MSG_PAUSE_BACK_ICON);
    }
    if ("BACK_PLAY".equals(intent.getAction())) {
      handlerHelper.sendEmptyMessage(MSG_BACK_PLAY);
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The shell layout holds the loading panel, play button and both stubs; the subclass's own
    // layout goes into the content stub.
    rootLayout = View.inflate(this, R.layout.activity_base, null); //调用父类activity对应的layout文件

    setContentView(rootLayout);

    loadingLayout = findViewById(R.id.ll_loading_activity_base);
    loadingImage = findViewById(R.id.iv_loading_activity_base);
    loadingMsg = findViewById(R.id.tv_msg_activity_base);
    reloadButton = findViewById(R.id.btn_reload_activity_base);
    titleStub = findViewById(R.id.vs_title_activity_base);
    playButton = findViewById(R.id.iv_play_activity_base);
    contentStub = findViewById(R.id.vs_content_activity_base);

    ActivityController.getInstance().addActivity(this);
    mActivity = this;
    // Shows the pause icon while the service is playing, and the play icon otherwise, including
    // when no service is bound.
    try {
      if (TcApplication.mService != null && TcApplication.mService.isPlaying()) {
        ImageLoader.loadLocal(this, R.drawable.iv_music_pause, playButton);
      } else {
        ImageLoader.loadLocal(this, R.drawable.iv_music_play, playButton);
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    playButton.setOnClickListener(v -> openPlayingAudio());

    handlerHelper = new HandlerHelper(this, (msg, mContext) -> {
      handleHandlerMessage(msg, mContext);
    });

    int layoutResID = getLayoutId();
    // A title id of 0 removes the stub from the root, which only works while the stub is a direct
    // child of the shell layout.
    if (getTitleLayoutId() != 0) {
      titleStub.setLayoutResource(getTitleLayoutId());
      titleStub.inflate();
    } else {
      ((ViewGroup) rootLayout).removeView(titleStub);
    }
    if (layoutResID != 0) {
      if (contentStub != null) {
        contentStub.setLayoutResource(layoutResID);
        contentStub.inflate();
      }
    }

    // Binding must come after both stubs are inflated, or ButterKnife cannot find the subclass's
    // views.
    unbinder = ButterKnife.bind(this);
    mPresenter = createPresenter();
    if (mPresenter != null) {
      // Unchecked cast: the subclass itself must implement V.
      mPresenter.attachView((V) this);
    }
    if (isImmersionBarEnabled()) {
      initImmersionBar();
    }

    registerBroadcastReceiver("BACK_PLAY", "PAUSE_BACK_ICON");
    // isShowLoading is read only here, so later changes to its result have no effect on this
    // screen.
    showOrHiddenLoadingAnim();

    // The subclass hooks run last, after views, presenter and receiver are all ready.
    initView();
    initEvent();
    initData();
  }

  @Override protected void onDestroy() {
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    // The receiver is unregistered before handlerHelper is nulled, because onBroadcastReceive
    // dereferences handlerHelper and a broadcast arriving in between would throw.
    unregisterBroadCastReceiver();
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (mImmersionBar != null) mImmersionBar.destroy();
    if (handlerHelper != null) {
      handlerHelper.removeCallbacksAndMessages(null);
      handlerHelper = null;
    }
    ActivityController.getInstance().removeActivity(this);
    super.onDestroy();
  }

  @Override protected void onPause() {
    super.onPause();
    // Paired with onResume so the analytics SDK can measure time spent on each screen.
    MobclickAgent.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @NotNull @Override public String getLoggerTag() {
    return "AppTag";
  }

  protected abstract int getLayoutId();

  /**
   * 获取titleId
   */
  protected abstract int getTitleLayoutId();

  /**
   * 是否沉浸式
   */
  protected boolean isImmersionBarEnabled() {
    return true;
  }

  protected abstract void initView();

  protected abstract void initEvent();

  protected abstract void initData();

  protected abstract T createPresenter();

  /**
   * An invalid token on any request logs the user out through the shared helper.
   */
  @Override public void badToken() {
    AppFunctionHelper.Companion.exitLogin(this);
  }

  public View getRootView() {
    return rootLayout;
  }

  protected void onHandlerMessage(Message msg, Context mContext) {

  }

  protected abstract void processError(String errorMsg);

  protected abstract boolean isShowLoading();

  protected abstract void onReload();

  /**
   * Each call adds the given actions to a filter and registers the single shared receiver with it.
   * With RECEIVER_NOT_EXPORTED, broadcasts from other apps do not reach it.
   */
  protected void registerBroadcastReceiver(String... actions) {
    IntentFilter filter = new IntentFilter();
    for (String action : actions) {
      filter.addAction(action);
    }
    if (myReceiver == null) {
      myReceiver = new MyReceiver();
    }
    registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    mRegisterTag = true;
  }

  protected void setReloadText(String str) {
    reloadButton.setText(str);
  }

  /**
   * Before isGetData is set, errors replace the whole screen with the error panel; afterwards the
   * subclass decides how to show them.
   */
  @Override public void showErrorMsg(String msg) {
    if (isGetData) {
      processError(msg);
    } else {
      showLoadingError(msg);
    }
  }

  @Override public void showErrorToast(String msg) {
    showToast(msg);
  }

  /**
   * Before the kick-off dialog, this pauses any playback and broadcasts PAUSE_BACK_ICON so open
   * screens update their icon; on the video screen it also broadcasts STOP_VIDEO.
   */
  @Override public void showKickOff() {
    try {
      if (TcApplication.mService != null && TcApplication.mService.isPlaying()) {
        TcApplication.mService.pause();
        sendBroadcast(new Intent("PAUSE_BACK_ICON"));
      }
      if (this instanceof VideoPlayActivity) {
        sendBroadcast(new Intent("STOP_VIDEO"));
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    TcDialogUtil.showKickOff(this);
  }

  protected void showLoadingError(String msg) {
    showLoadingError(msg, true);
  }

  /**
   * The cast requires loading_animlist to be a frame animation, which is started here. The reload
   * button stays hidden until an error occurs.
   */
  protected void showOrHiddenLoadingAnim() {
    if (isShowLoading()) {
      loadingLayout.setVisibility(View.VISIBLE);
      contentStub.setVisibility(View.GONE);
      reloadButton.setVisibility(View.GONE);
      loadingImage.setImageResource(R.drawable.loading_animlist);
      loadingAnim = (AnimationDrawable) (loadingImage.getDrawable());
      loadingAnim.start();
    } else {
      loadingLayout.setVisibility(View.GONE);
      contentStub.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The dialog cannot be dismissed by back or by touching outside, so the user must pick a button.
   * Both buttons clear the login first: cancel goes to the login screen, and the other calls
   * support.
   */
  @Override public void showUserForbidden(String msg) {
    AlertDialog alertDialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_warmtip)
        .setText(R.id.tv_tip, msg)
        .setText(R.id.tv_sure, "联系客服")
        .setText(R.id.tv_cancel, "取消")
        .fullWidth()
        .fullHeight()
        .show();
    alertDialog.setCancelable(false);
    alertDialog.setCanceledOnTouchOutside(false);
    ImageUtils.setTextViewDrawable(this, R.drawable.iv_user_forbidden,
        (TextView) alertDialog.getView(R.id.tv_tip), 2);
    alertDialog.setOnClickListener(R.id.tv_cancel, v -> exitToLogin(alertDialog, v))
        .setOnClickListener(R.id.tv_sure, v -> callCustomerService(alertDialog, v));
  }

  /**
   * Posts to the UI thread, so presenters may call it from background threads.
   */
  protected void showToast(String msg) {
    ThreadUtil.getInstance().runOnUIThread(() -> {
      showToastMsg(msg);
    });
  }

  /**
   * These helpers keep the last built intent in the intent field instead of a local variable.
   */
  public void startActivity(Class data) {
    intent = new Intent(this, data);
    startActivity(intent);
  }

  protected void startActivity(Class data, Bundle bundle) {
    intent = new Intent(this, data);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  protected void startActivityAndFinish(Class data) {
    intent = new Intent(this, data);
    startActivity(intent);
    finish();
  }

  protected void startActivityForResult(Class data, int code) {
    intent = new Intent(this, data);
    startActivityForResult(intent, code);
  }

  /**
   * The flag makes repeat calls harmless, and nulling the receiver means the next registration
   * creates a fresh one.
   */
  public void unregisterBroadCastReceiver() {
    if (myReceiver != null && mRegisterTag) {
      unregisterReceiver(myReceiver);
      mRegisterTag = false;
      myReceiver = null;
    }
  }

  /**
   * Puts the error image and message in the loading panel. When the reload button is used,
   * NoDoubleClickListener drops rapid repeat taps before onReload runs.
   */
  protected void showLoadingError(String msg, boolean isUseReLoadButton) {
    loadingLayout.setVisibility(View.VISIBLE);
    contentStub.setVisibility(View.GONE);
    loadingImage.setImageResource(R.drawable.loading_error);
    loadingMsg.setText(msg);
    if (!isUseReLoadButton) {
      reloadButton.setVisibility(View.GONE);
    } else {
      reloadButton.setVisibility(View.VISIBLE);
      reloadButton.setOnClickListener(new NoDoubleClickListener() {
        @Override public void onViewClick(View v) {
          onReload();
        }
      });
    }
  }

  /**
   * An inner class, so each receiver forwards to its own activity's onBroadcastReceive.
   */
  public class MyReceiver extends BroadcastReceiver {
    MyReceiver() {
    }

    @Override public void onReceive(Context context, Intent intent) {
      onBroadcastReceive(context, intent);
    }
  }
}
