/*
 * Shows the user's subscriptions as a paged list, with pull-to-refresh and load-more, and an edit
 * mode for selecting and cancelling several entries at once. Page requests go to the presenter
 * with pageIndex, and its callbacks either replace the list or append to it. Each data, error and
 * cancel callback also forces the screen back out of edit mode. normalMode, allSelected and
 * selectedIds hold the edit state, and the adapter keeps them current through its checked-change
 * callback. Cancelling sends selectedIds to the presenter; on success the matching rows are
 * dropped locally and an "UPDATE_USER_INFO" broadcast is sent.
 */
package com.talriria.tingche.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseActivity;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.SubscribeBean;
import com.talriria.tingche.mvp.presenter.SubscribePresenter;
import com.talriria.tingche.mvp.view.SubscribeView;
import com.talriria.tingche.ui.adapter.SubscribeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 订阅列表
 */
public class SubscribeActivity extends BaseActivity<SubscribeView, SubscribePresenter> implements SubscribeView {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_toolbar_left_tv)
    TextView commonToolbarLeftTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.rv_content_act_subscribe)
    RecyclerView rvContentActSubscribe;
    @BindView(R.id.srl_act_subscribe)
    SmartRefreshLayout srlActSubscribe;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv_select_all_act_subscribe)
    TextView tvSelectAllActSubscribe;
    @BindView(R.id.tv_del_act_subscribe)
    TextView tvDelActSubscribe;
    @BindView(R.id.space_top_act_subscribe)
    Space spaceTopActSubscribe;
    @BindView(R.id.space_bottom_act_subscribe)
    Space spaceBottomActSubscribe;
    @BindView(R.id.ll_bottom_act_subscribe)
    LinearLayout llBottomActSubscribe;
    @BindView(R.id.view_divider_act_subscribe)
    View viewDividerActSubscribe;
    @BindView(R.id.tv_no_data_act_subscribe)
    TextView tvNoDataActSubscribe;

    /**
     * Zero-based page sent to the presenter; initial load and refresh reset it to 0, load-more
     * increments it first, and getDataSuccess reads it to choose between replacing and appending.
     */
    private int pageIndex = 0;
    private SubscribeAdapter adapter;
    /**
     * The adapter holds this same list, so every change is made in place and then announced with
     * notifyDataSetChanged.
     */
    private List<SubscribeBean.ListBean> subscribeList;
    /**
     * toggleEditMode flips this flag, so setting it to false and then calling toggleEditMode
     * always lands in plain mode, whatever the state was before.
     */
    private boolean normalMode = true;//是否为普通模式
    /**
     * toggleSelectAll flips this flag; onItemCheckedChanged recomputes it from the adapter's
     * reported selection.
     */
    private boolean allSelected = false;
    /**
     * Last non-empty selection reported by the adapter; an empty report leaves the previous list
     * here, and the delete button and cancelSubscribeSuccess both read it.
     */
    private ArrayList<String> selectedIds;

    @Override
    protected int getLayoutId() {
        return R.layout.act_subscribe;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.common_toolbar_no_scroll_white;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onReload() {
        // Retries the page that was last requested rather than starting over.
        mPresenter.getSubscribeData(pageIndex);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView).init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        commonToolbar.setNavigationIcon(R.drawable.iv_back);
        commonToolbarTitleTv.setText("订阅");

        commonToolbarRightTv.setText("编辑");
        commonToolbarLeftTv.setTextColor(Color.parseColor("#333333"));

        commonToolbarRightTv.setVisibility(View.VISIBLE);

        // The list must exist before the adapter is built, because the adapter keeps a reference
        // to it.
        subscribeList = new ArrayList<>();
        adapter = new SubscribeAdapter(this, R.layout.item_subscribe, subscribeList);
        rvContentActSubscribe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContentActSubscribe.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        rvContentActSubscribe.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        pageIndex = 0;
        mPresenter.getSubscribeData(pageIndex);
    }

    @Override
    protected void processError(String message) {
        // Leaves edit mode through the same false-then-toggle pattern used by the success
        // callbacks.
        normalMode = false;
        toggleEditMode();
        showToast(message);

        // Both finish calls are made because this method cannot tell whether a refresh or a
        // load-more was pending.
        srlActSubscribe.finishLoadMore();
        srlActSubscribe.finishRefresh();
    }

    @Override
    protected SubscribePresenter createPresenter() {
        return new SubscribePresenter();
    }

    @Override
    protected void initEvent() {
        commonToolbar.setNavigationOnClickListener(this::onBackClick);
        srlActSubscribe.setOnLoadMoreListener(this::loadMore);
        srlActSubscribe.setOnRefreshListener(this::refresh);
        commonToolbarRightTv.setOnClickListener(this::onEditClick);
        tvSelectAllActSubscribe.setOnClickListener(this::onSelectAllClick);
        commonToolbarLeftTv.setOnClickListener(this::onCancelClick);
        // The adapter reports the total item count together with the ids currently checked.
        adapter.setOnCheckedChangeListener((size, selectedIds) -> onItemCheckedChanged(size, selectedIds));
        tvDelActSubscribe.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Guards against sending an empty or never-reported selection to the presenter.
                if (selectedIds == null || selectedIds.size() <= 0) {
                    showToast("未选中课程！");
                } else {
                    mPresenter.cancelSubscribe(selectedIds);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions match subscribeList because the adapter displays that same list.
        AlbumDetailActivity.launch(this, subscribeList.get(position).getId(), true);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Pre-increment: after page 0 has loaded, the first load-more requests page 1.
        mPresenter.getSubscribeData(++pageIndex);
    }

    private void refresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        srlActSubscribe.setNoMoreData(false);//保证刷新之后，可以继续上拉加载
        mPresenter.getSubscribeData(pageIndex);
    }

    private void onEditClick(View v) {
        // allSelected is set to true first so that toggleSelectAll takes its clearing branch;
        // entering edit mode therefore starts with nothing selected and delete disabled.
        allSelected = true;
        toggleEditMode();
        toggleSelectAll();
    }

    private void onCancelClick(View v) {
        // Runs the same sequence as onEditClick: it flips the mode and clears any selection.
        allSelected = true;
        toggleEditMode();
        toggleSelectAll();
    }

    private void onSelectAllClick(View v) {
        toggleSelectAll();
    }

    /**
     * Flips allSelected, updates the select-all and delete buttons to match, and pushes the new
     * state to the adapter, which marks every row checked or unchecked.
     */
    private void toggleSelectAll() {
        if (allSelected) {
            allSelected = false;
            tvSelectAllActSubscribe.setSelected(false);
            tvDelActSubscribe.setSelected(false);
            tvDelActSubscribe.setEnabled(false);
        } else {
            showToast("多选状态");
            tvDelActSubscribe.setSelected(true);
            tvDelActSubscribe.setEnabled(true);
            tvSelectAllActSubscribe.setSelected(true);
            allSelected = true;
        }
        adapter.setSelectedAll(allSelected);
    }

    private void toggleEditMode() {
        // Entering edit mode shows the bottom bar, replaces the back arrow with a cancel label,
        // and renames the right button; the else branch reverses each of these.
        if (normalMode) {
            llBottomActSubscribe.setVisibility(View.VISIBLE);
            viewDividerActSubscribe.setVisibility(View.VISIBLE);

            commonToolbar.setNavigationIcon(null);

            commonToolbarRightTv.setText("完成");

            commonToolbarLeftTv.setVisibility(View.VISIBLE);
            commonToolbarLeftTv.setText("取消");

            commonToolbarRightTv.setTextColor(Color.parseColor("#ff6600"));
            commonToolbarLeftTv.setTextColor(Color.parseColor("#ff6600"));
            //开启多选模式
            adapter.setEdit(normalMode);
            normalMode = false;
        } else {
            llBottomActSubscribe.setVisibility(View.GONE);
            viewDividerActSubscribe.setVisibility(View.GONE);

            commonToolbar.setNavigationIcon(R.drawable.iv_back);

            commonToolbarRightTv.setText("编辑");

            commonToolbarLeftTv.setVisibility(View.GONE);

            commonToolbarRightTv.setTextColor(Color.parseColor("#333333"));
            //关闭多选模式
            adapter.setEdit(normalMode);
            normalMode = true;
        }
    }

    /**
     * Example: with size 5, five ids highlight select-all and set allSelected, while three ids
     * clear both; in either case delete is enabled. A null or empty report disables delete and
     * clears select-all.
     */
    private void onItemCheckedChanged(int size, ArrayList<String> selectedIds) {
        if (selectedIds != null && selectedIds.size() > 0) {
            this.selectedIds = selectedIds;
            if (selectedIds.size() == size) {
                //说明是全选了
                tvSelectAllActSubscribe.setSelected(true);
                allSelected = true;
            } else {
                //说明没有全选
                tvSelectAllActSubscribe.setSelected(false);
                allSelected = false;
            }
            if (selectedIds.size() == 0) {
                tvSelectAllActSubscribe.setSelected(false);
                tvDelActSubscribe.setSelected(false);
                tvDelActSubscribe.setEnabled(false);
            } else {
                tvDelActSubscribe.setSelected(true);
                tvDelActSubscribe.setEnabled(true);
            }
        } else {
            tvSelectAllActSubscribe.setSelected(false);
            allSelected = false;
            tvDelActSubscribe.setEnabled(false);
            tvDelActSubscribe.setSelected(false);
        }
    }

    @Override
    public void getDataSuccess(SubscribeBean bean) {
        // Any data response returns the screen to plain mode.
        normalMode = false;
        toggleEditMode();

        //停止刷新
        srlActSubscribe.finishLoadMore();
        srlActSubscribe.finishRefresh();
        commonToolbarRightTv.setVisibility(View.VISIBLE);
        srlActSubscribe.setVisibility(View.VISIBLE);
        spaceTopActSubscribe.setVisibility(View.GONE);
        spaceBottomActSubscribe.setVisibility(View.GONE);
        tvNoDataActSubscribe.setVisibility(View.GONE);
        commonToolbarRightTv.setEnabled(true);
        // Example: a non-empty page 0 clears the old rows first, which drops stale data after a
        // refresh; a non-empty page 2 appends to what is already shown.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            if (pageIndex == 0) {
                subscribeList.clear();
            }
            subscribeList.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            //无数据
            if (pageIndex == 0) {
                srlActSubscribe.setVisibility(View.GONE);
                commonToolbarRightTv.setVisibility(View.GONE);
                tvNoDataActSubscribe.setVisibility(View.VISIBLE);
                tvDelActSubscribe.setSelected(false);
                tvDelActSubscribe.setEnabled(false);
            } else {
                //没有更多数据啦
                srlActSubscribe.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void cancelSubscribeSuccess(String message) {
        normalMode = false;
        toggleEditMode();
        showToast(message);

        // Works on a copy so rows can be removed without changing subscribeList during iteration;
        // a row goes when its albumsubscribe_id equals any selected id.
        List<SubscribeBean.ListBean> tempList = new ArrayList<>(subscribeList);
        for (SubscribeBean.ListBean item : subscribeList) {
            for (String selectedId : selectedIds) {
                if (item.getAlbumsubscribe_id().equals(selectedId)) {
                    tempList.remove(item);
                }
            }
        }
        // If nothing remains, the empty state is shown and the edit button hidden; otherwise the
        // survivors replace the list contents.
        if (tempList.size() <= 0) {
            tvNoDataActSubscribe.setVisibility(View.VISIBLE);
            spaceTopActSubscribe.setVisibility(View.VISIBLE);
            spaceBottomActSubscribe.setVisibility(View.VISIBLE);
            commonToolbarRightTv.setVisibility(View.GONE);
            srlActSubscribe.setVisibility(View.GONE);
            tvDelActSubscribe.setSelected(false);
            tvDelActSubscribe.setEnabled(false);
        } else {
            tvNoDataActSubscribe.setVisibility(View.GONE);
            spaceTopActSubscribe.setVisibility(View.GONE);
            spaceBottomActSubscribe.setVisibility(View.GONE);
            commonToolbarRightTv.setVisibility(View.VISIBLE);
            srlActSubscribe.setVisibility(View.VISIBLE);
            tvDelActSubscribe.setSelected(true);
            tvDelActSubscribe.setEnabled(true);
            subscribeList.clear();
            subscribeList.addAll(tempList);
            adapter.notifyDataSetChanged();
        }
        //发送广播更新用户信息
        sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }
}
