/*
 * Overlay that shows a center icon, a progress bar and an optional current/total time row, then
 * hides itself after a delay. It inflates its layout and starts GONE. Callers set the icon and
 * progress, then call show, which makes it visible and schedules HideRunnable after duration
 * milliseconds (100 unless setDuration changes it).
 */
package com.talriria.tingche.kt.widget.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;

public class ShowChangeLayout extends RelativeLayout {
    private static final String TAG = "gesturetest";
    private ImageView centerImageView;
    private ProgressBar progressBar;
    private TextView currentTimeView;
    private TextView durationView;
    private HideRunnable hideRunnable;
    private int duration = 100;
    private LinearLayout timeLayout;

    public ShowChangeLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.show_change_layout, this);
        centerImageView = (ImageView) findViewById(R.id.iv_center);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        timeLayout = (LinearLayout) findViewById(R.id.mLlTime);
        currentTimeView = (TextView) findViewById(R.id.tv_current);
        durationView = (TextView) findViewById(R.id.tv_duration);
        hideRunnable = new HideRunnable();
        // Starts hidden so nothing appears until show is first called.
        setVisibility(GONE);
    }

    public void setVideoProgress(float progress,float crrentTime,int totalDur){
        // The float progress is truncated, so 42.9 becomes 42.
        progressBar.setProgress((int) progress);
        // The time row is only made visible here, and HideRunnable hides it again, so it stays
        // hidden on later shows unless this is called again.
        timeLayout.setVisibility(VISIBLE);
        currentTimeView.setText(TimeUtils.formatTimeXXmXXs((long) crrentTime));
        durationView.setText(TimeUtils.formatTimeXXmXXs(totalDur));
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing the pending hide first means repeated show calls push the hide back, so the
        // overlay stays up while calls keep arriving within duration.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, duration);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setDuration(int d) {
        duration = d;
    }

    public void setImageResource(int resId) {
        centerImageView.setImageResource(resId);
    }

    public void setMaxProgress(long max) {
        // The cast truncates values beyond int range.
        progressBar.setMax((int) max);
    }

    public void setProgress(int prog) {
        progressBar.setProgress(prog);
    }

    private class HideRunnable implements Runnable {

        @Override
        public void run() {
            timeLayout.setVisibility(GONE);
            ShowChangeLayout.this.setVisibility(GONE);
        }
    }
}
