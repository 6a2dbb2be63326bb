/*
 * A day, month and year wheel picker whose date is kept in selectedYear, month and dayOfMonth
 * rather than read back from the wheels. A wheel change reaches onValueChange, which updates the
 * matching field, pulls the day into the month's length, tells the listener and then rebuilds the
 * day wheel. initDate and setDate write the fields directly and push them to the wheels through
 * updatePickers. When the year is nullable and was given as 0, the year wheel is hidden and the
 * reported year is 0.
 */
package com.torritor.flaaash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.ViewDatePickerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate

class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    NumberPickerView.OnValueChangeListener {

    private val binding by viewBinding(
        ViewDatePickerBinding::class.java,
        CreateMethod.BIND,
        false,
        emptyVbCallback()
    )

    private var showYear: Boolean = true

    private val currentYear: Int
        get() = LocalDate.now().year

    /**
     * Reports 0 instead of the wheel's year when the year is optional and hidden, the same value
     * notifyDateChanged sends.
     */
    val year: Int
        get() {
            return if (nullableYear && !yearVisible) 0 else selectedYear
        }

    var dayOfMonth = 0
        private set

    var month = 0
        private set

    private var selectedYear = 0

    var onDateChangedListener: OnDateChangedListener? = null

    private var yearVisible = true
    private var nullableYear = false

    init {
        inflate(context, R.layout.view_date_picker, this)
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.DatePickerView, defStyleAttr, 0
        )
        showYear = ta.getBoolean(0, true)
        ta.recycle()
        binding.pickerDay.setOnValueChangedListener(this)
        binding.pickerMonth.apply {
            this.displayedValues = (1..12).map { it.toString() }.toTypedArray()
            this.minValue = 1
            this.maxValue = 12
            this.setOnValueChangedListener(this@DatePickerView)
        }
        binding.pickerYear.apply {
            // The displayed strings line up one to one with minValue..maxValue, so the wheel value
            // is the year itself.
            this.displayedValues = (1900..2100).map { it.toString() }.toTypedArray()
            this.minValue = 1900
            this.maxValue = 2100
            this.setOnValueChangedListener(this@DatePickerView)
        }
        // Starts on today with a nullable year; because today's year is non-zero, the year wheel
        // stays visible until initDate is called with year 0.
        LocalDate.now().let {
            initDate(
                it.year,
                it.monthValue,
                it.dayOfMonth,
                true
            )
        }
        updateYearVisibility()
    }

    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        when (picker?.id) {
            R.id.picker_year -> {
                selectedYear = newVal
                // Changing the year can shorten February, e.g. 29 Feb with the year moved from
                // 2024 to 2023 clamps the day to 28 before the listener sees it; the day wheel is
                // rebuilt afterwards so its range fits the new length.
                clampDayToMonth()
                notifyDateChanged()
                refreshDayValues()
            }
            R.id.picker_month -> {
                month = newVal
                clampDayToMonth()
                notifyDateChanged()
                refreshDayValues()
            }
            R.id.picker_day -> {
                dayOfMonth = newVal
                // Any day the wheel offers is already within the month, so no clamping or rebuild
                // is needed.
                notifyDateChanged()
            }
        }
    }

    /**
     * Sets the whole date without notifying the listener. With nullableYear and y == 0 the year
     * wheel is parked on the current year but hidden, so year reports 0; any other year keeps the
     * wheel visible.
     */
    fun initDate(y: Int, m: Int, d: Int, nullableYear: Boolean) {
        selectedYear = if (nullableYear && y == 0) {
            currentYear
        } else y
        month = m
        dayOfMonth = d
        this.nullableYear = nullableYear
        this.yearVisible = !nullableYear || y != 0
        updatePickers()
    }

    fun setToday() {
        LocalDate.now().let {
            setDate(it.year, it.monthValue, it.dayOfMonth)
        }
    }

    /**
     * Unlike initDate this keeps the current nullableYear and visibility, and notifies only when
     * at least one field differs from the stored one.
     */
    fun setDate(y: Int, m: Int, d: Int) {
        if (this.selectedYear != y || this.month != m || this.dayOfMonth != d) {
            selectedYear = if (nullableYear && y == 0) {
                currentYear
            } else y
            month = m
            dayOfMonth = d
            updatePickers()
            notifyDateChanged()
        }
    }

    private fun updatePickers() {
        // The day wheel is rebuilt first so its range fits the month before the year and month
        // wheels are set.
        refreshDayValues()
        binding.pickerYear.value = selectedYear
        binding.pickerYear.visibility = if (yearVisible) View.VISIBLE else GONE
        binding.pickerMonth.value = month
    }

    private fun updateYearVisibility() {
        binding.pickerYear.visibility = if (yearVisible) View.VISIBLE else GONE
    }

    private fun clampDayToMonth() {
        // A hidden year uses 2000, a leap year, so February allows 29 days; only lengthOfMonth of
        // this date is read.
        val maxDay = LocalDate.now().withYear(if (yearVisible) selectedYear else 2000)
        maxDay.withMonth(month).let {
            if (dayOfMonth > it.lengthOfMonth()) {
                dayOfMonth = it.lengthOfMonth()
            }
        }
    }

    private fun refreshDayValues() {
        // Uses the same year choice as clampDayToMonth, so the wheel's range agrees with the
        // clamped day.
        LocalDate.now().withYear(if (yearVisible) selectedYear else 2000)
            .withMonth(month)
            .let { date ->
                val displayedValues = (1..date.lengthOfMonth()).map {
                    it.toString()
                }.toTypedArray()
                binding.pickerDay.apply {
                    this.minValue = 1
                    // The displayed values must always cover the current range,
                    // so the order depends on whether the range grows or shrinks.
                    val displayedValuesNum: Int = maxValue - minValue + 1
                    // Example: going from 28 to 31 days sets the 31 strings before raising
                    // maxValue to 31; going from 31 to 30 lowers maxValue before shortening the
                    // strings.
                    if (displayedValues.size - this.minValue + 1 > displayedValuesNum) {
                        this.displayedValues = displayedValues
                        this.maxValue = displayedValues.size
                    } else {
                        this.maxValue = displayedValues.size
                        this.displayedValues = displayedValues
                    }
                    // Set after the range is updated so the value is not limited by the old
                    // maxValue.
                    value = dayOfMonth
                }
            }

    }

    private fun notifyDateChanged() {
        onDateChangedListener?.onDateChanged(
            if (nullableYear && !yearVisible) 0 else selectedYear,
            month,
            dayOfMonth
        )
    }

    fun interface OnDateChangedListener {
        fun onDateChanged(year: Int, month: Int, dayOfMonth: Int)
    }
}
