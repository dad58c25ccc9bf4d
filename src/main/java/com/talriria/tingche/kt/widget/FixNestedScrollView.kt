/*
 * NestedScrollView that measures its child with the parent's measure specs exactly as given.
 */
package com.talriria.tingche.kt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class FixNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // Ignores widthUsed, heightUsed and the child's margins. The child gets the parent's own
        // height constraint rather than one built by the base class.
        child?.measure(parentWidthMeasureSpec, parentHeightMeasureSpec)
    }

}
