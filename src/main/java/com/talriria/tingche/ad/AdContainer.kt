/*
 * Measures itself at the full width it is offered, with a height set from an aspect ratio read
 * from the AdContainer styled attributes, so the ad slot keeps its shape at any screen width.
 */
package com.talriria.tingche.ad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talriria.tingche.R

/**
 * 按宽高比测量高度的广告容器
 */
class AdContainer @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr: Int = 0)
    :FrameLayout(context, attrs, defStyleAttr) {

    private var aspectRatio = 1.0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdContainer)
        // Index 0 is the first attribute in R.styleable.AdContainer; if the XML omits it, the 1.0
        // default makes the container square.
        aspectRatio = typedArray.getFloat(0, aspectRatio)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val originWidth = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored: for a width of 1080 and a ratio of 2.0 the height is 540.
        setMeasuredDimension((originWidth), (originWidth / aspectRatio).toInt())
    }
}
