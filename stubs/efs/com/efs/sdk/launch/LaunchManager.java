// Stand-in for the efs launch tracer of Umeng APM (analytics service, not served): page traces are dropped.
package com.efs.sdk.launch;

import android.content.Context;

public class LaunchManager {
    public static void onTracePage(Context context, String page, boolean isStart) {
    }
}
