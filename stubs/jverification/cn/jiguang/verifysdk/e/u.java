// Stand-in for JVerification (one-click sign-in service, not served): the helper that sets a window's display-cutout mode (API 28+).
package cn.jiguang.verifysdk.e;

import android.os.Build;
import android.view.WindowManager;

public class u {
    public static void a(WindowManager.LayoutParams p, int m) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) p.layoutInDisplayCutoutMode = m;
    }
}
