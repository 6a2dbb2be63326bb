/*
 * Draws monthly expense and income, either as side-by-side bars or as two polylines with dots.
 * setData groups the summaries by month, sorts them, sums each type and rounds the peak up through
 * axisMax. onMeasure sets the width from the month count, and onDraw maps amounts to heights with
 * yOf against that rounded max. ChartYAxisView also calls axisMax, so its ticks line up with the
 * bars.
 */
package com.torritor.flaaash.statistics.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torritor.flaaash.R
import unnamed.ChartType
import unnamed.MonthlyCostSummary
import java.time.YearMonth

/**
 * Timeline chart: per month an expense and an income bar, or two lines. Each month takes one slot,
 * so a long timeline is wider than the screen and scrolls inside ChartScrollView.
 */
class ChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    private val density = resources.displayMetrics.density
    private val slotWidth = 48 * density
    private val barWidth = 10 * density

    private val expensePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorExpense)
        strokeWidth = 2 * density
    }
    private val incomePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorIncome)
        strokeWidth = 2 * density
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF888888.toInt()
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
    }

    /** Months, oldest first, with their expense and income sums. */
    var months: List<Triple<YearMonth, Long, Long>> = emptyList()
        private set
    var chartType = ChartType.BAR
        private set
    var max = 0L
        private set

    fun setData(records: List<MonthlyCostSummary>, type: ChartType) {
        // toSortedMap puts months oldest first. Type 0 sums into the second value (expense) and
        // type 1 into the third (income); other types are dropped.
        months = records.groupBy { it.month }.toSortedMap().map { (month, list) ->
            Triple(month, list.filter { it.type == 0 }.sumOf { it.amount }, list.filter { it.type == 1 }.sumOf { it.amount })
        }
        chartType = type
        // Scales against the larger of any month's expense and income, so a peak of 3700 gives a
        // max of 4000. With no months the max is 0, and onDraw then draws nothing.
        max = axisMax(months.maxOfOrNull { maxOf(it.second, it.third) } ?: 0L)
        // The width depends on the month count, so a new layout pass is needed as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width ignores the offered spec: three months with no padding take 144 dp, whatever
        // the parent allows.
        val width = (paddingLeft + paddingRight + slotWidth * months.size).toInt()
        setMeasuredDimension(width, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    private fun yOf(amount: Long): Float {
        val top = paddingTop + labelPaint.textSize
        val bottom = height - paddingBottom - CHART_LABEL_HEIGHT * density
        // Maps 0 to the bottom, just above the label strip, and max to one text height below the
        // top padding. With max 4000, an amount of 1000 sits a quarter of the way up.
        return bottom - (bottom - top) * amount / max
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (months.isEmpty() || max <= 0) return
        val baseline = yOf(0)
        val expensePath = Path()
        val incomePath = Path()
        months.forEachIndexed { index, (month, expense, income) ->
            val centre = paddingLeft + slotWidth * index + slotWidth / 2
            when (chartType) {
                ChartType.BAR -> {
                    // The expense bar sits just left of the slot centre and the income bar just
                    // right of it, each barWidth wide.
                    canvas.drawRect(centre - barWidth, yOf(expense), centre, baseline, expensePaint)
                    canvas.drawRect(centre, yOf(income), centre + barWidth, baseline, incomePaint)
                }
                ChartType.LINE -> {
                    if (index == 0) {
                        expensePath.moveTo(centre, yOf(expense))
                        incomePath.moveTo(centre, yOf(income))
                    } else {
                        expensePath.lineTo(centre, yOf(expense))
                        incomePath.lineTo(centre, yOf(income))
                    }
                    // The dots are drawn while the paints still fill, before the paths are stroked
                    // below.
                    canvas.drawCircle(centre, yOf(expense), 3 * density, expensePaint)
                    canvas.drawCircle(centre, yOf(income), 3 * density, incomePaint)
                }
            }
            // The year appears on the first slot and on each January, giving labels such as
            // 2023.11, 12, 2024.1, 2.
            val label = if (month.monthValue == 1 || index == 0) "${month.year}.${month.monthValue}" else "${month.monthValue}"
            canvas.drawText(label, centre, height - paddingBottom - labelPaint.descent(), labelPaint)
        }
        if (chartType == ChartType.LINE) {
            expensePaint.style = Paint.Style.STROKE
            incomePaint.style = Paint.Style.STROKE
            canvas.drawPath(expensePath, expensePaint)
            canvas.drawPath(incomePath, incomePaint)
            // The styles go back to fill so the next draw fills the bars and dots again.
            expensePaint.style = Paint.Style.FILL
            incomePaint.style = Paint.Style.FILL
        }
    }
}

/** Height (dp) kept under the chart for the month labels; the y axis leaves the same. */
internal const val CHART_LABEL_HEIGHT = 20

/** Rounds the largest amount up to 4 even steps of 1, 2 or 5 × 10^n, so both chart views share one scale. */
internal fun axisMax(max: Long): Long {
    if (max <= 0) return 0
    var unit = 1L
    // With max 3700 the loop stops at unit 100, because 1000 exceeds 3700 / 4. Steps of 100, 200
    // and 500 times 4 fall short, so the step is 1000 and the result is 4000.
    while (unit * 10 <= max / 4) unit *= 10
    val step = listOf(1L, 2L, 5L, 10L).map { it * unit }.first { it * 4 >= max }
    return step * 4
}
