/*
 * Binds each ClassListBean row to a title and a remotely loaded icon, and makes the whole row
 * clickable. A tap on a type 1 item opens its url in the in-app web page screen under the item's
 * title. Any other type goes to a mini program identified by the item's originalid, with the url
 * passed along.
 */
package com.talriria.tingche.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.ClassListBean;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;

public class ColumnTwoListAdapter extends BaseQuickAdapter<ClassListBean, BaseViewHolder> {

    public ColumnTwoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean classListBean) {
        helper.setText(R.id.mTvTitle, classListBean.getTitle());
        ImageLoader.load(mContext, classListBean.getImg(), (ImageView) helper.getView(R.id.mIvIcon));
        helper.itemView.setOnClickListener(v -> handleItemClick(classListBean, v));
    }

    private void handleItemClick(ClassListBean classListBean, View v) {
        // Only type 1 is tested, so every other value, including unexpected ones, takes the mini
        // program path.
        if (classListBean.getType() == 1) {
            H5Activity.launch(mContext, classListBean.getTitle(), classListBean.getUrl(), false, "", "", true);
        } else {
            AppUtil.jumpToMiniProgram(mContext, classListBean.getOriginalid(), classListBean.getUrl());
        }
    }
}
