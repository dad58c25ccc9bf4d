// Stand-in for JVerification (one-click sign-in service, not served): with no SIM here verification is unavailable;
// only a test's own call (setTokenForTest) makes it available, and loginAuth then hands that carrier token (6000).
package cn.jiguang.verifysdk.api;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

public class JVerificationInterface {
    /** The codes reported for a sign-in that gave the carrier's token and for one that failed. */
    static final int LOGIN_SUCCESS = 6000;
    static final int LOGIN_FAILED = 6001;
    private static String tokenForTest;

    /** A test's own call: a SIM whose carrier hands this token (from stubs/server's carrierToken); null for none. */
    @VisibleForTesting
    public static void setTokenForTest(String token) {
        tokenForTest = token;
    }

    public static boolean checkVerifyEnable(Context context) {
        return tokenForTest != null;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener events) {
        if (listener == null) return;
        if (tokenForTest == null) {
            listener.onResult(LOGIN_FAILED, "当前网络环境不支持认证", null);
        } else {
            listener.onResult(LOGIN_SUCCESS, tokenForTest, "CM");
        }
    }
}
