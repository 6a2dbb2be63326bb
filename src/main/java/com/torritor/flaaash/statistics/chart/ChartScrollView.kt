/*
 * Horizontal scroll view that shifts its first child to the centre when that child is narrower
 * than the view, and recomputes the shift on every measure pass.
 */
package com.torritor.flaaash.statistics.chart

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class ChartScrollView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        HorizontalScrollView(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Assumes at least one child is present, and only the first child is positioned.
        val child = this.getChildAt(0)
        // Centres a child narrower than the view; a wider child has no offset and
        // scrolls.
        if (child.measuredWidth < measuredWidth) {
            // For example, a 400 px view with a 300 px child gives an offset of 50, which leaves
            // 50 px on each side.
            val offset = (measuredWidth - child.measuredWidth) / 2f
            child.translationX = offset
        } else {
            // Clears any offset from an earlier pass, so a child that has grown wider is not left
            // shifted.
            child.translationX = 0f
        }
    }
}
