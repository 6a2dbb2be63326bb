package com.torritor.flaaash

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torritor.flaaash.book.ui.BookDetailFragment
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.RecordData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import unnamed.Kv
import java.time.Duration
import java.time.OffsetDateTime

/** The search page, opened through the app's nav graph by its global action, driven through its Compose semantics. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    init { RecordTestHost.dropDatabase() } // another test's records may still be in the one that AppDatabase keeps
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController

    private fun record(bookId: String, cost: Long, mark: String) = RecordData(0, bookId, "RMB", cost,
        (cost / 100.0).toString(), 0, "normal_food", "normal_food", "normal_food", 0,
        OffsetDateTime.parse("2024-03-01T12:00+08:00"), mark)

    private fun openSearch() {
        // As for a new user: no book page to reopen at start (the book list reopens the last one shown).
        Kv.get().remove("last_book_detail_bookId")
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = controller.get()
        val host = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.navigate(R.id.action_searchPage)
        // The page asks for the field's focus when it opens; typing starts once it has it.
        waitFor { page() != null && field().config.getOrNull(SemanticsProperties.Focused) == true }
    }

    private fun page() = host().childFragmentManager.primaryNavigationFragment?.view as? ComposeView

    private fun root() = page()?.getChildAt(0) as? ViewRootForTest

    private fun host() = activity.supportFragmentManager.primaryNavigationFragment!!

    private fun nodes(): List<SemanticsNode> {
        val root = root()!!.semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root)
    }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) + n.children.flatMap { texts(it) }

    private fun type(text: String) {
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun field() = nodes().first { SemanticsActions.SetText in it.config }

    /** The clickable result rows, by their texts. */
    private fun rows() = nodes().filter { n -> SemanticsActions.OnClick in n.config && texts(n).any { it.startsWith("zq") } }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Robolectric draws nothing, and Compose lays out changed content when it draws.
            root()?.measureAndLayoutForTest()
            Thread.sleep(10)
        }
    }

    /**
     * Ends the activity and lets Compose finish its queued work before Robolectric resets the looper (Compose's UI
     * dispatcher outlives the test; work dropped with the looper would stall the next test's page). The book page's
     * check refuses again as the activity ends (it ends anyway).
     */
    @After
    fun close() {
        runCatching { controller.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun searchFindsTheRecordsWhoseNoteMatchesAndOpensOneInItsBook() {
        runBlocking {
            db.addBook(RecordTestHost.book.copy(bookId = "sb1", bookName = "Daily"))
            db.addBook(RecordTestHost.book.copy(bookId = "sb2", bookName = "Trip"))
            db.recordDao.insert(record("sb1", 1250, "zqlunch with Anna"), record("sb2", 800, "zqlunch at the station"),
                record("sb1", 300, "zqtaxi home"))
        }
        val station = runBlocking { db.recordDao.getByBook("sb2") }.single()
        openSearch()
        type("zqlunch")
        waitFor { rows().size == 2 }
        assertEquals(setOf("zqlunch with Anna", "zqlunch at the station"),
            rows().map { r -> texts(r).first { it.startsWith("zq") } }.toSet())

        rows().first { "zqlunch at the station" in texts(it) }.config[SemanticsActions.OnClick].action!!()
        assertEquals(R.id.bookDetailPage, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("sb2" to station.recordId, args.getString("bookId") to args.getInt("recordId"))
        // The book page ends onViewCreated with its package-manager check, which refuses under Robolectric
        // (README); it is tried behind the check, its view brought to resumed by hand.
        val refused = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()!!
        assertEquals("onViewCreated", refused.stackTrace.first { it.className == BookDetailFragment::class.java.name }.methodName)
        val page = host().childFragmentManager.fragments.filterIsInstance<BookDetailFragment>().single()
        (page.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        waitFor { page.requireView().requireViewById<TextView>(R.id.text_book_name).text.toString() == "Trip" }
    }

    @Test
    fun searchWithNoMatchShowsNoRecords() {
        runBlocking {
            db.addBook(RecordTestHost.book.copy(bookId = "sb3", bookName = "Home"))
            db.recordDao.insert(record("sb3", 100, "zqbread"))
        }
        openSearch()
        type("zqbre")
        waitFor { rows().size == 1 }
        // Quotes and brackets are full-text operators: they must not break the query.
        type("zqbread \"(x")
        waitFor { rows().isEmpty() }
        assertTrue(nodes().any { activity.getString(R.string.noRecord) in texts(it) })
    }
}
