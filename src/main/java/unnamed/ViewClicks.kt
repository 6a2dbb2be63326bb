package unnamed

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets through one click per half second, so a double tap acts once.
 */
fun View.setThrottledClickListener(listener: (View) -> Unit) {
    // Each view keeps its own last-click time, which stays null until the first click passes.
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // elapsedRealtime only moves forward, so changing the wall clock cannot block or release
        // clicks.
        if (last == null || now - last >= 500L) {
            lastClick = now
            listener(view)
        }
    }
}
