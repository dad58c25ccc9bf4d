/*
 * Provides the common base for vlayout section adapters. It stores the context, layout helper,
 * item layout resource, view type and an item count given at construction. vlayout asks it for the
 * layout helper, row count and view type, and it inflates the stored layout for rows of its own
 * type. Binding does nothing here, so subclasses supply row content and some of them replace the
 * count.
 */
package com.talriria.tingche.ui.adapter.delete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    protected final Context mContext;
    private final LayoutHelper layoutHelper;
    private final int layoutRes;
    private final int viewType;
    /**
     * Row count reported by getItemCount unless a subclass overrides it.
     */
    protected int mCount;
    protected boolean isShowChangeAnim;
    protected boolean isHideDivider;
    private List data;


    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int count, int viewType) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutRes;
        this.mCount = count;
        this.viewType = viewType;
    }
    public BaseDelegateAdapter(Context context, List data, LayoutHelper layoutHelper, int layoutRes, int count, int viewType) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.layoutRes = layoutRes;
        this.mCount = count;
        this.viewType = viewType;
        this.data = data;
    }

    public void hideLayout() {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the view type given at construction gets an inflated row; attachToRoot false leaves
        // adding the view to the RecyclerView.
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false));
        }
        return null;
    }

    /**
     * Clearing the flag and notifying makes every row bind again.
     */
    public void hideChangeAnim() {
        this.isShowChangeAnim = false;
        notifyDataSetChanged();
    }

    public void hideTopDivider() {
        this.isHideDivider = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, which matches the one onCreateViewHolder inflates
        // for.
        return viewType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }
}
