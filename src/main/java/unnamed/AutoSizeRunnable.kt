/*
 * Shrinks a TextView's font through sizes[1] onward, re-measuring with its paint after each step,
 * until the text fits the view's current width.
 */
package unnamed

import android.view.View
import android.widget.TextView

internal class AutoSizeRunnable(
    private val view: View,
    private val sizes: FloatArray,
    private val textView: TextView,
    private val text: String,
) : Runnable {
    override fun run() {
        val width = view.width
        for (i in 1 until sizes.size) {
            if (textView.paint.measureText(text) > width) {
                textView.textSize = sizes[i]
            } else {
                break
            }
        }
    }
}
