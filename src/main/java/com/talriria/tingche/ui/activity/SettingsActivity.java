/*
 * Shows the settings screen: initView loads saved toggle states and the cache size into the views,
 * and onViewClicked routes each bound tap to a toggle, another screen, the cache cleaner or the
 * logout dialog. The toggle states are stored in SharedHelper under LISTEN_STATE and
 * PLAY_WITHOUT_WIFI, and each tap writes the new checked state back. Cache clearing runs
 * deleteCacheFiles on an IO thread and then calls onCacheCleared on the main thread. The
 * subscription is kept in cacheDisposable so onDestroy can cancel it. The exit button is hidden
 * for guests and shown again when an action_login broadcast arrives.
 */
package com.talriria.tingche.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.CatcheUtil;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.kt.ext.AppFunctionHelper;
import com.talriria.tingche.ui.activity.mine.AboutAppActivity;
import com.talriria.tingche.ui.activity.mine.ChangeLoginPwdActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.LogUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.common_toolbar_left_tv)
    TextView mCommonToolbarLeftTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView mCommonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mCommonToolbarRightTv;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_set_login_pwd)
    TextView mTvSetLoginPwd;
    @BindView(R.id.tv_set_pay_pwd)
    TextView mTvSetPayPwd;
    @BindView(R.id.tv_switch_listen_state)
    AppCompatCheckedTextView mTvSwitchListenState;
    @BindView(R.id.tv_switch_net_state)
    AppCompatCheckedTextView mTvSwitchNetState;
    @BindView(R.id.tv_cache_num)
    TextView mTvCacheNum;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.tv_push_set)
    TextView mTvPushSet;
    @BindView(R.id.tv_aboutapp)
    TextView mTvAboutapp;
    @BindView(R.id.tv_evaluate_app)
    TextView mTvEvaluateApp;
    @BindView(R.id.btn_exit_account)
    AppCompatButton mBtnExitAccount;
    private String cacheTag;
    /**
     * Subscription of a running cache clear. onDestroy disposes it so the main-thread callback
     * cannot update views after the screen is gone.
     */
    private Disposable cacheDisposable;
    /**
     * Size text shown in mTvCacheNum. initView sets it from CatcheUtil and onCacheCleared empties
     * it, and clearCache reads an empty value as nothing to clear.
     */
    private String cacheSize;
    @BindView(R.id.mTvChangePhoneNum)
    TextView mTvChangePhoneNum;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used. The screen works only through local utilities and by starting
        // other activities.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Binds the status bar inset to the toolbar and asks for dark status bar text. The init
        // call applies these settings.
        mImmersionBar.titleBar(R.id.common_toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected void initView() {
        mCommonToolbarTitleTv.setText("设置");
        mToolbar.setNavigationIcon(R.drawable.iv_back);
        mToolbar.setNavigationOnClickListener(this::onBackClicked);
        LogUtil.d("registrationId:" + JPushInterface.getRegistrationID(this));
        cacheSize = CatcheUtil.getTotalCacheSize(this);
        mTvCacheNum.setText(cacheSize);
        // Both switches start unchecked when nothing has been saved yet, because the default is
        // false.
        boolean LISTEN_STATE = SharedHelper.getBoolean(mActivity, "LISTEN_STATE", false);
        mTvSwitchListenState.setChecked(LISTEN_STATE);
        boolean PLAY_WITHOUT_WIFI = SharedHelper.getBoolean(mActivity, "PLAY_WITHOUT_WIFI", false);
        mTvSwitchNetState.setChecked(PLAY_WITHOUT_WIFI);
        // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift when a login
        // broadcast shows it again.
        if (!AppUtil.isLogin()) {
            mBtnExitAccount.setVisibility(View.INVISIBLE);
        }
        // Lets onBroadcastReceive learn of a login made from this screen, for example after a tap
        // that opened LoginActivity.
        registerBroadcastReceiver("action_login");
    }

    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        // Only the login action changes this screen. Other actions are left to the base class call
        // above.
        if ("action_login".equals(intent.getAction())) {
            mBtnExitAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_exit_account,
            R.id.tv_set_login_pwd,
            R.id.tv_set_pay_pwd,
            R.id.tv_switch_listen_state,
            R.id.tv_switch_net_state,
            R.id.rl_clear_cache,
            R.id.tv_push_set,
            R.id.tv_aboutapp,
            R.id.tv_evaluate_app,
            R.id.mTvChangePhoneNum})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtil reports as too fast, so a double tap does not open two screens
        // or two dialogs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_exit_account:
                showExitLoginDialog();
                break;
            case R.id.tv_set_login_pwd:
                // Changing the login password, the pay password or the phone number needs a
                // session. Guests are sent to LoginActivity instead, with false as its second
                // argument.
                if (AppUtil.isLogin()) {
                    startActivity(ChangeLoginPwdActivity.class);

                } else {
                    LoginActivity.launch(mActivity, false);
                }
                break;
            case R.id.tv_set_pay_pwd:
                if (AppUtil.isLogin()) {
                    PayPasswordSettingRootActivity.startTargetActivity(mActivity, 1);
                } else {
                    LoginActivity.launch(mActivity, false);
                }
                break;
            case R.id.tv_switch_listen_state:
                // Toggle first, then save isChecked, so the stored value always matches the view.
                // For example, an unchecked switch that is tapped writes true.
                mTvSwitchListenState.toggle();
                SharedHelper.putBoolean(mActivity, "LISTEN_STATE", mTvSwitchListenState.isChecked());
                break;
            case R.id.tv_switch_net_state:
                mTvSwitchNetState.toggle();
                SharedHelper.putBoolean(mActivity, "PLAY_WITHOUT_WIFI", mTvSwitchNetState.isChecked());
                break;
            case R.id.rl_clear_cache:
                clearCache();
                break;
            case R.id.tv_push_set:
                openNotificationSettings();
                break;
            case R.id.tv_aboutapp:
                startActivity(AboutAppActivity.class);
                break;
            case R.id.mTvChangePhoneNum:
                if (AppUtil.isLogin()) {
                    startActivity(ChangePhoneNumAct.class);
                } else {
                    LoginActivity.launch(mActivity, false);
                }
                break;
            // Any other bound id, including tv_evaluate_app, ends here with no action.
            default:
                break;
        }
    }

    private void clearCache() {
        // An empty cacheSize means the first measurement was empty or a clear has already finished
        // on this screen.
        if (StringUtil.isEmpty(cacheSize)) {
            showToast("暂无缓存");
        } else {
            // The loading dialog stays up until onCacheCleared dismisses it.
            StyledDialog.buildLoading("清理中...").show();
            // Deletion runs on the IO scheduler. The single completion item is observed on the
            // main thread, where views may be changed.
            cacheDisposable = Flowable
                    .create((FlowableOnSubscribe<Object>) SettingsActivity::deleteCacheFiles, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCacheCleared);
        }
    }

    /**
     * 删除缓存文件
     */
    private static void deleteCacheFiles(FlowableEmitter<Object> emitter) throws Exception {
        // Always deletes the internal cache and files directories. The external cache is deleted
        // only when external storage reports MEDIA_MOUNTED, so with storage unmounted only the two
        // internal directories are cleared.
        CatcheUtil.deleteDir(TcApplication.getContxt().getCacheDir());
        CatcheUtil.deleteDir(TcApplication.getContxt().getFilesDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CatcheUtil.deleteDir(TcApplication.getContxt().getExternalCacheDir());
        }
        // The emitter sends one item and then completes. That item is the signal that makes
        // onCacheCleared run.
        emitter.onNext(new Object());
        emitter.onComplete();
    }

    private void onCacheCleared(Object o) throws Exception {
        // Measures the size again rather than assuming zero. An empty result is shown as 0M.
        String totalCacheSize = CatcheUtil.getTotalCacheSize(this);
        mTvCacheNum.setText(StringUtil.isEmpty(totalCacheSize) ? "0M" : totalCacheSize);
        // Emptying cacheSize makes a second tap show the no-cache toast instead of deleting again,
        // even if the new measurement is not zero.
        cacheSize = "";
        StyledDialog.dismissLoading();
    }


    private void openNotificationSettings() {
        // On API 26 (Android 8.0) and later, the package name goes in
        // android.provider.extra.APP_PACKAGE. Older releases get the same settings action with
        // app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        }
    }

    private void showExitLoginDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setContentView(R.layout.dialog_login)
                .setText(R.id.tv_tips, "退出登录将丢失所有上传中的文件，是否退出登录？")
                .setText(R.id.tv_cancel, "取消")
                .setText(R.id.tv_sure, "确定")
                .fullWidth()
                .show();
        TextView cancelTv = (TextView) dialog.getView(R.id.tv_cancel);
        cancelTv.setTextColor(getResources().getColor(R.color.text_orange));
        TextView sureTa = (TextView) dialog.getView(R.id.tv_sure);
        sureTa.setTextColor(getResources().getColor(R.color.tc_text_grey_99));
        // Cancel only dismisses the dialog. Confirm dismisses it first and then logs out through
        // AppFunctionHelper.
        dialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_sure, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
                exitLogin();
            }
        });

    }

    private void exitLogin() {
        AppFunctionHelper.Companion.exitLogin(this);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running cache clear before the base teardown, so onCacheCleared cannot run
        // against a finished screen.
        if (cacheDisposable != null) {
            cacheDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isShowLoading() {
        // Returns false to turn off the base loading state. Cache clearing uses its own
        // StyledDialog instead.
        return false;
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected void onReload() {

    }

}
