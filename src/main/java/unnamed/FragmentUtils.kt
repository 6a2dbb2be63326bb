package unnamed

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

/** Helpers the screens share: hide the soft keyboard, and start an enter transition postponed until the content is ready. */
object FragmentUtils {
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun startPostponedTransition(fragment: Fragment) {
        val parent = fragment.view?.parent as? ViewGroup
        if (parent == null) {
            fragment.startPostponedEnterTransition()
        } else {
            parent.doOnPreDraw { fragment.startPostponedEnterTransition() }
        }
    }
}
