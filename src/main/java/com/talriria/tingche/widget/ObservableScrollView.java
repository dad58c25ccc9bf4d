/*
 * Debounces scroll changes with a posted Runnable. Each change removes the pending stop callback
 * and posts it again, so the callback runs only once changes pause.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports onScrolling on each scroll change and onScrollStop once no change
 * came for 100 ms.
 */
public class ObservableScrollView extends NestedScrollView {
    private OnScrollStatusListener mListener;
    private final Runnable mStopRunnable = () -> {
        if (mListener != null) {
            mListener.onScrollStop();
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is posted while no listener is set, so no stop callback is ever pending then.
        if (mListener != null) {
            mListener.onScrolling();
            // Removing before posting keeps at most one stop callback pending. For example,
            // changes at 0, 40 and 90 ms give a single onScrollStop at 190 ms.
            removeCallbacks(mStopRunnable);
            postDelayed(mStopRunnable, 100);
        }
    }

    public interface OnScrollStatusListener {
        void onScrolling();

        void onScrollStop();
    }
}
