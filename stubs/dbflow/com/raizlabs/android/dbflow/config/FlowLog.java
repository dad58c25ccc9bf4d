// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is on JitPack only and not served:
// the log tag.
package com.raizlabs.android.dbflow.config;

public class FlowLog {
    public static final String TAG = "FlowLog";
}
