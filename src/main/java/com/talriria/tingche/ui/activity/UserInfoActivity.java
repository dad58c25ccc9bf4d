/*
 * Shows one user's profile page. initView reads the "uid" extra and wires the toolbar, the
 * collapsing header and an empty row list, then initData asks the presenter for that user's index
 * data. onUserInfoIndexSuccess fills the header, sets the follow button, loads the avatar and a
 * blurred background, writes the three section counts into custom tabs, and hands a merged row
 * list to the adapter. Tabs and list follow each other: a tab tap scrolls to that section's top
 * row, and scrolling selects the tab for the first visible row's item type. The follow button's
 * selected flag means "not followed yet" and is flipped when the presenter reports success.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.UserInfoIndexBean;
import com.talriria.tingche.mvp.presenter.mine.UserInfoPresenter;
import com.talriria.tingche.mvp.view.mine.UserInfoView;
import com.talriria.tingche.ui.adapter.AnchorInfoAdapter;
import com.talriria.tingche.ui.adapter.TabPageAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.DataUtils;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.ImageUtils;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.CircleImageView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * @description: 用户首页
 */
@Deprecated
public class UserInfoActivity extends BaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {

    /**
     * These view fields are assigned by UserInfoActivity_ViewBinding from the layout and set back
     * to null by its unbind, so they are only usable while bound.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.head_layout)
    FrameLayout head_layout;
    @BindView(R.id.tablayout_selection)
    TabLayout mTablayoutSelection;
    @BindView(R.id.app_barlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout root_layout;
    @BindView(R.id.app_collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.iv_user_bg)
    ImageView mIvUserBg;
    @BindView(R.id.tv_name)
    AppCompatTextView mTvName;
    @BindView(R.id.tv_rank)
    AppCompatTextView mTvRank;
    @BindView(R.id.tv_fans)
    AppCompatTextView mTvFans;
    @BindView(R.id.tv_signature)
    AppCompatTextView mTvSignature;
    @BindView(R.id.btn_attention)
    AppCompatButton mBtnAttention;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Comes from the "uid" intent extra. It is sent to the presenter and compared with the
     * logged-in user's id to hide the follow button on one's own page.
     */
    private String userId;
    /**
     * Set on success and shown as the collapsed toolbar title; until then the title falls back to
     * "".
     */
    private String nickName;
    private List<BaseFragment> fragments;
    private TabPageAdapter tabPageAdapter;

    /**
     * The index of each title is also the item type of its rows in the list, which
     * scrollToItemType and selectTabForItemType rely on.
     */
    private String[] tabTitles = {"课程", "案例", "问答"};
    /**
     * The starting values are never shown, because onUserInfoIndexSuccess overwrites all three
     * entries before populateTabs reads them.
     */
    private Integer[] tabCounts = {1, 3, 5};

    /**
     * This is the list given to the adapter, and the scroll and tab-click code index into it by
     * adapter position.
     */
    private List<UserInfoIndexBean.BaseAnchorBean> anchorList;
    private AnchorInfoAdapter anchorAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Item type of the last first-visible row. It starts at 0, matching tab 0, which populateTabs
     * selects.
     */
    private int currentItemType = 0;

    public UserInfoActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        loadUserInfo();
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void onReload() {
        // Retrying after an error reruns initData, so the network check and the request are both
        // repeated.
        initData();
    }

    @Override
    protected void initView() {
        // 设置状态栏背景色为白色背景色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout extends under the status bar so the header image shows behind it, and the
            // light-status-bar flag gives dark icons. That flag only exists from API 23 (M), hence
            // the version check.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // This is null if the activity is started without the extra; startTragetActivity always
        // supplies it.
        userId = getIntent().getStringExtra("uid");

        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        initTabLayout();
        // With a null url, loadBackgroundImage shows the blurred bundled drawable until the real
        // avatar arrives.
        loadBackgroundImage(null);
        // Creates layoutManager and anchorList, which the scroll listener and
        // onUserInfoIndexSuccess dereference.
        initRecyclerView();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void initTabLayout() {
        mTablayoutSelection.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutHelper.setUpIndicatorWidth(this, mTablayoutSelection, 25, 25);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when expanded and grows negative as the bar collapses. For example,
        // with a 600px header the threshold is -300, so -350 shows the nickname and -200 clears
        // the title.
        if (verticalOffset <= -head_layout.getHeight() / 2) {
            String title = StringUtil.isEmpty(this.nickName) ? "" : this.nickName;
            mCollapsingToolbarLayout.setTitle(title);
        } else {
            mCollapsingToolbarLayout.setTitle(" ");
        }
    }

    /**
     * A null or empty url loads the bundled drawable; otherwise url is a path relative to the
     * configured server base. Both use the same blur, and the result goes into mIvUserBg through a
     * SimpleTarget instead of into() on the view.
     */
    private void loadBackgroundImage(String url) {
        if (StringUtil.isEmpty(url)) {
            Glide.with(this)
                    .load(R.drawable.iv_bg_user_info)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 1)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mIvUserBg.setImageDrawable(resource);
                        }
                    });
        } else {
            // The prefix is joined with no separator, so with a base ending in "/" a path
            // "a/b.jpg" becomes base + "a/b.jpg".
            url = Api.getInstance().appConfig.getServe_tp_get() + url;
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 1)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mIvUserBg.setImageDrawable(resource);
                        }
                    });
        }
    }


    @Override
    protected void initEvent() {
        // Toggles the selected state on the name and count text in each tab's custom view so their
        // appearance follows the current tab. This requires every tab to have the tab_item custom
        // view that populateTabs sets.
        mTablayoutSelection.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvTabName = customView.findViewById(R.id.tab_text);
                tvTabName.setSelected(true);
                TextView tvTabNum = customView.findViewById(R.id.tab_num);
                tvTabNum.setSelected(true);
                Logger.d("onTabSelected :");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvTabName = customView.findViewById(R.id.tab_text);
                tvTabName.setSelected(false);
                TextView tvTabNum = customView.findViewById(R.id.tab_num);
                tvTabNum.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reads the first visible adapter position on every scroll step and maps its row
                // to an item type.
                int position = layoutManager.findFirstVisibleItemPosition();
                int currItemType = anchorList.get(position).getItemType();
                Log.d("Ivan", "onScrolled :当前：" + currentItemType + " ,第一个可见：" + currItemType);
                // The tab is only changed when the type differs from the last seen one, so
                // scrolling inside a section does not reselect it on every step.
                if (currItemType != currentItemType) {
                    currentItemType = currItemType;
                    selectTabForItemType(position);
                }
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

    /**
     * Starts this page for the given user id, passed under the "uid" key that initView reads.
     */
    public static void startTragetActivity(Context context,String uid) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the page directly; share only shows a toast and then falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.share:
                showToast("分享");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInfoIndexSuccess(UserInfoIndexBean datas) {
        this.hiddenLoadingAnim();

        UserInfoIndexBean.UserInfoBean userData = datas.getUserInfo();
        // When userInfo is null, nothing here runs, so the header, the tab counts and the list are
        // all left unchanged.
        if (null != userData) {
            // 用户昵称
            this.nickName = userData.getNickname();
            this.mTvName.setText(StringUtil.isEmpty(this.nickName) ? "" : this.nickName);
            // 用户昵称右侧的图，是否为VIP
            if ("0".equals(userData.getIs_vip())) {
                ImageUtils.setTextViewDrawable(this, R.drawable.iv_not_vip, this.mTvName, 3);
            } else {
                ImageUtils.setTextViewDrawable(this, R.drawable.iv_vip, this.mTvName, 3);
            }

            UserInfoIndexBean.UserInfoBean.GradeArrBean gradeArr = userData.getGradeArr();
            if (null != gradeArr) {
                // 用户等级图片
                String imgurl = gradeArr.getImgurl();

                // 用户等级文字
                String title = gradeArr.getTitle();
                this.mTvRank.setText(StringUtil.isEmpty(title) ? "" : title);
                // The rank icon is loaded from imgurl next to the rank text. This only happens
                // when gradeArr is present.
                ImageUtils.setTextViewDrawable(this, imgurl, this.mTvRank, 1);
            }

            // 关注数（粉丝数）
            String follow_number = userData.getFollow_number();
            this.mTvFans.setText((!StringUtil.isEmpty(follow_number)) ? follow_number : "");

            String introduction = userData.getIntroduction();
            // Falls back to the "no signature" text when the introduction is null or empty.
            this.mTvSignature.setText(StringUtil.isEmpty(introduction) ? "暂无签名" : introduction);

            if (AppUtil.isLogin()) {
                // 判断自己是否关注当前用户
                String userIdOfSelf = AppUtil.getUserInfo().getUser_id();
                // On one's own page the button becomes INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                if (StringUtil.isNotEmpty(userIdOfSelf) && userIdOfSelf.equals(userId)) {
                    // 如果是自己，隐藏“关注”按钮
                    this.mBtnAttention.setVisibility(View.INVISIBLE);
                } else {
                    // 是否关注（"0" 表示未关注）
                    String isFollow = userData.getIs_follow();
                    // "0" means not followed: the button shows "关注" with selected=true. Any other
                    // value shows "已关注" with selected=false.
                    if ("0".equals(isFollow)) {
                        this.mBtnAttention.setText("关注");
                        this.mBtnAttention.setSelected(true);
                    } else {
                        this.mBtnAttention.setText("已关注");
                        this.mBtnAttention.setSelected(false);
                    }
                }
            } else {
                // 如果未登录，显示为“关注”状态
                this.mBtnAttention.setText("关注");
                // A logged-out user always sees the unfollowed state, so a click goes to the login
                // dialog.
                this.mBtnAttention.setSelected(true);
            }

            // 用户头像url
            String headPicUrl = userData.getImg();
            ImageLoader.loadHeadPic(this, headPicUrl, this.mIvAvatar);

            // The avatar URL is reused as the blurred header background.
            loadBackgroundImage(headPicUrl);


            // Each count is the list size, or 0 when the list is null or empty. For example, 4
            // albums, no videos and 2 questions give tab labels [4], [0] and [2].
            List<UserInfoIndexBean.Album> courseList = datas.getAlbumList();
            //课程
            if (null != courseList && courseList.size() > 0) {
                tabCounts[0] = courseList.size();
            } else {
                tabCounts[0] = 0;
            }
            List<UserInfoIndexBean.VideoListBean> caseList = datas.getVideoList();
            //案例
            if (null != caseList && caseList.size() > 0) {
                tabCounts[1] = caseList.size();
            } else {
                tabCounts[1] = 0;
            }
            List<UserInfoIndexBean.NewFaqListBean> questionList = datas.getQuestionListNew();
            //问答
            if (null != questionList && questionList.size() > 0) {
                tabCounts[2] = questionList.size();
            } else {
                tabCounts[2] = 0;
            }

            // Rebuilds the tabs with the first one marked selected, matching currentItemType's
            // starting value of 0.
            populateTabs(0, tabCounts);
            // The merged rows are expected to carry item types 0–2 matching the tab indexes, with
            // an isTop row where each section starts.
            List<UserInfoIndexBean.BaseAnchorBean> allList = DataUtils.processUserInfo(courseList, caseList, questionList);
            anchorAdapter.updateList(allList);
        }
    }

    /**
     * Rapid repeat clicks are dropped. When logged in, a click in either button state calls
     * attentionAuthor and disables the button until one of the two attention callbacks re-enables
     * it; when logged out it opens the login dialog.
     */
    @OnClick({R.id.btn_attention})
    public void onViewClicked(View view) {
        //防止过快点击
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_attention:
                boolean isSelected = this.mBtnAttention.isSelected();
                if (isSelected) {
                    if (AppUtil.isLogin()) {
                        this.mPresenter.attentionAuthor(this.userId);
                        this.mBtnAttention.setClickable(false);
                    } else {
                        TcDialogUtil.showLoginDialog(this.mActivity);
                    }
                } else {
                    if (AppUtil.isLogin()) {
                        this.mPresenter.attentionAuthor(this.userId);
                        this.mBtnAttention.setClickable(false);
                    } else {
                        TcDialogUtil.showLoginDialog(this.mActivity);
                    }
                }
            break;
            default:
                break;
        }
    }

    @Override
    public void onUserInfoIndexFailed(int code, String msg) {
        // Shows the error state; onReload can then retry the request.
        this.showLoadingError(msg);
    }

    @Override
    protected void processError(String msg) {
        this.showLoadingError(msg);
    }

    @Override
    public void showAuthorAttentionState() {
        // The current selected flag decides the outcome: selected means it was unfollowed, so
        // success turns it into "已关注" and clears the flag. The reverse case restores "关注".
        boolean isSelected = this.mBtnAttention.isSelected();
        boolean attention;
        if (isSelected) {
            this.showToast("关注成功");
            this.mBtnAttention.setText("已关注");
            this.mBtnAttention.setSelected(false);
            attention = true;
        } else {
            this.showToast("取消关注成功");
            this.mBtnAttention.setText("关注");
            this.mBtnAttention.setSelected(true);
            attention = false;
        }
        this.mBtnAttention.setClickable(true);

        // Broadcasts the new follow state as the boolean extra "attention" under the action
        // UPDATE_USER_INFO.
        Intent intent = new Intent("UPDATE_USER_INFO");
        intent.putExtra("attention", attention);
        sendBroadcast(intent);
    }

    @Override
    public void showAuthorAttentionStateFailed(int code, String msg) {
        // On failure the text and selected flag stay as they were; only clickability is restored.
        this.showToast(msg);
        this.mBtnAttention.setClickable(true);
    }

    /**
     * 添加页面tab
     */
    private void populateTabs(int selectTabIndex, Integer[] tabCounts) {
        // Clears existing tabs first so a second success, for example after a reload, does not add
        // duplicate tabs.
        mTablayoutSelection.removeAllTabs();
        //子目录
        for (int i = 0, size = tabTitles.length; i < size; i++) {
            TabLayout.Tab tab = mTablayoutSelection.newTab();
            tab.setCustomView(R.layout.tab_item);
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tab_text);
            TextView tvTabNum = tab.getCustomView().findViewById(R.id.tab_num);
            tvTabName.setText(tabTitles[i]);
            // The count is wrapped in brackets, so 3 becomes "[3]".
            tvTabNum.setText(String.format("[%d]", tabCounts[i]));
            if (i == selectTabIndex) {
                //选中指定的tab
                tvTabName.setSelected(true);
                tvTabNum.setSelected(true);
            }
            // The tab index is stored as a tag on the custom view's parent, and
            // MyOnTabClickListener reads it back to select the tab and scroll the list.
            View tabParent = (View) tab.getCustomView().getParent();
            tabParent.setTag(i);
            tabParent.setOnClickListener(new MyOnTabClickListener());

            mTablayoutSelection.addTab(tab);
        }
    }


    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        // Draws a divider in the tc_text_grey color between list rows.
        mRecyclerview.addItemDecoration(new RecycleViewDivider(
                mActivity,
                LinearLayoutManager.VERTICAL,
                1,
                R.color.tc_text_grey));

        // The adapter is created over this same list instance, which the scroll and tab code read.
        anchorList = new ArrayList<>();
        anchorAdapter = new AnchorInfoAdapter(anchorList);
        mRecyclerview.setAdapter(anchorAdapter);
    }

    private void loadUserInfo() {
        this.showOrHiddenLoadingAnim();
        // When offline, no request is made and the net_error text is shown in the error state
        // instead.
        if (NetWorkUtil.isNetworkConnected()) {
            this.mPresenter.getUserInfoIndex(this.userId);
        } else {
            this.showLoadingError(getResources().getString(R.string.net_error));
        }
    }


    /**
     * Handles taps on a tab's parent view. The view's tag holds the tab index set in populateTabs.
     */
    class MyOnTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            TabLayout.Tab tab = mTablayoutSelection.getTabAt(position);
            if (null != tab) {
                tab.select();
                scrollToItemType(position);
            }
        }
    }

    /**
     * Finds the first row whose item type equals the tab index and that is marked isTop, and
     * scrolls it to the top edge with offset 0. If no row matches, the list does not move.
     */
    private void scrollToItemType(int position) {
        for (int i = 0; i < anchorList.size(); i++) {
            UserInfoIndexBean.BaseAnchorBean baseAnchorBean = anchorList.get(i);
            if (baseAnchorBean.getItemType() == position && baseAnchorBean.isTop()) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                layoutManager.setStackFromEnd(true);
                break;
            }
        }
    }

    /**
     * Maps the item type of the row at firstItem to the tab with the same index (0–2). Any other
     * type leaves the tab selection unchanged.
     */
    private void selectTabForItemType(int firstItem) {
        int first = anchorList.get(firstItem).getItemType();
        boolean top = anchorList.get(firstItem).isTop();
        switch (first) {
            case 0:
                mTablayoutSelection.getTabAt(0).select();
                break;
            case 1:
                mTablayoutSelection.getTabAt(1).select();
                break;
            case 2:
                mTablayoutSelection.getTabAt(2).select();
                break;
            default:
                break;
        }
    }

}
