package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

private const val THROTTLE_MILLIS = 500L

/**
 * Click listener that ignores a tap coming within half a second of the one before.
 */
fun View.clickWithThrottle(block: (View) -> Unit) {
    var lastClick = -THROTTLE_MILLIS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= THROTTLE_MILLIS) {
            lastClick = now
            block(it)
        }
    }
}

/**
 * Hides the soft keyboard, then goes back.
 */
fun Fragment.hideAndNavBack() {
    view?.let { view ->
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
    findNavController().navigateUp()
}

fun logD(msg: String) {
    Log.d("Flaaash", msg)
}
