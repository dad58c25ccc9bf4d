/*
 * Turns each received connectivity broadcast into a single call on the one listener that
 * setListener last stored.
 */
package com.talriria.tingche.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talriria.tingche.utils.NetWorkUtil;

/**
 * Registered for connectivity changes; tells its listener the ConnectivityManager TYPE_* of the
 * active network, or NetWorkUtil.TYPE_NONE when there is none.
 */
public class NetWorkBroadcastReceiver extends BroadcastReceiver {
    private OnNetChangeListener listener;

    public void setListener(OnNetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener the broadcast is dropped, not kept for later.
        if (listener == null) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as none, as does a missing
        // ConnectivityManager.
        listener.onNetChangeListener(info != null && info.isConnected() ? info.getType() : NetWorkUtil.TYPE_NONE);
    }

    public interface OnNetChangeListener {
        void onNetChangeListener(int netType);
    }
}
