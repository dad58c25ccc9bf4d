/*
 * Places items in pages of cells and scrolls them by a single pixel offset along one axis.
 * onMeasure takes the height from item 0 when the height is not exact. onLayoutChildren and
 * scrollBy clamp offset to 0..maxOffset() and then call fill, which lays out only the pages that
 * overlap the view. The package-private page helpers read offset and the view size, so
 * PagerGridSnapHelper can choose a page start and reach it.
 */
package com.talriria.tingche.baseLib.widget.pagerlayoutmanager;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays the items out in pages of rows x columns cells, filled row by row, the pages side by side
 * (HORIZONTAL) or one under the other (VERTICAL). Each page is as large as the RecyclerView; when
 * its height is not fixed, the rows take the first item's height. PagerGridSnapHelper stops the
 * scrolling on page edges.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * Scroll distance in pixels from the start of page 0 along the scroll axis.
     */
    private int offset;
    /**
     * Height of item 0 when the measured height was not exact, otherwise 0; fill uses it as the
     * cell height only in HORIZONTAL.
     */
    private int itemHeight;

    /**
     * rows and columns must be above zero, since the page size, onMeasure and fill all divide by
     * them.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // false makes RecyclerView call the onMeasure below instead of measuring by its children.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        itemHeight = 0;
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY) {
            if (state.getItemCount() > 0) {
                View first = recycler.getViewForPosition(0);
                int itemWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
                first.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                itemHeight = first.getMeasuredHeight();
                recycler.recycleView(first);
            }
            int wanted = itemHeight * rows + getPaddingTop() + getPaddingBottom();
            // Example: item height 120, 2 rows and padding 10 + 10 want 260. Under AT_MOST 200 the
            // view gets 200, under UNSPECIFIED it gets 260. With no items, only the padding is
            // wanted.
            height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // The item count or the view size may have shrunk since the last scroll, so offset is
        // clamped again before the layout.
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the item's page, capped at the last page's start; requestLayout
        // then clamps the offset and fills.
        offset = Math.min(pageOf(position) * pageExtent(), maxOffset());
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Points backward only when the page starts before the current offset; a page starting at
        // or after it points forward.
        int direction = pageOf(targetPosition) * pageExtent() < offset ? -1 : 1;
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    int getPageSize() {
        return rows * columns;
    }

    /**
     * The page that covers most of the view now.
     */
    int getNearestPage() {
        int extent = pageExtent();
        // Example: with extent 1000, offset 1499 gives page 1 and offset 1500 gives page 2. An
        // extent of 0, as before layout, gives page 0.
        return extent == 0 ? 0 : (offset + extent / 2) / extent;
    }

    int getCurrentPage() {
        int extent = pageExtent();
        return extent == 0 ? 0 : offset / extent;
    }

    int getPageCount() {
        // Ceiling division: 10 items with 2 x 3 cells give (10 + 5) / 6 = 2 pages; no items give
        // 0.
        return (getItemCount() + getPageSize() - 1) / getPageSize();
    }

    boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }

    /**
     * The scroll left to bring the page to the view's start.
     */
    int distanceToPage(int page) {
        return page * pageExtent() - offset;
    }

    int pageOf(int position) {
        return position / getPageSize();
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) return 0;
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        // Returning less than delta at either end tells RecyclerView that the scroll stopped
        // there. Example: offset 900, maxOffset 1000 and delta 300 consume 100.
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    private int pageExtent() {
        return orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxOffset() {
        return Math.max(0, (getPageCount() - 1) * pageExtent());
    }

    /**
     * Lays out the cells of the pages that are in view at the current offset.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every child is scrapped first so that all cells are placed again at the new offset;
        // scrap that is not reused is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int extent = pageExtent();
        if (extent > 0) {
            int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
            // In VERTICAL the cells split the page height by rows, so stacked pages line up with
            // pageExtent.
            int cellHeight = itemHeight > 0 && orientation == HORIZONTAL ? itemHeight
                    : (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
            int firstPage = offset / extent;
            // Example: with extent 1000, offset 1500 shows pages 1 and 2. At offset 1000 the -1
            // leaves out page 2, which starts exactly at the view's end.
            int lastPage = Math.min((offset + extent - 1) / extent, getPageCount() - 1);
            int start = firstPage * getPageSize();
            int end = Math.min((lastPage + 1) * getPageSize(), getItemCount());
            for (int position = start; position < end; position++) {
                int page = position / getPageSize();
                int index = position % getPageSize();
                // Cells fill row by row: with 3 columns, index 4 is column 1, row 1. The pixels
                // left over by the integer division stay empty at the right.
                int left = getPaddingLeft() + index % columns * itemWidth;
                int top = getPaddingTop() + index / columns * cellHeight;
                if (orientation == HORIZONTAL) {
                    left += page * extent - offset;
                } else {
                    top += page * extent - offset;
                }
                View child = recycler.getViewForPosition(position);
                addView(child);
                child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
                layoutDecorated(child, left, top, left + itemWidth, top + cellHeight);
            }
        }
        // The scrap list is copied because recycleView removes each view from it while it is being
        // iterated.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
