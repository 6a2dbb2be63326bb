/*
 * Binds each ItemView to a BookType and, on click, plays a chained scale animation on the view
 * before passing the item to the callback. The running set is stored in the view's tag so a later
 * click stops the earlier one first.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import com.torritor.flaaash.R

class ItemClickDelegate(
    private val onItemClickListener: (BookType) -> Unit
) : ViewItemBinder<BookType, ItemView>() {

    private fun playScaleAnimation(item: BookType, view: View) {
        val scaleValues = defaultScaleSteps().toTypedArray()

        val tag = view.getTag(R.id.view_jelly_animation)

        val oldAnimator = tag as? Animator

        // Listeners are removed before end() so ending the old set does not call
        // onItemClickListener for the earlier click.
        oldAnimator?.let {
            it.removeAllListeners()
            it.end()
            it.cancel()
        }

        val animatorSet = AnimatorSet()
        // Each pair is a target scale for both axes plus a duration in milliseconds; for example,
        // (0.9, 100) then (1.0, 100) shrinks and restores the view over 200 ms.
        val newAnimatorSet = scaleValues.map { pair ->
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, pair.first),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, pair.first)
            ).apply {
                duration = pair.second
            }
        }
        animatorSet.playSequentially(newAnimatorSet)

        if (view.isAttachedToWindow) {
            animatorSet.start()
        }

        view.addOnAttachStateChangeListener(
            AnimatorAttachListener(animatorSet, view)
        )
        view.setTag(R.id.view_jelly_animation, animatorSet)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Android also calls this after a cancel, so a cancelled set still reports the item.
            override fun onAnimationEnd(animation: Animator) {
                onItemClickListener(item)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    override fun createView(context: Context): ItemView {
        return ItemView(context)
    }

    override fun bindView(view: ItemView, item: BookType) {
        view.setData(item)
        view.setOnClickListener {
            playScaleAnimation(item, it)
        }
    }
}
