/*
 * Builds its row in code and gives the children resource ids. Callers reach the children by those
 * ids through getView and setOnItemClickListener, since no fields hold them.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talriria.tingche.R;

/**
 * Footer of the selected data list: a "换一批" button (ll_change) with its spinner icon (iv_circle).
 */
public class DataBankFooter extends LinearLayout {

    public DataBankFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LinearLayout change = new LinearLayout(context);
        change.setId(R.id.ll_change);
        change.setGravity(Gravity.CENTER_VERTICAL);
        ImageView circle = new ImageView(context);
        circle.setId(R.id.iv_circle);
        // The icon is the platform's sync drawable, and nothing here animates it.
        circle.setImageResource(android.R.drawable.ic_popup_sync);
        change.addView(circle);
        TextView text = new TextView(context);
        text.setText("换一批");
        change.addView(text);
        addView(change);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Unchecked cast: the caller's expected type decides T. A mismatched type fails with a
        // ClassCastException at the call site.
        return (T) findViewById(viewId);
    }

    public void setOnItemClickListener(int viewId, View.OnClickListener listener) {
        // The id must belong to a view inside this footer, because findViewById returns null for
        // any other id.
        findViewById(viewId).setOnClickListener(listener);
    }
}
