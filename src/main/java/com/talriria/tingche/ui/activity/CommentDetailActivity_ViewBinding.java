/*
 * Fills the activity's bound view fields by looking up each id inside a source view, and clears
 * them again on unbind. Each lookup fails at once if the view is missing or has the wrong type.
 * The target reference is kept only until unbind, so a second unbind is rejected.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Without an explicit source, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name is used in that error message.
    target.srlContentActCommentDetail = Utils.findRequiredViewAsType(source, R.id.srl_content_act_comment_detail, "field 'srlContentActCommentDetail'", SmartRefreshLayout.class);
    target.rvContentActCommentDetail = Utils.findRequiredViewAsType(source, R.id.rvContent_act_comment_detail, "field 'rvContentActCommentDetail'", RecyclerView.class);
    target.tvCommentActCommentDetail = Utils.findRequiredViewAsType(source, R.id.tv_comment_act_comment_detail, "field 'tvCommentActCommentDetail'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
    target.tvNoDataActCommentDetail = Utils.findRequiredViewAsType(source, R.id.tv_no_data_act_comment_detail, "field 'tvNoDataActCommentDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once unbind has been
    // called.
    target.srlContentActCommentDetail = null;
    target.rvContentActCommentDetail = null;
    target.tvCommentActCommentDetail = null;
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbarRightIv = null;
    target.commonToolbar = null;
    target.commonToolbarView = null;
    target.tvNoDataActCommentDetail = null;
  }
}
