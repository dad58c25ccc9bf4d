/*
 * Holds a list of strings for a list view; updateList swaps the whole list and redraws, while
 * convert binds nothing, so rows show the layout as inflated.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FileAdapter(Context context, int layoutResId, List<String> files) {
        super(layoutResId, files);
    }

    public void updateList(List<String> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

    }
}
