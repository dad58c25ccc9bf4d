/*
 * Finds the nickname editor's views by id, assigns them to the activity's fields and forwards
 * clicks on the left and right toolbar labels to its onViewClicked. The delete icon is only looked
 * up here; the activity attaches its click handler itself. The clickable labels are also kept in
 * this object so that unbind can remove their listeners after clearing the fields, and unbind may
 * run only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  /**
   * Kept so unbind can detach the listener even after the activity's field is nulled.
   */
  private View leftTvView;

  private View rightTvView;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    view = Utils.findRequiredView(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv' and method 'onViewClicked'");
    target.mCommonToolbarLeftTv = Utils.castView(view, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    leftTvView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap on save reaches onViewClicked once.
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
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", AppCompatEditText.class);
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // quoted field.
    target.ivDelNickName = Utils.findRequiredViewAsType(source, R.id.iv_del_activity_modify_nick_name, "field 'ivDelNickName'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbar = null;
    target.mEtNickname = null;
    target.ivDelNickName = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
