package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit whose resulting text reads as a number outside [min, max]. Text that does not
 * read as a number yet ("", "-", ".") passes, so it can still be typed.
 */
class RangeInputFilter(private val min: Double, private val max: Double) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // The text as it would be after the edit: "1" typed after "9" gives "91".
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val value = result.toString().toDoubleOrNull() ?: return null
        // Null accepts the edit. Returning the replaced span of dest keeps the old text, so with
        // max 50, "91" is refused.
        return if (value in min..max) null else dest.subSequence(dstart, dend)
    }
}
