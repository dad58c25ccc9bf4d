package com.talriria.tingche.baseLib.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming less than a second after the last one it passed on;
 * subclasses handle clicks in onViewClick.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
