/*
 * Shows a paged, pull-to-refresh list of cases in one of two modes, picked by the "from" argument.
 * The favourites mode requests getCollectionCase and gets CollectionCaseBean pages. Every other
 * mode requests getBuyHistoryCase, and its CollectionCourseBean pages are converted into case
 * items by toCaseBeans. Both paths share page and caseList: page 0 replaces the list, higher pages
 * append, and an empty page 0 swaps the list for the no-data view. A host drives edit and
 * select-all modes, receives selection callbacks, and removes deleted items through
 * refreshCollection or updateCourseBuyHistory.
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
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.CollectionCaseBean;
import com.talriria.tingche.http.bean.CollectionCourseBean;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.mvp.presenter.CollectionCasePresenter;
import com.talriria.tingche.mvp.view.CollectionCaseView;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.adapter.CollectionCaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class:CollectionCaseFragment
 * @Description:收藏的案例
 */
public class CollectionCaseFragment extends BaseFragment<CollectionCaseView, CollectionCasePresenter> implements CollectionCaseView {

    @BindView(R.id.rv_content_frag_collection_case)
    RecyclerView rvContentFragCollectionCase;
    @BindView(R.id.srl_frag_collection_case)
    SmartRefreshLayout srlFragCollectionCase;
    /**
     * Zero-based page index shared by load-more, refresh, reload and both success callbacks, which
     * read it to decide between replacing and appending.
     */
    private int page = 0;

    @BindView(R.id.btn_view_other_frag_collection_case)
    Button btnViewOtherFragCollectionCase;

    private CollectionCaseAdapter adapter;

    @BindView(R.id.ll_no_data_frag_collection_case)
    LinearLayout llNoDataFragCollectionCase;
    @BindView(R.id.tv_no_data_content_frag_collection_case)
    TextView tvNoDataContentFragCollectionCase;
    /**
     * Backing list handed to the adapter in initView. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps rendering this same instance.
     */
    private List<CollectionCaseBean.ListBean> caseList;

    private OnCaseItemChooseListener chooseListener;
    /**
     * Set from the "from" argument in onLazyLoad and null before that. Refresh, load-more and
     * reload treat any value other than "CollectionActivity", null included, as buy history.
     */
    private String source;

    /**
     * The type string is stored under "from". onLazyLoad recognises only "CollectionActivity" and
     * "BuyHistoryActivity" and sends no request for other values.
     */
    public static CollectionCaseFragment newInstance(String type) {
        CollectionCaseFragment collectionCaseFragment = new CollectionCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from",type);
        collectionCaseFragment.setArguments(bundle);
        return collectionCaseFragment;
    }

    /**
     * page is advanced before the request, so the first load-more after page 0 asks for page 1. An
     * error callback steps it back.
     */
    private void loadMoreCase(RefreshLayout refreshLayout) {
        page++;
        if ("CollectionActivity".equals(source)) {
            mPresenter.getCollectionCase(page);
        }else{
            mPresenter.getBuyHistoryCase(page);
        }
    }

    private void refreshCase(RefreshLayout refreshLayout) {
        // Re-enables load-more and clears the no-more-data state left by
        // finishLoadMoreWithNoMoreData at the end of an earlier list. It then restarts from page 0
        // so the success callback replaces instead of appending.
        srlFragCollectionCase.setEnableLoadMore(true);
        page = 0;
        srlFragCollectionCase.setNoMoreData(false);
        if ("CollectionActivity".equals(source)) {
            mPresenter.getCollectionCase(page);
        }else{
            mPresenter.getBuyHistoryCase(page);
        }
    }

    @Override
    public void getCollectionCaseError(int code, String error) {
        // Both indicators are stopped because this one callback serves refresh failures and
        // load-more failures alike.
        srlFragCollectionCase.finishRefresh();
        srlFragCollectionCase.finishLoadMore();
        // Undoes the increment made by loadMoreCase: a failed load-more of page 2 returns page to
        // 1, so the next pull asks for page 2 again. A failed page 0 stays at 0.
        if (page > 0) {
            page--;
        }
        showToast(error);
    }

    @Override
    public void getCollectionCaseSuccess(CollectionCaseBean collectionCaseBean) {
        srlFragCollectionCase.finishLoadMore();
        // Non-empty page. For example, a refresh with 10 items replaces the list, then page 1 with
        // 10 more appends for a total of 20.
        if (collectionCaseBean != null && collectionCaseBean.getList() != null && collectionCaseBean.getList().size() > 0) {
            srlFragCollectionCase.finishRefresh();
            if (page == 0) {
                caseList.clear();
            }
            caseList.addAll(collectionCaseBean.getList());
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page means the mode has no items, so the list area is hidden behind
            // the no-data view. An empty later page only tells the layout that no more data
            // follows.
            if (page == 0) {
                srlFragCollectionCase.finishRefresh();
                srlFragCollectionCase.setVisibility(View.GONE);
                llNoDataFragCollectionCase.setVisibility(View.VISIBLE);
            } else {
                srlFragCollectionCase.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void playCase(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.isFastClick()){
            return;
        }
        // Items whose types is "2" open the video player and all others open the audio player.
        // Both get the item's vid, id and "1", with the last flag true for video and false for
        // audio.
        if ("2".equals(caseList.get(position).getTypes())) {
            VideoPlayActivity.Companion.launch(getContext(),caseList.get(position).getVid(),caseList.get(position).getId(),"1",caseList.get(position).getItem_name_chang(),true);
        }else {
            AudioPlayActivity.startActivity(getContext(), caseList.get(position).getVid(), caseList.get(position).getId(), "1", caseList.get(position).getItem_name_chang(), false);
        }
    }

    /**
     * Maps purchased entries onto case items, with ids moving between fields: order_id becomes
     * collection_id, id becomes vid and material_id becomes id. In buy-history mode, removal by
     * collection_id therefore matches order ids. The input list must be non-null, which
     * onBuyCaseDataSuccess checks before calling.
     */
    private ArrayList<CollectionCaseBean.ListBean> toCaseBeans(CollectionCourseBean collectionCourseBean){
        ArrayList<CollectionCaseBean.ListBean> caseBeans = new ArrayList<>();
        for (CollectionCourseBean.ListBean listBean : collectionCourseBean.getList()) {
            CollectionCaseBean.ListBean caseBean = new CollectionCaseBean.ListBean();
            caseBean.setCollection_id(listBean.getOrder_id());
            caseBean.setIs_status(listBean.getIs_status());
            caseBean.setAuthor_name(listBean.getAuthor_name());
            caseBean.setBrowse(listBean.getBrowse());
            caseBean.setClick(listBean.getClick());
            caseBean.setCollection_add_time(listBean.getAdd_time());
            caseBean.setIs_tag(listBean.getIs_tag());
            caseBean.setVid(listBean.getId());
            caseBean.setId(listBean.getMaterial_id());
            caseBean.setItem_name_chang(listBean.getItem_name_chang());
            caseBean.setMemo_sum(listBean.getMemo_sum());
            caseBean.setPic_path(listBean.getPic_path());
            caseBean.setPlay(listBean.getPlay());
            caseBean.setTypes(listBean.getTypes());
            caseBeans.add(caseBean);
        }
        return caseBeans;
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        // Multiple selection sends position -1 and isSingle false, and passes the adapter's
        // count as the selected count. Single selection sends the adapter's status as the
        // position, true and a count of 1. The total is always caseList.size().
        adapter.setOnItemSelectedListener(new CollectionCaseAdapter.OnItemSelectedListener() {
            @Override
            public void onMultipleSelectedListener(int count,ArrayList<String> selectedIds) {
                if (chooseListener!=null){
                    chooseListener.onCaseItemChooseListener(-1,false,count,caseList.size(),selectedIds);
                }
            }

            @Override
            public void onNoSelectedListener() {
                if (chooseListener!=null){
                    chooseListener.onNoSelectedListener();
                }
            }

            @Override
            public void onSingleSelectedListener(int status,ArrayList<String> selectedIds) {
                if (chooseListener!=null){
                    chooseListener.onCaseItemChooseListener(status,true,1,caseList.size(),selectedIds);
                }
            }
        });
        // Item taps start playback through playCase, which uses the adapter position directly as
        // an index into caseList.
        adapter.setOnItemClickListener((adapter, view, position) -> playCase(adapter, view, position));

        srlFragCollectionCase.setOnLoadMoreListener(refreshLayout -> loadMoreCase(refreshLayout));
        srlFragCollectionCase.setOnRefreshListener(refreshLayout -> refreshCase(refreshLayout));
        // The empty-state button opens MainActivity on 听车; NoDoubleClickListener filters repeated taps.
        btnViewOtherFragCollectionCase.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                startActivity(new Intent(getContext(), MainActivity.class).putExtra("switch_tab", "home"));
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        rvContentFragCollectionCase.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        rvContentFragCollectionCase.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));

        // caseList must exist before the adapter is built on it and before initEvent runs, since
        // the selection callbacks and playCase both read it.
        caseList = new ArrayList<>();
        adapter = new CollectionCaseAdapter(getContext(),R.layout.item_frag_collection_case,caseList);
        rvContentFragCollectionCase.setAdapter(adapter);
    }

    /**
     * 获取购买的案例
     * @param collectionCourseBean collectionCourseBean
     */
    @Override
    public void onBuyCaseDataSuccess(CollectionCourseBean collectionCourseBean) {
        srlFragCollectionCase.finishLoadMore();
        srlFragCollectionCase.finishRefresh();
        // Visibility is reset to the list first, so a later load after an empty state shows the
        // list again. Only an empty page 0 switches back to the no-data view.
        llNoDataFragCollectionCase.setVisibility(View.GONE);
        srlFragCollectionCase.setVisibility(View.VISIBLE);
        if (collectionCourseBean != null && collectionCourseBean.getList() != null && collectionCourseBean.getList().size() > 0) {
            if (page == 0) {
                caseList.clear();
            }
            caseList.addAll(toCaseBeans(collectionCourseBean));
            adapter.notifyDataSetChanged();
        } else {
            if (page == 0) {
                llNoDataFragCollectionCase.setVisibility(View.VISIBLE);
                srlFragCollectionCase.setVisibility(View.GONE);
            } else {
                srlFragCollectionCase.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void onReload() {
        // Restarts from page 0 like refreshCase, but without calling setEnableLoadMore.
        page = 0;
        srlFragCollectionCase.setNoMoreData(false);
        if ("CollectionActivity".equals(source)) {
            mPresenter.getCollectionCase(page);
        }else{
            mPresenter.getBuyHistoryCase(page);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_collection_case;
    }

    @Override
    protected boolean showLoading() {
        return false;
    }

    /**
     * 懒加载
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Arguments are read here, so source stays null until the first lazy load. The empty-state
        // text is set to match the recognised mode.
        if (getArguments() != null) {
            source = getArguments().getString("from","");
        }
        if ("CollectionActivity".equals(source)) {
            mPresenter.getCollectionCase(page);
            tvNoDataContentFragCollectionCase.setText("你还没有收藏过案例");
        }else if ("BuyHistoryActivity".equals(source)){
            mPresenter.getBuyHistoryCase(page);
            tvNoDataContentFragCollectionCase.setText("你还没有购买过案例");
        }
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected CollectionCasePresenter createPresenter() {
        return new CollectionCasePresenter();
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    /**
     * status is -1 with isSingle false for multiple selection; selectedCount is 1 for a single
     * selection; totalCount is the loaded item count.
     */
    public interface OnCaseItemChooseListener{
        void onCaseItemChooseListener(int status ,boolean isSingle,int selectedCount,int totalCount,ArrayList<String> strings);
        void onNoSelectedListener();
    }

    /**
     * Replaces any earlier listener; while none is set, the adapter's selection callbacks are
     * dropped.
     */
    public void setOnCaseItemChooseListener(OnCaseItemChooseListener listener){
        this.chooseListener = listener;
    }

    /**
     * The null check turns this call and setSelectedAll into no-ops until initView has created the
     * adapter.
     */
    public void setEdit(boolean isEdit){
        if (adapter!=null) {
            adapter.setEdit(isEdit);
        }
    }

    public void setSelectedAll(boolean isAll) {
        if (adapter!=null) {
            adapter.setSelectedAll(isAll);
        }
    }

    /**
     * Leaves edit mode, then drops items whose collection_id equals any given id; for example, ids
     * [a, b, c] minus [b] leaves [a, c]. If nothing remains, caseList is emptied and the empty view
     * is shown. "UPDATE_USER_INFO" is broadcast in every case.
     */
    public void refreshCollection(ArrayList<String> collection_id) {
        setEdit(false);
        // Removal works on a copy so caseList can be iterated while items are dropped; removing
        // from the list being iterated would throw ConcurrentModificationException.
        ArrayList<CollectionCaseBean.ListBean> delList = new ArrayList<>(caseList);
        for (CollectionCaseBean.ListBean listBean : caseList) {
            for (String string : collection_id) {
                if (string.equals(listBean.getCollection_id())){
                    delList.remove(listBean);
                }
            }
        }
        if (delList.size()<=0){
            caseList.clear();
            adapter.notifyDataSetChanged();
            llNoDataFragCollectionCase.setVisibility(View.VISIBLE);
            srlFragCollectionCase.setVisibility(View.GONE);
        }else{
            llNoDataFragCollectionCase.setVisibility(View.GONE);
            srlFragCollectionCase.setVisibility(View.VISIBLE);
            caseList.clear();
            caseList.addAll(delList);
            adapter.notifyDataSetChanged();
        }
        getContext().sendBroadcast(new Intent("UPDATE_USER_INFO"));
    }

    /**
     * Same removal as refreshCollection, but with one contains check per item, without leaving
     * edit mode and without the broadcast. For example, ids [a, b] against items a and b empties
     * the list and shows the no-data view.
     */
    public void updateCourseBuyHistory(ArrayList<String> collection_ids) {

        ArrayList<CollectionCaseBean.ListBean> delList = new ArrayList<>(caseList);
        for (CollectionCaseBean.ListBean listBean : caseList) {
            if (collection_ids.contains(listBean.getCollection_id())){
                delList.remove(listBean);
            }
        }
        if (delList.size()<=0){
            caseList.clear();
            adapter.notifyDataSetChanged();
            llNoDataFragCollectionCase.setVisibility(View.VISIBLE);
            srlFragCollectionCase.setVisibility(View.GONE);
        }else{
            llNoDataFragCollectionCase.setVisibility(View.GONE);
            srlFragCollectionCase.setVisibility(View.VISIBLE);
            caseList.clear();
            caseList.addAll(delList);
            adapter.notifyDataSetChanged();
        }
    }
}
