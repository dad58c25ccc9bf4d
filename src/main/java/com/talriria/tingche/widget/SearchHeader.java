package com.talriria.tingche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talriria.tingche.R;

/**
 * Header above search results: the result count and the ad frames the search screens look up
 * (ad_container, fl_banner, mFlAdContainer). From a layout it keeps the layout's children as well.
 */
public class SearchHeader extends LinearLayout {
    private TextView mTextView;

    public SearchHeader(Context context) {
        super(context);
        init(context);
    }

    public SearchHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        for (int id : new int[]{R.id.ad_container, R.id.fl_banner, R.id.mFlAdContainer}) {
            FrameLayout frame = new FrameLayout(context);
            frame.setId(id);
            addView(frame);
        }
        mTextView = new TextView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mTextView.setPadding(pad, pad, pad, pad);
        addView(mTextView);
    }

    public void update(String count) {
        updateText("共找到" + count + "条结果");
    }

    public void updateText(String text) {
        mTextView.setText(text);
    }

    public void showSelf() {
        setVisibility(View.VISIBLE);
    }

    public void hideSelf() {
        setVisibility(View.GONE);
    }
}
