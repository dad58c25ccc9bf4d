// Stand-in for ARouter's launcher (arouter-api is served only for the support library): the app calls init and
// never navigates, so init only records that it ran.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

public final class ARouter {
    private static volatile boolean hasInit;

    public static void init(Application application) {
        hasInit = application != null;
    }
}
