/*
 * Binds DataFindFaultActivity's annotated fields to views in its layout by id, and routes clicks
 * on the four category check boxes to onViewClicked. The constructor must run after the activity's
 * content view is set, because every lookup is required and fails if the id is absent or the view
 * has the wrong type. unbind undoes the work in reverse: it nulls the activity's fields, then
 * detaches the click listeners through separately kept view references. After that the binding
 * cannot be reused.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class DataFindFaultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the marker that bindings are
   * already cleared.
   */
  private DataFindFaultActivity target;

  /**
   * These four references are held apart from the activity's fields because unbind nulls those
   * fields before it removes the listeners.
   */
  private View viewCtvFaultTitle;

  private View viewCtvFaultContent;

  private View viewCtvFaultIcon;

  private View viewCtvFaultOther;

  @UiThread
  public DataFindFaultActivity_ViewBinding(DataFindFaultActivity target) {
    // Uses the window's decor view as the search root, so ids from both the toolbar layout and the
    // content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataFindFaultActivity_ViewBinding(final DataFindFaultActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description string names both the field and the click method, so a missing view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.ctv_fault_title, "field 'mCtvFaultTitle' and method 'onViewClicked'");
    // castView fails with an error naming the field when the view with this id is not a
    // CheckedTextView.
    target.mCtvFaultTitle = Utils.castView(view, R.id.ctv_fault_title, "field 'mCtvFaultTitle'", CheckedTextView.class);
    viewCtvFaultTitle = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the
    // tapped view, whose id onViewClicked uses to choose the category.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvFaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_fault_title, "field 'mTvFaultTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_fault_content, "field 'mCtvFaultContent' and method 'onViewClicked'");
    target.mCtvFaultContent = Utils.castView(view, R.id.ctv_fault_content, "field 'mCtvFaultContent'", CheckedTextView.class);
    viewCtvFaultContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvFaultContent = Utils.findRequiredViewAsType(source, R.id.tv_fault_content, "field 'mTvFaultContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_fault_icon, "field 'mCtvFaultIcon' and method 'onViewClicked'");
    target.mCtvFaultIcon = Utils.castView(view, R.id.ctv_fault_icon, "field 'mCtvFaultIcon'", CheckedTextView.class);
    viewCtvFaultIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvFaultIcon = Utils.findRequiredViewAsType(source, R.id.tv_fault_icon, "field 'mTvFaultIcon'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_fault_other, "field 'mCtvFaultOther' and method 'onViewClicked'");
    target.mCtvFaultOther = Utils.castView(view, R.id.ctv_fault_other, "field 'mCtvFaultOther'", CheckedTextView.class);
    viewCtvFaultOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvFaultOther = Utils.findRequiredViewAsType(source, R.id.tv_fault_other, "field 'mTvFaultOther'", AppCompatTextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFindFaultActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity, and any later unbind hits the
    // check above.
    this.target = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarRightIv = null;
    target.mToolbar = null;
    target.mCtvFaultTitle = null;
    target.mTvFaultTitle = null;
    target.mCtvFaultContent = null;
    target.mTvFaultContent = null;
    target.mCtvFaultIcon = null;
    target.mTvFaultIcon = null;
    target.mCtvFaultOther = null;
    target.mTvFaultOther = null;
    target.mEtContent = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewCtvFaultTitle.setOnClickListener(null);
    viewCtvFaultTitle = null;
    viewCtvFaultContent.setOnClickListener(null);
    viewCtvFaultContent = null;
    viewCtvFaultIcon.setOnClickListener(null);
    viewCtvFaultIcon = null;
    viewCtvFaultOther.setOnClickListener(null);
    viewCtvFaultOther = null;
  }
}
