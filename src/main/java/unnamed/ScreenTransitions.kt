package unnamed

import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

/** Steps shared by screens that postpone their enter transition until their content is in. */
object ScreenTransitions {
    /** Starts the postponed enter transition once the content has been laid out. */
    @JvmStatic
    fun onContentReady(fragment: Fragment) {
        val parent = fragment.view?.parent as? ViewGroup
        if (parent == null) {
            fragment.startPostponedEnterTransition()
        } else {
            parent.doOnPreDraw { fragment.startPostponedEnterTransition() }
        }
    }

    /** A light tick as the screen is left. */
    @JvmStatic
    fun onLeave(fragment: Fragment) {
        fragment.view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
