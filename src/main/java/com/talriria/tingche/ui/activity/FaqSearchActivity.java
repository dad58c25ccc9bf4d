/*
 * Runs an FAQ search screen with two panels. The idle panel shows an ad image, hot-search tags and
 * the search history. The results panel holds a paged FAQ list in a pull-to-refresh layout.
 * initData asks the presenter for index data, and showFaqIndexSuccess spreads that data over the
 * idle panel. A hot or history tag click, the search button and the keyboard search action all end
 * in doSearch, which records the keyword, hides the idle panel and requests page 0. Presenter
 * replies arrive through the FaqSearchView callbacks with a loadType of 1 (new search), 2
 * (refresh) or 3 (load more), which decides how the list and the refresh layout update.
 */
package com.talriria.tingche.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.FaqSearchResultBean;
import com.talriria.tingche.http.bean.SearchIndexBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;
import com.talriria.tingche.mvp.presenter.FaqSearchPresenter;
import com.talriria.tingche.mvp.view.FaqSearchView;
import com.talriria.tingche.ui.adapter.FaqsSearchListAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.utils.TcDialogUtil;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.talriria.tingche.widget.MediaEmptyView;
import com.talriria.tingche.widget.SearchHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FaqSearchActivity extends BaseActivity<FaqSearchView, FaqSearchPresenter> implements FaqSearchView {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_home_search)
    AppCompatEditText mEtHomeSearch;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.tv_home_search)
    AppCompatTextView mTvHomeSearch;
    @BindView(R.id.rv_faq_list)
    RecyclerView mRvFaqList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.iv_ad)
    AspectRatioImageView mIvAd;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_clear_history)
    AppCompatTextView mTvClearHistory;
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout mFlowlayoutSearchHistory;
    @BindView(R.id.search_history_layout)
    LinearLayoutCompat mSearchHistoryLayout;
    @BindView(R.id.ll_content1)
    LinearLayoutCompat mLlContent1;
    @BindView(R.id.unSearchLayout)
    LinearLayoutCompat mUnSearchLayout;
    @BindView(R.id.searchlayout)
    LinearLayout mSearchlayout;

    /**
     * Backs hotTagAdapter directly. The adapter keeps this list instance, so its contents are
     * replaced in place and the field is never reassigned, and initView must create it before
     * initEvent builds the adapter.
     */
    private List<SearchIndexBean.TagBean> hotTags;
    /**
     * Newest-first keywords shared with historyTagAdapter. doSearch prepends new keys, server
     * index data replaces the list and a confirmed clear empties it, each followed by
     * notifyDataChanged to redraw the tags.
     */
    private List<String> searchHistory = new LinkedList<>();
    private TagAdapter hotTagAdapter;
    private TagAdapter<String> historyTagAdapter;

    private FaqsSearchListAdapter faqListAdapter;
    /**
     * Page requested last. A new search or a refresh sets it to 0, load-more pre-increments it,
     * and a failed load-more steps it back.
     */
    private int pageIndex;
    private SearchHeader searchHeader;
    /**
     * Position of the banner picked at random in showFaqIndexSuccess.
     */
    private int bannerIndex;
    /**
     * Keyword of the current search, reused by refresh and load-more so they page through the same
     * results; it is empty until the first search.
     */
    private String keyword = "";
    private Gson gson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_search;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    @Override
    protected void processError(String errorMessage) {

    }

    @Override
    protected FaqSearchPresenter createPresenter() {
        return new FaqSearchPresenter();
    }

    @Override
    protected void initView() {
        hotTags = new ArrayList<>();
        gson = new Gson();
    }

    @Override
    protected void initEvent() {
        // The watcher only toggles the clear icon and returns to the idle panel when the box
        // empties; a search waits for an explicit action.
        mEtHomeSearch.addTextChangedListener(searchTextWatcher);
        mEtHomeSearch.setOnEditorActionListener(new MyOnEditorActionListener());

        //---热词标签
        hotTagAdapter = new TagAdapter<SearchIndexBean.TagBean>(hotTags) {
            @Override
            public View getView(FlowLayout parent, int position, SearchIndexBean.TagBean tag) {
                TextView item = (TextView) View.inflate(mActivity, R.layout.item_hot_tag, null);
                item.setText(tag.getTitle());
                return item;
            }
        };
        // Marks the first hot tag as selected in the flow layout.
        hotTagAdapter.setSelectedList(0);
        mTagFlowLayout.setAdapter(hotTagAdapter);

        // Reads the label back from the tag view's tv_tag_name child rather than from hotTags, and
        // returns true to mark the click as handled.
        mTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            View tv_tag_name = view.findViewById(R.id.tv_tag_name);
            String tagStr = ((TextView) tv_tag_name).getText().toString().trim();
            // An empty label only shows a toast, so no blank search is sent.
            if (StringUtil.isNotEmpty(tagStr)) {
                doSearch(tagStr);
            } else {
                showToast("热搜词为空");
            }
            return true;
        });


        //---搜索历史标签
        historyTagAdapter = new TagAdapter<String>(searchHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String tagStr) {
                TextView item = (TextView) View.inflate(mActivity, R.layout.item_hot_tag, null);
                item.setText(tagStr);
                return item;
            }
        };
        mFlowlayoutSearchHistory.setAdapter(historyTagAdapter);
        // History labels go straight to doSearch. Entries loaded from the server have empty titles
        // filtered out, and local entries come from searches that already passed an emptiness
        // check.
        mFlowlayoutSearchHistory.setOnTagClickListener((view, position, parent) -> {
            TextView tv_tag_name = view.findViewById(R.id.tv_tag_name);
            String tagStr = tv_tag_name.getText().toString().trim();
            doSearch(tagStr);
            return true;
        });


        //---faq列表
        List<FaqBean> faqs = new ArrayList<>();
        mRvFaqList.setLayoutManager(new LinearLayoutManager(this));
        mRvFaqList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        faqListAdapter = new FaqsSearchListAdapter(faqs);
        MediaEmptyView mediaEmptyView = new MediaEmptyView(this, true);
        mediaEmptyView.settext("客官，搜索不到哦！");
        searchHeader = new SearchHeader(this);
        // The header shows the result count that showFaqListData passes to searchHeader.update.
        faqListAdapter.setEmptyView(mediaEmptyView);
        faqListAdapter.setHeaderView(searchHeader);
        mRvFaqList.setAdapter(faqListAdapter);

        //---下拉刷新
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page with loadType 3. For example, after a fresh
                // search (pageIndex 0) the first load-more requests page 1. Offline, the footer is
                // finished as failed and pageIndex stays unchanged.
                if (NetWorkUtil.isNetworkConnected()) {
                    mPresenter.requestFaqSearch(keyword, ++pageIndex, 3);
                } else {
                    showToast(getResources().getString(R.string.net_error));
                    mRefreshlayout.finishLoadMore(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any no-more-data state left by a load-more that ran out, so paging can
                // resume after the refresh reloads page 0 with loadType 2.
                mRefreshlayout.setNoMoreData(false);
                if (NetWorkUtil.isNetworkConnected()) {
                    pageIndex = 0;
                    mRefreshlayout.setNoMoreData(false);
                    mPresenter.requestFaqSearch(keyword, pageIndex, 2);
                } else {
                    showToast(getResources().getString(R.string.net_error));
                    mRefreshlayout.finishRefresh(false);
                }
            }
        });
        // Starts on the idle panel with the results panel hidden.
        switchSearchPanel(false);
    }

    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // Emptying the box, by typing or through the clear icon, hides the icon and returns to
            // the idle panel, which also redraws the history.
            if (length > 0) {
                mIvSearchClear.setVisibility(View.VISIBLE);
            } else {
                mIvSearchClear.setVisibility(View.GONE);
                switchSearchPanel(false);
            }
        }
    };


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(mActivity).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData() {
        // The loading animation stays until showFaqIndexSuccess or showFaqIndexFailed hides it.
        // Offline, it is hidden at once and an error message is shown instead.
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.loadFaqSearchIndex();
        } else {
            hiddenLoadingAnim();
            showErrorMsg(getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void onReload() {
        // A retry repeats the whole index load.
        initData();
    }


    @OnClick({R.id.iv_back
            , R.id.iv_search_clear, R.id.tv_clear_history, R.id.tv_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search_clear:
                mEtHomeSearch.setText("");
                break;
            case R.id.tv_clear_history:
                // Clearing history goes through the presenter and needs a login; the local list
                // empties only when showClearFaqSearchSuccess reports success.
                if (AppUtil.isLogin()) {
                    mPresenter.clearSearchHistory();
                } else {
                    TcDialogUtil.showLoginDialog(mActivity);
                }
                break;
            case R.id.tv_home_search:
                // Same empty check as the keyboard search action.
                String searchKey = mEtHomeSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("搜索内容不能为空");
                    return;
                }
                doSearch(searchKey);
                break;
            default:
                break;
        }
    }

    class MyOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String searchKey = v.getText().toString().trim();
            // Only the IME search action is handled; returning false for other actions leaves them
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("搜索内容不能为空");
                    return true;
                }
                doSearch(searchKey);
                KeyboardUtils.closeKeyBoard(mActivity, v);
                return true;
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the results panel for the idle panel, and closes the screen only when
        // results are not showing.
        int visibility = mSearchlayout.getVisibility();
        if (visibility == View.VISIBLE) {
            switchSearchPanel(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 切换搜索结果画面
     *
     * @param isResult 是否显示搜索结果
     */
    private void switchSearchPanel(boolean isResult) {
        // Showing results hides only the idle panel; mSearchlayout becomes visible only once
        // showFaqListData receives data.
        if (isResult) {
            mUnSearchLayout.setVisibility(View.GONE);
        } else {
            // Returning to idle redraws the history, so keys added by searches appear.
            historyTagAdapter.notifyDataChanged();
            mUnSearchLayout.setVisibility(View.VISIBLE);
            mFlowlayoutSearchHistory.setVisibility(View.VISIBLE);
            mSearchlayout.setVisibility(View.GONE);
        }
    }

    private void doSearch(String key) {
        // Writing the key into the box fires the text watcher. The key is non-empty, so the
        // watcher keeps the clear icon visible instead of switching panels. The cursor is then
        // moved to the end.
        mEtHomeSearch.setText(key);
        mEtHomeSearch.setSelection(key.length());
        // Keys already in history keep their position. For example, searching "b" with history [a,
        // b] leaves it unchanged, while "c" gives [c, a, b].
        if (!searchHistory.contains(key)) {
            searchHistory.add(0, key);
            historyTagAdapter.notifyDataChanged();
        }
        switchSearchPanel(true);
        KeyboardUtils.hideKeyboard(this);

        // loadType 1 marks a new search.
        requestSearch(key, 1);
    }

    private void requestSearch(String key, int loadType) {
        // Stores the keyword for later refresh and load-more calls, restarts paging at page 0 and
        // re-enables refresh, which an earlier empty result may have turned off.
        keyword = key;
        showOrHiddenLoadingAnim();
        pageIndex = 0;
        mRefreshlayout.setNoMoreData(false);
        mRefreshlayout.setEnableRefresh(true);
        mPresenter.requestFaqSearch(key, pageIndex, loadType);
    }

    @Override
    public void showClearFaqSearchSuccess() {
        showToast("清空了搜索历史！");
        // The local list is cleared only after the presenter reports success.
        searchHistory.clear();
        historyTagAdapter.notifyDataChanged();
    }

    @Override
    public void showClearFaqSearchFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showFaqIndexSuccess(SearchIndexBean data) {
        hiddenLoadingAnim();
        List<SearchIndexBean.TagBean> zrList = data.getZrList();
        List<SearchIndexBean.TagBean> lsList = data.getLsList();
        List<BannerBean> banners = data.getBanner();

        //---广告
        if (banners != null && banners.size() > 0) {
            // Math.random() lies in [0, 1), so the cast floors the product to a valid index. For
            // example, with 3 banners a draw of 0.7 gives 2.1, hence banner 2.
            bannerIndex = (int) (Math.random() * banners.size());
            String adUrl = banners.get(bannerIndex).getImg();
            ImageLoader.load(this, adUrl, mIvAd);
        } else {
            mIvAd.setVisibility(View.GONE);
        }
        //---热搜词
        if (zrList != null && zrList.size() > 0) {
            hotTags.clear();
            hotTags.addAll(zrList);
            hotTagAdapter.notifyDataChanged();

        }
        //---搜索历史
        if (lsList != null && lsList.size() > 0) {
            // Server history replaces the local list, dropping entries with empty titles.
            searchHistory.clear();
            for (SearchIndexBean.TagBean tagBean : lsList) {
                String title = tagBean.getTitle();
                if (StringUtil.isNotEmpty(title)) {
                    searchHistory.add(title);
                }

            }
            historyTagAdapter.notifyDataChanged();
        }
    }

    @Override
    public void showFaqIndexFailed(int code, String msg) {
        hiddenLoadingAnim();
        showToast(msg);
    }

    @Override
    public void showFaqListData(FaqSearchResultBean data, int loadType) {
        hiddenLoadingAnim();
        // The results panel becomes visible on any successful response, even when the list is
        // empty.
        mSearchlayout.setVisibility(View.VISIBLE);
        List<FaqBean> faqs = data.getList();
        if (loadType == 1) {
            //初始阶段
            if (faqs != null && faqs.size() > 0) {

                searchHeader.update(data.getCount());
                faqListAdapter.updateList(faqs);
            } else {
                faqListAdapter.updateList(faqs);
                mRefreshlayout.setEnableRefresh(false);
            }

        } else if (loadType == 2) {
            //下拉刷新
            if (faqs != null && faqs.size() > 0) {
                faqListAdapter.updateList(faqs);
            }
            mRefreshlayout.finishRefresh(true);
        } else if (loadType == 3) {
            //加载更多
            if (faqs != null && faqs.size() > 0) {
                mRefreshlayout.finishLoadMore(true);
                faqListAdapter.updateMore(faqs);
            } else {
                // No delay, success, and no more data: the footer shows its end state and stops
                // further load-more until a refresh or a new search.
                mRefreshlayout.finishLoadMore(0, true, true);
            }
        }
    }

    @Override
    public void showFaqListFailed(int code, String msg, int loadType) {
        hiddenLoadingAnim();
        // A failed new search shows the screen's loading error; a failed refresh shows a toast and
        // finishes as failed.
        if (loadType == 1) {
            showLoadingError(msg);
        } else if (loadType == 2) {
            showToast(msg);
            mRefreshlayout.finishRefresh(false);
        } else {
            // Undoes the pre-increment from onLoadMore, so the next load-more asks for the same
            // page again. For example, failing on page 3 sets 2, and failing on page 1 sets 0.
            if (pageIndex > 1) {
                pageIndex--;
            } else {
                pageIndex = 0;
            }
            mRefreshlayout.finishLoadMore(false);
        }
    }
}
