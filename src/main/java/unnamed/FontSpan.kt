package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws and measures the spanned text in [typeface] (TypefaceSpan(Typeface) needs API 28).
 */
class FontSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
    }

    /**
     * Measuring uses the same typeface as drawing, so laid-out widths match the drawn text.
     */
    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: TextPaint) {
        // A null typeface leaves the paint's own font as it is.
        if (typeface != null) paint.typeface = typeface
    }
}
