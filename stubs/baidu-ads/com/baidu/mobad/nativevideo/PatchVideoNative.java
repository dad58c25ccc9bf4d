// Stand-in for the Baidu ad SDK (ad service, not served): a patch video ad whose request reports onAdFailed.
package com.baidu.mobad.nativevideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.RequestParameters;

public class PatchVideoNative {
    public interface IPatchVideoNativeListener {
        void onAdShow();

        void onAdClick();

        void onAdFailed(NativeErrorCode code);

        void playCompletion();

        void playError();

        void onAdLoad(String type);
    }

    private final IPatchVideoNativeListener listener;

    public PatchVideoNative(Context context, String placeId, ViewGroup container, IPatchVideoNativeListener listener) {
        this.listener = listener;
    }

    public void requestAd(RequestParameters parameters) {
        // Every request fails on the main thread with LOAD_AD_FAILED; the SDK fetches a real ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NativeErrorCode.LOAD_AD_FAILED));
    }
}
