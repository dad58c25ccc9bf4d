/*
 * Hosts the home screen: a toolbar with search and record buttons sits above a four-tab pager of
 * recommend, case, VIP and news pages, and each tab carries a red-dot badge. initView builds the
 * pages, links the pager to the tabs and paints the cached badge counts. initEvent then listens
 * for tab selection, which clears that tab's badge and broadcasts DELETE_BADGE. The record button
 * checks login and the local TcFile table, then shows either a pending-upload prompt or a blurred
 * record dialog. The record dialog's video option asks for storage permission, opens a
 * single-video picker, and receives the choice in onActivityResult to open the upload editor.
 */
package com.talriria.tingche.ui.fragment.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.permission.PermissionHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.http.bean.BadgeNum;
import com.talriria.tingche.kt.ui.activity.RichTextEditHomeActivity;
import com.talriria.tingche.kt.ui.fragment.HomeNewsFragment;
import com.talriria.tingche.kt.utils.BadgeNumUtil;
import com.talriria.tingche.ui.activity.EditUpdateInfoActivity;
import com.talriria.tingche.ui.activity.HomeSearchPageActivity;
import com.talriria.tingche.ui.activity.MyCreationActivity;
import com.talriria.tingche.ui.adapter.MyPagerAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.GlideEngine;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.RequestCode;
import com.talriria.tingche.utils.TcDialogUtil;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import q.rorbin.badgeview.QBadgeView;

public class MainFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_search)
    AppCompatImageView mIvSearch;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.iv_record)
    AppCompatImageView mIvRecord;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Tab order must match the fragments list and the badge child indices 0 to 3. Each text must
     * also equal a case label in handleTabSelected, because tabs are matched by their text.
     */
    private String[] tabTitles = {"推荐", "案例", "VIP", "资讯"};
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Holds the last non-null badge data read from cache; only refreshBadges assigns it.
     */
    private BadgeNum badgeNum;//缓存中读取的小红点数据
    /**
     * One badge per tab, created in initView just before refreshBadges, so both badge methods
     * depend on initView having run.
     */
    private QBadgeView recommendBadge, caseBadge, vipBadge, consultationBadge;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String errorMsg) {

    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected void initData() {
        Logger.d("initData MainFragment");
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Status bar padding follows the toolbar and uses dark icons; onRecordDialogDismiss
        // repeats this exact chain to restore the style, so change both together.
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    protected void initView() {
        BaseFragment homeRecommendFragment = HomeRecommendFragment.newInstance();
        BaseFragment homeCaseFragment = HomeCaseFragment.newInstance();
        BaseFragment homeVipFragment = HomeVipFragment.newInstance();
        BaseFragment homeNewsFragment = HomeNewsFragment.Companion.newInstance();

        fragments.add(homeRecommendFragment);
        fragments.add(homeCaseFragment);
        fragments.add(homeVipFragment);
        fragments.add(homeNewsFragment);

        // The tab height is only known after layout, so the listener waits for the first global
        // layout, removes itself so it runs once, and passes the measured height to the case page.
        mTablayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTablayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtil.d("tablayoutHeight:" + mTablayout.getHeight());
                ((HomeCaseFragment) homeCaseFragment).setTabLayoutHeight(mTablayout.getHeight());
            }
        });

        MyPagerAdapter adapter = new MyPagerAdapter(getContext(), getChildFragmentManager(),
                fragments, tabTitles, null);
        // A limit of 4 with four pages keeps every page alive once created, since no page is more
        // than three away from the current one.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so the tab strip exists
        // before the badges are attached below.
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);

        recommendBadge = new QBadgeView(getContext());
        caseBadge = new QBadgeView(getContext());
        vipBadge = new QBadgeView(getContext());
        consultationBadge = new QBadgeView(getContext());
        // Attaches each badge to its tab view, so the tabs and badges created above must already
        // exist.
        refreshBadges();
    }

    @Override
    protected void initEvent() {
        // Each selection is reported with the tab text as the type value, and then that tab's
        // badge is cleared.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Map<String, String> map = new HashMap<>();
                map.put("type", String.valueOf(tab.getText().toString()));
                MobclickAgent.onEvent(TcApplication.getContxt(), "cl_home_top_tab", map);
                handleTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 处理Tab选中
     * 清除选中Tab中的小红点，有小红点时发送DELETE_BADGE广播
     */
    private void handleTabSelected(TabLayout.Tab tab) {
        // The tab is matched by its visible text. A renamed title falls to default, where
        // canReduce stays true and the broadcast is sent without a keys extra.
        String tabText = tab.getText().toString();
        boolean canReduce = true;
        Intent intent = new Intent("DELETE_BADGE");
        switch (tabText) {
            case "推荐":
                // canReduce is read before the badge is zeroed. A badge showing 3 gives true, so
                // the count is cleared and DELETE_BADGE is sent with this tab's key. A badge
                // already at 0 sends nothing.
                canReduce = recommendBadge.getBadgeNumber() != 0;
                // The TabLayout's first child is its tab strip, and the strip's child at the tab
                // index is the view the badge attaches to.
                BadgeNumUtil.Companion.setBadgeNum(0, ((ViewGroup) mTablayout.getChildAt(0)).getChildAt(0),
                        recommendBadge);
                intent.putExtra("keys", "homeRecommend");
                // This tab is already selected, so select routes to the empty onTabReselected and
                // does not re-enter this method.
                mTablayout.getTabAt(0).select();
                break;
            case "案例":
                canReduce = caseBadge.getBadgeNumber() != 0;
                BadgeNumUtil.Companion.setBadgeNum(0, ((ViewGroup) mTablayout.getChildAt(0)).getChildAt(1),
                        caseBadge);
                intent.putExtra("keys", "homeCase");
                mTablayout.getTabAt(1).select();
                break;
            case "VIP":
                canReduce = vipBadge.getBadgeNumber() != 0;
                BadgeNumUtil.Companion.setBadgeNum(0, ((ViewGroup) mTablayout.getChildAt(0)).getChildAt(2),
                        vipBadge);
                intent.putExtra("keys", "homeVip");
                mTablayout.getTabAt(2).select();
                break;
            case "资讯":
                canReduce = consultationBadge.getBadgeNumber() != 0;
                BadgeNumUtil.Companion.setBadgeNum(0, ((ViewGroup) mTablayout.getChildAt(0)).getChildAt(3),
                        consultationBadge);
                intent.putExtra("keys", "homeConsultation");
                mTablayout.getTabAt(3).select();
                break;
            default:
                break;
        }
        if (canReduce) {
            getContext().sendBroadcast(intent);
        }
    }


    /**
     * 从缓存中读取并显示小红点数字
     */
    private void refreshBadges() {
        // A null cache leaves every badge as created and badgeNum unchanged.
        BadgeNum badge = BadgeNumUtil.Companion.getCacheBadge();
        if (badge != null) {
            badgeNum = badge;
            BadgeNumUtil.Companion.setBadgeNum(badgeNum.getHomeRecommend(), ((ViewGroup) mTablayout.getChildAt(0)).getChildAt(0),
                    recommendBadge);
            BadgeNumUtil.Companion.setBadgeNum(badgeNum.getHomeCase(), ((ViewGroup) mTablayout.getChildAt(0)).getChildAt(1),
                    caseBadge);
            BadgeNumUtil.Companion.setBadgeNum(badgeNum.getHomeVip(), ((ViewGroup) mTablayout.getChildAt(0)).getChildAt(2),
                    vipBadge);
            BadgeNumUtil.Companion.setBadgeNum(badgeNum.getHomeConsultation(), ((ViewGroup) mTablayout.getChildAt(0)).getChildAt(3),
                    consultationBadge);
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(HomeSearchPageActivity.class);
                break;
            case R.id.iv_record:
                // Logged-out users get the login dialog instead of any record flow.
                if (AppUtil.isLogin()) {
                    boolean hasUpload = false;
                    // Reads every TcFile row. The first row in state 0, 2 or 3 stops the scan and
                    // routes to the pending-upload prompt instead of the record dialog.
                    List<TcFile> tcFiles = SQLite.select().from(TcFile.class).queryList();
                    for (TcFile tcFile : tcFiles) {
                        if (tcFile.getState() == 0 || tcFile.getState() == 2 || tcFile.getState() == 3) {
                            hasUpload = true;
                            break;
                        }
                    }
                    if (hasUpload) {
                        showHasUploadDialog(getActivity());
                    } else {
                        showRecordDialog();
                    }
                } else {
                    TcDialogUtil.showLoginDialog(getContext());
                }
                break;
            default:
                break;
        }
    }

    public void showHasUploadDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Reuses the login dialog layout, replacing its tip text and colouring cancel grey and
        // confirm orange.
        AlertDialog dialog = builder.setContentView(R.layout.dialog_login)
                .setText(R.id.tv_tips, "您还有正在上传的作品,去我的创作看看？")
                .setTextColor(R.id.tv_cancel, getResources().getColor(R.color.tc_text_grey_99))
                .setTextColor(R.id.tv_sure, getResources().getColor(R.color.text_orange))
                .fullWidth()
                .show();
        // Listeners are attached after show; confirm dismisses the dialog and then opens the
        // creation list.
        dialog.setOnClickListener(R.id.tv_cancel, view -> dismissDialog(dialog, view))
                .setOnClickListener(R.id.tv_sure, view -> dismissAndOpenCreation(dialog, view));
    }

    private void dismissAndOpenCreation(AlertDialog dialog, View view) {
        dialog.dismiss();
        MyCreationActivity.startActivity(getActivity());
    }

    /**
     * Static because it only touches the dialog passed in.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void showRecordDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setContentView(R.layout.dialog_record)
                .fullHeight()
                .fullWidth()
                .show();
        // The full-screen dialog covers the status bar, so the bar is made transparent here; the
        // dismiss listener set below restores the toolbar style.
        mImmersionBar
                .transparentStatusBar()
                .init();
        //设置高斯模糊背景图
        ImageView backgroundImage = (ImageView) dialog.getView(R.id.iv_bg_dialog_record);
        // Blurs the bundled image with radius 10 at sampling 5 and sets the result as the view's
        // background, not its image source.
        Glide.with(getContext()).load(R.drawable.iv_record_dialog_bg)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 5)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        backgroundImage.setBackground(resource);
                    }
                });
        dialog.setOnClickListener(R.id.iv_close_dialog_record, new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_text_edit, new NoDoubleClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                startActivity(RichTextEditHomeActivity.class);
            }
        }).setOnClickListener(R.id.tv_video_dialog_record, new NoDoubleClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onViewClick(View v) {
                // Unlike the other two options, this one leaves the dialog open while the picker
                // runs.
                openVideoPicker();
            }
        }).setMyOnDismissListener(di -> onRecordDialogDismiss(di));

    }

    private void onRecordDialogDismiss(DialogInterface di) {
        // Mirrors initImmersionBar to undo the transparent status bar set in showRecordDialog.
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    private void openVideoPicker() {
        // The picker opens only after read-storage permission is granted; a denial shows a toast
        // and nothing else.
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissons(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onPermissonsAction(new PermissionHelper.PermissonAction() {

                    @Override
                    public void onAllGranted() {
                        // Single-video selection with no crop and with previews; the choice comes
                        // back through onActivityResult under CODE_ALBUM_VIDEO.
                        PictureSelector.create(MainFragment.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .isCamera(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(false)
                                .previewVideo(true)
                                .isCamera(false)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(RequestCode.CODE_ALBUM_VIDEO);
                    }

                    @Override
                    public void denied(List<String> permissions) {
                        ToastHelper.getInstance().show("权限被拒绝");
                    }
                }).requestPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode.CODE_ALBUM_VIDEO:
                    //获取所选视频路径
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // In single-selection mode only the first item matters; an empty list or blank
                    // path opens nothing.
                    if (selectList != null && selectList.size() > 0) {
                        String url = selectList.get(0).getPath();
                        if (StringUtil.isNotEmpty(url)) {
                            EditUpdateInfoActivity.startActivity(getActivity(), url, "2");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

}
