/*
 * Drives the data bank search screen, which has two modes. Before a search it shows one random
 * banner, hot tags loaded through the presenter, and a saved keyword history. During a search it
 * shows a paged result list. Every entry point (the search button, the keyboard search action, a
 * hot tag, a history tag) goes through performSearch, which saves the keyword, switches to search
 * mode and calls requestSearch. Results come back with an action code: 1 for a new search, 2 for
 * pull-to-refresh and 3 for load-more. The code decides whether the list is replaced or appended,
 * and the keyword and pageIndex fields carry the query across pages.
 */
package com.talriria.tingche.ui.activity;

import android.content.Context;
import android.text.Editable;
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
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.utils.KeyboardUtils;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.DataBankSearchResult;
import com.talriria.tingche.http.bean.SearchIndexBean;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.mvp.presenter.databank.DataBankSearchPresenter;
import com.talriria.tingche.mvp.view.dababank.DataBankSearchView;
import com.talriria.tingche.ui.adapter.DataBankDataAdapter;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;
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

/**
 * The activity is its own DataBankSearchView, so the presenter built in createPresenter reports
 * index and search results back into the callbacks below.
 */
public class DatabankSearchIndexActivity extends BaseActivity<DataBankSearchView, DataBankSearchPresenter> implements DataBankSearchView {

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

    @BindView(R.id.searchlayout)
    LinearLayout mSearchlayout;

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

    private TagAdapter hotTagAdapter;

    /**
     * Backing list of the hot-tag adapter. It is created empty in initView and later refilled in
     * place, so any adapter built over it keeps seeing the current tags.
     */
    private List<SearchIndexBean.TagBean> tagBeans;
    /**
     * Most recent keyword first, at most 20 entries. This same list object backs historyTagAdapter
     * and is written as JSON under SEARCH_HISTORY_KEY.
     */
    private List<String> historyList = new LinkedList<>();
    private TagAdapter<String> historyTagAdapter;
    private static final String SEARCH_HISTORY_KEY = "databank_search_history";
    private Gson gson = new Gson();
    /**
     * Keyword of the current search, reused by refresh and load-more so that later pages belong to
     * the same query.
     */
    private String keyword = "";

    /**
     * Zero-based page of the last request. A new search or a refresh resets it to 0, load-more
     * increments it before asking, and a failed load-more decrements it again.
     */
    private int pageIndex;
    private DataBankDataAdapter dataAdapter;
    private SearchHeader searchHeader;
    /**
     * Index of the banner picked at random in onSearchIndexSuccess.
     */
    private int bannerIndex;

    @Override
    protected void initData() {
        // Requests banners and hot tags; onReload calls this again after showLoadingError.
        mPresenter.loadDataBankSearchIndex();
    }


    @Override
    protected void initEvent() {
        mEtHomeSearch.addTextChangedListener(searchTextWatcher);
        mEtHomeSearch.setOnEditorActionListener(new MyOnEditorActionListener());
        // Hot-tag adapter over tagBeans: each tag is inflated from item_hot_tag, shows its title,
        // and the first position starts selected.
        hotTagAdapter = new TagAdapter<SearchIndexBean.TagBean>(tagBeans) {
            @Override
            public View getView(FlowLayout parent, int position, SearchIndexBean.TagBean tagBean) {
                TextView tv = (TextView) View.inflate(mActivity, R.layout.item_hot_tag, null);
                tv.setText(tagBean.getTitle());
                return tv;
            }
        };
        hotTagAdapter.setSelectedList(0);
        mTagFlowLayout.setAdapter(hotTagAdapter);
        mTagFlowLayout.setOnTagClickListener(this::onHotTagClick);

        // History adapter over historyList, using the same tag layout so that getFootTagTitle can
        // read either kind of tag.
        historyTagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyword) {
                TextView tv = (TextView) View.inflate(mActivity, R.layout.item_hot_tag, null);
                tv.setText(keyword);
                return tv;
            }
        };
        mFlowlayoutSearchHistory.setAdapter(historyTagAdapter);
        mFlowlayoutSearchHistory.setOnTagClickListener(this::onHistoryTagClick);
        // The result adapter starts empty; onDatabankSearchSuccess fills it through updateList and
        // updateMore.
        List<DataBean> list = new ArrayList<>();

        mRvFaqList.setLayoutManager(new LinearLayoutManager(this));
        mRvFaqList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));

        dataAdapter = new DataBankDataAdapter(this, R.layout.item_dababank_data, list);
        // Shown by the adapter whenever the result list is empty, including after a search with no
        // hits.
        MediaEmptyView mediaEmptyView = new MediaEmptyView(this, true);
        mediaEmptyView.settext("客官，搜索不到哦！");


        // Header row above the results; a new search with hits writes the total count into it.
        searchHeader = new SearchHeader(this);

        dataAdapter.setEmptyView(mediaEmptyView);
        dataAdapter.setHeaderView(searchHeader);
        mRvFaqList.setAdapter(dataAdapter);

        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Offline, the page is not advanced and the footer is closed as failed, so the
                // same page is asked for on the next pull.
                if (NetWorkUtil.isNetworkConnected()) {
                    pageIndex++;
                    mPresenter.requestDatabankSearch(keyword, pageIndex, 3);

                } else {
                    showToast(getResources().getString(R.string.net_error));
                    mRefreshlayout.finishLoadMore(false);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts the current keyword at page 0 with action 2 and clears any earlier
                // end-of-data state so load-more works again afterwards.
                mRefreshlayout.setNoMoreData(false);
                if (NetWorkUtil.isNetworkConnected()) {
                    pageIndex = 0;
                    mRefreshlayout.setNoMoreData(false);

                    mPresenter.requestDatabankSearch(keyword, pageIndex, 2);
                } else {
                    showToast(getResources().getString(R.string.net_error));
                    mRefreshlayout.finishRefresh(false);
                }


            }
        });
        // Starts on the index view (banner, hot tags, history) with the result layout hidden.
        setSearchMode(false);//默认取消搜索模式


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
        // tagBeans must exist before initHotTags builds an adapter over it, and the history
        // adapter must exist before restoreHistory notifies it.
        tagBeans = new ArrayList<>();
        initHotTags();

        initHistoryTags();
        restoreHistory();
    }


    @Override
    public void onBackPressed() {
        // While results are shown, back returns to the index view instead of leaving the screen.
        if (mSearchlayout.getVisibility() == View.VISIBLE) {
            setSearchMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    protected DataBankSearchPresenter createPresenter() {

        return new DataBankSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_databank_search_index;
    }

    @Override
    public void onSearchIndexSuccess(SearchIndexBean bean) {
        // An empty or missing tag list keeps the tags already shown, since they are replaced only
        // when the response has at least one.
        hiddenLoadingAnim();
        List<SearchIndexBean.TagBean> zrList = bean.getZrList();
        bean.getLsList();
        List<BannerBean> banner = bean.getBanner();
        if (banner != null && banner.size() > 0) {
            // Math.random() is in [0,1), so with 3 banners the product lies in [0,3) and the cast
            // yields 0, 1 or 2, always a valid index.
            int index = (int) (Math.random() * banner.size());
            bannerIndex = index;
            ImageLoader.load(this, banner.get(index).getImg(), mIvAd);
        }
        if (zrList != null && zrList.size() > 0) {
            tagBeans.clear();
            tagBeans.addAll(zrList);
            hotTagAdapter.notifyDataChanged();
        }

    }

    @Override
    public void onSearchIndexFailed(int code, String error) {
        showLoadingError(error);
    }

    @OnClick({R.id.iv_back, R.id.iv_search_clear, R.id.tv_home_search, R.id.tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search_clear:
                // Emptying the field fires afterTextChanged, which hides this button and returns
                // to the index view.
                mEtHomeSearch.setText("");
                break;
            case R.id.tv_home_search:
                // The text is trimmed, so input of only spaces is rejected like an empty field.
                if (StringUtil.isEmpty(mEtHomeSearch.getText().toString().trim())) {
                    showToast("搜索内容不能为空");
                } else {
                    performSearch(mEtHomeSearch.getText().toString().trim());
                }
                break;
            case R.id.tv_clear_history:
                // Clears the visible tags first; clearHistory then stores an empty JSON array so
                // the history stays empty after a restart.
                historyList.clear();
                historyTagAdapter.notifyDataChanged();
                clearHistory();
                break;
        }
    }

    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The clear button is visible only while there is text. Deleting the last character also
        // drops back to the index view, which hides any results.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                mIvSearchClear.setVisibility(View.VISIBLE);
            } else {
                mIvSearchClear.setVisibility(View.GONE);
                setSearchMode(false);
            }
        }
    };

    private void clearHistory() {
        historyList.clear();
        SharedHelper.putString(this, SEARCH_HISTORY_KEY, gson.toJson(historyList));
    }

    /**
     * true shows only the result layout. false shows the index layout and the history tags, and
     * re-notifies the history adapter so keywords saved during the search appear.
     */
    private void setSearchMode(boolean b) {
        if (b) {
            mUnSearchLayout.setVisibility(View.GONE);
            mSearchlayout.setVisibility(View.VISIBLE);
        } else {
            historyTagAdapter.notifyDataChanged();
            mUnSearchLayout.setVisibility(View.VISIBLE);
            mFlowlayoutSearchHistory.setVisibility(View.VISIBLE);
            mSearchlayout.setVisibility(View.GONE);
        }
    }

    private void initHotTags() {
        hotTagAdapter = new TagAdapter<SearchIndexBean.TagBean>(tagBeans) {
            @Override
            public View getView(FlowLayout parent, int position, SearchIndexBean.TagBean tagBean) {
                TextView tv = (TextView) View.inflate(mActivity, R.layout.item_hot_tag, null);
                tv.setText(tagBean.getTitle());
                return tv;
            }
        };
        hotTagAdapter.setSelectedList(0);
        mTagFlowLayout.setAdapter(hotTagAdapter);
        mTagFlowLayout.setOnTagClickListener(this::onHotTagSelected);
    }

    /**
     * Reads the JSON written by saveSearchHistory. When it yields a null or empty list, the
     * history tags are hidden and historyList is left untouched.
     */
    private void restoreHistory() {
        String history = SharedHelper.getString(this, SEARCH_HISTORY_KEY);
        List<String> list = gson.fromJson(history, new TypeToken<List<String>>() {
        }.getType());
        if (StringUtil.isListEmpty(list)) {
            mFlowlayoutSearchHistory.setVisibility(View.GONE);
            return;
        }
        historyList.addAll(list);
        historyTagAdapter.notifyDataChanged();
        mFlowlayoutSearchHistory.setVisibility(View.VISIBLE);
    }

    private void initHistoryTags() {
        historyTagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String keyword) {
                TextView tv = (TextView) View.inflate(mActivity, R.layout.item_hot_tag, null);
                tv.setText(keyword);
                return tv;
            }
        };
        mFlowlayoutSearchHistory.setAdapter(historyTagAdapter);
        mFlowlayoutSearchHistory.setOnTagClickListener(this::onHistoryTagSelected);
    }

    /**
     * Handles only the keyboard search action. It returns true for that action even when the
     * keyword is empty, so the keyboard stays open with the toast, and returns false for other
     * actions so default handling applies.
     */
    class MyOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String keyword = v.getText().toString().trim();

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringUtil.isEmpty(keyword)) {
                    showToast("搜索内容不能为空");
                } else {
                    performSearch(keyword);
                    KeyboardUtils.closeKeyBoard(mActivity, v);
                }

                return true;
            }
            return false;
        }
    }

    /**
     * 热搜词汇点击事件
     */
    private boolean onHotTagClick(View view, int position, FlowLayout parent) {
        // The keyword comes from the tapped tag's text rather than from position, so it matches
        // exactly what the user saw.
        String hotKeyword = getFootTagTitle(view);
        if (StringUtil.isNotEmpty(hotKeyword)) {
            performSearch(hotKeyword);
        } else {
            showToast("热搜词为空");
        }

        // Returning true marks the tag click as handled.
        return true;
    }

    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        String hotKeyword = getFootTagTitle(view);
        performSearch(hotKeyword);
        return true;
    }

    /**
     * Finds tv_tag_name inside the tag view and returns its trimmed text; every tag layout used
     * here must contain that id.
     */
    private String getFootTagTitle(View v) {
        TextView tv_tag_name = (TextView) v.findViewById(R.id.tv_tag_name);
        return tv_tag_name.getText().toString().trim();
    }

    private boolean onHotTagSelected(View view, int position, FlowLayout parent) {
        performSearch(getFootTagTitle(view));
        return true;
    }

    private boolean onHistoryTagSelected(View view, int position, FlowLayout parent) {
        performSearch(getFootTagTitle(view));
        return true;
    }

    /**
     * Puts the keyword in the field with the cursor at its end, records it in history, shows the
     * result layout, hides the keyboard and starts page 0 with action 1. The non-empty text keeps
     * the TextWatcher from leaving search mode.
     */
    private void performSearch(String keyword) {
        mEtHomeSearch.setText(keyword);
        mEtHomeSearch.setSelection(keyword.length());
        saveSearchHistory(keyword);
        setSearchMode(true);//开启搜索模式

        KeyboardUtils.hideKeyboard(this); //关闭键盘
        requestSearch(keyword, 1);
    }

    private void requestSearch(String keyword, int type) {
        // Stored before the request so that refresh and load-more reuse this keyword.
        this.keyword = keyword;

        showOrHiddenLoadingAnim();
        pageIndex = 0;
        // A new search pages from its start, whatever the last list or an empty result left.
        mRefreshlayout.setNoMoreData(false);
        // Re-enabled because a previous search with no hits turns both gestures off.
        mRefreshlayout.setEnableRefresh(true);
        mRefreshlayout.setEnableLoadMore(true);

        mPresenter.requestDatabankSearch(keyword, pageIndex, type);


    }

    /**
     * Empty keywords are never stored. A repeated keyword moves to the front instead of appearing
     * twice; a new one goes to the front and the oldest is dropped past 20. For example, 20 saved
     * plus one new gives 21, and removing the last leaves 20. The whole list is rewritten as JSON
     * each time.
     */
    private void saveSearchHistory(String keyword) {
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        //保存本地
        if (historyList.contains(keyword)) {
            historyList.remove(keyword);
            historyList.add(0, keyword);
        } else {
            historyList.add(0, keyword);
            if (historyList.size() > 20) {//最多保存20条
                historyList.remove(historyList.size() - 1);
            }
        }

        SharedHelper.putString(this, SEARCH_HISTORY_KEY, gson.toJson(historyList));
    }

    @Override
    public void onDatabankSearchSuccess(DataBankSearchResult bean, int action) {
        hiddenLoadingAnim();
        mSearchlayout.setVisibility(View.VISIBLE);

        List<DataBean> list = bean.getList();
        // Actions 1 and 2 replace the list, turning a null list into an empty one so the empty
        // view shows. Action 3 keeps the current items, and its page is appended below.
        if (action != 3) dataAdapter.updateList(list != null ? list : new ArrayList<DataBean>());

        switch (action) {
            //请求结果判断

            case 1:
                // New search: shows the total count only when there are hits; otherwise refresh
                // and load-more are disabled until the next search.
                if (list != null && list.size() > 0) {
                    // The count is shown only for a search with hits. With none, refresh and
                    // load-more stay off until requestSearch turns them back on.
                    searchHeader.update(bean.getCount());
                } else {
                    mRefreshlayout.setEnableRefresh(false);
                    mRefreshlayout.setEnableLoadMore(false);
                }
                break;
            case 2:
                mRefreshlayout.finishRefresh(true);

                break;
            case 3:
                if (list != null && list.size() > 0) {
                    mRefreshlayout.finishLoadMore(true);
                    dataAdapter.updateMore(list);
                } else {

                    // An empty page ends load-more with no delay, marked successful with no more
                    // data, so the footer stops asking until a refresh or a new search clears that
                    // state.
                    mRefreshlayout.finishLoadMore(0, true, true);
                }
                break;


        }

    }

    @Override
    public void onDatabankSearchFailed(int code, String error, int action) {
        hiddenLoadingAnim();
        showToast(error);
        if (action == 2) {
            mRefreshlayout.finishRefresh(false);
        } else if (action == 3) {
            // The failed page is asked for again on the next load-more.
            pageIndex--;
            mRefreshlayout.finishLoadMore(false);
        }
    }
}
