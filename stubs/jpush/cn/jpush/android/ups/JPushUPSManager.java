// Stand-in for JPush (push service, not served): no token was ever registered, so unregistering succeeds at once (code 0).
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {
    public static void unRegisterToken(Context context, UPSUnRegisterCallBack callback) {
        if (callback != null) callback.onResult(new TokenResult(0));
    }
}
