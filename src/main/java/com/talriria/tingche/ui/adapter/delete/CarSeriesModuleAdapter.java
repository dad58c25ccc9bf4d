/*
 * Shows car series in a horizontally paged grid nested inside one vlayout row. update replaces the
 * list, marks the data as changed and asks for a rebind. On bind, the inner RecyclerView gets a
 * pager layout, a snap helper and a CarSeriesAdapter over seriesList. This setup runs the first
 * time or whenever that view has no adapter; later binds only refresh the inner adapter when the
 * changed flag is set.
 */
package com.talriria.tingche.ui.adapter.delete;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.widget.pagerlayoutmanager.PagerGridLayoutManager;
import com.talriria.tingche.baseLib.widget.pagerlayoutmanager.PagerGridSnapHelper;
import com.talriria.tingche.http.bean.dev.HomeDataBean;
import com.talriria.tingche.ui.adapter.CarSeriesAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesModuleAdapter extends BaseDelegateAdapter {
    /**
     * This list is what CarSeriesAdapter is built over.
     */
    private List<HomeDataBean.CarSeriesBean> seriesList = new ArrayList<>();
    private CarSeriesAdapter seriesAdapter;
    private boolean seriesInitialized;
    private boolean dataChanged;

    public CarSeriesModuleAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int count, int viewType) {
        super(context, layoutHelper, layoutRes, count, viewType);
    }

   public void update(List<HomeDataBean.CarSeriesBean> list) {
        seriesList.clear();
        seriesList.addAll(list);
        dataChanged = true;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The row count comes from the base count, so an empty list, or a position at or past the
        // list size, binds nothing.
        if (seriesList.size()>0 && position < seriesList.size()) {
            RecyclerView rvModule = holder.getView(R.id.rv_hoindex_module);
            // Setup runs again when the holder's RecyclerView has no adapter, as with a newly
            // created row, even after the first setup.
            if (!seriesInitialized || rvModule.getAdapter() == null) {
                RecyclerView.LayoutManager manager = new PagerGridLayoutManager(1, 5, PagerGridLayoutManager.HORIZONTAL);
                rvModule.setLayoutManager(manager);
                PagerGridSnapHelper pagerGridSnapHelper=new PagerGridSnapHelper();
                //将PagerGridSnapHelper绑定到RecyclerView
                pagerGridSnapHelper.attachToRecyclerView(rvModule);
                // The inner adapter is created once and reused for any later row view.
                if (seriesAdapter == null) {
                    seriesAdapter = new CarSeriesAdapter(mContext, R.layout.vlayout_item_recommend_module, seriesList);
                }
                rvModule.setAdapter(seriesAdapter);
                seriesInitialized = true;
            } else {
                if (dataChanged) {
                    seriesAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
