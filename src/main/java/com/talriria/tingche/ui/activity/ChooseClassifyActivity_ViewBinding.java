/*
 * Connects the views of a ChooseClassifyActivity to its @BindView fields and later clears them.
 * The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor takes any root view and assigns each field by its id. unbind sets those same fields
 * to null so the activity stops holding the views.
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

public class ChooseClassifyActivity_ViewBinding implements Unbinder {
  private ChooseClassifyActivity target;

  @UiThread
  public ChooseClassifyActivity_ViewBinding(ChooseClassifyActivity target) {
    // The views can only be found here if the activity's content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClassifyActivity_ViewBinding(ChooseClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted string, when the id is
    // missing from the layout or the view is not of the given class.
    target.mRvActChooseClassify = Utils.findRequiredViewAsType(source, R.id.rv_act_choose_classify, "field 'mRvActChooseClassify'", RecyclerView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mCommonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'mCommonToolbarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassifyActivity target = this.target;
    // target is set to null below, so a second unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvActChooseClassify = null;
    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarRightIv = null;
    target.mCommonToolbar = null;
    target.mCommonToolbarView = null;
  }
}
