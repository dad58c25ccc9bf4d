/*
 * Binds ChooseAreaActivity's view fields, including its RecyclerView, overlay TextView and
 * LetterListView, to the views with matching ids under a root view, and unbind() sets every one of
 * them back to null. The binding holds the activity in target from construction until unbind(),
 * which may run only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.LetterListView;

public class ChooseAreaActivity_ViewBinding implements Unbinder {
  private ChooseAreaActivity target;

  @UiThread
  public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target) {
    // Searches from the window's decor view, so the layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target, View source) {
    this.target = target;

    // Each lookup reports the quoted field description if the id is missing; the typed variant
    // also checks the view's class, while topView stays a plain View.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.rvContentActChooseArea = Utils.findRequiredViewAsType(source, R.id.rvContent_act_choose_area, "field 'rvContentActChooseArea'", RecyclerView.class);
    target.tvOverLayActChooseArea = Utils.findRequiredViewAsType(source, R.id.tvOverLay_act_choose_area, "field 'tvOverLayActChooseArea'", TextView.class);
    // LetterListView is the app's own widget, bound the same way as the framework views.
    target.mlvContentActChooseArea = Utils.findRequiredViewAsType(source, R.id.mlvContent_act_choose_area, "field 'mlvContentActChooseArea'", LetterListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAreaActivity target = this.target;
    // Once target is null, any further unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after release.
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbarRightIv = null;
    target.commonToolbar = null;
    target.rvContentActChooseArea = null;
    target.tvOverLayActChooseArea = null;
    target.mlvContentActChooseArea = null;
  }
}
