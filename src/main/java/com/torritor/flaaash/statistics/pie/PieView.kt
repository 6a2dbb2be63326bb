/*
 * Draws a donut chart. sweeps turns the values into slice angles, drawn clockwise from the top in
 * a square centred in the padded area. A white circle then covers the middle, and the centre text
 * is drawn on it. Setting data or text only invalidates the view; all geometry is recomputed in
 * onDraw.
 */
package com.torritor.flaaash.statistics.pie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A pie of the given values, each slice in its colour, with optional text in the centre.
 */
class PieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    private val density = resources.displayMetrics.density
    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF333333.toInt()
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private val bounds = RectF()

    var values: List<Float> = emptyList()
        private set
    private var colors: List<Int> = emptyList()
    var centerText: String? = null
        set(value) {
            field = value
            invalidate()
        }

    fun setData(values: List<Float>, colors: List<Int>) {
        this.values = values
        this.colors = colors
        invalidate()
    }

    /** Sweep angle of each slice, in degrees. */
    val sweeps: List<Float>
        get() {
            val total = values.sum()
            // Each value gets its share of the total, so values 1 and 3 give 90 and 270 degrees. A
            // total of zero or less gives no slices, though the hole and the text are still drawn.
            return if (total <= 0f) emptyList() else values.map { it / total * 360f }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        bounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        // -90 degrees is twelve o'clock, and positive sweeps run clockwise.
        var start = -90f
        sweeps.forEachIndexed { index, sweep ->
            slicePaint.color = colors[index % colors.size]
            canvas.drawArc(bounds, start, sweep, true, slicePaint)
            start += sweep
        }
        // The hole's radius is 0.3 of the pie's diameter, so its diameter is 60% of the pie's.
        canvas.drawCircle(cx, cy, size * 0.3f, holePaint)
        centerText?.let { canvas.drawText(it, cx, cy + textPaint.textSize / 3, textPaint) }
    }
}
