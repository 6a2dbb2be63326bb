/*
 * Drives the record-entry page under Robolectric through a shared RecordTestHost, which looks up
 * views, taps list cells, waits on conditions with settle and reads the database for book "b1".
 * Each test first waits for the option list to load, acts on the page, then checks the stored
 * records, the navigation state or the switch state.
 */
package com.torritor.flaaash

import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.torritor.flaaash.widget.LabeledSwitch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecordAddTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own host,
     * which close releases afterwards.
     */
    private val host = RecordTestHost.recordPage()

    @After
    fun close() = host.close()

    @Test
    fun addsAnExpenseThenRecordsAnotherAsIncome() {
        // Waits for at least two option cells, because tapCell at index 1 needs that cell to
        // exist.
        host.settle { host.view<androidx.recyclerview.widget.RecyclerView>(R.id.option_recycler_view).adapter!!.itemCount > 1 }
        host.view<EditText>(R.id.edit_text_cost).setText("12.5")
        host.tapCell(R.id.option_recycler_view, 1)
        host.view<EditText>(R.id.edit_text_mark).setText("lunch")
        host.view<MaterialButton>(R.id.btn_record_another).performClick()
        // Saving completes asynchronously, so the test polls the DAO until the first record is
        // stored before pausing the page.
        host.settle { runBlocking { host.db.recordDao.getByBook("b1").size == 1 } }
        host.pause()

        // "Record another" opened a fresh record page for the same book; this one is income, of another option.
        assertEquals(true, host.nav.currentBackStackEntry!!.arguments!!.getBoolean("fromRecordAgain"))
        host.view<LabeledSwitch>(R.id.switch_income).performClick()
        host.view<EditText>(R.id.edit_text_cost).setText("300")
        // After the switch to income, waits for at least three cells so that index 2 can be
        // tapped.
        host.settle { host.view<androidx.recyclerview.widget.RecyclerView>(R.id.option_recycler_view).adapter!!.itemCount > 2 }
        host.tapCell(R.id.option_recycler_view, 2)
        host.view<MaterialButton>(R.id.btn_save).performClick()
        host.settle { runBlocking { host.db.recordDao.getByBook("b1").size == 2 } }

        // Sorting by amount puts the expense (1250) before the income (30000), whatever order the
        // DAO returns.
        val records = runBlocking { host.db.recordDao.getByBook("b1") }.sortedBy { it.costValue }
        val options = runBlocking { host.db.optionDao.getByBook("b1") }
        // Amounts are stored in hundredths: "12.5" becomes 1250 and "300" becomes 30000.
        assertEquals(listOf(1250L, 30000L), records.map { it.costValue })
        assertEquals(listOf(false, true), records.map { it.isIncome })
        assertEquals(listOf(options[1].optionIcon, options[2].optionIcon), records.map { it.optionIcon })
        assertEquals(listOf("RMB", "RMB"), records.map { it.currencyCode })
        assertEquals("lunch", records[0].mark)
    }

    @Test
    fun anEmptyAmountIsSavedOnlyAfterConfirming() {
        host.settle { host.view<androidx.recyclerview.widget.RecyclerView>(R.id.option_recycler_view).adapter!!.itemCount > 1 }
        host.view<MaterialButton>(R.id.btn_save).performClick()
        host.settle()
        // Saving with an empty amount opens an alert; its negative button must store nothing and
        // leave the page open.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        host.settle()
        assertEquals(0, runBlocking { host.db.recordDao.getByBook("b1") }.size)
        assertEquals(R.id.editRecordPage, host.nav.currentDestination!!.id)
    }

    @Test
    fun aTouchThatAParentCancelsLeavesTheIncomeSwitchAsItWas() {
        val switch = host.view<LabeledSwitch>(R.id.switch_income)
        // A DOWN then CANCEL, as sent when a parent takes over the gesture, must not toggle the
        // switch.
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10f, 10f, 0))
        assertEquals(false, switch.isChecked)
    }
}
