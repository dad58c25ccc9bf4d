/*
 * Puts a vertical list with grey dividers into fragment_recyclerview and attaches anchorAdapter to
 * it in initView, the only hook with a body. No presenter, loading view or immersion bar is used,
 * and nothing here fetches data, so the list shows whatever anchorAdapter holds.
 */
package com.talriria.tingche.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.base.BaseFragment;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.CourseBean;
import com.talriria.tingche.ui.adapter.AnchorInfoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AnchorCourseFragment  extends BaseFragment {

    private AnchorInfoAdapter anchorAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    private List<CourseBean> courseList;


    public static AnchorCourseFragment newInstance() {
        return new AnchorCourseFragment();
    }
    @Override
    protected boolean showLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }


    @Override
    protected void initView() {
        // Vertical and not reversed, so items run from top to bottom.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Draws a divider between rows in tc_text_grey, built with the same arguments as in the
        // album list.
        mRecyclerview.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey));
        // Runs after the views are bound, because mRecyclerview must be non-null here.
        mRecyclerview.setAdapter(anchorAdapter);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void processError(String msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
