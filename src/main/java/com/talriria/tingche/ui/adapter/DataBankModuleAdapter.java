/*
 * Binds column entries to module tiles, each showing a class name over a background image.
 * updateModule swaps in a new set of columns and redraws.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.v1.basictypebean.Column;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class DataBankModuleAdapter extends BaseQuickAdapter<Column, BaseViewHolder> {

    /**
     * Holds the list given to the constructor, which is also handed to the library as the row
     * data.
     */
    private List<Column> columns;
    private Context context;

    public DataBankModuleAdapter(Context context, int layoutResId, List<Column> data) {
        super(layoutResId, data);
        this.context = context;
        columns = data;
    }

    /**
     * Clears and refills that list in place, so it must be mutable. The argument must be non-null.
     */
    public void updateModule(List<Column> list) {
        columns.clear();
        columns.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Column item) {
        String class_name = item.getClass_name();
        String img_url = item.getImg_url();
        helper.setText(R.id.tv_module_name, TextUtils.isEmpty(class_name) ? "" : class_name);
        // Uses the context stored by the constructor rather than the library's mContext.
        ImageLoader.load(context, img_url, (ImageView) helper.getView(R.id.iv_module_bg));
    }
}
