/*
 * Lists search history strings, one per row, each with a delete icon whose taps go to the base
 * adapter's child-click listener instead of being handled here.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;

import java.util.List;

public class HomeSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public HomeSearchHistoryAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_search_history, item);

        // This only registers the icon, and the callback set by the owner receives the tap
        // together with the row.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
