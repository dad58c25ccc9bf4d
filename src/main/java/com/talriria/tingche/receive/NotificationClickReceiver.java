/*
 * Broadcast receiver for clicks on the app's notification; each broadcast only writes a debug log
 * line.
 */
package com.talriria.tingche.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talriria.tingche.utils.L;

/**
 * app消息提醒栏点击事件广播接收
 */

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        L.d("接收到点击：");
    }
}
