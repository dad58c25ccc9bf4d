// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): a ViewGroup around one content view with a
// header and a footer (shown while loading, and with its text once there is no more data); pulling down past the
// top (or autoRefresh) starts a refresh, pulling up at the bottom or scrolling the content to its end starts a
// load-more, and the listeners are called; finish* end the states. As the library, it is a nested-scrolling child:
// a scrolling parent (a collapsing page) takes a drag first, and only the rest pulls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    /**
     * One height in pixels sizes both the header and the footer in this stub, and setHeaderHeight
     * changes both, whereas the library keeps a separate footer height with its own setter.
     */
    private int headerHeight = DensityUtil.dp2px(60);
    private int[] primaryColors;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private float lastY;
    private float pulled;
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
            content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) {
            setRefreshHeader(sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addBar(footer.getView());
        }
        applyColors();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /** Content scrolled to its end: load the next page. */
    private final android.view.ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        if (content != null && content.isShown() && canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    };

    private void addBar(View bar) {
        if (bar.getParent() == null) {
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        }
        bar.setVisibility(GONE);
    }

    private void applyColors() {
        if (primaryColors != null) {
            if (header != null) header.setPrimaryColors(primaryColors);
            if (footer != null) footer.setPrimaryColors(primaryColors);
        }
    }

    // ---- layout: the content fills the layout; header at the top and footer at the bottom while busy ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // the content gets the height it is laid out at: less the footer while that shows
        int bottom = footer != null && footer.getView().getVisibility() == VISIBLE ? headerHeight : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            boolean bar = child != content;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    bar ? MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(Math.max(0, height - bottom), MeasureSpec.getMode(heightMeasureSpec)));
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content != null) {
            height = content.getMeasuredHeight() + bottom;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int top = refreshing ? headerHeight : 0;
        int bottom = footer != null && footer.getView().getVisibility() == VISIBLE ? headerHeight : 0;
        if (content != null) {
            // a content at its end keeps its end in view above the footer, as the library moves it up over its footer
            boolean atEnd = !canScroll(content, 1);
            int lost = content.getHeight() - (height - bottom);
            content.layout(0, top, width, top + height - bottom);
            if (atEnd && lost > 0) scrollEnd(content, lost);
        }
        if (header != null) header.getView().layout(0, 0, width, headerHeight);
        if (footer != null) footer.getView().layout(0, height - headerHeight, width, height);
    }

    // ---- gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            lastY = ev.getRawY();
            pulled = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && !canScroll(content, -1)) || (dy < -touchSlop && !canScroll(content, 1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (!hasNestedScrollingParent()) startNestedScroll(SCROLL_AXIS_VERTICAL);
            int dy = Math.round(lastY - ev.getRawY());
            lastY = ev.getRawY();
            consumed[1] = offset[1] = 0;
            dispatchNestedPreScroll(0, dy, consumed, null);
            dispatchNestedScroll(0, consumed[1], 0, dy - consumed[1], offset);
            pulled -= dy - consumed[1] + offset[1];
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopNestedScroll();
        }
        if (action == MotionEvent.ACTION_UP) {
            // Unlike the library, the header does not follow the finger during a drag, and nothing
            // moves while pulling; only on release does a pull past half the header height start a
            // refresh, or, upward, a load-more.
            if (pulled > headerHeight / 2f) {
                startRefresh();
            } else if (-pulled > headerHeight / 2f) {
                startLoadMore();
            }
        }
        return true;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    /** Scrolls the view that scrolls in the content (the content itself or one inside it). */
    private static boolean scrollEnd(View view, int dy) {
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            view.scrollBy(0, dy);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollEnd(group.getChildAt(i), dy)) return true;
            }
        }
        return false;
    }

    // ---- states ----

    private void startRefresh() {
        if (!enableRefresh || refreshing || loading) return;
        refreshing = true;
        showBar(header, true);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) return;
        loading = true;
        showBar(footer, true);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void showBar(Object bar, boolean busy) {
        if (bar == null) return;
        View view = bar instanceof RefreshHeader ? ((RefreshHeader) bar).getView() : ((RefreshFooter) bar).getView();
        if (bar instanceof RefreshHeader) ((RefreshHeader) bar).onStateChanged(busy, noMoreData);
        else ((RefreshFooter) bar).onStateChanged(busy, noMoreData);
        view.setVisibility(busy || (bar == footer && noMoreData) ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) return false;
        // The library first animates the header open before calling the listener; this stub shows
        // the header at full height at once on the next main-thread turn and then calls the
        // refresh listener.
        handler.post(this::startRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The header is hidden at once, without the library's closing animation.
        refreshing = false;
        showBar(header, false);
        // as the library: a successful refresh starts the paging over
        return success ? setNoMoreData(false) : this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        // The footer is hidden or left showing its no-more-data text at once, without the
        // library's animation back out of view.
        showBar(footer, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        handler.postDelayed(() -> {
            finishLoadMore(success);
            setNoMoreData(noMoreData);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showBar(footer, loading);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Over-scroll drag is only a bounce effect; the stand-in draws none, so there is nothing to switch. */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        applyColors();
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeight = DensityUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        addBar(header.getView());
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }
}
