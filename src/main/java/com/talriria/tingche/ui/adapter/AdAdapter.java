/*
 * Shows one ad banner slot in a delegate-adapter layout. updateList copies the banners into a
 * private list. onBindViewHolder then either loads the banner image and makes the slot open it on
 * tap, or shrinks the slot to zero height when no banner exists for the position. getItemCount is
 * fixed at one, so only the first banner in the list is ever displayed.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.BannerBean;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdAdapter extends BaseDelegateAdapter {

    /**
     * Holds its own copy of the banners; updateList replaces the contents instead of keeping the
     * caller's list.
     */
    List<BannerBean> banners = new ArrayList<>();

    public AdAdapter(Context context, LayoutHelper layoutHelper, int layoutResId, int count, int viewType) {
        super(context, layoutHelper, layoutResId, count, viewType);
    }

    /**
     * The argument must be non-null because addAll reads it; an empty list makes the next bind
     * collapse the slot.
     */
    public void updateList(List<BannerBean> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With a single item only position 0 reaches this check, so it is true exactly when at
        // least one banner is loaded.
        if (banners.size() > 0 && position < banners.size()) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(layoutParams);
            final BannerBean banner = banners.get(position);
            String url = banners.get(position).getImg();
            ImageLoader.load(mContext, url, (ImageView) holder.getView(R.id.iv_ad));

            // The banner captured in this bind is the one passed to bannerJump; the null check
            // guards a null element in the list.
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (banner != null) {
                        AppUtil.bannerJump(mContext, banner);
                    }
                }
            });
        } else {
            // no banner for this slot: collapse the item
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // One row whatever banners.size() is, so the slot exists before data arrives and the else
        // branch hides it.
        return 1;
    }
}
