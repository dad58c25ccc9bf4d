/*
 * Divides its height into equal slots, one per entry of LETTERS, and maps both drawing and touch
 * positions through that slot height. mChoose holds the slot under the finger; it sets the
 * highlight colour in onDraw and is reset on lift or cancel. The listener is called only when the
 * finger moves into a different slot.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Side index "常用", A-Z, "#": touching or sliding over it reports the letter under the finger and
 * shows it in the overlay TextView until the finger lifts.
 */
public class LetterListView extends View {
    /**
     * 28 entries. The order matters, because the slot index is the position in this array.
     */
    private static final String[] LETTERS = {"常用", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextView;
    private int mChoose = -1;

    public LetterListView(Context context) {
        super(context);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        // The text size is 80% of a slot, capped at 12sp, so a short view shrinks the letters
        // instead of letting them overlap.
        mPaint.setTextSize(Math.min(itemHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.BLUE : Color.GRAY);
            // The baseline sits a quarter slot above the slot's bottom. For example, a 560px
            // height gives 20px slots, and "A" (index 1) is drawn at y = 40 - 5 = 35.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y over height, scaled to the array length. For example, y = 300 on a 560px view gives
        // 300/560*28 = 15, which is "O".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextView != null) {
                mTextView.setVisibility(View.GONE);
            }
        } else if (index != mChoose && index >= 0 && index < LETTERS.length) {
            // Positions that give an out-of-range index are ignored, and staying in the same slot
            // does not notify the listener again.
            mChoose = index;
            if (mTextView != null) {
                mTextView.setText(LETTERS[index]);
                mTextView.setVisibility(View.VISIBLE);
            }
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Consuming every event keeps the rest of the gesture coming to this view, so the
        // highlight follows the finger.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
