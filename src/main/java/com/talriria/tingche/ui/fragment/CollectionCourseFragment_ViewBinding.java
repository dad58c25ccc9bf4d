/*
 * Connects the fragment's four view fields to views found by id under the given root, and clears
 * them again. Each lookup through Utils.findRequiredViewAsType fails when the id is missing or the
 * view has another type. unbind nulls the target and the fields, so a second call throws
 * IllegalStateException.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionCourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private CollectionCourseFragment target;

  @UiThread
  public CollectionCourseFragment_ViewBinding(CollectionCourseFragment target, View source) {
    this.target = target;

    target.rvContentFragCollectionCourse = Utils.findRequiredViewAsType(source, R.id.rv_content_frag_collection_course, "field 'rvContentFragCollectionCourse'", RecyclerView.class);
    target.btnViewOtherFragCollectionCourse = Utils.findRequiredViewAsType(source, R.id.btn_view_other_frag_collection_course, "field 'btnViewOtherFragCollectionCourse'", Button.class);
    target.llNoDataFragCollectionCourse = Utils.findRequiredViewAsType(source, R.id.ll_no_data_frag_collection_course, "field 'llNoDataFragCollectionCourse'", LinearLayout.class);
    target.srlFragCollectionCourse = Utils.findRequiredViewAsType(source, R.id.srl_frag_collection_course, "field 'srlFragCollectionCourse'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.rvContentFragCollectionCourse = null;
    target.btnViewOtherFragCollectionCourse = null;
    target.llNoDataFragCollectionCourse = null;
    target.srlFragCollectionCourse = null;
  }
}
