/*
 * Exercises AppDatabase's helpers and DAOs against a fresh in-memory Room database for each test,
 * closed after each one. Records come from one helper that fills every text field from the icon
 * and derives costText by dividing the cents by 100, so 1250 becomes "12.5". The tests cover book
 * creation with default options, book totals that follow record edits, date-ranged option sums and
 * full-text search over remarks.
 */
package com.torritor.flaaash

import androidx.room.Room
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.RecordCost
import com.torritor.flaaash.db.model.RecordData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BookCategory
import unnamed.OptionCostSummary
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class DataDatabaseTest {
    /**
     * allowMainThreadQueries lets the runBlocking bodies call DAO methods directly on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val book = RecordTestHost.book

    @After
    fun close() = db.close()

    /**
     * Every record goes to book b1 in RMB; id 0 lets the auto-increment key assign the real id.
     */
    private fun record(id: Int, cost: Long, type: Int, icon: String, date: String, mark: String = "") =
        RecordData(id, "b1", "RMB", cost, (cost / 100.0).toString(), type, icon, icon, icon, 0,
            OffsetDateTime.parse(date), mark)

    @Test
    fun addBookStoresItWithItsDefaultOptionsInOrder() = runBlocking {
        db.addBook(book)
        db.addBook(book.copy(bookId = "b2", bookType = "income"))
        // Each added book takes the next order, starting from 0.
        assertEquals(listOf(0, 1), listOf("b1", "b2").map { db.bookDao.getBookById(it)!!.order })
        val options = db.optionDao.getByBook("b1")
        assertEquals(BookCategory.findByBookType("normal").map { it.id }, options.map { it.optionIcon })
        // Default options are stored with sequences 0, 1, 2, and so on, in the order BookCategory
        // lists them.
        assertEquals(options.indices.toList(), options.map { it.sequence })
    }

    @Test
    fun bookTotalsFollowRecordInsertUpdateAndDelete() = runBlocking {
        db.addBook(book)
        db.recordDao.insert(record(0, 1250, 0, "normal_food", "2024-03-05T12:00+08:00"),
            record(0, 500, 1, "income_salary", "2024-03-06T09:00+08:00"))
        assertEquals(setOf(RecordCost("RMB", 1250, 0), RecordCost("RMB", 500, 1)),
            db.observeRecordCostByBook(book).first().toSet())
        val lunch = db.recordDao.getByBook("b1").first { it.costType == 0 }
        db.recordDao.update(lunch.copy(lunch.recordId, "b1", "RMB", 2000, "20", 0, lunch.optionIcon,
            lunch.optionName, lunch.optionText, 0, lunch.date, ""))
        db.recordDao.insert(record(0, 300, 0, "normal_food", "2024-04-01T08:00+08:00"))
        // The expense total after the edit is the updated lunch of 2000 plus the April record of
        // 300, which gives 2300.
        assertEquals(RecordCost("RMB", 2300, 0), db.observeRecordCostByBook(book).first().first { it.costType == 0 })
        // A book in monthly mode shows the month of its latest record only.
        assertEquals(listOf(RecordCost("RMB", 300, 0)), db.observeRecordCostByBook(book.copy(bookMode = 1)).first())
        db.recordDao.delete(lunch)
        // Deleting the lunch leaves 300 of expense, and the 500 income and 300 expense records
        // remain, hence the count of 2.
        assertEquals(RecordCost("RMB", 300, 0), db.observeRecordCostByBook(book).first().first { it.costType == 0 })
        assertEquals(2, db.recordDao.countRecords("b1").first())
    }

    @Test
    fun optionCostsSumOnlyTheDaysInRange() = runBlocking {
        // The 29 Feb and 1 Apr records fall outside 20240301 to 20240331, so food sums 200 + 300 =
        // 500 and car only 400. The 1 Apr 00:00+08:00 record is still 31 Mar in UTC, so days are
        // taken in the record's own offset.
        db.recordDao.insert(record(0, 100, 0, "normal_food", "2024-02-29T23:30+08:00"),
            record(0, 200, 0, "normal_food", "2024-03-01T00:10+08:00"),
            record(0, 300, 0, "normal_food", "2024-03-31T23:59+08:00"),
            record(0, 400, 0, "normal_car", "2024-03-15T10:00+08:00"),
            record(0, 800, 0, "normal_car", "2024-04-01T00:00+08:00"))
        assertEquals(setOf(OptionCostSummary(0, "normal_food", "normal_food", 0, 500),
            OptionCostSummary(0, "normal_car", "normal_car", 0, 400)),
            db.recordDao.getOptionCosts("b1", "20240301", "20240331", "RMB").toSet())
        // Months come back as yyyyMM strings in ascending order, one per month with records,
        // regardless of the range above.
        assertEquals(listOf("202402", "202403", "202404"), db.recordDao.getUsedMonths("b1").first())
    }

    @Test
    fun fullTextSearchFindsRecordsByRemarkAndFollowsEdits() = runBlocking {
        db.recordDao.insert(record(0, 100, 0, "normal_food", "2024-03-01T12:00+08:00", "lunch with Bob"),
            record(0, 200, 0, "normal_food", "2024-03-02T12:00+08:00", "dinner"))
        // Searching for "bob" matches "Bob", so matching ignores case.
        assertEquals(listOf("lunch with Bob"), db.recordDao.searchByText("bob").first().map { it.mark })
        val dinner = db.recordDao.searchByText("dinner").first().single()
        db.recordDao.update(dinner.copy(dinner.recordId, "b1", "RMB", 200, dinner.costText, 0, dinner.optionIcon,
            dinner.optionName, dinner.optionText, 0, dinner.date, "dinner with Bob"))
        // After the update, the edited remark is searchable too, so both records match.
        assertEquals(2, db.recordDao.searchByText("bob").first().size)
    }
}
