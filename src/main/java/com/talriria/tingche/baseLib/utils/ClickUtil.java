package com.talriria.tingche.baseLib.utils;

import android.os.SystemClock;

/**
 * Drops repeated clicks: isFastClick is true when the previous accepted click was less than the
 * interval ago. One clock is shared by all callers.
 */
public class ClickUtil {
    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * A click that is not fast is recorded as the new reference time.
     */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
