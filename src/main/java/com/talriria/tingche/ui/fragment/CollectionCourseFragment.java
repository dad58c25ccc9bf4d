/*
 * Shows a paged, pull-to-refresh list of purchased courses, loaded through getBuyCourseData into
 * courseList, which the adapter renders directly. The first request is made only when the "from"
 * argument is "BuyHistoryActivity", while refresh and load-more request whatever the source. Page
 * 0 replaces courseList, higher pages append, and an empty page 0 swaps the list for the no-data
 * view. A host toggles edit and select-all modes, receives selection callbacks, removes items by
 * order id, and can read the live list.
 */
package com.talriria.tingche.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.CollectionCourseBean;
import com.talriria.tingche.mvp.presenter.CollectionCoursePresenter;
import com.talriria.tingche.mvp.view.CollectionCourseView;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.ui.activity.MainActivity;
import com.talriria.tingche.ui.adapter.CollectionCourseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * @Class:CollectionCourseFragment
 * @Description:收藏的课程
 */
public class CollectionCourseFragment extends BaseFragment<CollectionCourseView, CollectionCoursePresenter> implements CollectionCourseView {

    @BindView(R.id.rv_content_frag_collection_course)
    RecyclerView rvContentFragCollectionCourse;
    @BindView(R.id.srl_frag_collection_course)
    SmartRefreshLayout srlFragCollectionCourse;
    /**
     * Zero-based page index. loadMoreCourse advances it before requesting, and
     * onBuyCourseDataSuccess reads it to choose between replacing and appending.
     */
    private int page = 0;

    @BindView(R.id.btn_view_other_frag_collection_course)
    Button btnViewOtherFragCollectionCourse;

    private CollectionCourseAdapter adapter;

    @BindView(R.id.ll_no_data_frag_collection_course)
    LinearLayout llNoDataFragCollectionCourse;
    private ArrayList<CollectionCourseBean.ListBean> courseList;

    private String source;
    private OnCourseItemChooseListener chooseListener;

    public static CollectionCourseFragment newInstance(String type) {
        CollectionCourseFragment collectionCourseFragment = new CollectionCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from",type);
        collectionCourseFragment.setArguments(bundle);
        return collectionCourseFragment;
    }

    private void loadMoreCourse(RefreshLayout refreshLayout) {
        // The first load-more after page 0 requests page 1.
        page++;
        mPresenter.getBuyCourseData(page);
    }

    private void refreshCourse(RefreshLayout refreshLayout) {
        page = 0;
        // Clearing the no-more-data state lets load-more work again after a list that had ended.
        srlFragCollectionCourse.setNoMoreData(false);
        mPresenter.getBuyCourseData(page);
    }

    private void openCourse(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.isFastClick()){
            return;
        }
        // Opens the album detail screen for the item's material_id; taps that ClickUtil reports as
        // fast repeats are dropped.
        AlbumDetailActivity.launch(getContext(),courseList.get(position).getMaterial_id(),true);
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        // Same mapping as the case list: multiple selection sends -1 and false with the adapter's
        // count, and single selection sends the adapter's status, true and 1.
        adapter.setOnItemSelectedListener(new CollectionCourseAdapter.OnItemSelectedListener() {
            // Same mapping as the case list: multiple selection sends -1 and false with the
            // adapter's count, and single selection sends the adapter's status, true and 1. The
            // total is courseList.size().
            @Override
            public void onMultipleSelectedListener(int count,ArrayList<String> selectedIds) {
                if (chooseListener!=null){
                    chooseListener.onCourseItemChooseListener(-1,false,count,courseList.size(),selectedIds);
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
                    chooseListener.onCourseItemChooseListener(status,true,1,courseList.size(),selectedIds);
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> openCourse(adapter, view, position));

        srlFragCollectionCourse.setOnLoadMoreListener(refreshLayout -> loadMoreCourse(refreshLayout));
        srlFragCollectionCourse.setOnRefreshListener(refreshLayout -> refreshCourse(refreshLayout));

        btnViewOtherFragCollectionCourse.setOnClickListener(new NoDoubleClickListener() {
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
        rvContentFragCollectionCourse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        rvContentFragCollectionCourse.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));

        // courseList must be created before the adapter and before initEvent, whose callbacks read
        // its size.
        courseList = new ArrayList<>();
        adapter = new CollectionCourseAdapter(getContext(),R.layout.item_frag_collection_course,courseList);
        rvContentFragCollectionCourse.setAdapter(adapter);
    }

    /**
     * 获取课程
     * @param collectionCourseBean collectionCourseBean
     */
    @Override
    public void onBuyCourseDataSuccess(CollectionCourseBean collectionCourseBean) {
        srlFragCollectionCourse.finishRefresh();
        srlFragCollectionCourse.finishLoadMore();
        // Visibility is reset to the list first, so data arriving after an empty state shows the
        // list. Only an empty page 0 switches to the no-data view; an empty later page tells the
        // layout that no more data follows.
        srlFragCollectionCourse.setVisibility(View.VISIBLE);
        llNoDataFragCollectionCourse.setVisibility(View.GONE);
        if (collectionCourseBean != null && collectionCourseBean.getList() != null && collectionCourseBean.getList().size() > 0) {
            if (page == 0) {
                courseList.clear();
            }
            courseList.addAll(collectionCourseBean.getList());
            adapter.notifyDataSetChanged();
        } else {
            if (page == 0) {
                llNoDataFragCollectionCourse.setVisibility(View.VISIBLE);
                srlFragCollectionCourse.setVisibility(View.GONE);
            } else {
                srlFragCollectionCourse.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    protected void onReload() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_collection_course;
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
        if (getArguments() != null) {
            source = getArguments().getString("from","");
        }
        // Only the exact "BuyHistoryActivity" value triggers the first load; any other source
        // starts with an empty list.
        if ("BuyHistoryActivity".equals(source)) {
            mPresenter.getBuyCourseData(page);
        }
    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected CollectionCoursePresenter createPresenter() {
        return new CollectionCoursePresenter();
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    public interface OnCourseItemChooseListener{
        void onCourseItemChooseListener(int status ,boolean isSingle,int selectedCount,int totalCount,ArrayList<String> chooseString);
        void onNoSelectedListener();
    }

    public void setOnCourseItemChooseListener(OnCourseItemChooseListener listener){
        this.chooseListener = listener;
    }

    /**
     * There is no null check here, so the adapter from initView must already exist; setSelectedAll
     * has the same rule.
     */
    public void setEdit(boolean isEdit){
        adapter.setEdit(isEdit);
    }

    public void delAll() {

    }

    /**
     * Matches items by order_id, the id the case list stores as collection_id. courseList is
     * rebuilt from the remaining items in every case: order ids [a, b, c] minus [c] leaves [a, b],
     * and an empty result also shows the no-data view.
     */
    public void updateCourseBuyHistory(ArrayList<String> collection_ids) {
        // Removal works on a copy so courseList can be iterated without
        // ConcurrentModificationException.
        ArrayList<CollectionCourseBean.ListBean> delList = new ArrayList<>(courseList);
        for (CollectionCourseBean.ListBean listBean : courseList) {
            if (collection_ids.contains(listBean.getOrder_id())){
                delList.remove(listBean);
            }
        }
        if (delList.size()<=0){
            llNoDataFragCollectionCourse.setVisibility(View.VISIBLE);
            srlFragCollectionCourse.setVisibility(View.GONE);
        }else{
            llNoDataFragCollectionCourse.setVisibility(View.GONE);
            srlFragCollectionCourse.setVisibility(View.VISIBLE);

        }
        courseList.clear();
        courseList.addAll(delList);
        adapter.notifyDataSetChanged();
    }

    public void setSelectedAll(boolean isAll) {
        adapter.setSelectedAll(isAll);
    }

    /**
     * Returns the same list instance the adapter renders, not a copy, so a caller's changes alter
     * the adapter's data.
     */
    public ArrayList<CollectionCourseBean.ListBean> getCollectionCourseBeans() {
        return courseList;
    }
}
