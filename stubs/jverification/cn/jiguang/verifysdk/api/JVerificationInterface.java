// Stand-in for JVerification (one-click sign-in service, not served): verification is never available and loginAuth reports failure.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** The code reported for a failed sign-in (success would be 6000). */
    static final int LOGIN_FAILED = 6001;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener events) {
        if (listener != null) listener.onResult(LOGIN_FAILED, "one-click sign-in is not served", null);
    }
}
