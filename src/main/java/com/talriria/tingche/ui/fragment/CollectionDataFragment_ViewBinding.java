/*
 * Looks up the fragment's five views in the inflated layout and assigns them to its @BindView
 * fields, then clears those fields again on unbind.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CollectionDataFragment target;

  @UiThread
  public CollectionDataFragment_ViewBinding(CollectionDataFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent or the view has
    // another type, and it names the field in its message.
    target.rvContentFragCollectionData = Utils.findRequiredViewAsType(source, R.id.rv_content_frag_collection_data, "field 'rvContentFragCollectionData'", RecyclerView.class);
    target.btnViewOtherFragCollectionData = Utils.findRequiredViewAsType(source, R.id.btn_view_other_frag_collection_data, "field 'btnViewOtherFragCollectionData'", Button.class);
    target.llNoDataFragCollectionData = Utils.findRequiredViewAsType(source, R.id.ll_no_data_frag_collection_data, "field 'llNoDataFragCollectionData'", LinearLayout.class);
    target.srlFragCollectionData = Utils.findRequiredViewAsType(source, R.id.srl_frag_collection_data, "field 'srlFragCollectionData'", SmartRefreshLayout.class);
    target.tvNoDataContentFragCollectionData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_content_frag_collection_data, "field 'tvNoDataContentFragCollectionData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDataFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references means the fragment holds no views once its layout is gone.
    target.rvContentFragCollectionData = null;
    target.btnViewOtherFragCollectionData = null;
    target.llNoDataFragCollectionData = null;
    target.srlFragCollectionData = null;
    target.tvNoDataContentFragCollectionData = null;
  }
}
