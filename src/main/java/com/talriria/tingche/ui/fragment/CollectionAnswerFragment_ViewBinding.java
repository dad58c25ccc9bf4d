/*
 * Binds four views of CollectionAnswerFragment's layout into its fields: the answer list, a
 * button, a no-data container and the refresh layout. Each lookup uses the same id as the field's
 * @BindView annotation, so the layout must contain all four ids. unbind can run only once, and it
 * nulls every field so the fragment holds no views after it.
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

public class CollectionAnswerFragment_ViewBinding implements Unbinder {
  private CollectionAnswerFragment target;

  @UiThread
  public CollectionAnswerFragment_ViewBinding(CollectionAnswerFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView, and likewise
    // for the three lookups below.
    target.rvContentFragCollectionAnswer = Utils.findRequiredViewAsType(source, R.id.rv_content_frag_collection_answer, "field 'rvContentFragCollectionAnswer'", RecyclerView.class);
    target.btnViewOtherFragCollectionAnswer = Utils.findRequiredViewAsType(source, R.id.btn_view_other_frag_collection_answer, "field 'btnViewOtherFragCollectionAnswer'", Button.class);
    target.llNoDataFragCollectionAnswer = Utils.findRequiredViewAsType(source, R.id.ll_no_data_frag_collection_answer, "field 'llNoDataFragCollectionAnswer'", LinearLayout.class);
    target.srlFragCollectionAnswer = Utils.findRequiredViewAsType(source, R.id.srl_frag_collection_answer, "field 'srlFragCollectionAnswer'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAnswerFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that fails partway still counts as unbound.
    this.target = null;

    // All four fields are nulled, including the button and no-data container that the fragment
    // never reads.
    target.rvContentFragCollectionAnswer = null;
    target.btnViewOtherFragCollectionAnswer = null;
    target.llNoDataFragCollectionAnswer = null;
    target.srlFragCollectionAnswer = null;
  }
}
