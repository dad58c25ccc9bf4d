// Stand-in for StickyHeaderDecoration (not served by Maven Central): draws a group header (getHeaderName) above
// the first row of each group, and keeps the current group's header stuck at the top, pushed up by the next one.
package qdx.stickyheaderdecoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NormalDecoration extends RecyclerView.ItemDecoration {
    protected static final String TAG = "NormalDecoration";
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int headerHeight;

    public NormalDecoration() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        headerHeight = (int) (30 * density);
        background.setColor(0xffeeeeee);
        text.setColor(0xff333333);
        text.setTextSize(14 * density);
    }

    public abstract String getHeaderName(int pos);

    public void setHeaderContentColor(int color) {
        background.setColor(color);
    }

    public void setHeaderHeight(int height) {
        headerHeight = height;
    }

    private boolean isFirstInGroup(int pos) {
        return pos == 0 || !TextUtils.equals(getHeaderName(pos), getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) continue;
            int top = child.getTop() - headerHeight;
            if (i == 0) {
                top = Math.max(parent.getPaddingTop(), top);
                int nextPos = pos + 1;
                if (nextPos < state.getItemCount() && isFirstInGroup(nextPos) && i + 1 < parent.getChildCount()) {
                    top = Math.min(top, parent.getChildAt(i + 1).getTop() - 2 * headerHeight);
                }
            } else if (!isFirstInGroup(pos)) {
                continue;
            }
            c.drawRect(left, top, right, top + headerHeight, background);
            String name = getHeaderName(pos);
            if (name != null) {
                c.drawText(name, left + headerHeight / 2f,
                        top + headerHeight / 2f - (text.ascent() + text.descent()) / 2, text);
            }
        }
    }
}
