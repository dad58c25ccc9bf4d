/*
 * Splits the spacing between the columns so that every cell loses the same width, and puts spacing
 * above every row except the first.
 */
package com.talriria.tingche.baseLib.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: spacing between columns and between rows, none at the
 * outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position (-1) and gets no offsets.
        if (position < 0) return;
        int column = position % spanCount;
        // With spacing 30 and 3 columns, the left and right offsets are 0 and 20, 10 and 10, then
        // 20 and 0. Each cell loses 20, and each gap between cells is 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
    }
}
