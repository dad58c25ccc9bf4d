// Stand-in for the Baidu ad SDK (ad service, not served): an empty banner view whose listener is told onAdFailed.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private final String placeId;

    public AdView(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
    }

    public void setListener(AdViewListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdFailed("no ad for " + placeId + ": the Baidu ad service is not served"));
    }

    public void destroy() {
    }
}
