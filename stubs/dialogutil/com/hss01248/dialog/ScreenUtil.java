// Stand-in for DialogUtil (not served by Maven Central): dp to pixel conversion.
package com.hss01248.dialog;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
