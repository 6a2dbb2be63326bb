package unnamed

import android.view.HapticFeedbackConstants
import androidx.fragment.app.Fragment

/** Steps shared by screens that postpone their enter transition until their content is in. */
object ScreenTransitions {
    /** Starts the postponed enter transition once the content has been laid out. */
    @JvmStatic
    fun onContentReady(fragment: Fragment) = fragment.startPostponedTransition()

    /** A light tick as the screen is left. */
    @JvmStatic
    fun onLeave(fragment: Fragment) {
        // Does nothing when the fragment has no view, before onCreateView or after onDestroyView.
        fragment.view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
