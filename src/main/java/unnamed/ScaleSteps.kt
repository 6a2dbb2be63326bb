package unnamed

import android.animation.Animator
import android.view.View

/**
 * The press animation of tapped icons and cards: scale to 0.9 in 100 ms, then back to 1 in 100 ms.
 * Each pair is a scale and a duration in milliseconds.
 */
fun defaultScaleSteps(): List<Pair<Float, Long>> = listOf(0.9f to 100L, 1f to 100L)

/**
 * Ties an animation to its view's window: it starts when the view is attached (if it has not
 * started yet) and is cancelled when the view is detached, after which the listener goes away.
 */
class AnimatorAttachListener(
    private val animator: Animator,
    private val view: View,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Skips a second start when the animation was started before the view was attached.
        if (!animator.isStarted) animator.start()
    }

    override fun onViewDetachedFromWindow(v: View) {
        animator.cancel()
        // Removed on the first detach, so a later attach restarts nothing.
        view.removeOnAttachStateChangeListener(this)
    }
}
