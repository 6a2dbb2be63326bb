/*
 * A time picker made from two number pickers, one for hours 0 to 23 and one for minutes 0 to 59,
 * inflated from a layout. User scrolling reaches onValueChange, which reports the current hour and
 * minute to onTimeChangedListener. The setters either scroll smoothly or set the value directly
 * and report at once, depending on a flag read from the XML attributes.
 */
package com.torritor.flaaash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.ViewTimePickerBinding
import java.time.LocalTime

class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    NumberPickerView.OnValueChangeListener {

    /**
     * The delegate binds lazily on first access, so the layout must be inflated into this view
     * before binding is used.
     */
    private val binding by viewBinding<ViewTimePickerBinding>(CreateMethod.BIND)

    var onTimeChangedListener: TimePickerView.OnTimeChangedListener? = null
    private var smoothScroll = true

    init {
        View.inflate(context, R.layout.view_time_picker, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimePickerView, defStyleAttr, 0)
        smoothScroll = typedArray.getBoolean(0, true)
        typedArray.recycle()

        binding.hourPicker.run {
            // Labels are unpadded, for example "5" rather than "05".
            displayedValues = (0..23).map { "$it" }.toTypedArray()
            minValue = 0
            maxValue = 23
            setOnValueChangedListener(this@TimePickerView)
        }

        binding.minutePicker.run {
            displayedValues = (0..59).map { "$it" }.toTypedArray()
            minValue = 0
            maxValue = 59
            setOnValueChangedListener(this@TimePickerView)
        }
    }

    /**
     * @see NumberPickerView.OnValueChangeListener.onValueChange
     */
    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        when (picker?.id) {
            // Reports the values read back from both pickers, not newVal, so the listener always
            // gets a full hour and minute pair.
            R.id.picker_hour, R.id.picker_minute ->
                onTimeChangedListener?.onTimeChanged(hourOfDay, minute)
        }
    }

    val hourOfDay: Int
        get() = binding.hourPicker.value

    val minute: Int
        get() = binding.minutePicker.value

    fun setTimeToNow() {
        LocalTime.now().let {
            setHourOfDay(it.hour)
            setMinute(it.minute)
        }
    }

    fun setHourOfDay(hourOfDay: Int) {
        // An unchanged value returns early, so the listener is not called.
        if (this.hourOfDay == hourOfDay) return
        if (smoothScroll) {
            // On this path the method does not call the listener itself.
            binding.hourPicker.smoothScrollToValue(hourOfDay, true)
        } else {
            binding.hourPicker.value = hourOfDay
            onTimeChangedListener?.onTimeChanged(this.hourOfDay, minute)
        }
    }

    fun setMinute(minute: Int) {
        if (this.minute == minute) return
        if (smoothScroll) {
            binding.minutePicker.smoothScrollToValue(minute, true)
        } else {
            binding.minutePicker.value = minute
            onTimeChangedListener?.onTimeChanged(hourOfDay, this.minute)
        }
    }

    /**
     * Without smooth scrolling the listener can fire twice. Example: from 10:15 to 11:30 it
     * receives (11, 15) and then (11, 30).
     */
    fun setTime(hour: Int, minute: Int) {
        setHourOfDay(hour)
        setMinute(minute)
    }

    fun interface OnTimeChangedListener {
        fun onTimeChanged(hour: Int, minute: Int)
    }
}
