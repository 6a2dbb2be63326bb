/*
 * Tests cloud backup in Robolectric, with the app's database and the server that CloudServerRule
 * provides. The first test backs up two books, wipes the device, and checks that signing in again
 * brings back exactly what was there. The second checks that the home backup button shows once a
 * record is added and hides after a backup. Each backup goes through MainActivity.startBackup, and
 * its outcome is read from the latest toast.
 */
package com.torritor.flaaash

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.RecordData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.LoginViewModel
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class CloudBackupTest {
    @get:Rule
    val cloud = CloudServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)
    private val login = LoginViewModel()

    @After
    fun closeDatabase() {
        // Cloud work is allowed to finish before the database is closed and dropped, so no
        // background write reaches a closed database.
        waitForCloudWork()
        db.close()
        RecordTestHost.dropDatabase()
    }

    private fun record(bookId: String, cost: Long, type: Int, icon: String, date: String, mark: String) =
        RecordData(0, bookId, "RMB", cost, (cost / 100.0).toString(), type, icon, icon, icon, 0, OffsetDateTime.parse(date), mark)

    /** What a user sees of the books: names, and each record's book, amount, kind, option, time and note. */
    private fun contents() = runBlocking {
        // Books are sorted by id and records by their string form, so load order does not matter.
        // Record ids are left out, so the comparison holds whatever ids the restored rows get.
        db.bookDao.getAllBooks().map { it.bookId to it.bookName }.sortedBy { it.first } to
            db.bookDao.getAllBooks().flatMap { db.recordDao.getByBook(it.bookId) }
                .map { listOf(it.recordBookId, it.costValue, it.costType, it.optionIcon, it.date.toEpochSecond(), it.mark) }
                .sortedBy { it.toString() }
    }

    private fun backUp(host: MainActivity): CharSequence {
        // The old toast is cleared so that the wait below ends only on this backup's toast.
        ShadowToast.reset()
        host.startBackup(true)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun twoBooksBackedUpAreRestoredIntoAnEmptyDatabase() {
        runBlocking {
            db.deleteAllData()
            db.addBook(RecordTestHost.book.copy(bookId = "b1", bookName = "Daily"))
            db.addBook(RecordTestHost.book.copy(bookId = "b2", bookName = "Trip"))
            db.recordDao.insert(
                record("b1", 1250, 0, "normal_food", "2024-03-05T12:00+08:00", "lunch"),
                record("b1", 50000, 1, "income_salary", "2024-03-06T09:00+08:00", ""),
                record("b2", 9900, 0, "normal_traffic", "2024-05-01T08:30+08:00", "train"),
            )
        }
        val before = contents()
        assertEquals(2, before.first.size)

        // The backup the book list asks its host for (ActivityCallback.startBackup); MainActivity stops at its
        // integrity check when created, so it is used as built. Before anyone signed in the session check refuses it.
        val host = Robolectric.buildActivity(MainActivity::class.java).get()
        // Before any sign-in, the backup toast reports failure and the server gets no BookList
        // rows.
        assertEquals(app.getString(R.string.backup_failed), backUp(host))
        assertTrue(cloud.server.rows("BookList").isEmpty())

        login.login("carol", "pw-carol")
        login.loginResult.next().getOrThrow()
        assertEquals(app.getString(R.string.backup_success), backUp(host))
        // The backup writes one BookList row for each book, keyed by bookID.
        assertEquals(setOf("b1", "b2"), cloud.server.rows("BookList").map { it["bookID"] }.toSet())

        // A fresh install: no books and no account on this device, then the same user signs in.
        login.logout(app)
        runBlocking { db.deleteAllData() }
        // Both the database and the user_data preferences are emptied.
        app.getSharedPreferences("user_data", 0).edit().clear().commit()
        assertTrue(contents().first.isEmpty())

        login.login("carol", "pw-carol")
        login.loginResult.next().getOrThrow()
        // No backup or restore call is made here: the sign-in on its own must bring back the same
        // books and records as before.
        assertEquals(before, contents())
    }

    @Test
    fun theHomeBackupButtonShowsAfterARecordIsAddedUntilABackup() {
        runBlocking {
            db.deleteAllData()
            db.addBook(RecordTestHost.book)
        }
        val home = RecordTestHost(R.id.bookListPage, Bundle())
        home.nav.navigate(R.id.editRecordPage, Bundle().apply { putString("bookId", "b1") })
        // The test waits until the option list has more than one row, because the cell at index 1
        // is tapped below.
        home.settle { (home.view<RecyclerView>(R.id.option_recycler_view).adapter?.itemCount ?: 0) > 1 }
        home.view<EditText>(R.id.edit_text_cost).setText("12.5")
        home.tapCell(R.id.option_recycler_view, 1)
        home.view<View>(R.id.btn_save).performClick()
        // Saving the record returns to the book list, and the backup button must then be visible.
        home.settle { home.nav.currentDestination?.id == R.id.bookListPage && home.view<View>(R.id.btn_backup).visibility == View.VISIBLE }

        login.login("dave", "pw-dave")
        login.loginResult.next().getOrThrow()
        // A backup started from a separate MainActivity still hides the home button once it has
        // run.
        Robolectric.buildActivity(MainActivity::class.java).get().startBackup(false)
        home.settle { home.view<View>(R.id.btn_backup).visibility == View.GONE }
        // Only the one book, b1, ends up on the server.
        assertEquals(listOf("b1"), cloud.server.rows("BookList").map { it["bookID"] })
    }
}
