@file:JvmName("FragmentUtils")

package unnamed

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard from the fragment's window, if it shows.
 */
fun Fragment.hideKeyboard() {
    // Before the view exists or after it is gone, the focused view's window is used; with neither,
    // there is nothing to hide.
    val target = view ?: activity?.currentFocus ?: return
    ContextCompat.getSystemService(target.context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(target.windowToken, 0)
}

/**
 * Starts the enter transition that the fragment postponed, once its content is about to draw.
 */
fun Fragment.startPostponedTransition() {
    val parent = view?.parent as? ViewGroup
    if (parent == null) {
        // With no parent, no pre-draw will come, so the transition starts at once and is not left
        // postponed.
        startPostponedEnterTransition()
    } else {
        // Waits for the parent's next pre-draw, when the content has been laid out.
        parent.doOnPreDraw { startPostponedEnterTransition() }
    }
}
