/*
 * Reads the active network from the system ConnectivityManager, using the application context from
 * TcApplication.getContxt(). isNetworkConnected counts any active NetworkInfo as connected.
 * getCurrentType returns that network's ConnectivityManager type constant, or TYPE_NONE (-1) when
 * there is none.
 */
package com.talriria.tingche.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talriria.tingche.base.TcApplication;

public class NetWorkUtil {
    /**
     * No network
     */
    public static final int TYPE_NONE = -1;


    /**
     * 判断网络是否可用
     *
     * @return true 可用
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) TcApplication.getContxt().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True whenever getActiveNetworkInfo returns any object; its connection state is not
        // checked.
        return activeNetwork != null;
    }

    public static int getCurrentType() {
        ConnectivityManager cm = (ConnectivityManager) TcApplication.getContxt().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only this method checks cm for null, and it falls back to TYPE_NONE when either the
        // manager or the active network is missing.
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // Returns a ConnectivityManager.TYPE_* value, such as TYPE_WIFI or TYPE_MOBILE.
                return activeNetwork.getType();
            }
        }
        return TYPE_NONE;
    }
}
