package com.torritor.flaaash.statistics.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The timeline chart's fixed y axis: 5 ticks from 0 to the chart's top, labelled in currency
 * units (amounts are stored in hundredths).
 */
class ChartYAxisView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    private val density = resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF888888.toInt()
        textSize = 10 * density
        textAlign = Paint.Align.RIGHT
        strokeWidth = density
    }

    var max = 0L
        private set

    /** [max] is the largest monthly amount; the axis rounds it up the same way ChartView does. */
    fun setMax(max: Long) {
        // Rounded with axisMax so the ticks follow ChartView's scale.
        this.max = axisMax(max)
        invalidate()
    }

    /** Tick labels, bottom to top. */
    val labels: List<String>
        get() = (0..4).map { (max * it / 4 / 100).toString() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max <= 0) return
        // top and bottom are computed as in ChartView.yOf, so each tick sits at the height of the
        // amount it labels.
        val top = paddingTop + paint.textSize
        val bottom = height - paddingBottom - CHART_LABEL_HEIGHT * density
        val right = width - paddingRight.toFloat()
        canvas.drawLine(right, top, right, bottom, paint)
        // Labels use integer division of hundredths: max 2000 gives 0, 5, 10, 15, 20.
        labels.forEachIndexed { index, label ->
            val y = bottom - (bottom - top) * index / 4
            canvas.drawLine(right - 4 * density, y, right, y, paint)
            canvas.drawText(label, right - 6 * density, y + paint.textSize / 3, paint)
        }
    }
}
