// Stand-in for IndexBarLayout (not served by Maven Central): holds an IndexBar at the right edge, vertically
// centred, its height a ratio of the layout's.
package qdx.indexbarlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class IndexLayout extends FrameLayout {
    private final IndexBar indexBar;
    private float heightRatio = 1f;

    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indexBar = new IndexBar(context);
        int width = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(indexBar, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public IndexBar getIndexBar() {
        return indexBar;
    }

    public void setIndexBarHeightRatio(float ratio) {
        heightRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = (LayoutParams) indexBar.getLayoutParams();
        int height = (int) (MeasureSpec.getSize(heightMeasureSpec) * heightRatio);
        if (height > 0 && lp.height != height) {
            lp.height = height;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
