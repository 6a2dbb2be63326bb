package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit that leaves more than [digits] digits after the decimal point.
 */
class DecimalInputFilter(private val digits: Int) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Checks the text as it would read after the edit; e.g. with digits 2, typing "4" into
        // "1.23" gives "1.234", which is refused.
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val point = result.indexOf(".")
        // Null accepts the edit; returning the replaced span of dest keeps that text unchanged.
        return if (point < 0 || result.length - point - 1 <= digits) null else dest.subSequence(dstart, dend)
    }
}
