/*
 * Connects an AlbumChooseCaseAdapter.ViewHolder to its item layout. The constructor looks up four
 * text views in the source view by id and stores them in the holder's fields, and unbind clears
 * those fields again. Each binding object can be unbound only once; a second call throws.
 */
package com.talriria.tingche.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class AlbumChooseCaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumChooseCaseAdapter.ViewHolder target;

  @UiThread
  public AlbumChooseCaseAdapter$ViewHolder_ViewBinding(AlbumChooseCaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is not a TextView.
    target.mTvCourseItemCourseVideoDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_item_course_video_detail, "field 'mTvCourseItemCourseVideoDetail'", TextView.class);
    target.mTvTitleItemCourseVideoDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_item_course_video_detail, "field 'mTvTitleItemCourseVideoDetail'", TextView.class);
    target.mTvPlayNumItemCourseVideoDetail = Utils.findRequiredViewAsType(source, R.id.tv_play_num_item_course_video_detail, "field 'mTvPlayNumItemCourseVideoDetail'", TextView.class);
    target.mTvDateItemCourseVideoDetail = Utils.findRequiredViewAsType(source, R.id.tv_date_item_course_video_detail, "field 'mTvDateItemCourseVideoDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumChooseCaseAdapter.ViewHolder target = this.target;
    // target is set to null just below, so this guard turns a repeated unbind into an
    // IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseItemCourseVideoDetail = null;
    target.mTvTitleItemCourseVideoDetail = null;
    target.mTvPlayNumItemCourseVideoDetail = null;
    target.mTvDateItemCourseVideoDetail = null;
  }
}
