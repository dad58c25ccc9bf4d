/*
 * Shows a paged list of cases in a RecyclerView wrapped in a SmartRefreshLayout, and opens a
 * player when a case is tapped. Every request goes through the presenter's getCaseList with a
 * load-mode code. The presenter answers through showCaseList or showCaseListFailed, which use that
 * code to decide how to update the adapter and how to finish the refresh widget. The filter fields
 * are read from the arguments on lazy load, before the first request. The page counter is shared
 * between the load-more listener and both callbacks.
 */
package com.talriria.tingche.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.http.bean.CaseListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.mvp.presenter.CaseListPresenter;
import com.talriria.tingche.mvp.view.CaseListView;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.ui.adapter.CaseListAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例列表
 *
 */
public class CaseListFragment extends BaseFragment<CaseListView, CaseListPresenter> implements CaseListView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    Unbinder unbinder;

    private CaseListAdapter adapter;

    /**
     * Filters copied from the arguments by loadArguments and sent unchanged with every request;
     * getCaseList takes type before positionId, the reverse of the order in newInstance.
     */
    private int isHot;
    private int isNew;
    private int watchState;
    private int positionId;
    private int type;

    /**
     * Items per request; pages start at 0, so the first load-more after a first load asks for page
     * 1.
     */
    private int pageSize = 8;
    private int page = 0;



    /**
     * The bundle keys must match the ones loadArguments reads; the fragment must be built here, or
     * loadArguments finds no arguments.
     */
    public static BaseFragment newInstance(int isHot, int isNew, int watchState, int positionId, int type) {
        BaseFragment caseListFragment = new CaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("IS_HOT", isHot);
        bundle.putInt("IS_NEW", isNew);
        bundle.putInt("WATCHSTATE", watchState);
        bundle.putInt("POSITION_ID", positionId);
        bundle.putInt("TYPE", type);
        caseListFragment.setArguments(bundle);
        return caseListFragment;
    }


    private void loadArguments() {

        Bundle arguments = getArguments();
        isHot = arguments.getInt("IS_HOT");
        isNew = arguments.getInt("IS_NEW");
        watchState = arguments.getInt("WATCHSTATE");
        positionId = arguments.getInt("POSITION_ID");
        type = arguments.getInt("TYPE");


    }

    // 加载方式：1 首次加载，2 刷新，3 加载更多
    private void loadCaseList() {

        // A first load always starts again from page 0, so a reload after scrolling through pages
        // drops back to the first page.
        showOrHiddenLoadingAnim();

        page = 0;

        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getCaseList(isHot, isNew, watchState, type, positionId, page, pageSize, 1);
        } else {
            // Without a network no request is sent, and the error state takes the place of the
            // list.
            showLoadingError("网络异常，请检查您的网络！");
        }

    }

    @Override
    protected CaseListPresenter createPresenter() {
        return new CaseListPresenter();
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    /**
     * Reloading after an error runs the same first-load path.
     */
    @Override
    protected void onReload() {
        loadCaseList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * 懒加载
     */
    @Override
    protected void onLazyLoad() {
        // Arguments are read here rather than in initData, so they are always loaded just before
        // the first request uses them.
        super.onLazyLoad();

        loadArguments();

        loadCaseList();

    }


    private void initRecyclerView() {

        List<Case> list = new ArrayList<Case>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling so the list does not take scroll gestures of its own inside
        // the refresh layout.
        mRecyclerview.setNestedScrollingEnabled(false);

        // Starts empty; showCaseList fills the list once the first page arrives.
        adapter = new CaseListAdapter(getContext(), R.layout.item_case_list, list);
        mRecyclerview.setAdapter(adapter);
    }


    @Override
    protected void processError(String msg) {
        // Errors reported to the base class are shown only as a toast.
        showToast(msg);
    }

    @Override
    protected void initEvent() {

        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails, showCaseListFailed
                // steps it back.
                page++;
                mPresenter.getCaseList(isHot, isNew, watchState, type, positionId, page, pageSize, 3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Clears the no-more-data state that an empty load-more set, so loading more works
                // again after a refresh.
                mRefreshlayout.setNoMoreData(false);
                // The page is reset to 0 only when the refresh succeeds, in showCaseList.
                mPresenter.getCaseList(isHot, isNew, watchState, type, positionId, 0, pageSize, 2);

            }

        });


        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the field, because the adapter parameter hides it.
        Case item = this.adapter.getItem(position);

        String videoId = item.getVideo_id();
        int courseId = item.getMaterial_id();
        String itemNameChang = item.getItem_name_chang();

        if (NetWorkUtil.isNetworkConnected()) {
            // Appending an empty string makes the check work whatever type getTypes returns; only
            // "1" opens the audio player, and any other value opens the video player.
            if ("1".equals(item.getTypes() + "")) {
                AudioPlayActivity.startActivity(getContext(), videoId, courseId + "", "1", itemNameChang,false);
            } else {
                // 进入 kt 版本
                VideoPlayActivity.Companion.launch(getContext(),videoId,courseId + "", "1", itemNameChang,true);
            }
        } else {
            // With no network nothing is opened and only a toast is shown.
            ToastHelper.getInstance().show(getContext().getResources().getString(R.string.net_error));
        }
    }

    /**
     * 获取案例列表，并添加案例列表或刷新
     */
    @Override
    public void showCaseList(CaseListBean model, int loadMode) {

        hiddenLoadingAnim();

        // model is dereferenced at once, so the presenter must never pass null.
        List<Case> item = model.getList();
        if (loadMode == 1) {
            // A first load that returns null or no items shows an empty view instead of a list.
            if (item != null && item.size() > 0) {

                adapter.updateList(item);
            } else {
                MediaEmptyView emptyView = new MediaEmptyView(getContext(), true);
                emptyView.settext("暂无案例");
                adapter.setEmptyView(emptyView);
            }

        } else if (loadMode == 2) {

            // A null list on refresh keeps the old items and page; an empty but non-null list
            // still goes to updateList and resets the page.
            if (item != null) {
                adapter.updateList(item);
                page = 0;
            }
            // Called in every refresh case so the pull-down indicator always stops.
            mRefreshlayout.finishRefresh(true);

        } else if (loadMode == 3) {

            if (item != null && item.size() > 0) {

                adapter.updateMore(item);
                mRefreshlayout.finishLoadMore(true);
            } else {
                // An empty page marks the end of the data; page keeps its raised value until a
                // refresh or first load resets it.
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }

        }

    }

    /**
     * 获取案例列表，并添加案例列表或刷新 失败
     */
    @Override
    public void showCaseListFailed(int code, String msg, int loadMode) {

        hiddenLoadingAnim();

        if (loadMode == 1) {

            // A failed first load shows the error state, and onReload can retry from there.
            showLoadingError(msg);
        } else if (loadMode == 2) {

            showToast(msg);
            mRefreshlayout.finishRefresh(false);
        } else if (loadMode == 3) {

            showToast(msg);
            mRefreshlayout.finishLoadMore(false);

        }

        // Steps the page back after a failure so the next load-more asks for the same page again.
        // For example, a failed load-more for page 3 leaves page at 2, and the next load-more
        // requests 3. The result never goes below 0. A failed first load stays on page 0, and a
        // failed refresh keeps the current page because the old items stay shown.
        if (loadMode == 3) {
            page = page - 1 > 0 ? page - 1 : 0;
        }

    }
}
