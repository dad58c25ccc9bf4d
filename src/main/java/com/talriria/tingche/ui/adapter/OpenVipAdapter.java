/*
 * Fills one row per VIP privilege, using the icon, name and description that each `OpenVipBean`
 * carries.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.OpenVipBean;

import java.util.List;

public class OpenVipAdapter extends BaseQuickAdapter<OpenVipBean,BaseViewHolder> {
    private Context context;

    public OpenVipAdapter(Context context, int layoutResId, @Nullable List<OpenVipBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenVipBean item) {
        // `getPrivilegeIcon` is passed straight to `setImageResource`, so it must return a
        // drawable resource id rather than a URL.
        helper.setImageResource(R.id.iv_privilege_item_opn_vip_privilege,item.getPrivilegeIcon())
                .setText(R.id.tv_title_item_open_vip_privilege,item.getPrivilegeName())
                .setText(R.id.tv_content_item_open_vip_privilege,item.getPrivilegeContent());
    }
}
