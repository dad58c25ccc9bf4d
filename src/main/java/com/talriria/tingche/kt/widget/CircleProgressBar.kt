/*
 * Custom view that draws the progress as centered percent text with a red arc around it. onMeasure
 * picks the size and then calls fitTextSize, which sizes the shared paint's text. onDraw uses that
 * same paint for the text and then the arc, changing style and color between the two. progress is
 * clamped to 0–100, and each change triggers a redraw.
 */
package com.talriria.tingche.kt.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.talriria.tingche.R

class CircleProgressBar : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0//从0-100
    /**
     * Size in pixels used for any dimension measured as wrap_content (AT_MOST).
     */
    private val defaultSize = 150
    private val textBounds = Rect()
    /**
     * Read from attributes, default 3. Arc bounds are inset by strokeWidth / 2, which is integer
     * division, so 3 gives 1.
     */
    private val strokeWidth: Int

    fun getProgress(): Int = progress

    /**
     * Clamps out-of-range values: -5 becomes 0 and 130 becomes 100.
     */
    fun setProgress(progress: Int) {
        if (progress < 0)
            this.progress = 0
        else if (progress > 100)
            this.progress = 100
        else
            this.progress = progress
        invalidate()
    }

    constructor(context: Context) : this(context, null)

    /**
     * Background defaults to black and paint to white. The typed array is recycled once all values
     * are read.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar)
        val bg = typedArray.getColor(R.styleable.CircleProgressBar_cpbBgColor, Color.BLACK)
        setBackgroundColor(bg)
        paint.color = typedArray.getColor(R.styleable.CircleProgressBar_cpbPaintColor, Color.WHITE)
        strokeWidth = typedArray.getInt(R.styleable.CircleProgressBar_cpbBarWidth, 3)
        paint.strokeWidth = strokeWidth.toFloat()
        typedArray.recycle()
    }

    /**
     * 根据控件的可用宽高自动设置文字大小
     */
    private fun fitTextSize() {
        // l is the candidate size, and k is the last size that fitted.
        var l = 1
        var k = 1
        // Grows the size from 1 until "100%", the widest label, no longer fits: width × 1.9 must
        // stay below the content width and height × 4 below the content height. For a 150×150
        // content area, text 60 wide gives 114 < 150, so it fits. If nothing fits, k stays 1. If
        // all sizes up to 500 fit, 500 remains.
        while (l < 501) {
            paint.textSize = l.toFloat()
            paint.getTextBounds("100%", 0, 4, textBounds)
            if ((textBounds.right - textBounds.left) * 1.9 < measuredWidth - paddingLeft - paddingRight &&
                (textBounds.bottom - textBounds.top) * 4 < measuredHeight - paddingTop - paddingBottom
            ) {
                k = l
                ++l
            } else {
                paint.textSize = k.toFloat()
                break
            }
        }
    }

    private fun drawCenteredText(text: String, canvas: Canvas) {
        paint.getTextBounds(text, 0, text.length, textBounds)

        // Works out to paddingLeft + (contentWidth − textWidth) / 2. The baseline dy becomes
        // paddingTop + contentHeight / 2 + textHeight / 2.
        val dx = ((measuredWidth - textBounds.right + textBounds.left + paddingLeft - paddingRight) / 2F)

        val dy =
            (measuredHeight + textBounds.bottom - textBounds.top + paddingTop - paddingBottom) / 2F
        canvas.drawText(text, dx, dy, paint)
    }

    /**
     * The float-rectangle drawArc overload needs API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val contentWidth = measuredWidth - paddingLeft - paddingRight
        val contentHeight = measuredHeight - paddingBottom - paddingTop
        if (canvas != null) {
            // Style is not restored after the arc, so the text must set FILL first on each draw.
            paint.style = Paint.Style.FILL
            drawCenteredText("$progress%", canvas)
            val textColor = paint.color
            paint.color = Color.RED
            paint.style = Paint.Style.STROKE
            // The arc fits a square whose side is the smaller content dimension, inset by half the
            // stroke. It starts at 135° and sweeps progress × 2.7°, so 50 reaches 270° (the top)
            // and 100 sweeps 270°, leaving the bottom open.
            when {
                contentHeight > contentWidth -> {

                    val x1 = paddingLeft.toFloat() + strokeWidth / 2
                    val y1 = ((contentHeight - contentWidth + strokeWidth) / 2F)

                    val x2 = measuredWidth.toFloat() - strokeWidth / 2 - paddingRight
                    val y2 =
                        ((contentHeight + contentWidth + strokeWidth) / 2F)

                    canvas.drawArc(x1, y1, x2, y2, 135F, progress * 2.7F, false, paint)
                }
                else -> {
                    val x1 = paddingLeft + ((contentWidth - contentHeight) / 2f) + strokeWidth / 2
                    val y1 = paddingTop.toFloat() + strokeWidth / 2
                    val x2 =
                        paddingLeft + ((contentWidth + contentHeight) / 2f) - strokeWidth / 2
                    val y2 = measuredHeight.toFloat() - strokeWidth / 2 - paddingBottom
                    canvas.drawArc(x1, y1, x2, y2, 135F, progress * 2.7F, false, paint)
                }
            }
            // Restores the text color so the next text draw is not red.
            paint.color = textColor

        }
    }

    /**
     * super sets the measured size from the specs first. Only AT_MOST dimensions are replaced with
     * defaultSize. fitTextSize must run after this because it reads the measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        when {
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {//宽高都是wrap_content
                setMeasuredDimension(defaultSize, defaultSize)
            }
            widthMode == MeasureSpec.AT_MOST -> {//宽wrap_content，高实际值
                setMeasuredDimension(defaultSize, heightSize)
            }
            heightMode == MeasureSpec.AT_MOST -> {//宽实际值，高wrap_content
                setMeasuredDimension(widthSize, defaultSize)
            }
            else -> {//宽高均为实际值
                //do nothing
            }
        }
        fitTextSize()
    }

}
