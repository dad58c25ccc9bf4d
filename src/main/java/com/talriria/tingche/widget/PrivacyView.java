/*
 * Builds the consent content in code and sends every tap, on a link or a button, through choose.
 * choose passes a numeric choice to the single listener. The links are ClickableSpans inside one
 * TextView, while the buttons use ordinary click listeners. Taps do nothing until
 * setOnClickListener has been called.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Privacy consent content: the notice with links to the user agreement (choice 1) and the privacy
 * policy (2), and the agree (3) and disagree (4) buttons. The choice goes to the OnClickListener.
 */
public class PrivacyView extends LinearLayout {
    /**
     * Holds the nested OnClickListener type declared below, not View.OnClickListener. The setter
     * below therefore overloads the View method rather than overriding it.
     */
    private OnClickListener mListener;

    public PrivacyView(Context context) {
        super(context);
        init(context);
    }

    public PrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("用户协议和隐私政策");
        title.setGravity(Gravity.CENTER);
        addView(title);
        SpannableStringBuilder text = new SpannableStringBuilder("请您阅读并同意");
        appendLink(text, "《用户协议》", 1);
        text.append("和");
        appendLink(text, "《隐私政策》", 2);
        text.append("后开始使用本应用。");
        TextView content = new TextView(context);
        content.setText(text);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setPadding(0, pad, 0, pad);
        addView(content);
        addView(button(context, "同意", 3));
        addView(button(context, "不同意", 4));
    }

    private void appendLink(SpannableStringBuilder text, String label, int choice) {
        // The span runs from the builder's length before the append to its length after, so each
        // link covers exactly its label. For example, 《用户协议》 covers offsets 7 to 13.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                choose(choice);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Button button(Context context, String label, int choice) {
        Button button = new Button(context);
        button.setText(label);
        // Buttons go through the same choose path as the links, so the listener receives only the
        // integer choice.
        button.setOnClickListener(v -> choose(choice));
        return button;
    }

    private void choose(int choice) {
        // Taps made before a listener is set are dropped.
        if (mListener != null) {
            mListener.onClick(choice);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * 1 user agreement, 2 privacy policy, 3 agree, 4 disagree.
     */
    public interface OnClickListener {
        void onClick(int choice);
    }
}
