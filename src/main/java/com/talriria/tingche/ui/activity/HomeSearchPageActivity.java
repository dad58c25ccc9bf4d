/*
 * Runs the search screen: before a search it shows hot keywords, a banner image and the saved
 * search history, and after a search it swaps to a tabbed pager whose selected fragment receives
 * the query. Typed input, the IME search key, hot tags, history tags and tab switches all lead to
 * searchKeyword. It echoes the term into the edit box, records it in the history, switches to
 * results mode and forwards it to the fragment of the current tab. History is a LinkedList shared
 * by reference with its tag adapter and mirrored to SharedHelper as Gson JSON. The presenter
 * supplies the tab fragments and the page data delivered to onDataSuccess.
 */
package com.talriria.tingche.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.ad.AdHelper;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TabLayoutHelper;
import com.talriria.tingche.http.bean.HomeSearchPageBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.mvp.presenter.HomeSearchPagePresenter;
import com.talriria.tingche.mvp.view.IHomeSearchPageView;
import com.talriria.tingche.ui.adapter.MyPagerAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.talriria.tingche.ad.AdProviderTypeKt;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves both as the host activity and as the IHomeSearchPageView that the presenter reports into
 * through onDataSuccess and onDataFailed.
 */
public class HomeSearchPageActivity extends BaseActivity<IHomeSearchPageView, HomeSearchPagePresenter> implements IHomeSearchPageView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_home_search)
    AppCompatEditText mEtHomeSearch;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.tv_home_search)
    AppCompatTextView mTvHomeSearch;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    /**
     * History tags; hidden when the stored history is empty at load, and shown again whenever
     * results mode is left.
     */
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout mTagFlowLayoutSearchHistory;
    @BindView(R.id.fl_banner)
    FrameLayout mFlBanner;

    @Override
    protected HomeSearchPagePresenter createPresenter() {
        return new HomeSearchPagePresenter();
    }

    /**
     * The hot-tag adapter is built on this same list object, so onDataSuccess refills it in place
     * rather than reassigning it.
     */
    private List<HomeSearchPageBean.KeyListBean> keyList;
    private TagAdapter hotTagAdapter;
    private TagAdapter<String> searchHistoryAdapter;

    @BindView(R.id.iv_ad)
    AspectRatioImageView mIvAd;
    /**
     * Hot-keyword tags, backed by hotTagAdapter over keyList.
     */
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_clear_history)
    AppCompatTextView mTvClearHistory;
    @BindView(R.id.search_history_layout)
    LinearLayoutCompat mSearchHistoryLayout;
    @BindView(R.id.ll_content1)
    LinearLayoutCompat mLlContent1;
    @BindView(R.id.unSearchLayout)
    LinearLayoutCompat mUnSearchLayout;
    @BindView(R.id.searchlayout)
    LinearLayoutCompat mSearchlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    /**
     * One instance both writes and reads the history JSON.
     */
    private Gson gson = new Gson();
    /**
     * 广告位
     */
    private AdHelper adHelper;
    /**
     * 广告的index
     */
    private int bannerIndex;
    /**
     * Banners from the last successful load; bannerIndex picks the one that is shown and opened on
     * tap.
     */
    private List<BannerBean> banners;

    /**
     * One handler for all five bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_search_clear, R.id.tv_home_search, R.id.iv_ad, R.id
            .tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search_clear:
                mEtHomeSearch.setText("");
                break;
            case R.id.tv_home_search:
                // Whitespace-only input trims to empty, so it gets the toast instead of a search.
                String searchContent = mEtHomeSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchContent)) {
                    showToast("搜索内容不能为空");
                } else {
                    searchKeyword(searchContent);
                }
                break;
            case R.id.iv_ad:
                // The guard covers a failed or banner-less load; bannerIndex only points into
                // banners once onDataSuccess has set both.
                if (banners != null && banners.size() > 0) {
                    AppUtil.bannerJump(this, banners.get(bannerIndex));
                }
                break;
            case R.id.tv_clear_history:
                // Clears the in-memory list and redraws the tags; clearSearchHistory then persists
                // the empty list, which Gson writes as [].
                searchHistory.clear();
                searchHistoryAdapter.notifyDataChanged();
                clearSearchHistory();
                break;
        }
    }

    /**
     * Shows or hides the clear icon and leaves results mode whenever the box becomes empty, which
     * is how the clear icon's setText("") gets back to the history view.
     */
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {

                mIvSearchClear.setVisibility(View.VISIBLE);
            } else {
                mIvSearchClear.setVisibility(View.GONE);
                // Emptying the field by any means leaves results mode and refreshes the history
                // tags.
                setSearchMode(false);
            }
        }
    };


    /**
     * 这里接收热门搜索词点击事件
     */
    private boolean onHotTagClick(View view, int position, FlowLayout parent) {
        // The term is read from the tapped tag's text, not looked up in keyList by position.
        TextView tvTagName = view.findViewById(R.id.tv_tag_name);
        String searchContent = tvTagName.getText().toString().trim();
        searchKeyword(searchContent);
        return true;
    }

    /**
     * 这里接收历史搜索词点击事件
     */
    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        // As with hot tags, the label text is the term, so tapping a history tag also moves that
        // term to the front of the history.
        TextView tvTagName = view.findViewById(R.id.tv_tag_name);
        String searchContent = tvTagName.getText().toString().trim();
        searchKeyword(searchContent);
        return true;
    }

    /**
     * 点击搜索时
     */
    private void searchKeyword(String searchContent) {
        // Echoing the term keeps the box in step when the search came from a tag or a tab switch,
        // and the non-empty text makes the watcher show the clear icon; the cursor is then put at
        // the end.
        mEtHomeSearch.setText(searchContent);
        mEtHomeSearch.setSelection(searchContent.length());
        // History is saved before the layout switch, so the next return to non-search mode lists
        // this term first.
        saveSearchHistory(searchContent);
        setSearchMode(true);
        performSearch(searchContent);
    }

    private void performSearch(String searchContent) {
        KeyboardUtils.hideKeyboard(this);
        // currentTabIndex must be a valid index into fragments; onTabSelected keeps it in step
        // with the selected tab.
        fragments.get(currentTabIndex).requestSearch(searchContent);
    }

    private void saveSearchHistory(String searchContent) {
        if (!TextUtils.isEmpty(searchContent)) {
            // An existing term moves to the front without growing the list; for example, [a, b, c]
            // searched with b becomes [b, a, c].
            if (searchHistory.contains(searchContent)) {
                searchHistory.remove(searchContent);
                searchHistory.add(0, searchContent);
            } else {
                // With 20 saved terms, a new one makes 21, and the oldest at the tail is dropped,
                // leaving 20.
                searchHistory.add(0, searchContent);
                // 最多保留20条，超出时移除最早的一条
                if (searchHistory.size() > 20) {
                    searchHistory.remove(searchHistory.size() - 1);
                }
            }
            // The whole list is rewritten on each save, newest first, so loadSearchHistory
            // restores the same order.
            SharedHelper.putString(this, SEARCH_HISTORY_KEY, gson.toJson(searchHistory));
        }
    }


    private void clearSearchHistory() {
        searchHistory.clear();
        SharedHelper.putString(this, SEARCH_HISTORY_KEY, gson.toJson(searchHistory));
    }

    /**
     * true shows the results pager; false brings back hot tags and history, redrawing history
     * first so terms saved during the search appear, and unhides the history tags even if they
     * were hidden at load.
     */
    private void setSearchMode(boolean isSearching) {
        if (isSearching) {
            mUnSearchLayout.setVisibility(View.GONE);
            mSearchlayout.setVisibility(View.VISIBLE);
        } else {
            searchHistoryAdapter.notifyDataChanged();
            mUnSearchLayout.setVisibility(View.VISIBLE);
            mTagFlowLayoutSearchHistory.setVisibility(View.VISIBLE);
            mSearchlayout.setVisibility(View.GONE);
        }
    }

    private void initHotTagFlow() {
        // The adapter starts on the empty keyList and shows items once page data arrives.
        hotTagAdapter = new TagAdapter<HomeSearchPageBean.KeyListBean>(keyList) {
            @Override
            public View getView(FlowLayout parent, int position, 
            HomeSearchPageBean.
            KeyListBean bean) {

                // Each tag is a new TextView inflated with no parent.
                TextView tv = (TextView) View.inflate(mActivity, R.layout.item_hot_tag, null);
                tv.setText(bean.getTitle());
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(hotTagAdapter);
        mTagFlowLayout.setOnTagClickListener((view, position, parent) -> onHotTagClick(view, position, parent));
    }

    private static final String SEARCH_HISTORY_KEY = "search_history";
    private List<String> searchHistory = new LinkedList<>();

    private void loadSearchHistory() {
        // The stored JSON is parsed back into a list of strings; when StringUtil.isListEmpty
        // reports it empty, the history tags stay hidden.
        String searchHistoryJson = SharedHelper.getString(this, SEARCH_HISTORY_KEY);
        List<String> searchHistorys = gson.fromJson(searchHistoryJson, new TypeToken<List<String>>() {
        }.getType());
        if (StringUtil.isListEmpty(searchHistorys)) {
            mTagFlowLayoutSearchHistory.setVisibility(View.GONE);
        } else {
            // Appended into the adapter's own list rather than replacing it, so
            // searchHistoryAdapter must already exist; initView calls initSearchHistoryFlow first.
            searchHistory.addAll(searchHistorys);
            searchHistoryAdapter.notifyDataChanged();
            mTagFlowLayoutSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    private void initSearchHistoryFlow() {
        // Backed by searchHistory itself, so each add, remove and clear on that list shows up
        // after notifyDataChanged.
        searchHistoryAdapter = new TagAdapter<String>(searchHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) View.inflate(mActivity, R.layout.item_hot_tag, null);
                tv.setText(s);
                return tv;
            }
        };
        mTagFlowLayoutSearchHistory.setAdapter(searchHistoryAdapter);
        mTagFlowLayoutSearchHistory.setOnTagClickListener((view, position, parent) -> onHistoryTagClick(view, position, parent));
    }

    /**
     * Five tab titles, passed with the presenter's fragments to MyPagerAdapter.
     */
    private String[] tabTitles = {"文本案例", "视频案例", "课程", "问答", "作者",};

    /**
     * tab fragment容器
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the selected tab; performSearch uses it to pick the fragment.
     */
    private int currentTabIndex = 0;
    private void initTabViewPager() {
        // Replaces the initial empty list with the presenter's fragments, which performSearch
        // indexes into.
        fragments = mPresenter.initTabFragments();
        MyPagerAdapter fragmentPageAdapter = new MyPagerAdapter(this, getSupportFragmentManager(), fragments, tabTitles, null);
        // A limit of 4 keeps up to four pages on each side of the current one, so with five tabs
        // every fragment stays alive for requestSearch.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setAdapter(fragmentPageAdapter);
        // Tabs take their labels from the pager adapter.
        mTablayout.setupWithViewPager(mViewpager);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutHelper.setUpIndicatorWidth(this, mTablayout, 10, 10);
    }

    @Override
    protected void initEvent() {
        mEtHomeSearch.addTextChangedListener(searchTextWatcher);
        mEtHomeSearch.setOnEditorActionListener(new MyOnEditorActionListener());
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs re-runs the current text on the new tab's fragment and moves it
                // to the front of the history; with empty text the history save is skipped, but
                // results mode still opens.
                currentTabIndex = tab.getPosition();
                Log.d("TAG", "onTabSelected: " + currentTabIndex);
                String searchContent = mEtHomeSearch.getText().toString().trim();
                searchKeyword(searchContent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected void initData() {
        // The result arrives at onDataSuccess or onDataFailed.
        mPresenter.loadSearchHomePageData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(mActivity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        // keyList must exist before initHotTagFlow builds its adapter on it.
        keyList = new ArrayList<>();
        initHotTagFlow();
        initSearchHistoryFlow();
        // Must follow initSearchHistoryFlow, because it notifies that adapter.
        loadSearchHistory();
        initTabViewPager();

        // The banner ad is placed into fl_banner and released in onDestroy.
        adHelper = new AdHelper();
        adHelper.showBannerAd(this, mFlBanner, null, AdProviderTypeKt.BIG_BANNER);
    }

    /**
     * 这里判断下当前状态，如果处于搜索结果状态，则按下返回按钮时先退出搜索状态
     */
    @Override
    public void onBackPressed() {
        // In results mode, Back returns to the history view instead of closing the screen.
        if (mSearchlayout.getVisibility() == View.VISIBLE) {
            setSearchMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 监听软键盘的搜索
     */
    class MyOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String searchContent = v.getText().toString().trim();
            // Only the IME search action is handled; returning false for any other action leaves
            // it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(searchContent)) {
                    showToast("搜索内容不能为空");
                } else {
                    searchKeyword(searchContent);
                    KeyboardUtils.closeKeyBoard(mActivity, v);
                }
                // The search action is consumed even when empty input only produces the toast.
                return true;
            }
            return false;
        }
    }

    @Override
    protected void processError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    public void onDataSuccess(HomeSearchPageBean bean) {
        hiddenLoadingAnim();
        List<BannerBean> banner = bean.getBanner();
        banners = banner;
        if (banner != null && banner.size() > 0) {
            // Random index in [0, size): with 3 banners, Math.random() = 0.7 gives 2.1, which is
            // cast to 2. The index is kept so a tap on the image opens the banner that was shown.
            bannerIndex = (int) (Math.random() * banner.size());
            BannerBean bannerBean = banner.get(bannerIndex);
            ImageLoader.load(this, bannerBean.getImg(), mIvAd);
        } else {
            mIvAd.setVisibility(View.GONE);
        }

        // This local list shadows the field, hence this.keyList below.
        List<HomeSearchPageBean.KeyListBean> keyList = bean.getKeyList();
        if (keyList != null && keyList.size() > 0) {
            HomeSearchPageBean.KeyListBean topKey = keyList.get(0);
            // The first hot keyword becomes the hint; with no keywords the string resource is
            // used.
            mEtHomeSearch.setHint(topKey.getTitle());
            // Refilled in place so hotTagAdapter, built on this list, sees the new items.
            this.keyList.clear();
            this.keyList.addAll(keyList);
            hotTagAdapter.notifyDataChanged();
        } else {
            mEtHomeSearch.setHint(getResources().getString(R.string.home_search_hint));
        }
    }

    @Override
    public void onDataFailed(int errorStatus, String errorMsg) {
        showLoadingError(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the superclass teardown.
        adHelper.destroyBanner();
        super.onDestroy();
    }

    @Override
    protected void onReload() {
        // After the error state, this reload takes the same load path as initData.
        showOrHiddenLoadingAnim();
        mPresenter.loadSearchHomePageData();
    }
}
