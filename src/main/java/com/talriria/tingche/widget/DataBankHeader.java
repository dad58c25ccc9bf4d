/*
 * Builds the title row in code. The title takes all the leftover width, which puts the more link
 * at the right end.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talriria.tingche.R;

/**
 * Section header of a data bank list: the title (tv_header_title) and, when showMore, a "更多"
 * link (tv_header_more).
 */
public class DataBankHeader extends LinearLayout {

    public DataBankHeader(Context context, String title, boolean showMore) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setId(R.id.tv_header_title);
        titleView.setText(title);
        // Zero width with weight 1 makes the title absorb the row's free space and pushes the link
        // to the far edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView moreView = new TextView(context);
        moreView.setId(R.id.tv_header_more);
        moreView.setText("更多");
        // GONE, not INVISIBLE, so a hidden link takes up no room in the row.
        moreView.setVisibility(showMore ? View.VISIBLE : View.GONE);
        addView(moreView);
    }

    /**
     * Takes either tv_header_title or tv_header_more. A listener on a GONE link gets no taps.
     */
    public void setOnItemClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }
}
