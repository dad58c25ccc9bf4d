/*
 * Base activity built on the Umeng social WX callback activity. Inside onCreate it sets up the
 * same loading/error frame, stubs, ButterKnife binding and presenter as the fragment base. While
 * alive it is registered with ActivityController; it reports sessions to MobclickAgent and
 * forwards activity results to UMShareAPI. A receiver for the BACK_PLAY and PAUSE_BACK_ICON
 * broadcasts posts messages to handlerHelper, whose dispatch swaps the play icon and can stop
 * TcApplication's music service. onDestroy undoes the registration, binding, presenter, handler
 * and receiver.
 */
package com.talriria.tingche.baseLib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.http.view.BaseView;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.HandlerHelper;
import com.talriria.tingche.baseLib.utils.ThreadUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.kt.ext.AppFunctionHelper;
import com.talriria.tingche.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public abstract class BaseWxActivity<V extends BaseView, T extends BasePresenter<V>> extends  WXCallbackActivity implements BaseView{
    protected T mPresenter;
    private Unbinder unbinder;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    private TextView msgText;
    private Button reloadButton;
    private ViewStub titleStub;
    private ViewStub contentStub;
    private ImageView playIcon;
    private View rootView;
    private Intent lastIntent;
    private AnimationDrawable loadingAnim;
    /**
     * Set by subclasses; showErrorMsg checks it to choose between the error page and processError.
     */
    protected boolean isGetData = false;//是否已经加载过数据
    protected BaseWxActivity mActivity;
    protected ImmersionBar mImmersionBar;
    public HandlerHelper handlerHelper;
    /**
     * Private message codes sent by onBroadcastReceive and handled in dispatchHandlerMessage.
     */
    private static final int MSG_MUSIC_STOP = 10513;
    private static final int MSG_MUSIC_START = 10514;
    private BaseWxActivity.MyReceiver receiver;

    /**
     * All setup, including setContentView, stub inflation and the init hooks, runs before
     * super.onCreate, which is called last. The loading state from isShowLoading is applied first,
     * then initView, initEvent and initData run in that order.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        rootView = View.inflate(this, R.layout.activity_base, null);
        setContentView(rootView);
        loadingLayout = findViewById(R.id.ll_loading_activity_base);
        loadingImage = findViewById(R.id.iv_loading_activity_base);
        msgText = findViewById(R.id.tv_msg_activity_base);
        reloadButton = findViewById(R.id.btn_reload_activity_base);
        titleStub = findViewById(R.id.vs_title_activity_base);
        playIcon = findViewById(R.id.iv_play_activity_base);
        contentStub = findViewById(R.id.vs_content_activity_base);
        ActivityController.getInstance().addActivity(this);
        mActivity = this;
        // Messages posted to handlerHelper come back through dispatchHandlerMessage together with
        // a Context.
        handlerHelper = new HandlerHelper(this, this::dispatchHandlerMessage);
        int layoutId = getLayoutId();
        // A zero title id removes the title stub from the root; a zero content id leaves the
        // content stub uninflated.
        if (getTitleLayoutId() != 0) {
            titleStub.setLayoutResource(getTitleLayoutId());
            titleStub.inflate();
        } else {
            ((ViewGroup) rootView).removeView(titleStub);
        }
        if (layoutId != 0) {
            contentStub.setLayoutResource(layoutId);
            contentStub.inflate();
        }
        // Bound after stub inflation so views from the subclass layouts can be found.
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V)this);
        }
        if (isImmersionBarEnabled())
            initImmersionBar();
        registerBroadcastReceiver("BACK_PLAY", "PAUSE_BACK_ICON");
        showOrHiddenLoadingAnim();
        initView();
        initEvent();
        initData();
        super.onCreate(savedInstanceState);
    }

    /**
     * The subclass hook runs first for every message. The two music codes are then handled here no
     * matter what the hook did.
     */
    private void dispatchHandlerMessage(Message message, Context context) {
        onHandlerMessage(message,context);
        switch (message.what){
            case MSG_MUSIC_STOP:
                try {
                    // Stops the service only when it reports playing, then broadcasts
                    // PAUSE_BACK_ICON. That broadcast also reaches this activity's own receiver
                    // and queues another MSG_MUSIC_STOP, which only sets the play icon once
                    // isPlaying is false.
                    if (TcApplication.mService.isPlaying()) {
                        TcApplication.mService.stop();
                        Intent intent = new Intent("PAUSE_BACK_ICON");
                        sendBroadcast(intent);
                        ImageLoader.loadLocal(this,R.drawable.iv_music_play,playIcon);
                    }else {
                        ImageLoader.loadLocal(this,R.drawable.iv_music_play,playIcon);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case MSG_MUSIC_START:
                ImageLoader.loadLocal(this,R.drawable.iv_music_pause,playIcon);
                break;
        }
    }

    protected void onHandlerMessage(Message message, Context context) {
    }

    /**
     * Both this method and broadcast delivery run on the main thread, so no broadcast can reach
     * onBroadcastReceive between nulling handlerHelper and unregistering the receiver.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        if(handlerHelper != null){
            handlerHelper.removeCallbacksAndMessages(null);
            handlerHelper = null;
        }
        if(receiver != null){
            this.unregisterReceiver(receiver);
            receiver = null;
        }
        ActivityController.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * One MyReceiver is reused across calls. RECEIVER_NOT_EXPORTED keeps other apps' broadcasts
     * out, so only the app's own sends reach it.
     */
    protected void registerBroadcastReceiver(String ...actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        if(receiver == null){
            receiver = new MyReceiver();
        }
        this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Subclasses that override this should call super, or the play icon stops following these
     * broadcasts.
     */
    protected void onBroadcastReceive(Context context, Intent intent) {
        if ("PAUSE_BACK_ICON".equals(intent.getAction())) {
            handlerHelper.sendEmptyMessage(MSG_MUSIC_STOP);
        }
        if ("BACK_PLAY".equals(intent.getAction())) {
            handlerHelper.sendEmptyMessage(MSG_MUSIC_START);
        }
    }

    protected abstract boolean isShowLoading();
    protected abstract void initData();
    protected abstract void initView();
    protected abstract void initEvent();
    protected abstract  T createPresenter();

    protected abstract int getLayoutId();
    protected abstract int getTitleLayoutId();
    /**
     * Before isGetData is set, an error replaces the content with the error page; after that it
     * goes to processError.
     */
    @Override
    public void showErrorMsg(String errorMsg) {
        if(isGetData){
            processError(errorMsg);
        }else{
            showLoadingError(errorMsg);
        }
    }
    protected abstract void processError(String errorMsg);
    /**
     * 显示加载时的错误信息
     * @param errorMsg
     */
    protected  void showLoadingError(String errorMsg){
        loadingLayout.setVisibility(View.VISIBLE);
        contentStub.setVisibility(View.GONE);
        loadingImage.setImageResource(R.drawable.loading_error);
        msgText.setText(errorMsg);
        reloadButton.setVisibility(View.VISIBLE);
        reloadButton.setOnClickListener(this::onReloadClick);
    }

    private void onReloadClick(View v) {
        onReload();
    }

    protected abstract void onReload();

    /**
     * Called from onCreate, so isShowLoading decides the first screen: either the loading
     * animation with the content hidden, or the content shown directly.
     */
    protected void showOrHiddenLoadingAnim() {
        //加载框显示
        if (isShowLoading()) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentStub.setVisibility(View.GONE);
            reloadButton.setVisibility(View.GONE);
            loadingImage.setImageResource(R.drawable.loading_animlist);
            loadingAnim = (AnimationDrawable) loadingImage.getDrawable();
            loadingAnim.start();
        } else {
            loadingLayout.setVisibility(View.GONE);
            contentStub.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Changes visibility only; loadingAnim is not stopped.
     */
    protected void hiddenLoadingAnim() {
        loadingLayout.setVisibility(View.GONE);
        contentStub.setVisibility(View.VISIBLE);
    }
    protected void startActivity(Class activityToBeLaunched) {
        lastIntent = new Intent(this, activityToBeLaunched);
        startActivity(lastIntent);
    }
    /**
     * finish is called right after startActivity, so this activity closes as the new one opens.
     */
    protected void startActivityAndFinish(Class activityToBeLaunched) {
        lastIntent = new Intent(this, activityToBeLaunched);
        startActivity(lastIntent);
        this.finish();
    }

    protected void startActivityForResult(Class activityToBeLaunched,int requestCode) {
        lastIntent = new Intent(this, activityToBeLaunched);
        startActivityForResult(lastIntent,requestCode);
    }
    /**
     * Extras from bundleMap are copied onto the intent before launch.
     */
    protected void startActivity(Class activityToBeLaunched, Bundle bundleMap) {
        lastIntent = new Intent(this,activityToBeLaunched);
        lastIntent.putExtras(bundleMap);
        startActivity(lastIntent);
    }
    /**
     * 显示Toast消息
     * @param toastStr
     */
    protected  void showToast(String toastStr){
        ThreadUtil.getInstance().runOnUIThread(()->showToastMessage(toastStr));

    }

    /**
     * True by default, unlike the fragment base; override it to return false to skip
     * initImmersionBar in onCreate.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Every result is forwarded to UMShareAPI so its share and auth callbacks fire. For request
     * code 6400, a result whose data has an isLogin extra reruns initData; null data or a missing
     * extra does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6400) {
            if (data != null && data.hasExtra("isLogin")) {
                initData();
            }
        }
    }

    /**
     * The MobclickAgent pause and resume calls bracket each session in which the activity is in
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * A non-static inner class, so onReceive can call the enclosing activity's onBroadcastReceive.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceive(context,intent);
        }
    }

    private static void showToastMessage(String message) {
        ToastHelper.getInstance().show(message);
    }
    @Override
    public void showErrorToast(String toast) {
        showToast(toast);
    }

    /**
     * Delegates to AppFunctionHelper.exitLogin with this activity.
     */
    @Override
    public void badToken() {
        AppFunctionHelper.Companion.exitLogin(this);
    }
}
