package com.talriria.tingche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container for the answer detail on the question detail screen; it holds what its layout puts in it.
 */
public class FaqAnswerDetailView extends LinearLayout {

    public FaqAnswerDetailView(Context context) {
        super(context);
    }

    public FaqAnswerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
