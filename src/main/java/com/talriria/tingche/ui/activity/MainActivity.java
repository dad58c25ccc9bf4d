/*
 * Runs the app's main screen: a bottom navigation bar switches among tab fragments that share one
 * container. showFragment hides every fragment in fragmentList and shows the chosen one, adding it
 * on first use. initView creates the badge views and the empty fragmentList, registers broadcast
 * actions, and starts the update check and the bottom-ad timer; initData then fills the list.
 * Broadcasts, LiveDataBus events and the launching intent all change tabs through the same
 * navigation selection, so badge clearing and the analytics event run however a tab is chosen. The
 * presenter reports back through the HomeView callbacks, which drive the update dialog, the APK
 * download, the bottom ad and the points refresh.
 */
package com.talriria.tingche.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hss01248.dialog.StyledDialog;
import com.talriria.tingche.IMusicPlayerService;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.http.bean.HomeInfoBean;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.ActivityController;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.LiveDataBus;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.AppConfig;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.AppUpdateBean;
import com.talriria.tingche.http.bean.BadgeNum;
import com.talriria.tingche.http.bean.HomeAdBean;
import com.talriria.tingche.kt.ext.AppExtKt;
import com.talriria.tingche.kt.ui.fragment.FaqsFragnet;
import com.talriria.tingche.kt.utils.BadgeNumUtil;
import com.talriria.tingche.mvp.presenter.HomePresenter;
import com.talriria.tingche.mvp.view.HomeView;
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity;
import com.talriria.tingche.ui.fragment.DataBankFragment;
import com.talriria.tingche.ui.fragment.NewMineFragment;
import com.talriria.tingche.ui.fragment.main.MainFragment;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.QBadgeView;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<HomeView, HomePresenter> implements HomeView {


    /**
     * The container whose id showFragment uses as the parent of every tab fragment.
     */
    @BindView(R.id.fl_container)
    FrameLayout mFlmain;
    /**
     * Floating play icon; onHandlerMessage swaps its drawable between play and pause, and
     * showFragment hides it while the mine tab is shown.
     */
    @BindView(R.id.iv_play)
    AppCompatImageView mIvPlay;

    /**
     * 启动Activity入口函数
     *
     * @param context
     */
    public static void launch(Context context) {
        // No extras are set, so switchTabFromIntent finds no switch_tab and the screen opens on
        // the home tab.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {
        // Each fragment is created once and kept for the activity's life; tabs reach them through
        // these fields, not by position in fragmentList.
        mainFragment = MainFragment.newInstance();
        dataBankFragment = DataBankFragment.newInstance();
        faqsFragment = FaqsFragnet.Companion.newInstance();
        mineFragment = new NewMineFragment();
        fragmentList.add(mainFragment);
        fragmentList.add(dataBankFragment);
        fragmentList.add(faqsFragment);
        fragmentList.add(mineFragment);
        // Home is the first visible tab; executePendingTransactions makes this commit run now, so
        // the home fragment is attached before any tab switch from the intent starts another
        // transaction.
        showFragment(mainFragment);
        getSupportFragmentManager().executePendingTransactions();
        // setSelectedItemId only shows a fragment if the listener from initEvent is already
        // attached and the fragments exist, so this runs last.
        switchTabFromIntent();
    }

    private Disposable timerDisposable;
    public static final int LOCATION_CODE = 301;
    private LocationManager locationManager;
    /**
     * Holds whichever dialog is current: showUpdateDialog and showSettingNotificationDialog both
     * assign it, and the second dismisses a showing update dialog first.
     */
    private AlertDialog updateDialog;
    AlertDialog bottomAdDialog;
    /**
     * Ad banner inside the activity layout, slid in by showBottomAd and out by hideBottomAd.
     */
    @BindView(R.id.bottomAd)
    LinearLayout bottomAdLayout;
    @BindView(R.id.nav_bottom)
    BottomNavigationView mBottomNavigationView;
    /**
     * True for 2000 ms after a first back press; a second press in that window exits.
     */
    private boolean exitPending;
    /**
     * startAdShowTimer sets this to 3 before any timer reads it, so the ad fetch waits 3 seconds.
     */
    private int adCountdownSeconds = 5;
    /**
     * Pending ad-fetch delay; replaced each time startAdShowTimer runs and disposed in onDestroy.
     */
    private Disposable adShowDisposable;
    /**
     * Pending auto-hide for a shown ad; onAdCloseClick and onDestroy dispose it.
     */
    private Disposable adHideDisposable;
    /**
     * Written only by checkWindowFocus; true when any child of the root view lacks window focus,
     * such as while another window like a dialog holds focus.
     */
    private boolean windowNotFocused = false;
    private String pendingSwitchTab = null;
    /**
     * Last badge counts read from the cache; tab selection clears a badge only when the count
     * stored here is above zero, and stays null if nothing was cached.
     */
    private BadgeNum badgeNum;
    /**
     * One badge view per tab that can carry a count, created in initView and reused by every
     * setTabBadge call for that tab.
     */
    private QBadgeView mineBadge;
    private QBadgeView dataBankBadge;
    private QBadgeView faqsBadge;
    MainFragment mainFragment;
    DataBankFragment dataBankFragment;
    FaqsFragnet faqsFragment;
    private NewMineFragment mineFragment;
    public List<BaseFragment> fragmentList;
    /**
     * Download dialog created in startApkDownload, updated by onDownLoading and dismissed by the
     * success or error callback.
     */
    private Dialog progressDialog;


    /**
     * 下载软件
     *
     * @param url
     */
    private void startApkDownload(String url) {
        // The dialog cannot be cancelled by back or an outside touch, so it stays until the
        // download ends.
        progressDialog = StyledDialog.buildProgress("下载中", true).setCancelable(false, false).show();
        // The presenter reports through onDownLoading, onDownLoadSuccess and onDownLoadError.
        mPresenter.downloadApk(url);
    }

    private void checkLastLocationInterval() {
        if (!AppUtil.isLogin()) {
            return;
        }
        Long lastModfiedLocationTime = SharedHelper.getLong(this, "key_last_location");
        long timeGap = (System.currentTimeMillis() - lastModfiedLocationTime) / 1000 / 3600 / 24;
        if (lastModfiedLocationTime == 0) {
            return;
        }
        if (timeGap < 3) {
            return;
        }
    }


    /**
     * Maps the switch_tab extra (home, data_bank, faqs, mine) to a menu id; any other value leaves
     * the current tab as it is. Selecting through the bar runs onBottomTabSelected, so the tab's
     * badge is cleared and the analytics event is sent.
     */
    private void switchTabFromIntent() {
        Intent intent = getIntent();
        // TextUtils.isEmpty is true for null as well, so the equals calls below never run on a
        // null name.
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("switch_tab"))) {
            return;
        }
        String tabName = intent.getStringExtra("switch_tab");
        if (tabName.equals("home")) {
            mBottomNavigationView.setSelectedItemId(R.id.menu_listencar);
        } else if (tabName.equals("data_bank")) {
            mBottomNavigationView.setSelectedItemId(R.id.menu_databank);
        } else if (tabName.equals("faqs")) {
            mBottomNavigationView.setSelectedItemId(R.id.menu_faqs);
        } else if (tabName.equals("mine")) {
            mBottomNavigationView.setSelectedItemId(R.id.menu_mine);
        }
    }

    /**
     * Hides each non-null fragment in the given transaction; showFragment then shows its target in
     * the same transaction, so only that one is visible once it commits.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) != null) {
                    transaction.hide(fragmentList.get(i));
                }
            }
        }
    }

    /**
     * Restores counts from the BadgeNumUtil cache onto tab views 1, 3 and 4, the data bank, faqs
     * and mine items; position 0 is home and 2 is the material item, neither of which takes a
     * badge here.
     */
    private void restoreBadges() {
        BadgeNum cached = BadgeNumUtil.Companion.getCacheBadge();
        if (cached == null) {
            return;
        }
        // Kept so onBottomTabSelected can tell whether the tab being opened has a count to clear.
        badgeNum = cached;
        setTabBadge(cached.getNavDataCount(), 1, dataBankBadge);
        setTabBadge(cached.getNavQuestionsCount(), 3, faqsBadge);
        setTabBadge(cached.getNavUserCount(), 4, mineBadge);
    }

    /**
     * The item at position 2 takes its title from the app config's footable; with no config or no
     * footable the menu's own title stays.
     */
    private void updateFootTitle() {
        MenuItem footItem = mBottomNavigationView.getMenu().getItem(2);
        AppConfig config = AppExtKt.getAppConfig();
        if (config != null && config.getFootable() != null) {
            footItem.setTitle(config.getFootable().getTitle());
        }
    }

    @Override
    protected void initView() {
        hiddenLoadingAnim();
        // The badge views must exist before restoreBadges passes them to setTabBadge below.
        mineBadge = new QBadgeView(this);
        dataBankBadge = new QBadgeView(this);
        faqsBadge = new QBadgeView(this);
        // Created empty here and filled in initData, so initView has to run before initData.
        fragmentList = new ArrayList<>();
        initPlaceholder();
        registerBroadcastReceiver("action_login", "UPDATE_USER_INFO", "EXIT_LOGIN", "ADD_INTEGRAL", "SWITCH_FAQ", "SWITCH_DATA", "UPLOAD_PUSH_TOKEN", "CLEAR_PUSH_TOKEN", "DELETE_BADGE");
        // The answer arrives in showUpdateInfoSuccess or showUpdateInfoFailed.
        mPresenter.getUpdateInfo();
        restoreBadges();
        // Starts the ad flow: a 3-second timer, a focus check, the fetch, then showBottomAd and a
        // 7-second auto-hide.
        startAdShowTimer();
        updateFootTitle();
        // Values must be non-null Strings, since the cast and the string switch throw otherwise.
        // "0x1" selects item 1, "0x2" item 3 and "0x3" item 4 by position, and "0x4" opens the
        // points screen; any other value does nothing.
        LiveDataBus.Companion.get().with("bottom_tab_switch").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object tab_id) {
                switch ((String) tab_id) {
                    case "0x1":
                        // Selects by menu position rather than by id constant, so this depends on
                        // the order of items in the menu.
                        int databankId = mBottomNavigationView.getMenu().getItem(1).getItemId();
                        mBottomNavigationView.setSelectedItemId(databankId);
                        break;
                    case "0x2":
                        int faqId = mBottomNavigationView.getMenu().getItem(3).getItemId();
                        mBottomNavigationView.setSelectedItemId(faqId);
                        break;
                    case "0x3":
                        int mineId = mBottomNavigationView.getMenu().getItem(4).getItemId();
                        mBottomNavigationView.setSelectedItemId(mineId);
                        break;
                    case "0x4":
                        startActivity(MyIntegralActivity.class);
                        break;

                }
            }
        });
    }

    private void initPlaceholder() {

    }

    @Override
    protected void initEvent() {
        // Every tab change, whether tapped or set in code, goes through this listener.
        mBottomNavigationView.setOnNavigationItemSelectedListener(this::onBottomTabSelected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share flows it started receive their callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The main screen is single in its task: a later start brings it forward with the tab it names.
        setIntent(intent);
        switchTabFromIntent();
    }


    @Override
    protected void onBroadcastReceive(Context context, Intent intent) {
        super.onBroadcastReceive(context, intent);
        String action = intent.getAction();
        // Both music actions go through handlerHelper, so the icon change and the service call run
        // in onHandlerMessage.
        if ("PAUSE_BACK_ICON".equals(action)) {
            handlerHelper.sendEmptyMessage(MUSIC_PAUSE_WHAT);
        } else if ("BACK_PLAY".equals(action)) {
            handlerHelper.sendEmptyMessage(MUSIC_PLAY_WHAT);
        } else if ("action_login".equals(action) || "UPDATE_USER_INFO".equals(action)) {
            // mineFragment is added only when its tab is first shown, because showFragment adds
            // lazily, so the refresh runs only after that.
            if (mineFragment.isAdded()) {
                L.d("登录或者修改用户信息后，刷新个人中心");
                mineFragment.getMineData();
            } else if ("UPDATE_USER_INFO".equals(action)) {
                // Before 我的 is shown nothing refreshes the stored user, so the pages waiting on
                // the refresh (a data file after its share) go on with it as it is.
                sendBroadcast(new Intent("UPDATE_USER_INFO_SUCCESS"));
            }
        } else if ("ADD_INTEGRAL".equals(action)) {
            // A repeated ADD_INTEGRAL is dropped whenever ClickUtil.isFastClick(2000) reports
            // true.
            if (ClickUtil.isFastClick(2000)) {
                return;
            }
            mPresenter.addIntegral();
        } else if ("EXIT_LOGIN".equals(action)) {
            if (mineFragment.isAdded()) {
                L.d("退出登录，刷新个人中心");
                mineFragment.getMineData();
            }
        } else if ("SWITCH_FAQ".equals(action)) {
            mBottomNavigationView.setSelectedItemId(R.id.menu_faqs);
        } else if ("SWITCH_DATA".equals(action)) {
            mBottomNavigationView.setSelectedItemId(R.id.menu_databank);
        } else if ("UPLOAD_PUSH_TOKEN".equals(action)) {
            // Either extra may be absent; both values go to the presenter as they are, null
            // included.
            String oppoToken = intent.getStringExtra("OPPO_TOKEN");
            String huaweiToken = intent.getStringExtra("HUAWEI_TOKEN");
            mPresenter.uploadPushToken(oppoToken, huaweiToken);
        } else if ("CLEAR_PUSH_TOKEN".equals(action)) {
            mPresenter.clearPushToken();
        } else if ("DELETE_BADGE".equals(action)) {
            // The keys string goes to deleteBadge unchanged, in the same form as the field names
            // onBottomTabSelected passes, such as navDataCount.
            String keys = intent.getStringExtra("keys");
            mPresenter.deleteBadge(keys);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending timers are disposed before super.onDestroy so no subscriber touches views after
        // the activity is gone.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Disposing an already-disposed RxJava Disposable does nothing, so no isDisposed check is
        // needed here.
        if (adShowDisposable != null) {
            adShowDisposable.dispose();
        }
        if (adHideDisposable != null) {
            adHideDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Disposes any earlier timer first, so at most one fetch delay is pending; bindToLifecycle
     * also ends the timer with the activity's lifecycle.
     */
    private void startAdShowTimer() {
        if (adShowDisposable != null) {
            adShowDisposable.dispose();
        }
        adCountdownSeconds = 3;
        adShowDisposable = Observable.timer(adCountdownSeconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.<Long>bindToLifecycle()).subscribe(this::onAdShowTimer);
    }

    private void scheduleAdAutoHide() {
        // Fires onAdHideTimer 7 seconds after the ad starts sliding in, unless onAdCloseClick or
        // onDestroy disposes it first.
        adHideDisposable = Observable.timer(7, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.<Long>bindToLifecycle()).subscribe(this::onAdHideTimer);
    }

    /**
     * If any root child lacks focus when the 3 seconds end, the timer restarts: with a dialog open
     * from 2 to 8 seconds, checks run at 3, 6 and 9 seconds and the fetch happens at 9.
     */
    private void onAdShowTimer(Long v) throws Exception {
        checkWindowFocus();
        if (windowNotFocused) {
            startAdShowTimer();
        } else {
            mPresenter.fetchAd();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                ActivityController.getInstance().exitApp(MainActivity.this);
                finish();
            } else {
                showToast("再按一次退出");
                exitPending = true;
                handlerHelper.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Disarms the exit, so a press after 2000 ms shows the toast again.
                        exitPending = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_play})
    public void onViewClicked(View view) {
        // The play icon click only shows a toast.
        switch (view.getId()) {
            case R.id.iv_play:
                showToast("播放");
                break;
        }
    }

    /**
     * Without super the fragment manager saves no fragments, so a recreated activity does not
     * restore old tab fragments beside the new ones that initData creates.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        //不调用super，不保存状态
    }

    /**
     * Message codes sent from onBroadcastReceive and matched in onHandlerMessage; only the match
     * between sender and handler matters.
     */
    private static final int MUSIC_PAUSE_WHAT = 6417;
    private static final int MUSIC_PLAY_WHAT = 6418;


    @Override
    protected void onHandlerMessage(Message msg, Context context) {
        super.onHandlerMessage(msg, context);
        switch (msg.what) {
            case MUSIC_PAUSE_WHAT:
                try {
                    // The service field on TcApplication may be null before it connects; the stop
                    // and the broadcast then are skipped, but the icon below still changes.
                    IMusicPlayerService mService = TcApplication.mService;
                    if (mService != null) {
                        if (mService.isPlaying()) {
                            TcApplication.mService.stop();
                            Intent intentData = new Intent("PAUSE_BACK_ICON");
                            sendBroadcast(intentData);
                        }
                    }
                    // Runs only if isPlaying and stop did not throw; a RemoteException skips the
                    // icon change and is only printed.
                    ImageLoader.loadLocal(this, R.drawable.iv_music_play, mIvPlay);

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case MUSIC_PLAY_WHAT:
                // A play event only changes the icon; the service is not called.
                ImageLoader.loadLocal(this, R.drawable.iv_music_pause, mIvPlay);
                break;
        }
    }

    /**
     * 本地异常
     *
     * @param message
     */
    @Override
    protected void processError(String message) {
    }


    /**
     * Each fragment tab shows its fragment and, if its cached count is above zero, clears the
     * badge on screen and asks the presenter to delete that count under its field name. The
     * material item opens a page instead of a fragment and puts no type, so its analytics event
     * carries an empty map.
     */
    private boolean onBottomTabSelected(MenuItem item) {
        // The capacity is only an initial size; at most one entry is ever added.
        HashMap<String, String> params = new HashMap<>(16);
        switch (item.getItemId()) {
            case R.id.menu_listencar:
                params.put("type", "home");
                showFragment(mainFragment);
                break;
            case R.id.menu_databank:
                params.put("type", "databank");
                showFragment(dataBankFragment);
                if (badgeNum != null && badgeNum.getNavDataCount() > 0) {
                    setTabBadge(0, 1, dataBankBadge);
                    mPresenter.deleteBadge("navDataCount");
                }
                break;
            case R.id.menu_faqs:
                params.put("type", "faqs");
                showFragment(faqsFragment);
                if (badgeNum != null && badgeNum.getNavQuestionsCount() > 0) {
                    setTabBadge(0, 3, faqsBadge);
                    mPresenter.deleteBadge("navQuestionsCount");
                }
                break;
            case R.id.menu_mine:
                params.put("type", "mine");
                showFragment(mineFragment);
                if (badgeNum != null && badgeNum.getNavUserCount() > 0) {
                    setTabBadge(0, 4, mineBadge);
                    mPresenter.deleteBadge("navUserCount");
                }
                break;
            case R.id.menu_material:
                openMaterial();
                break;
        }
        //友盟事件：点击底部tab栏
        MobclickAgent.onEvent(mActivity, "cl_bottomtab", params);
        return true;
    }

    private void openMaterial() {
        // Uses the footable URL from the app config when the config and its footable exist, and
        // falls back to Api.material otherwise.
        AppConfig config = AppExtKt.getAppConfig();
        String materialUrl = null;
        if (config != null && config.getFootable() != null) {
            materialUrl = config.getFootable().getUrl();
        } else {
            materialUrl = Api.material;
        }
        H5Activity.launch(this, null, materialUrl, false, null, null, true);
    }

    /**
     * Takes the nav bar's first child as its menu view and index as the item's position within it,
     * matching the menu positions used elsewhere. Passing 0 as number is how tab selection clears
     * a badge.
     */
    private void setTabBadge(int number, int index, QBadgeView badge) {
        BottomNavigationMenuView navigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        //获取index位置上的Tab对应的View
        View tab = navigationMenuView.getChildAt(index);
        BadgeNumUtil.Companion.setBadgeNum(number, tab, badge, 10f, 1f);
    }

    private void showDefaultBadge() {
        BottomNavigationMenuView navigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        //获取第三个位置上的Tab对应的View
        View tab = navigationMenuView.getChildAt(2);
        tab.setClickable(false);
        QBadgeView badge = new QBadgeView(this);
        View footView = navigationMenuView.getChildAt(3);
        //给底部第四个Tab添加数字角标
        badge.bindTarget(footView).setBadgeNumber(5).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(3, 3, true);
    }

    /**
     * A null fragment is ignored, which covers calls before initData has created the tabs. Hiding,
     * adding and showing happen in one transaction, so no frame shows two tabs.
     */
    public void showFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_container, fragment);
        }
        transaction.show(fragment);
        // The play buttons float over the tabs' lower right, where 我的 has 订阅: they show on the other tabs.
        int play = fragment == mineFragment ? View.GONE : View.VISIBLE;
        mIvPlay.setVisibility(play);
        findViewById(R.id.iv_play_activity_base).setVisibility(play);
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // such as a tab switch from a late broadcast.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The flag is reset first, then set if any root child lacks focus; with two children where
     * only the second is unfocused the result is true.
     */
    private void checkWindowFocus() {
        int childCount = ((ViewGroup) getRootView()).getChildCount();
        windowNotFocused = false;
        for (int i = 0; i < childCount; i++) {
            if (!((ViewGroup) getRootView()).getChildAt(i).hasWindowFocus()) {
                windowNotFocused = true;
            }
        }
    }

    @Override
    public void onDownLoading(int progress) {
        // The progress is read as a share of 100, so 40 shows the bar at 40 of 100.
        StyledDialog.updateProgress(progressDialog, progress, 100, "加载中...", true);
    }

    @Override
    public void onDownLoadSuccess(File file) {
        if (progressDialog != null) {
            StyledDialog.dismiss(progressDialog);
        }

        // The file is handed to the installer only after the progress dialog is closed.
        AppUtil.installApk(this, file);
    }

    @Override
    public void onDownLoadError(String msg) {
        progressDialog.dismiss();
        // The toast depends on connectivity: with a connection it shows the presenter's message,
        // without one a no-network hint.
        if (NetWorkUtil.isNetworkConnected()) {
            showToast("下载失败，" + msg);
        } else {
            showToast("当前网络不可用,请确认已经联网");
        }
    }

    /**
     * Uses windowNotFocused from the last checkWindowFocus instead of checking again. An ad
     * missing a title or introduction is not shown, and play_right_anim is posted as if the ad
     * flow had ended.
     */
    private void showBottomAd(HomeAdBean bean) {
        if (windowNotFocused) {
            return;
        }
        if (StringUtil.isEmpty(bean.getTitle()) || StringUtil.isEmpty(bean.getIntroduction())) {
            LiveDataBus.Companion.get().with("play_right_anim").postValue("true");
            return;
        }
        Animation animationIn2 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.tranlate_dialog_in_long);
        bottomAdLayout.startAnimation(animationIn2);

        View mllSection = bottomAdLayout.findViewById(R.id.mLlSection);
        View mRlClose = bottomAdLayout.findViewById(R.id.mRlClose);
        TextView tvSubTitle = mllSection.findViewById(R.id.mTvSubTitle);
        TextView tvTips = mllSection.findViewById(R.id.mTvTips);
        tvSubTitle.setText(bean.getTitle());
        tvTips.setText(bean.getIntroduction());

        // Listeners are set again on every show, replacing those of an earlier ad.
        mRlClose.setOnClickListener(v -> onAdCloseClick(v));
        mllSection.setOnClickListener(v -> onAdClick(bean, v));

        animationIn2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set when the slide-in starts, so the banner appears as it moves
                // rather than before.
                bottomAdLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Auto-hide begins with the slide-in, so the 7 seconds include the animation.
        scheduleAdAutoHide();
    }

    private void onAdHideTimer(Long v) throws Exception {
        hideBottomAd();
        LiveDataBus.Companion.get().with("play_right_anim").postValue("true");
    }

    private void onAdCloseClick(View view) {
        // Cancels the pending auto-hide so hideBottomAd does not run a second time after a manual
        // close.
        adHideDisposable.dispose();
        hideBottomAd();
    }

    private void onAdClick(HomeAdBean bean, View v) {
        // Type 1 opens the URL in H5Activity, type 2 opens a mini program with the original id;
        // other types do nothing.
        switch (bean.getType()) {
            case 1:
                H5Activity.launch(this, bean.getTitle(), bean.getUrl(), false, null, null, true);
                break;
            case 2:
                AppUtil.jumpToMiniProgram(this, bean.getOriginalid(), bean.getUrl());
                break;
        }
    }

    private void showAdDialog(HomeAdBean bean) {
        if (bottomAdDialog == null) {
            bottomAdDialog = new AlertDialog.Builder(MainActivity.this, R.style.BottomAnimation).setContentView(R.layout.dialog_bottom_ad).setText(R.id.mTvSubTitle, bean.getTitle()).setText(R.id.mTvTips, bean.getIntroduction()).show();
            bottomAdDialog.setOnClickListener(R.id.mRlClose, v -> {
                bottomAdDialog.dismiss();
                adHideDisposable.dispose();
                LiveDataBus.Companion.get().with("play_right_anim").postValue("true");
            });
            bottomAdDialog.setOnClickListener(R.id.mLlSection, v -> {
                switch (bean.getType()) {
                    case 1:
                        H5Activity.launch(this, bean.getTitle(), bean.getUrl(), false, null, null, true);
                        break;
                    case 2:
                        AppUtil.jumpToMiniProgram(this, bean.getOriginalid(), bean.getUrl());
                        break;
                }
            });
        }
        scheduleAdAutoHide();
    }

    private void hideBottomAd() {
        // The banner is hidden only when the slide-out ends, after which play_right_anim signals
        // that the ad has finished.
        Animation animationOut2 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.tranlate_dialog_out_long);
        bottomAdLayout.startAnimation(animationOut2);
        animationOut2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomAdLayout.setVisibility(View.GONE);
                LiveDataBus.Companion.get().with("play_right_anim").postValue("true");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showUpdateDialog(String vername, String body, String is_up_force, String url) {
        // The title joins the version text to a fixed prefix, so vername 2.1.0 gives a title
        // ending v2.1.0 followed by the update text.
        updateDialog = new AlertDialog.Builder(mActivity).setContentView(R.layout.dialog_update).fullWidth().setText(R.id.tv_title, "听车 v" + vername + "版本更新").setText(R.id.tv_content, body).fromBottom(true).show();
        TextView mTvUpdateContent = (TextView) updateDialog.getView(R.id.tv_content);
        // Lets long release notes scroll inside the dialog's text view.
        mTvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Only the exact string 1 forces the update: back, outside touches and the cancel button
        // stop working, so only the update button is left. Any other value, null included, leaves
        // the update optional.
        if ("1".equals(is_up_force)) {
            updateDialog.setCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.getView(R.id.btn_cancel).setEnabled(false);
        }
        updateDialog.setOnClickListener(R.id.btn_update, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                updateDialog.dismiss();
                // The download starts only after storage permission is granted, through
                // requestStoragePermission.
                requestStoragePermission(url);
            }
        }).setOnClickListener(R.id.btn_cancel, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                updateDialog.dismiss();
                mPresenter.judgeNotification(MainActivity.this);
            }
        });
    }

    /**
     * 申请储存卡权限
     *
     * @see PermissionHelper
     */
    private void requestStoragePermission(String downUrl) {
        // The dialog is already closed here; if permission is denied there is a toast and no
        // download.
        new PermissionHelper(this).setPermissons(Manifest.permission.WRITE_EXTERNAL_STORAGE).onPermissonsAction(new PermissionHelper.PermissonAction() {
            @Override
            public void denied(List<String> deniedList) {
                ToastHelper.getInstance().show("权限被拒绝！");
            }

            @Override
            public void onAllGranted() {
                startApkDownload(downUrl);
            }
        }).requestPermission();
    }

    @Override
    public void showSettingNotificationDialog() {
        // Once either button has been pressed the flag is stored as true, so the prompt never
        // appears again.
        if (SharedHelper.getBoolean(MainActivity.this, "NOTIFICTION", false)) {
            return;
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        // The dialog cannot be cancelled, so one of its two buttons must be pressed, and both set
        // the flag.
        updateDialog = new AlertDialog.Builder(mActivity).setContentView(R.layout.dialog_login).fullWidth().setText(R.id.tv_tips, "欢迎访问听车汽修版\n请检查接受应用消息是否被关闭，点击“去设置”开启").setText(R.id.tv_sure, "去设置").setCancelable(false).setOnClickListener(R.id.tv_sure, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                updateDialog.dismiss();
                openNotificationSettings();
                SharedHelper.putBoolean(MainActivity.this, "NOTIFICTION", true);
            }
        }).setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                updateDialog.dismiss();
                SharedHelper.putBoolean(MainActivity.this, "NOTIFICTION", true);
            }
        }).show();
        TextView mTvSure = (TextView) updateDialog.getView(R.id.tv_sure);
        // The view exists only after show, so the colour is applied afterwards.
        mTvSure.setTextColor(Color.parseColor("#ff5e00"));
    }

    private void openNotificationSettings() {
        // From Android O the package goes in EXTRA_APP_PACKAGE; earlier versions read the
        // app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        }
    }

    @Override
    public void showUpdateInfoSuccess(AppUpdateBean data) {
        // Null data shows nothing. A non-empty test URL shows the dialog whatever the version;
        // otherwise it appears only when the server's version_code is greater, so 120 against an
        // installed 118 shows it and 118 against 118 does not.
        if (data != null) {
            String url = data.getUrl();
            String url_test = data.getUrl_test();
            String vername = data.getVernum();
            String body = data.getDescp();
            String is_up_force = data.getIs_up_force();
            if (!TextUtils.isEmpty(url_test)) {
                showUpdateDialog(vername, body, is_up_force, url_test);
            } else {
                if (data.getVersion_code() > AppUtil.getVersionCode(mActivity)) {
                    showUpdateDialog(vername, body, is_up_force, url);
                }
            }

        }
    }

    @Override
    public void showUpdateInfoFailed(int code, String msg) {
    }

    @Override
    public void showBottomAdSuccess(HomeAdBean bean) {
        showBottomAd(bean);
    }

    @Override
    public void showBottomAdError() {
        // A failed fetch posts play_right_anim, just as an ad with empty content does.
        LiveDataBus.Companion.get().with("play_right_anim").postValue("true");
    }

    @Override
    public void onIntegralIndexSuccess() {
        // Other screens that show points are told to refresh through a REFRESH_INTEGRAL broadcast.
        sendBroadcast(new Intent("REFRESH_INTEGRAL"));
    }

    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void homeDataFailed(int code, String msg) {
    }

    @Override
    public void homeDataSuccess(HomeInfoBean bean) {
    }

    private void showTestAd() {
        HomeAdBean mockBean = new HomeAdBean("111", "测试xxx", "111", "标题xxx", 1, "");
        showBottomAd(mockBean);
    }
}
