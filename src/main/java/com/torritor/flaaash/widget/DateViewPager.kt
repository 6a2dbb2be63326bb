package com.torritor.flaaash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the record screen's date and time pickers, which are its own children. It wraps its
 * height to the tallest picker, as a plain ViewPager fills all the height it is offered.
 */
class DateViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An unspecified height lets each picker report its natural height.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // The tallest height is passed as exact; with no children the pager is 0 tall.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
