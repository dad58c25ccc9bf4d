/*
 * Fills a single ad slot in a vlayout-based page with the first banner image, and collapses the
 * slot to zero height when there are no banners. update replaces the kept banner list and redraws.
 * The row count and layout come from the constructor arguments passed to the base delegate
 * adapter.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdAdapter extends BaseDelegateAdapter {
    /**
     * Held by this adapter, separate from any data in the base adapter; update empties and refills
     * it.
     */
    List<BannerBean> bannerList = new ArrayList<>();

    public HomeNewsAdAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
    }

    public void update(List<BannerBean> datas) {
        bannerList.clear();
        bannerList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Base binding runs first, then the image and height below are applied over it.
        super.onBindViewHolder(holder, position);
        if (bannerList.size() > 0) {
            // Only the first banner is ever shown, whatever the position.
            String img = bannerList.get(0).getImg();
            ImageView imageView = (ImageView) holder.getView(R.id.iv_ad);
            ImageLoader.load(mContext, img, imageView);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Restores the height that the empty case set to zero.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Zero height hides the row while keeping it in the layout, so a later update that
            // brings banners can restore it.
            params.height = 0;
            holder.itemView.setLayoutParams(params);
        }

    }
}
