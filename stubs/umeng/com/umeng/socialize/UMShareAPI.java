// Stand-in for Umeng share (share service, not served): holds the share that waits for its app's answer and
// tells that share's listener what the app answered: WeChat through WXCallbackActivity, QQ as an activity result.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** The request code a QQ share is started with; QQ's answer comes back under it. */
    static final int QQ_SHARE_REQUEST = 10103;
    private static SHARE_MEDIA waiting;
    private static UMShareListener listener;

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        return INSTANCE;
    }

    static void await(SHARE_MEDIA platform, UMShareListener callback) {
        waiting = platform;
        listener = callback;
    }

    /** An answer to the waiting share, in WeChat's codes: 0 shared, -2 cancelled, any other failed. */
    public static void answer(boolean fromWeChat, int code, String message) {
        UMShareListener told = listener;
        SHARE_MEDIA platform = waiting;
        if (told == null || (platform == SHARE_MEDIA.QQ) == fromWeChat) return;
        listener = null;
        waiting = null;
        if (code == 0) told.onResult(platform);
        else if (code == -2) told.onCancel(platform);
        else told.onError(platform, new IllegalStateException(message == null || message.isEmpty() ? "分享失败" : message));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == QQ_SHARE_REQUEST) {
            answer(false, resultCode == Activity.RESULT_OK ? 0 : resultCode == Activity.RESULT_CANCELED ? -2 : resultCode, null);
        }
    }
}
