package com.talriria.tingche.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

/**
 * The countdown before an SMS code may be asked for again. Started once a code is sent, it
 * broadcasts "IN_RUNNING" every second with the seconds left in the String extra "time", then
 * "END_RUNNING", and stops. A start while counting leaves the count running.
 */
public class CodeTimerService extends Service {
    private static final long COUNTDOWN_MS = 60 * 1000L;
    private CountDownTimer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (timer == null) {
            timer = new CountDownTimer(COUNTDOWN_MS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    send(new Intent("IN_RUNNING").putExtra("time", String.valueOf((millisUntilFinished + 999) / 1000)));
                }

                @Override
                public void onFinish() {
                    send(new Intent("END_RUNNING"));
                    timer = null;
                    stopSelf();
                }
            }.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void send(Intent intent) {
        sendBroadcast(intent.setPackage(getPackageName()));
    }
}
