/*
 * Seeds five books into the database, opens the book list page through RecordTestHost, and checks
 * two gates for an unpaid user. Adding a sixth book shows the book-limit dialog and leaves the
 * user on the list page. The backup button shows the backup prompt. dialogText reads a text view
 * from the newest dialog and then dismisses it.
 */
package com.torritor.flaaash

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torritor.flaaash.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The gates a user who has not paid meets (export: DetailBookTest; custom options: RecordOptionTest). */
@RunWith(RobolectricTestRunner::class)
class VipGatesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: RecordTestHost

    @After
    fun close() = host.close()

    private fun dialogText(id: Int): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The view is read before dismiss() runs, because also runs its block after the text has
        // been taken.
        return dialog.findViewById<TextView>(id)!!.text.toString().also { dialog.dismiss() }
    }

    @Test
    fun aSixthBookAndTheBackupStayShut() {
        RecordTestHost.dropDatabase()
        runBlocking {
            val db = AppDatabase.getInstance(app)
            (1..5).forEach { db.addBook(RecordTestHost.book.copy(bookId = "b$it", bookName = "Book $it")) }
        }
        host = RecordTestHost(R.id.bookListPage, Bundle())
        // Waits until the list shows all five seeded books. A missing adapter counts as zero
        // items, so the wait continues rather than failing on null.
        host.settle { (host.view<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) >= 5 }

        host.view<View>(R.id.btn_add_book).performClick()
        host.settle()
        assertEquals(app.getString(R.string.reach_book_limit_title), dialogText(android.R.id.message))
        // The limit shows only a dialog: navigation stays on bookListPage.
        assertEquals(R.id.bookListPage, host.nav.currentDestination!!.id)

        host.view<View>(R.id.btn_backup).performClick()
        host.settle()
        assertEquals(app.getString(R.string.dialog_backup_prompt_title), dialogText(androidx.appcompat.R.id.alertTitle))
    }
}
