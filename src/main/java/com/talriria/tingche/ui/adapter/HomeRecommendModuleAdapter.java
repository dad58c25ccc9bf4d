/*
 * Shows each column as a tile with its name and background image, and opens a screen when a tile
 * is tapped. convert binds a tile and installs a click listener that calls onColumnClick. That
 * method drops rapid repeat taps and logs an analytics event with the column name. It then opens
 * the column's URL in the web page activity or, when there is no URL, the sub-list screen for its
 * class id and types. The adapter keeps the same list object it gave the base class, so
 * updateModule changes the displayed data in place.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.ClickUtil;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.activity.SubActivity;
import com.talriria.tingche.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecommendModuleAdapter extends BaseQuickAdapter<Column, BaseViewHolder> {

    private Context context;
    /**
     * This is the same list object as the base adapter's data, so changing it changes what is
     * displayed.
     */
    private List<Column> columns;


    public HomeRecommendModuleAdapter(Context context, int layoutResId, List<Column> data) {
        super(layoutResId, data);
        this.context = context;
        this.columns = data;
    }

    private void onColumnClick(Column column, String url, String title, View view) {

        // Returning before the analytics call means a tap rejected as too fast is neither counted
        // nor acted on.
        if (ClickUtil.isFastClick()) return;

        Map<String, String> contentMap = new HashMap<>();
        contentMap.put("type", column.getClass_name());
        MobclickAgent.onEvent(TcApplication.getContxt(), "cl_colum", contentMap);

        String class_id = column.getClass_id();
        String types = column.getTypes();

        if (StringUtil.isNotEmpty(url)) {
            H5Activity.launch(context, title, url, false, "", "", true);

        } else {
            SubActivity.startTargetActivity(context, title, class_id
                    , types);
        }

    }


    public void updateModule(List<Column> columns_) {
        // Clearing runs before the copy, so columns_ must be a different list object from the one
        // passed to the constructor.
        columns.clear();
        columns.addAll(columns_);
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, Column item) {
        String class_name = item.getClass_name();
        String img_url = item.getImg_url();
        if (StringUtil.isEmpty(class_name)) {
            // A missing name shows a fixed placeholder label, and the same text becomes the page
            // title when the tile is tapped.
            class_name = "暂无标题";
        }
        final String url = item.getUrl();
        final String title = class_name;
        helper.setText(R.id.tv_module_name, class_name);
        ImageLoader.load(context, img_url, (ImageView) helper.getView(R.id.iv_module_bg));
        helper.itemView.setOnClickListener((View v) -> onColumnClick(item, url, title, v));
    }
}
