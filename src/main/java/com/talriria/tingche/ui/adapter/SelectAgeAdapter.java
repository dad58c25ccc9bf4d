/*
 * Shows age-range options, marking the selected one with a visible arrow and a selected text state
 * taken from each item's `isSelectState`.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.AgeBean;

import java.util.List;

public class SelectAgeAdapter extends BaseQuickAdapter<AgeBean, BaseViewHolder> {


    public SelectAgeAdapter(Context context, int layoutResId, List<AgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgeBean item) {
        helper.setText(R.id.tv_type_age,item.getTypeAge());
        // The adapter never changes `selectState` itself, so the caller must update the beans and
        // notify for the highlight to move.
        if(item.isSelectState()){
            helper.setVisible(R.id.tv_arrow,true);
             helper.getView(R.id.tv_type_age).setSelected(true);
        }else{
             helper.setVisible(R.id.tv_arrow,false);
             helper.getView(R.id.tv_type_age).setSelected(false);

        }
    }
}
