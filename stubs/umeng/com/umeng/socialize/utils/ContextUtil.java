// Stand-in for Umeng share (share service, not served): the app context the other stand-ins were given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        if (c != null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
