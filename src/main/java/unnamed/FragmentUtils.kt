@file:JvmName("FragmentUtils")

package unnamed

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard from the fragment's window, if it shows.
 */
fun Fragment.hideKeyboard() {
    val target = view ?: activity?.currentFocus ?: return
    ContextCompat.getSystemService(target.context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(target.windowToken, 0)
}
