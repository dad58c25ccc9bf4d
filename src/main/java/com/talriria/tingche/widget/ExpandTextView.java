/*
 * Keeps the full text in mFullText and rebuilds the shown text on each setCloseText call and each
 * toggle tap. Candidate texts are measured with StaticLayout at the width given to initWidth. When
 * collapsed, the text is cut at the end of the last allowed line and gets an ellipsis and the
 * toggle link, then is trimmed one character at a time until it fits. initWidth and setMaxLines
 * must be set before setCloseText, because without them the text is shown whole.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows at most maxLines of its text, ending with "...展开" when cut; tapping
 * "展开" shows all of it with "收起" to fold it again. initWidth gives the width to measure with.
 */
public class ExpandTextView extends AppCompatTextView {
    private int mWidth;
    /** Set by setMaxLines (also from XML during construction, so no initializer); 0 = no limit. */
    private int mMaxLines;
    private String mExpandEnd = "展开";
    private CharSequence mFullText = "";
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWidth(int width) {
        mWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setTextExpandEnd(String expandEnd) {
        mExpandEnd = expandEnd;
    }

    public void setCloseText(CharSequence text) {
        mFullText = text == null ? "" : text;
        mExpanded = false;
        showText();
    }

    private void showText() {
        // With no width, no line limit, or text already within the limit, the text is shown
        // plainly and no toggle is added.
        if (mWidth <= 0 || mMaxLines <= 0 || lineCount(mFullText) <= mMaxLines) {
            super.setMaxLines(mMaxLines <= 0 ? Integer.MAX_VALUE : mMaxLines);
            setText(mFullText);
            return;
        }
        SpannableStringBuilder shown;
        if (mExpanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            // Expanded form: the whole text, a space, and the 收起 link, with the line cap lifted.
            shown = new SpannableStringBuilder(mFullText).append(" ");
            appendToggle(shown, "收起");
        } else {
            super.setMaxLines(mMaxLines);
            // getLineEnd of the last allowed line gives the first cut point. For example, with
            // maxLines 2 it is the offset just after line index 1.
            int end = layout(mFullText).getLineEnd(mMaxLines - 1);
            // Appending "..." and the link can push the text onto an extra line. The cut therefore
            // moves back one character per pass until the line count is within mMaxLines or the
            // cut reaches the start.
            do {
                shown = new SpannableStringBuilder(mFullText.subSequence(0, end)).append("...");
                appendToggle(shown, mExpandEnd);
                end--;
            } while (end > 0 && lineCount(shown) > mMaxLines);
        }
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(shown);
    }

    private void appendToggle(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Flips the state and rebuilds from mFullText, so taps alternate between the cut
                // form and the full form.
                mExpanded = !mExpanded;
                showText();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int lineCount(CharSequence text) {
        return layout(text).getLineCount();
    }

    private Layout layout(CharSequence text) {
        // Uses the view's own paint, line spacing and font padding, so the line counts follow the
        // settings the TextView draws with.
        return new StaticLayout(text, getPaint(), mWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
