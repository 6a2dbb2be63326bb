package unnamed

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Click listener that ignores a tap coming within half a second of the one before.
 */
fun View.clickWithThrottle(block: (View) -> Unit) = setThrottledClickListener(block)

/**
 * Hides the soft keyboard, then goes back.
 */
fun Fragment.hideAndNavBack() {
    hideKeyboard()
    findNavController().navigateUp()
}

/**
 * Every debug line goes out under the one tag "Flaaash", so logcat can be filtered on it.
 */
fun logD(msg: String) {
    Log.d("Flaaash", msg)
}
