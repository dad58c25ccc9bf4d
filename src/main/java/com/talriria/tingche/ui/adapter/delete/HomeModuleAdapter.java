/*
 * Shows a list of Column entries as swipeable menu pages with a page indicator, inside one vlayout
 * row. update replaces the list and requests a rebind. Each bind hands the whole list to the
 * PageMenuLayout, sizes the indicator to the page count that results, and keeps the indicator in
 * step with page changes.
 */
package com.talriria.tingche.ui.adapter.delete;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.talriria.tingche.widget.pagerindicator.MyPageMenuViewHolderCreator;
import com.orhanobut.logger.Logger;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleAdapter extends BaseDelegateAdapter {
    private List<Column> columns = new ArrayList<>();

    public HomeModuleAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int count, int viewType) {
        super(context, layoutHelper, layoutRes, count, viewType);
    }

    public void update(List<Column> list) {
        columns.clear();
        columns.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Logger.d("pos:" + position);
        PageMenuLayout mPageMenuLayout =  holder.getView(R.id.pagemenu);
        IndicatorView indicator = holder.getView(R.id.mIndicator);
        MyPageMenuViewHolderCreator myPageMenuViewHolderCreator =  new MyPageMenuViewHolderCreator();
        // Every bound row gets all columns regardless of its position, and the page count read
        // next depends on this call having run first.
        mPageMenuLayout.setPageDatas(columns,myPageMenuViewHolderCreator);
        indicator.setIndicatorCount(mPageMenuLayout.getPageCount());
        mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentIndicator(position);
            }
        });
    }
}
