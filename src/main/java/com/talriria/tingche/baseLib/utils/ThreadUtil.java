/*
 * Singleton holding a Handler bound to the main looper. runOnUIThread queues the runnable on the
 * main thread, so it runs later, even when it is called from that thread.
 */
package com.talriria.tingche.baseLib.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    private Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    static class Holder {
        public static final ThreadUtil INSTANCE = new ThreadUtil();
    }

    public static ThreadUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void runOnUIThread(Runnable runnable) {
        handler.post(runnable);
    }
}
