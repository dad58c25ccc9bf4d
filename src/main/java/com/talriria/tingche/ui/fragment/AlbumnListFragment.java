/*
 * Shows a paged list of albums filtered by the values passed to newInstance, loading pages through
 * AlbumnListPresenter. Each request carries a load mode: 1 for the first load from onLazyLoad or
 * onReload, 2 for pull-to-refresh and 3 for load-more. The presenter passes the mode back to
 * onAlbumnListSuccess or onAlbumnListFailed. Those methods use it to choose between replacing the
 * list or appending, and between the full-screen error and the refresh layout's finish calls.
 * pageIndex is the shared cursor: first loads and successful refreshes reset it, a load-more
 * advances it first, and a failed load-more steps it back.
 */
package com.talriria.tingche.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.AblumnListBean;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.mvp.presenter.AlbumnListPresenter;
import com.talriria.tingche.mvp.view.AlbumnListView;
import com.talriria.tingche.ui.adapter.AlbumListAdapter;
import com.talriria.tingche.utils.NetWorkUtil;
import com.talriria.tingche.widget.MediaEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：专辑列表
 */
public class AlbumnListFragment extends BaseFragment<AlbumnListView, AlbumnListPresenter> implements AlbumnListView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    private AlbumListAdapter albumAdapter;
    /**
     * Rows asked for per request; pageIndex counts pages from 0.
     */
    private int pageSize = 8;
    private int pageIndex = 0;

    private int isHot;
    private int isNew;
    private int watchState;
    private int type;
    private int positionId;
    /**
     * Passed into AlbumListAdapter, so it must be read before initRecyclerView builds the adapter.
     */
    private String fromTitle;


    /**
     * The bundle keys here are the ones readArguments reads back. Create the fragment through this
     * method, since readArguments dereferences getArguments() without a null check.
     */
    public static BaseFragment newInstance(int isHot, int isNew, int watchState, int positionId, int type, String fromTitle) {
        AlbumnListFragment fragment = new AlbumnListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("IS_HOT", isHot);
        bundle.putInt("IS_NEW", isNew);
        bundle.putInt("WATCHSTATE", watchState);
        bundle.putInt("POSITION_ID", positionId);
        bundle.putInt("TYPE", type);
        bundle.putString("FROMTITLE",fromTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * First-page load: it resets the cursor, shows the loading animation and asks for page 0 in
     * mode 1. When offline it shows the full-screen error at once and sends no request.
     */
    private void loadAlbumList() {
        //获取专辑列表
        pageIndex=0;
        showOrHiddenLoadingAnim();
        if (NetWorkUtil.isNetworkConnected()) {
            mPresenter.getAlbumList(isHot, isNew, watchState, type, positionId,pageIndex,pageSize,1);
        } else {
            showLoadingError("网络异常，请检查您的网络！");
        }
    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Arguments are also read in initView, so the adapter gets the title when it is built.
        readArguments();
        loadAlbumList();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        isHot = bundle.getInt("IS_HOT");
        isNew = bundle.getInt("IS_NEW");
        watchState = bundle.getInt("WATCHSTATE");
        positionId = bundle.getInt("POSITION_ID");
        type = bundle.getInt("TYPE");
        fromTitle = bundle.getString("FROMTITLE");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        readArguments();
        initRecyclerView();
    }

    private void initRecyclerView() {
        List<Album> lists = new ArrayList<Album>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        // The list starts empty and onAlbumnListSuccess fills it; the empty view with 暂无课程 shows
        // while there are no rows.
        albumAdapter = new AlbumListAdapter(getContext(),R.layout.item_albumn_list, lists, 2, fromTitle);
        MediaEmptyView emptyview = new MediaEmptyView(getContext(), true);
        emptyview.settext("暂无课程");
        albumAdapter.setEmptyView(emptyview);
        mRecyclerview.setAdapter(albumAdapter);

    }

    @Override
    protected void initEvent() {
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor advances before the request; onAlbumnListFailed steps it back if the
                // page can't be loaded.
                pageIndex++;
                mPresenter.getAlbumList(isHot, isNew, watchState, type, positionId, pageIndex,pageSize, 3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset to 0 only when the refresh succeeds.
                mPresenter.getAlbumList(isHot, isNew, watchState, type, positionId,0,pageSize, 2);
            }
        });
    }

    @Override
    protected boolean showLoading() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_albumn_list;
    }

    @Override
    protected AlbumnListPresenter createPresenter() {
        return new AlbumnListPresenter();
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onReload() {
        // Retries the first load, which resets pageIndex again.
        loadAlbumList();
    }

    @Override
    protected void processError(String message) {
        showToast(message);
    }


    @Override
    public void onAlbumnListSuccess(AblumnListBean albumnListBean, int loadMode) {
        // The loading animation is hidden in every mode, refresh and load-more included.
        hiddenLoadingAnim();
        List<Album> lists = albumnListBean.getList();
        // A null list in mode 1 leaves the empty adapter and its empty view as they are.
        if (loadMode == 1) {
            if(lists!=null) {
                albumAdapter.updateList(lists);
            }
        } else if (loadMode == 2) {
            if(lists!=null) {
                albumAdapter.updateList(lists);
                pageIndex = 0;
            }
            mRefreshlayout.finishRefresh();
        } else if (loadMode == 3) {
            // An empty or null page ends paging: the footer is told there is no more data, and
            // pageIndex keeps its advanced value.
            if (lists != null && lists.size() > 0) {
                albumAdapter.updateMore(lists);
                mRefreshlayout.finishLoadMore(true);
            } else {
                mRefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void onAlbumnListFailed(int code, String msg, int loadMode) {
        // Only a failed first load replaces the screen with the error view; refresh and load-more
        // failures show a toast and keep the current rows.
        if (loadMode == 1) {
            showLoadingError(msg);
        } else if (loadMode == 2) {
            showToast(msg);
            mRefreshlayout.finishRefresh();
        } else if (loadMode == 3) {
            showToast(msg);
            mRefreshlayout.finishLoadMore(false);
            // Undoes the advance from onLoadMore without going below 0. For example, a failed page
            // 3 returns the cursor to 2, and a failed page 1 returns it to 0.
            pageIndex--;
            pageIndex = pageIndex > 0 ? pageIndex : 0;
        }
    }


}
