/*
 * Drives adding a book from the home screen in Robolectric: the add button opens the type dialog,
 * and picking "Travel" must store one book of type "travel" and open it on its detail page. A
 * second thread holds a database transaction open while the pick is made, so that the return to
 * the list is checked before the insert can finish.
 */
package com.torritor.flaaash

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BooksAddTest {
    @get:Rule
    val stores = EmptyStoresRule()

    private lateinit var app: SettingsTestHost

    @After
    fun end() = app.destroy()

    @Test
    fun pickingABookTypeAddsTheBookAndOpensIt() {
        // MainActivity.onCreate ends with its integrity check, which throws here; the run goes on behind it.
        app = SettingsTestHost()
        app.idle(500)
        val activity = app.activity
        val nav = app.nav
        activity.findViewById<View>(R.id.btn_add_book).performClick()
        app.idle(500)
        assertEquals(R.id.addBookDialog, nav.currentDestination?.id)
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val types = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Eleven book types are laid out in the dialog, and the row for "Travel" is found among
        // them by its name.
        assertEquals(11, types.childCount)

        // A disk write takes longer than closing the dialog: hold the database until the dialog is gone.
        val holding = CountDownLatch(1)
        val release = CountDownLatch(1)
        // holding.await() returns only once the transaction has begun, so the click below meets a
        // held database. The thread stays blocked until release is counted down.
        val holder = thread { stores.db.runInTransaction { holding.countDown(); release.await() } }
        holding.await()
        (0 until types.childCount).map { types.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_book_name).text == "Travel" }.performClick()
        app.idle(500)
        assertEquals(R.id.bookListPage, nav.currentDestination?.id)
        release.countDown()
        holder.join()

        // The new book opens; the book page ends its onViewCreated with its integrity check, which throws here.
        var opened: Throwable? = null
        for (i in 0 until 200) {
            // Only the first failure is kept, and later idles still run so that navigation can
            // finish. This allows up to 200 rounds of 500 ms of looper time plus 20 ms of real
            // sleep.
            opened = opened ?: runCatching { app.idle(500) }.exceptionOrNull()
            if (nav.currentDestination?.id == R.id.bookDetailPage) break
            Thread.sleep(20)
        }
        val book = runBlocking { stores.db.bookDao.getAllBooks() }.single()
        assertEquals("travel", book.bookType)
        assertEquals(R.id.bookDetailPage, nav.currentDestination?.id)
        // The detail page's bookId argument equals the stored book's id, so the page that opened
        // shows the new book.
        assertEquals(book.bookId, nav.currentBackStackEntry?.arguments?.getString("bookId"))
        assertTrue(opened is RuntimeException)
    }
}
