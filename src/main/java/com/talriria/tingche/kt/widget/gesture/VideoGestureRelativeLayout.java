/*
 * Every touch goes to a GestureDetector whose listener picks a mode on the first scroll of each
 * drag and routes later scrolls by that mode. onTouchEvent then ends a seek drag when the finger
 * lifts or the touch is cancelled. mMode is the only state shared between the detector callbacks
 * and onTouchEvent, and onDown resets it for each new touch.
 */
package com.talriria.tingche.kt.widget.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Layer over the player that turns touches into player gestures: a horizontal drag seeks (ended by
 * onEndFF_REW when the finger lifts), a vertical drag on the left half sets brightness and on the
 * right half volume; single and double taps are passed on. The first move of a drag decides its kind.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {
    private static final int NONE = 0, FF_REW = 1, BRIGHTNESS = 2, VOLUME = 3;
    private VideoGestureListener mListener;
    /**
     * Set on the first scroll after a touch-down and kept until the next down, so a drag that
     * turns from sideways to upward still seeks.
     */
    private int mMode;
    private final GestureDetector mDetector;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Resets the mode so each touch decides afresh. The detector's return values are
                // not used, since onTouchEvent returns true on its own.
                mMode = NONE;
                if (mListener != null) {
                    mListener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // With no listener or no starting event, nothing is routed and the mode stays
                // NONE.
                if (mListener == null || e1 == null) {
                    return false;
                }
                if (mMode == NONE) {
                    // Ties go to seeking: a first step with distanceX 4 and distanceY -4 gives
                    // FF_REW.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        mMode = FF_REW;
                    } else {
                        // Splits on the x where the drag began. In a 1000 px wide layout, a start
                        // at 499.9 sets brightness and a start at 500 sets volume.
                        mMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                if (mMode == FF_REW) {
                    mListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                } else if (mMode == BRIGHTNESS) {
                    mListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                } else {
                    mListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        int action = event.getAction();
        // Only a seek drag gets an end call; brightness and volume drags keep their mode until the
        // next onDown.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mMode == FF_REW) {
            mMode = NONE;
            if (mListener != null) {
                mListener.onEndFF_REW(event);
            }
        }
        // Consumes every event so the layout keeps receiving the rest of the touch stream.
        return true;
    }

    public interface VideoGestureListener {
        void onDown(MotionEvent e);

        void onEndFF_REW(MotionEvent e);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onDoubleTapGesture(MotionEvent e);
    }
}
