/*
 * Connects the views in BgMusicActivity's layout to its @BindView fields and clears them again.
 * The constructor looks up each view by id under a root view and stores it in the matching field.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class BgMusicActivity_ViewBinding implements Unbinder {
    private BgMusicActivity target;

    @UiThread
    public BgMusicActivity_ViewBinding(BgMusicActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BgMusicActivity_ViewBinding(BgMusicActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup fails if the id is missing under source or if the view is
        // not of the given class.
        target.rvContentActBgMusic = Utils.findRequiredViewAsType(source, R.id.rvContent_act_bg_music, "field 'rvContentActBgMusic'", RecyclerView.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BgMusicActivity target = this.target;
        // A second unbind on the same binding throws, because the target was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.rvContentActBgMusic = null;
        target.topView = null;
        target.commonToolbarLeftTv = null;
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbar = null;
        target.commonToolbarView = null;
    }
}
