package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit that would leave a number outside [min]..[max]. Text that is not a number yet
 * (empty, or a lone ".") is let through.
 */
class RangeInputFilter(private val min: Double, private val max: Double) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val value = result.toDoubleOrNull() ?: return null
        return if (value < min || value > max) "" else null
    }
}
