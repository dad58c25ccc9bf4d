/*
 * Draws a row of page-indicator marks, either circles or rounded bars, with the mark at
 * currentIndex in selectedColor and the rest in normalColor. The three-argument constructor reads
 * colors, mark size in dip and alignment from XML attributes. setIndicatorCount,
 * setCurrentIndicator and setIndicatorStype change state afterwards. setIndicatorCount redraws
 * through postInvalidate, and setCurrentIndicator redraws by posting a message to a Handler that
 * calls invalidate. setIndicatorStype requests no redraw, so a new style shows at the next draw.
 */
package com.talriria.tingche.widget.pagerindicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.hss01248.dialog.ScreenUtil;
import com.talriria.tingche.R;

/**
 * 指示器
 *
 */

public class IndicatorView extends View {

    private int normalColor;//正常点的颜色

    private int selectedColor;//当前点的颜色

    /**
     * Converted from the dip value of the size attribute; left at the default 0, the marks have no
     * visible size.
     */
    private int dotSize = 0;// 点的大小 px

    /**
     * 0 centres the row, 1 starts it at the left edge and 2 ends it at the right edge. Any other
     * value keeps the position computed at the top of the loop.
     */
    private int alignment = 0;// 位置

    private int indicatorCount = 0;// 点的个数


    private int currentIndex = 0;

    private Paint paint;

    public static final int TYPE_RECTANGLE = 1;
    public static final int TYPE_CIRCLE = 2;

    private int indicatorStyle = TYPE_RECTANGLE;

    public IndicatorView(Context context) {
        this(context, null);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); //指定该画笔是否使用抗锯齿功能
        normalColor = Color.rgb(0, 0, 0); //设置默认颜色
        selectedColor = Color.rgb(0, 0, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        if (attrs != null) {
            TypedArray typedAttr = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            normalColor = typedAttr.getColor(R.styleable.IndicatorView_indicatorNormalColor, Color.rgb(0, 0, 0));
            selectedColor = typedAttr.getColor(R.styleable.IndicatorView_indicatorSelectColor, Color.rgb(0, 0, 0));
            dotSize = ScreenUtil.dip2px(typedAttr.getInt(R.styleable.IndicatorView_indicatorSize, 0));
            alignment = typedAttr.getInt(R.styleable.IndicatorView_indicatorAlignment, 0);
            typedAttr.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();//整个View的宽度
        int h = getHeight();//整个View的高度

        int marginLeft = 0;//每个原点的左边距

        int totalLength = 0;//所有指示点的宽
        if (indicatorStyle == TYPE_CIRCLE) {
            // Each circle is dotSize wide with a dotSize gap, so n circles span (2n-1)·dotSize; 3
            // circles of 10 px span 50 px.
            totalLength = dotSize * (indicatorCount * 2 - 1);
        } else {
            // Each bar is 3·dotSize wide plus a dotSize gap, and the trailing gap is counted too;
            // 3 bars of 10 px give 120 px.
            totalLength = dotSize * (indicatorCount * 4);
        }
        if (indicatorCount > 0) {
            for (int i = 0; i < indicatorCount; i++) {
                if (i == currentIndex) {
                    paint.setColor(selectedColor);
                } else {
                    paint.setColor(normalColor);
                }

                // Starting value that alignments 0, 1 and 2 overwrite.
                marginLeft = (w - totalLength) / 2 + i * 2 * dotSize;

                switch (alignment) {
                    // Centred: with w = 200 and 3 circles of 10 px, totalLength is 50, giving left
                    // edges 75, 95 and 115.
                    case 0:
                        if (indicatorStyle == TYPE_CIRCLE) {
                            marginLeft = (w - totalLength) / 2 + i * 2 * dotSize;
                        } else {
                            marginLeft = (w - totalLength) / 2 + i * 4 * dotSize;
                        }

                        break;
                    case 1:
                        // Left-aligned: the row starts at x = 0 and steps by one mark plus one
                        // gap.
                        marginLeft = i * (indicatorStyle == TYPE_CIRCLE ? 2 : 4) * dotSize;
                        break;
                    case 2:
                        // Right-aligned: the row starts totalLength before the right edge; for
                        // bars, the counted trailing gap leaves dotSize of space after the last
                        // bar.
                        marginLeft = w - totalLength + i * (indicatorStyle == TYPE_CIRCLE ? 2 : 4) * dotSize;
                        break;
                    default:
                        break;
                }

                if (indicatorStyle == TYPE_CIRCLE) {
                    // Vertically centred with integer division: a height of 25 and a size of 10
                    // put the top at 7.
                    canvas.drawOval(new RectF(marginLeft, (h - dotSize) / 2, marginLeft + dotSize, (h - dotSize) / 2 + dotSize), paint);
                } else {
                    // Bars are three times as wide as they are tall, with a 5 px corner radius.
                    canvas.drawRoundRect(new RectF(marginLeft, (h - dotSize) / 2, marginLeft + dotSize * 3, (h - dotSize) / 2 + dotSize), 5, 5, paint);
                }
            }
        }

    }

    //设置当前位置
    public void setCurrentIndicator(int currentIndex) {
        this.currentIndex = currentIndex;
        // The no-argument Handler is bound to the looper of the thread that built the view, so
        // invalidate runs there; 18 is the only message it acts on.
        invalidateHandler.sendEmptyMessage(18);
    }

    public void setIndicatorCount(int count) {
        this.indicatorCount = count;
        // postInvalidate may be called from any thread and schedules the redraw on the UI thread.
        postInvalidate();
    }

    private Handler invalidateHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 18) {
                invalidate();
            }
        }
    };

    public void setIndicatorStype(int style) {
        // No redraw is requested, so the new style appears only when something else invalidates
        // the view.
        indicatorStyle = style;
    }
}
