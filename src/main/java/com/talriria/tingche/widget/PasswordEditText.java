/*
 * Keeps the EditText's input handling but replaces its drawing. The length filter caps input at
 * six digits, onDraw paints boxes and dots from the current text length, and onTextChanged checks
 * for the length reaching six. The typed characters themselves are not drawn, because onDraw does
 * not call super.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit pay password field drawn as six boxes, a dot in each filled one. When the sixth digit
 * is entered the listener gets the whole password.
 */
public class PasswordEditText extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordFullListener mListener;

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Numeric password input brings up the digit keyboard, and the filter rejects any
        // character beyond the sixth.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The cursor and background are hidden because the drawn boxes take their place.
        setCursorVisible(false);
        setBackground(null);
        setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
    }

    public void setOnPasswordFullListener(OnPasswordFullListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box is a sixth of the width, so a 300px view gets 50px boxes. The -1 keeps the
        // right and bottom strokes inside the view.
        float box = getWidth() / (float) LENGTH;
        float height = getHeight();
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            mPaint.setColor(Color.GRAY);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(i * box, 0, (i + 1) * box - 1, height - 1, mPaint);
            if (i < filled) {
                mPaint.setColor(Color.BLACK);
                mPaint.setStyle(Paint.Style.FILL);
                // The dot is centred in its box, with a radius of one eighth of the smaller of box
                // width and height.
                canvas.drawCircle(i * box + box / 2, height / 2, Math.min(box, height) / 8, mPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on any change that leaves exactly six characters, including setText with six
        // digits.
        if (mListener != null && text.length() == LENGTH) {
            mListener.onPasswordFull(text.toString());
        }
    }

    public interface OnPasswordFullListener {
        void onPasswordFull(String password);
    }
}
