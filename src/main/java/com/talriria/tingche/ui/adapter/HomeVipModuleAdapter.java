/*
 * Shows each VIP module entry as a row whose only bound content is the class name. The context
 * argument is accepted but neither used nor kept.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.dev.HomeVipBean;

import java.util.List;

public class HomeVipModuleAdapter extends BaseQuickAdapter<HomeVipBean.JsListBean, BaseViewHolder> {


    public HomeVipModuleAdapter(Context context, int layoutResId, List<HomeVipBean.JsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVipBean.JsListBean item) {
        helper.setText(R.id.tv_module_name, item.getClassname());
    }
}
