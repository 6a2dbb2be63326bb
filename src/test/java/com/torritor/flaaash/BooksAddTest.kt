package com.torritor.flaaash

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torritor.flaaash.db.AppDatabase
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Kv
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class BooksAddTest {
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    // The app's database, settings and key-value store are one per process: start and leave them empty.
    @Before
    fun clearStores() = runBlocking {
        db.deleteAllData()
        RuntimeEnvironment.getApplication().dataStore.edit { it.clear() }
        Kv.get().remove("last_book_detail_bookId")
    }

    @After
    fun clearBooks() = runBlocking { db.deleteAllData() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun pickingABookTypeAddsTheBookAndOpensIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // MainActivity.onCreate ends with its integrity check, which throws here; the run goes on behind it.
        val check = runCatching { controller.create() }.exceptionOrNull()
        assertEquals(RuntimeException::class.java, check?.javaClass)
        controller.start().postCreate(null).resume().visible()
        idle()
        val activity = controller.get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
        activity.findViewById<View>(R.id.btn_add_book).performClick()
        idle()
        assertEquals(R.id.addBookDialog, nav.currentDestination?.id)
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val types = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(11, types.childCount)

        // A disk write takes longer than closing the dialog: hold the database until the dialog is gone.
        val holding = CountDownLatch(1)
        val release = CountDownLatch(1)
        val holder = thread { db.runInTransaction { holding.countDown(); release.await() } }
        holding.await()
        (0 until types.childCount).map { types.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_book_name).text == "Travel" }.performClick()
        idle()
        assertEquals(R.id.bookListPage, nav.currentDestination?.id)
        release.countDown()
        holder.join()

        // The new book opens; the book page ends its onViewCreated with its integrity check, which throws here.
        var opened: Throwable? = null
        for (i in 0 until 200) {
            opened = opened ?: runCatching { idle() }.exceptionOrNull()
            if (nav.currentDestination?.id == R.id.bookDetailPage) break
            Thread.sleep(20)
        }
        val book = runBlocking { db.bookDao.getAllBooks() }.single()
        assertEquals("travel", book.bookType)
        assertEquals(R.id.bookDetailPage, nav.currentDestination?.id)
        assertEquals(book.bookId, nav.currentBackStackEntry?.arguments?.getString("bookId"))
        assertTrue(opened is RuntimeException)
    }
}
