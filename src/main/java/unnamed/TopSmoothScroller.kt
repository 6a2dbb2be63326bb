package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls its target row to the top of the list rather than just into view. */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * SNAP_TO_START lines the target's top up with the list's top, even when it is already in
     * view.
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
