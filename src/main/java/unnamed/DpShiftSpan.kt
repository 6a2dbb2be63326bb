/*
 * Replacement span that draws its text shifted by dp offsets, optionally in its own colour. It
 * reports the unshifted text width and leaves the font metrics alone, so line layout is unchanged.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class DpShiftSpan(
    private val color: Int = 0,
    private val xOffsetDp: Float = 0f,
    private val yOffsetDp: Float = 0f,
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // A colour of 0 keeps the paint's current colour.
        if (color != 0) {
            paint.setColor(color)
        }
        // Offsets are scaled by the system density, so yOffsetDp -1 at density 3 draws the text
        // 3px higher.
        canvas.drawText(
            text,
            start,
            end,
            x + xOffsetDp * Resources.getSystem().displayMetrics.density,
            y + yOffsetDp * Resources.getSystem().displayMetrics.density,
            paint,
        )
    }

}
