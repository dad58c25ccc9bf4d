/*
 * Butter Knife binding for the hot area row holder. The constructor finds the two text views in
 * the row view and assigns them to the holder's fields, and unbind clears those fields again. Each
 * binding can be unbound only once, because a second call finds target already null and throws.
 */
package com.talriria.tingche.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class HotAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HotAreaAdapter.ViewHolder target;

    @UiThread
    public HotAreaAdapter$ViewHolder_ViewBinding(HotAreaAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view found is not
        // a TextView.
        target.tvAreaItemHotArea = Utils.findRequiredViewAsType(source, R.id.tv_area_item_hot_area, "field 'tvAreaItemHotArea'", TextView.class);
        target.tvPhoneItemHotArea = Utils.findRequiredViewAsType(source, R.id.tv_phone_item_hot_area, "field 'tvPhoneItemHotArea'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotAreaAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAreaItemHotArea = null;
        target.tvPhoneItemHotArea = null;
    }
}
