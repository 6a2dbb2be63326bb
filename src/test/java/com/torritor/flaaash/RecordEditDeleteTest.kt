/*
 * Opens the record page on an existing record, as the book's record list would, edits its cost and
 * saves. It then deletes the record through RecordViewModel. The setup lambda seeds the record and
 * a synced list entry for its year before the page starts. The test marks that entry synced again
 * just before the deletion, so the unsynced state afterwards comes from the deletion alone.
 */
package com.torritor.flaaash

import android.widget.EditText
import com.google.android.material.button.MaterialButton
import com.torritor.flaaash.db.model.BmobBookListData
import com.torritor.flaaash.db.model.RecordData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BookDetailFragmentDirections
import unnamed.RecordViewModel
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class RecordEditDeleteTest {
    /**
     * The cost is kept in hundredths: 1250 beside its text 12.5.
     */
    private val lunch = RecordData(1, "b1", "RMB", 1250, "12.5", 0, "normal_food", "normal_food", "Food", 0,
        OffsetDateTime.now().minusDays(3), "lunch")

    // Opened as the book's record list opens a record (that page refuses to start here, see README).
    private val host = RecordTestHost.recordPage(args = BookDetailFragmentDirections.actionToRecord("b1", lunch, true).arguments) {
        // This runs in recordPage's setup, before the host opens the page, so the page finds the
        // record and its year's entry already stored.
        recordDao.insert(lunch)
        auxDao.insertOrReplace(BmobBookListData("l1", "b1", lunch.date.year.toString(), true))
    }

    @After
    fun close() = host.close()

    private fun records() = runBlocking { host.db.recordDao.getByBook("b1") }

    @Test
    fun editsARecordThenDeletesIt() {
        assertEquals("12.5", host.view<EditText>(R.id.edit_text_cost).text.toString())
        host.view<EditText>(R.id.edit_text_cost).setText("20")
        host.view<MaterialButton>(R.id.btn_save).performClick()
        // 20 becomes 2000 in hundredths; the wait lasts until Room's write lands.
        host.settle { records().single().costValue == 2000L }
        // The same id, note and option icon remain, and there is still one row, so saving updated
        // the record instead of adding a second one.
        assertEquals(listOf(Triple(1, "lunch", "normal_food")), records().map { Triple(it.recordId, it.mark, it.optionIcon) })

        // The book's record list deletes through the same view model; the year's backup goes out of date.
        runBlocking { host.db.auxDao.insertOrReplace(BmobBookListData("l1", "b1", lunch.date.year.toString(), true)) }
        // A fresh view model on the application reaches the same database that the host keeps.
        RecordViewModel(RuntimeEnvironment.getApplication()).deleteRecord(records().single(), null)
        host.settle { records().isEmpty() }
        assertEquals(false, runBlocking { host.db.auxDao.getBooksByBookId("b1") }.single().isSynced)
    }
}
