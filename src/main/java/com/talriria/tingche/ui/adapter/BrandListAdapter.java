/*
 * Lists car brands with an optional logo and a name. In type 1, tapping a row toggles a check
 * mark. The selection lives in each bean's select flag, inside the list given to the constructor.
 * The adapter keeps that list as brands and also passes it to the base adapter, so updateList and
 * toggleSelect change exactly what the rows display.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.CarBrand;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class BrandListAdapter extends BaseQuickAdapter<CarBrand.CarBrandObj.BrandBean, BaseViewHolder> {

    private Context context;
    /**
     * This is the same list object as the base adapter's data.
     */
    private List<CarBrand.CarBrandObj.BrandBean> brands;
    private int type;
    private boolean showLogo;

    public BrandListAdapter(Context context, int layoutId, List<CarBrand.CarBrandObj.BrandBean> data, int type, boolean showLogo) {
        super(layoutId, data);
        this.context = context;
        brands = data;
        this.type = type;
        this.showLogo = showLogo;
    }

    /**
     * Flips the tapped bean's flag and rebinds only that row, so its check box shows the new
     * state.
     */
    private void toggleSelect(BaseViewHolder helper, CarBrand.CarBrandObj.BrandBean item, View v) {

        int pos = helper.getLayoutPosition();

        if (item.isSelect()) {
            brands.get(pos).setSelect(false);
        } else {
            brands.get(helper.getLayoutPosition()).setSelect(true);
        }
        notifyItemChanged(pos);
    }

    public void updateList(List<CarBrand.CarBrandObj.BrandBean> list) {
        // Emptied and refilled in place because the base adapter reads this same list.
        brands.clear();
        brands.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrand.CarBrandObj.BrandBean item) {
        String img, brandName;

        img = item.getImg_url();
        brandName = item.getItem_name();

        if (showLogo) {
            ImageLoader.loadCarType(context, img, (ImageView) helper.getView(R.id.iv_logo));
            helper.setVisible(R.id.iv_logo,true);
        } else {
            // setGone with false makes the logo GONE, so it takes no space in the row.
            helper.setGone(R.id.iv_logo, false);
        }

        helper.setText(R.id.tv_car_brand, TextUtils.isEmpty(brandName) ? "" : brandName);

        // Only type 1 rows get a check box and a tap handler; other types show just the name and
        // logo.
        if (type == 1) {

            if (item.isSelect()) {
                helper.setChecked(R.id.tv_check, true);
            } else {
                helper.setChecked(R.id.tv_check, false);
            }

            // The listener is set again on every bind so it captures the item now bound to this
            // recycled view.
            helper.itemView.setOnClickListener(v -> toggleSelect(helper, item, v));
            helper.setVisible(R.id.tv_check, true);

        }
    }


}
