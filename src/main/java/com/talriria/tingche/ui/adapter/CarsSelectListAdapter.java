/*
 * Shows a two-level expandable list in which brand rows, each with a logo and title, expand or
 * collapse the car type rows beneath them. The constructor ties each view type to its own layout,
 * and the base multi-item adapter picks the layout from each entity's item type. Tapping a brand
 * row calls the base adapter's expand or collapse at that row's position, while type rows show
 * only their title.
 */
package com.talriria.tingche.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.dev.CarBrandBean;
import com.talriria.tingche.http.bean.dev.CarTypeBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class CarsSelectListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Entities must return these item type values for the matching layout and binding branch to be
     * used.
     */
    public static final int TYPE_LEVEL_BRAND = 0;
    public static final int TYPE_LEVEL_TYPE = 1;

    public CarsSelectListAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_BRAND, R.layout.item_car_brand);
        addItemType(TYPE_LEVEL_TYPE, R.layout.item_car_type);

    }

    private void toggleExpand(BaseViewHolder helper, CarBrandBean item, View v) {

        // The adapter position reflects rows already added or removed by earlier expands, so it
        // matches this brand's place in the current data.
        int pos = helper.getAdapterPosition();
        Log.d(BaseQuickAdapter.TAG, "Level 0 item pos: " + pos);
        // The bean's expanded flag picks the direction, so a second tap undoes the first.
        if (item.isExpanded()) {
            collapse(pos);
        } else {
            expand(pos);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_BRAND:
                // This cast holds only if every entity with item type 0 is a CarBrandBean.
                CarBrandBean brand = (CarBrandBean) item;
                helper.setText(R.id.tv_car_brand, brand.title);
                ImageLoader.loadThirdPic(mContext, brand.logo, (ImageView) helper.getView(R.id.iv_logo));
                helper.itemView.setOnClickListener(v -> {
                    toggleExpand(helper, brand, v);
                });
                break;
            case TYPE_LEVEL_TYPE:
                // This cast holds only if every entity with item type 1 is a CarTypeBean.
                CarTypeBean type = (CarTypeBean) item;
                helper.setText(R.id.tv_car_type, type.title);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                break;
            default:
                break;
        }
    }


}
