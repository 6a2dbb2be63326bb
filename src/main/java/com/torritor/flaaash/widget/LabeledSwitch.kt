/*
 * A switch drawn by hand: a rounded track in the on or off color, a circular thumb, and the label
 * for the current state. onMeasure sizes the view and sets the track rectangle and corner radius,
 * and onDraw derives the thumb geometry from those values before painting track, thumb and label
 * in that order. A state change goes through setChecked, which starts the thumb animation and then
 * notifies the listener. Touches become either a tap that toggles through performClick or a hold
 * whose release position decides the new state.
 */
package com.torritor.flaaash.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.Checkable
import com.torritor.flaaash.R

/**
 * Implements Checkable, so isChecked, setChecked and toggle are the only ways the state changes
 * after construction.
 */
class LabeledSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    Checkable {

    /**
     * Text to display when switch is on
     */
    var textOn: String? = "ON"
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Text to display when switch is off
     */
    var textOff: String? = "OFF"
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Background color when switch is on
     */
    var colorOn: Int = Color.RED
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Background color when switch is off
     */
    var colorOff: Int = Color.BLUE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Thumb color
     */
    var thumbColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Thumb margin
     */
    var thumbPadding: Int = (Resources.getSystem().displayMetrics.density * 2).toInt()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Text color when switch is on
     */
    var labelTextColorOn: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Text color when switch is off
     */
    var labelTextColorOff: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Label text size in pixel (default: 14sp)
     */
    var labelTextSize: Int = (Resources.getSystem().displayMetrics.scaledDensity * 14).toInt()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Shared by the track and the thumb. Each draw method sets its color just before drawing, so
     * neither depends on the color the other left behind.
     */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val trackRect = RectF()

    // Dimensions
    private var radius = 0f
    /**
     * Derived from radius and thumbPadding on every draw. Example: height 40 and padding 2 give
     * radius 20, thumbRadius 18, thumbMinX 2 and, with width 120, thumbMaxX 120 - 2 - 36 = 82.
     */
    private var thumbRadius = 0f
    private var thumbMinX = 0f
    private var thumbMaxX = 0f

    // State
    private var checked = false
    /**
     * Value of SystemClock.elapsedRealtime() in milliseconds at ACTION_DOWN, compared on ACTION_UP
     * to tell a tap from a hold.
     */
    private var touchDownTime = 0L
    /**
     * Left edge of the thumb's bounding box, not its center.
     */
    private var thumbX = 0f

    // Listener
    private var checkedChangeListener: ((LabeledSwitch, Boolean) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LabeledSwitch, defStyleAttr, 0
        )

        // Indices follow the attribute order of the LabeledSwitch styleable
        checked = typedArray.getBoolean(0, false)
        // getString returns null when the attribute is absent, which replaces the "ON" default,
        // and drawLabel then draws no text for that state.
        textOn = typedArray.getString(1)
        textOff = typedArray.getString(2)
        colorOn = typedArray.getColor(4, Color.RED)
        colorOff = typedArray.getColor(3, Color.BLUE)
        thumbColor = typedArray.getColor(8, Color.WHITE)
        thumbPadding =
            typedArray.getDimensionPixelSize(9, (2 * Resources.getSystem().displayMetrics.density).toInt())
        labelTextColorOn =
            typedArray.getColor(6, Color.WHITE)
        labelTextColorOff =
            typedArray.getColor(5, Color.WHITE)
        labelTextSize =
            typedArray.getDimensionPixelSize(7, (14 * Resources.getSystem().displayMetrics.scaledDensity).toInt())
        // The TypedArray must be recycled once all values are read and must not be used afterward.
        typedArray.recycle()
    }

    /**
     * Called after the state has changed, with the new value, and only when setChecked receives a
     * value different from the current one.
     */
    var onCheckedChangeListener: ((LabeledSwitch, Boolean) -> Unit)?
        get() = checkedChangeListener
        set(listener) {
            checkedChangeListener = listener
        }

    private fun drawTrack(canvas: Canvas?) {
        trackPaint.color = if (checked) colorOn else colorOff
        // Corner radius equals half the height, so the track ends are semicircles.
        canvas?.drawRoundRect(trackRect, radius, radius, trackPaint)
    }

    private fun drawLabel(canvas: Canvas?) {
        labelPaint.textSize = labelTextSize.toFloat()
        labelPaint.textAlign = Paint.Align.CENTER
        val yPos =
            (labelPaint.descent() + labelPaint.ascent()) / 2
        if (checked) {
            labelPaint.color = labelTextColorOn
            val text = textOn ?: return
            Rect().let { textBounds ->
                labelPaint.getTextBounds(text, 0, text.length, textBounds)
                // With center alignment, x = radius + half the text width puts the text's left
                // edge at radius, on the left side of the track, while the checked thumb sits at
                // the right.
                canvas?.drawText(
                    text, radius + textBounds.width() / 2f,
                    trackRect.height() / 2f - yPos, labelPaint
                )
            }
        } else {
            labelPaint.color = labelTextColorOff
            val text = textOff ?: return
            Rect().let { textBounds ->
                labelPaint.getTextBounds(text, 0, text.length, textBounds)
                // The mirror of the checked case: the text's right edge ends at width - radius.
                canvas?.drawText(
                    text, 0, text.length,
                    width - radius - textBounds.width() / 2f,
                    trackRect.height() / 2f - yPos, labelPaint
                )
            }
        }
    }

    private fun drawThumb(canvas: Canvas?) {
        trackPaint.color = thumbColor
        // The thumb's center is offset by thumbRadius from thumbX and from thumbPadding, so with
        // padding 2 and radius 18 it sits 20 px from the top, the middle of a 40 px track.
        canvas?.drawCircle(
            thumbX + thumbRadius, thumbPadding + thumbRadius,
            thumbRadius, trackPaint
        )
    }

    /**
     * Builds a new animator on each call, running from thumbMinX to thumbMaxX when checked and the
     * reverse when not, with the platform's default duration.
     */
    private fun animateThumb(checked: Boolean) {
        val animator =
            if (checked) {
                ValueAnimator.ofFloat(thumbMinX, thumbMaxX)
            } else {
                ValueAnimator.ofFloat(thumbMaxX, thumbMinX)
            }
        animator.addUpdateListener {
            thumbX = it.animatedValue as Float
            postInvalidateOnAnimation()
        }
        animator.start()
    }

    /********************************  Checkable  ********************************/
    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value again is ignored, so no animation or listener call happens.
        if (this.checked != checked) {
            this.checked = checked
            animateThumb(checked)
            checkedChangeListener?.invoke(this, this.checked)
        }
    }

    override fun toggle() {
        // Goes through the isChecked property setter, which calls setChecked.
        isChecked = !checked
    }

    /***********************************************************************/


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Recomputed here because radius is known only after onMeasure.
        thumbRadius = radius - thumbPadding
        thumbMinX = thumbPadding.toFloat()
        thumbMaxX = width - thumbPadding - thumbRadius * 2
        // thumbX is reset to the end matching the current state on every draw.
        thumbX = if (isChecked) thumbMaxX else thumbMinX

        drawTrack(canvas)
        drawThumb(canvas)
        drawLabel(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Defaults used when the parent places no limit (UNSPECIFIED). AT_MOST caps them at the
        // offered size; EXACTLY uses the offered size.
        var measuredWidth = resources.getDimensionPixelSize(R.dimen.item_width)
        var measuredHeight =
            resources.getDimensionPixelSize(R.dimen.item_height)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (widthMode) {
            MeasureSpec.AT_MOST -> measuredWidth = Math.min(
                measuredWidth, widthSize
            )
            MeasureSpec.EXACTLY -> measuredWidth = widthSize
        }
        when (heightMode) {
            MeasureSpec.AT_MOST -> measuredHeight = Math.min(
                measuredHeight, heightSize
            )
            MeasureSpec.EXACTLY -> measuredHeight = heightSize
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
        trackRect.set(
            0f, 0f,
            measuredWidth.toFloat(), measuredHeight.toFloat()
        )
        // Example: a measured height of 40 px gives a corner radius of 20 px.
        radius = measuredHeight / 2f
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event leaves x at 0 and falls through to the else branch.
        val x = event?.x ?: 0f
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = SystemClock.elapsedRealtime()
            }
            MotionEvent.ACTION_MOVE -> {
                // Positions outside the thumb's travel range are ignored rather than clamped.
                if (x in thumbMinX..thumbMaxX) {
                    thumbX = x
                    postInvalidate()
                }
            }
            // A cancelled touch (a parent took the gesture) changes nothing; the next draw puts
            // the thumb back at the end of the current state.
            MotionEvent.ACTION_CANCEL -> postInvalidate()
            // Example: held 300 ms and released at x = 90 in a 120 px view, 90 > 60 sets checked;
            // released at 40 clears it.
            MotionEvent.ACTION_UP -> {
                // A touch held longer than 200 ms counts as a drag and the side of release decides
                // the state; shorter touches count as a tap and toggle.
                if (SystemClock.elapsedRealtime() - touchDownTime > 200) isChecked =
                    x > width / 2f
                else performClick()
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * Toggles before super.performClick, so a click listener already sees the new state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick().apply {
            // View.performClick plays the click sound itself only when a click listener exists and
            // then returns true, so this covers the case with no listener.
            if (!this) playSoundEffect(SoundEffectConstants.CLICK)
        }
    }
}
