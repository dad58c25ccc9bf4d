/*
 * Finds the views of the introduction editor by id, assigns them to the activity's fields and
 * routes clicks on the left and right toolbar labels to its onViewClicked. The two clickable views
 * are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields. unbind may run only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class ModifyIntroActivity_ViewBinding implements Unbinder {
  private ModifyIntroActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own field is nulled before
   * that.
   */
  private View leftTvView;

  private View rightTvView;

  @UiThread
  public ModifyIntroActivity_ViewBinding(ModifyIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyIntroActivity_ViewBinding(final ModifyIntroActivity target, View source) {
    this.target = target;

    View view;
    // top_view is looked up as a plain View, since the activity only passes it to the status bar
    // setup.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    view = Utils.findRequiredView(source, R.id.common_toolbar_left_tv, "field 'tvTitleLeft' and method 'onViewClicked'");
    target.tvTitleLeft = Utils.castView(view, R.id.common_toolbar_left_tv, "field 'tvTitleLeft'", TextView.class);
    leftTvView = view;
    // Clicks pass through a debouncing listener, so a tap arriving right after another one is
    // dropped rather than running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv' and method 'onViewClicked'");
    target.mCommonToolbarRightTv = Utils.castView(view, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ModifyIntroActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tvTitleLeft = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbar = null;
    target.mEtContent = null;

    // Detaching the listeners removes the views' references back to the activity that the
    // anonymous listeners hold.
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
