package com.talriria.tingche.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty state of a list: a centred message. With fullScreen it fills the list's height, otherwise
 * it wraps its text (for lists that also have a header).
 */
public class MediaEmptyView extends LinearLayout {
    private final TextView mTextView;

    public MediaEmptyView(Context context, boolean fullScreen) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (40 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView);
    }

    public void settext(String text) {
        mTextView.setText(text);
    }
}
