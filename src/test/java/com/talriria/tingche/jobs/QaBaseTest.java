package com.talriria.tingche.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;

import com.talriria.tingche.AppTestBase;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the Q&A and search job tests: list rows, the pull-up gesture, toasts and dialogs. */
public abstract class QaBaseTest extends AppTestBase {

    /** Lays the list out at a phone's size and answers the row at an adapter position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Drags a refresh layout up, as a finger does to load the next page. */
    static void swipeUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500, 0, 0));
    }

    /** Drags a refresh layout down, as a finger does to refresh it. */
    static void swipeDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500, 1500, 0));
    }

    /** Clicks after the double-click guards' interval (a list row is found again, as a frame in that time may lay the list out anew). */
    static void click(View v) {
        RecyclerView rv = v.getParent() instanceof RecyclerView ? (RecyclerView) v.getParent() : null;
        int position = rv == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(v);
        advance(1000);
        if (position != RecyclerView.NO_POSITION) {
            v = row(rv, position);
        }
        ShadowToast.reset();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks a view again after the one-second throttle (real time) of C.bindClicks. */
    static void clickAgain(View v) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        click(v);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last shown dialog that holds a view with the id. */
    static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        if (found == null) {
            throw new AssertionError("no dialog with " + id);
        }
        return found;
    }
}
