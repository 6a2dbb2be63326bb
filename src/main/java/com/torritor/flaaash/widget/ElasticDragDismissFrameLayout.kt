/*
 * A frame layout that turns vertical nested scrolling its child can't use into an elastic drag of
 * the whole view and reports it to registered DragListeners. Leftover scroll from onNestedScroll
 * starts a drag in either direction; once dragging, onNestedPreScroll takes scroll running the
 * other way so the user can push the view back. applyDrag keeps the running offset totalDrag,
 * damps it into translation and optional scale, and resets when the offset crosses zero. When the
 * nested scroll stops, an offset of at least dragDistance fires onDragDismissed, and a shorter one
 * springs the view back.
 */
package com.torritor.flaaash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.torritor.flaaash.R
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.min

class ElasticDragDismissFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var dragListeners: MutableList<DragListener>? = null

    private var totalDrag = 0f
    private var draggingDown = false
    private var draggingUp = false
    private var lastTouchAction: Int = 0

    /**
     * Float.MAX_VALUE means no drag reaches the dismiss threshold unless an attribute sets a
     * distance or a ratio.
     */
    private var dragDistance = Float.MAX_VALUE
    /**
     * Negative means unused; a positive ratio replaces dragDistance with height times ratio on
     * every size change.
     */
    private var dragHeightRatio = -1f
    private var minScale = 1f
    /**
     * Only turned on when a minScale other than 1 is given.
     */
    private var scaleOnDrag = false
    private var dragMultiplier = 0.8f

    fun addDragListener(listener: DragListener) {
        if (dragListeners == null) {
            dragListeners = mutableListOf()
        }
        dragListeners!!.add(listener)
    }

    private fun applyDrag(dy: Int) {
        // Both directions apply, so scrolling back against a drag unwinds it.
        if (dy == 0) return
        totalDrag += dy
        var progress = 0f
        // The first nonzero dy fixes the direction: a negative dy pins the scale pivot to the
        // bottom edge, a positive one to the top.
        if (dy < 0 && !draggingDown && !draggingUp) {
            draggingUp = true
            if (scaleOnDrag) pivotY = height.toFloat()
        } else if (dy > 0 && !draggingUp && !draggingDown) {
            draggingDown = true
            if (scaleOnDrag) pivotY = 0f
        }

        // Logarithmic damping of the drag distance
        progress = log10(1.0 + abs(totalDrag) / dragDistance).toFloat()

        // Example: with dragDistance 1000 and totalDrag 1000, progress is log10(2), about 0.301,
        // giving about 241 px at multiplier 0.8; a downward drag is negated.
        var translationY = dragDistance * progress * dragMultiplier
        if (draggingDown) translationY *= -1

        this.translationY = translationY
        if (scaleOnDrag) {
            // At progress 0.301 and minScale 0.9 the scale is about 0.97.
            val scale = 1 - (1 - minScale) * progress
            scaleX = scale
            scaleY = scale
        }

        // Once the offset returns to zero or past it the drag ends and the view snaps back, so a
        // later move can start a drag the other way.
        if ((draggingUp && totalDrag >= 0) || (draggingDown && totalDrag <= 0)) {
            totalDrag = 0f
            draggingDown = false
            draggingUp = false
            this.translationY = 0f
            scaleY = 1f
            scaleX = 1f
            translationY = 0f
            progress = 0f
        }
        // scrollPercent is the offset over dragDistance capped at 1; after a reset every value
        // passed is 0.
        notifyDragging(progress, translationY, min(1f, abs(totalDrag) / dragDistance), totalDrag)
    }

    private fun notifyDragDismissed() {
        if (dragListeners.isNullOrEmpty()) return
        dragListeners!!.forEach { it.onDragDismissed() }
    }

    private fun notifyDragging(
        progress: Float,
        translationY: Float,
        scrollPercent: Float,
        rawOffset: Float
    ) {
        if (dragListeners.isNullOrEmpty()) return
        dragListeners!!.forEach { it.onDragging(progress, translationY, scrollPercent, rawOffset) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Remembers the last action so onStopNestedScroll can tell whether the scroll ended on a
        // new touch-down.
        lastTouchAction = ev.action
        return super.onInterceptTouchEvent(ev)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Only scroll running back toward the rest position is taken before the child sees it, and
        // all of it is marked as consumed.
        if ((draggingUp && dy > 0) || (draggingDown && dy < 0)) {
            applyDrag(dy)
            consumed[1] = dy
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Only scroll the child could not use starts or extends a drag; a zero amount is ignored
        // in applyDrag.
        applyDrag(dyUnconsumed)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (dragHeightRatio > 0) {
            dragDistance = h * dragHeightRatio
        }
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return (nestedScrollAxes and View.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onStopNestedScroll(child: View) {
        // At or past dragDistance the listeners are told to dismiss, and the translation, scale
        // and totalDrag are left as they are.
        if (abs(totalDrag) >= dragDistance) {
            notifyDragDismissed()
        } else {
            // If a new touch went down, the view jumps back at once instead of animating for 200
            // ms.
            if (lastTouchAction == MotionEvent.ACTION_DOWN) {
                translationY = 0f
                scaleX = 1f
                scaleY = 1f
            } else {
                animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200)
                    .setInterpolator(
                        getFastOutSlowInInterpolator(context)
                    ).setListener(null).start()
            }
            totalDrag = 0f
            draggingDown = false
            draggingUp = false
            notifyDragging(0f, 0f, 0f, 0f)
        }
    }

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ElasticDragDismissFrameLayout, 0, 0
        )
        // A fixed distance at index 0 takes precedence over the height ratio at index 1; only one
        // of them is read.
        if (a.hasValue(0)) {
            dragDistance = (a.getDimensionPixelSize(0, 0)).toFloat()
        } else if (a.hasValue(1)) {
            dragHeightRatio = a.getFloat(1, dragHeightRatio)
        }

        if (a.hasValue(2)) {
            minScale = a.getFloat(2, minScale)
            scaleOnDrag = minScale != 1f
        }

        if (a.hasValue(3)) {
            dragMultiplier = a.getFloat(3, dragMultiplier)
        }
        a.recycle()
    }

    /**
     * Both callbacks default to no-ops, so a listener overrides only what it needs.
     */
    abstract class DragListener {
        open fun onDragging(progress: Float, translationY: Float, scrollPercent: Float, rawOffset: Float) {}

        open fun onDragDismissed() {}
    }

    companion object {
        fun getFastOutSlowInInterpolator(context: Context): Interpolator {
            return AnimationUtils.loadInterpolator(
                context,
                android.R.interpolator.fast_out_slow_in
            )
        }
    }
}
