/*
 * Drives the record page's date and time pickers with synthetic touches. Opening the date row
 * shows the picker container, a month tap moves the date off today, and the today button brings it
 * back. The test then moves the month and hour again, reads the values the pickers hold, saves,
 * and checks that the stored record carries that date and time.
 */
package com.torritor.flaaash

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class RecordDateTimeTest {
    private val host = RecordTestHost.recordPage()

    @After
    fun close() = host.close()

    /** A tap on the row below the picked one, which picks the next value. */
    private fun tapNext(id: Int) {
        val picker = host.view<NumberPickerView>(id)
        // The touch lands in the lower part of the picker: a picker 600 px tall is touched at y =
        // 500, below the middle row.
        val y = picker.height * 5f / 6
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        // DOWN and UP at the same point 50 ms apart count as a tap, not a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, y, 0))
        host.settle()
    }

    private fun value(id: Int) = host.view<NumberPickerView>(id).value

    @Test
    fun picksTheDateAndTimeAndResetsThemToNow() {
        host.view<EditText>(R.id.edit_text_cost).setText("5")
        host.view<View>(R.id.date_layout).performClick()
        host.pause()
        assertEquals(View.VISIBLE, host.view<View>(R.id.date_picker_container).visibility)
        tapNext(R.id.picker_month)
        // With the month moved, the date label no longer reads Today.
        assertNotEquals("Today", host.view<TextView>(R.id.text_date).text.toString())
        host.view<View>(R.id.img_btn_today).performClick()
        host.pause()
        assertEquals("Today", host.view<TextView>(R.id.text_date).text.toString())

        tapNext(R.id.picker_month)
        tapNext(R.id.picker_hour)
        val date = LocalDate.of(value(R.id.picker_year), value(R.id.picker_month), value(R.id.picker_day))
        val time = LocalTime.of(value(R.id.picker_hour), value(R.id.picker_minute))
        // This guards that the pickers really left now, so the saved values below prove the picked
        // ones and not the defaults.
        assertNotEquals(LocalDate.now().monthValue to LocalTime.now().hour, date.monthValue to time.hour)
        host.view<MaterialButton>(R.id.btn_save).performClick()
        host.settle { runBlocking { host.db.recordDao.getByBook("b1").isNotEmpty() } }
        val saved = runBlocking { host.db.recordDao.getByBook("b1") }.single().date
        // The pickers carry no seconds, so the stored time is cut to the minute before it is
        // compared.
        assertEquals(date to time, saved.toLocalDate() to saved.toLocalTime().withSecond(0).withNano(0))
    }
}
