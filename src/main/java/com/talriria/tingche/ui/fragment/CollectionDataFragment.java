/*
 * Shows a paged, pull-to-refresh list of the user's collected items for the screen named in its
 * "from" argument, and lets a host switch on an edit mode to select and remove items. Pages are
 * requested through the presenter. The results come back in getCollectionDataSuccess or
 * getCollectionDataError: page 0 replaces the list and later pages append to it. collectionList is
 * the same list instance the adapter renders, so every change is made in place and followed by
 * notifyDataSetChanged. Selection changes from the adapter go to the OnDataItemChooseListener set
 * by the host, and refreshCollection drops deleted entries locally.
 */
package com.talriria.tingche.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.CollectionCaseBean;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.mvp.presenter.CollectionDataPresenter;
import com.talriria.tingche.mvp.view.CollectionDataView;
import com.talriria.tingche.ui.activity.DataBankDetailActivity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.adapter.CollectionDataAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionDataFragment extends BaseFragment<CollectionDataView, CollectionDataPresenter>
        implements CollectionDataView {

    @BindView(R.id.rv_content_frag_collection_data)
    RecyclerView rvContentFragCollectionData;
    @BindView(R.id.btn_view_other_frag_collection_data)
    Button btnViewOtherFragCollectionData;
    @BindView(R.id.ll_no_data_frag_collection_data)
    LinearLayout llNoDataFragCollectionData;
    @BindView(R.id.srl_frag_collection_data)
    SmartRefreshLayout srlFragCollectionData;
    @BindView(R.id.tv_no_data_content_frag_collection_data)
    TextView tvNoDataContentFragCollectionData;
    private CollectionDataAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled, never
     * reassigned, so the adapter keeps showing the current rows.
     */
    private List<CollectionCaseBean.ListBean> collectionList;
    private String sourceName;
    /**
     * Zero-based page of the most recent request: refresh sets it to 0, load-more raises it before
     * asking, and an error lowers it again.
     */
    private int pageIndex = 0;
    /**
     * Receives selection changes; allNum is the number of rows loaded so far, not a total from the
     * server.
     */
    public interface OnDataItemChooseListener{
        void onDataItemChooseListener(boolean isSingle,int selectedNum,int allNum,ArrayList<String> idList);
        void onNoSelectedListener();
    }
    private OnDataItemChooseListener chooseListener;

    /**
     * Copies the id, name, url and VIP flag of the tapped row into a DataBean, serializes it with
     * Gson and passes the JSON to the detail screen.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        DataBean dataBean = new DataBean(false,"");
        dataBean.setId(collectionList.get(position).getId());
        dataBean.setItem_name_chang(collectionList.get(position).getItem_name_chang());
        dataBean.setUrl(collectionList.get(position).getUrl());
        dataBean.setIs_vip(collectionList.get(position).getIs_vip());
        DataBankDetailActivity.launch(getActivity(),new Gson().toJson(dataBean),
                false,"我的收藏",dataBean.getBrandName());
    }

    /**
     * Stores the source tag under "from"; initData and onLazyLoad read it back to decide whether
     * to fetch.
     */
    public static CollectionDataFragment newInstance(String from) {
        CollectionDataFragment collectionDataFragment = new CollectionDataFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        collectionDataFragment.setArguments(args);
        return collectionDataFragment;
    }


    /**
     * 设置全选或全不选
     */
    public void setSelectedAll(boolean allSelected){
        // The adapter is created in initView, so this must only be called once the view exists.
        adapter.setSelectedAll(allSelected);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            sourceName = getArguments().getString("from", "");
        }

        // Only the "CollectionActivity" tag triggers a request, for whatever page pageIndex
        // currently holds.
        if (sourceName.equals("CollectionActivity")) {
            mPresenter.getCollectionData(pageIndex);
        } else {
            if (sourceName.equals("BuyHistoryActivity")) {

            }
        }
    }

    @Override
    protected void initEvent() {
        // Adapter selection callbacks are forwarded to the host. A single selection reports
        // isSingle true with a count of 1, and a multiple selection passes the adapter's count.
        adapter.setOnItemSelectedListener(new CollectionDataAdapter.OnItemSelectedListener() {
            @Override
            public void onMultipleSelectedListener(int selectedNum,ArrayList<String> idList) {
                if (chooseListener != null){
                    chooseListener.onDataItemChooseListener(false,selectedNum,collectionList.size(),idList);
                }
            }

            @Override
            public void onNoSelectedListener() {
                if(chooseListener!=null){
                    chooseListener.onNoSelectedListener();
                }
            }

            @Override
            public void onSingleSelectedListener(ArrayList<String> idList) {
                if (chooseListener != null){
                    chooseListener.onDataItemChooseListener(true,1,collectionList.size(),idList);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> CollectionDataFragment.this.onItemClick(adapter, view, position));
        srlFragCollectionData.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        srlFragCollectionData.setOnRefreshListener(refreshLayout -> CollectionDataFragment.this.onRefresh(refreshLayout));
        // The empty-state button opens MainActivity on 听车, as on the other collection tabs.
        btnViewOtherFragCollectionData.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                startActivity(new Intent(getContext(), MainActivity.class).putExtra("switch_tab", "home"));
            }
        });
    }

    @Override
    protected void initView() {
        rvContentFragCollectionData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContentFragCollectionData.addItemDecoration(new RecycleViewDivider(getContext(),LinearLayout.VERTICAL,1,
                R.color.tc_text_grey));
        // The list must exist before the adapter is built, since the adapter is given this very
        // instance.
        collectionList = new ArrayList<>();
        adapter = new CollectionDataAdapter(getContext(),R.layout.item_frag_collection_data
                , collectionList);
        rvContentFragCollectionData.setAdapter(adapter);
    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected void onLazyLoad() {
        // Repeats the initData lookup, so a lazily shown or reloaded page fetches again with the
        // current pageIndex.
        super.onLazyLoad();
        if (getArguments() != null) {
            sourceName = getArguments().getString("from", "");
        }
        if (sourceName.equals("CollectionActivity")) {
            mPresenter.getCollectionData(pageIndex);
        } else {
            if (sourceName.equals("BuyHistoryActivity")) {

            }
        }
    }

    @Override
    protected void onReload() {
        // Reload reuses the lazy-load path, so it requests the current page rather than resetting
        // to page 0.
        onLazyLoad();
    }

    private void onLoadMore(RefreshLayout refreshLayout){
        // The index is raised before the request and getCollectionDataError undoes it. For
        // example, a failed load of page 2 puts pageIndex back to 1, so the next load-more retries
        // page 2.
        pageIndex += 1;
        mPresenter.getCollectionData(pageIndex);
    }

    private void onRefresh(RefreshLayout refreshLayout){
        pageIndex = 0;
        // Clears an earlier no-more-data state so load-more is allowed again after a refresh.
        srlFragCollectionData.setNoMoreData(false);
        mPresenter.getCollectionData(pageIndex);
    }

    @Override
    public void getCollectionDataError(int code,String msg) {
        // The index never drops below zero; both spinners are stopped because the failed call may
        // have come from either gesture.
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
        srlFragCollectionData.finishLoadMore();
        srlFragCollectionData.finishRefresh();
    }

    @Override
    public void getCollectionDataSuccess(CollectionCaseBean collectionCaseBean) {
        // Load-more is finished first in every case, and the list is shown by default before the
        // empty checks decide otherwise.
        srlFragCollectionData.finishLoadMore();
        srlFragCollectionData.setVisibility(View.VISIBLE);
        llNoDataFragCollectionData.setVisibility(View.GONE);
        if (collectionCaseBean == null || collectionCaseBean.getList() == null
                || collectionCaseBean.getList().size() <= 0) {
            // An empty first page means there is nothing at all, so the empty view replaces the
            // list. An empty later page only marks the end and leaves pageIndex on that page.
            if (pageIndex == 0) {
                srlFragCollectionData.finishRefresh();
                srlFragCollectionData.setVisibility(View.GONE);
                llNoDataFragCollectionData.setVisibility(View.VISIBLE);
                if ("CollectionActivity".equals(sourceName)) {
                    tvNoDataContentFragCollectionData.setText("你还没有收藏过资料");
                }
            } else {
                srlFragCollectionData.finishLoadMoreWithNoMoreData();
            }
        } else {
            srlFragCollectionData.finishRefresh();
            // Page 0 replaces the rows and later pages append; for example, 10 rows followed by a
            // page-1 reply of 5 gives 15.
            if (pageIndex == 0) {
                collectionList.clear();
            }
            collectionList.addAll(collectionCaseBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    public void delAll() {
    }

    @Override
    protected CollectionDataPresenter createPresenter() {
        return new CollectionDataPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_collection_data;
    }

    @Override
    protected void processError(String message) {

    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    /**
     * 更新收藏资料列表
     */
    public void refreshCollection(ArrayList<String> idList){
        // Leaves edit mode before the list is rebuilt.
        setEdit(false);
        //刷新数据
        List<CollectionCaseBean.ListBean> finalRecordList = new ArrayList<>(collectionList);
        for (CollectionCaseBean.ListBean collectionBean : collectionList) {
            for (String id:idList) { //注意，数据类型是string，避免出现误删的情况
                if (id.equals(collectionBean.getCollection_id())) {
                    finalRecordList.remove(collectionBean);
                }
            }
        }

        // When nothing is left, the list is emptied and the empty view is shown.
        if (finalRecordList.size() <= 0) {
            collectionList.clear();
            adapter.notifyDataSetChanged();
            tvNoDataContentFragCollectionData.setText("你还没有收藏过资料");
            llNoDataFragCollectionData.setVisibility(View.VISIBLE);
            srlFragCollectionData.setVisibility(View.GONE);
        } else {
            llNoDataFragCollectionData.setVisibility(View.GONE);
            srlFragCollectionData.setVisibility(View.VISIBLE);
            collectionList.clear();
            collectionList.addAll(finalRecordList);
            adapter.notifyDataSetChanged();
        }

        // Broadcasts "UPDATE_USER_INFO" on every call, even when no id matched; getContext needs
        // the fragment to be attached.
        getContext().sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    /**
     * 资料收藏编辑状态
     */
    public void setEdit(boolean isEdit){
        // The null check lets hosts call this before initView has built the adapter.
        if(adapter!=null){
            adapter.setEdit(isEdit);
        }
    }

    public void setOnDataItemChooseListener(OnDataItemChooseListener chooseListener){
        this.chooseListener = chooseListener;
    }
}
