package com.torritor.flaaash

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BookData
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The record tests' host: a plain activity holding a NavHostFragment with the app's own nav graph,
 * started at [start] (MainActivity refuses to start here, see README). The app's database is the
 * one AppDatabase.getInstance opens; [close] drops it, so each test begins with an empty one.
 */
class RecordTestHost(start: Int, args: Bundle) {
    val activity: AppCompatActivity = run {
        // Frames only as the clock moves: the VIP option tip shakes without end, and an unpaused
        // choreographer would run its frames forever within one idle().
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }
    val nav: NavController
    private val navHost = NavHostFragment()
    val db: AppDatabase = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        nav = navHost.navController
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(start) }, args)
        pause()
    }

    /** Lets [ms] of the clock pass, frame by frame: transitions end, delayed work runs. */
    fun pause(ms: Long = 1000) = repeat((ms / 16).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Runs the main looper frame by frame until [done] holds, giving Room's threads time in between. */
    fun settle(done: () -> Boolean = { true }) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            Thread.sleep(10)
        }
        check(done()) { "timed out" }
    }

    /** The page on top: the dialog on top if there is one, else the current page. */
    val page: View
        get() = navHost.childFragmentManager.fragments.last().let { (it as? DialogFragment)?.dialog?.window?.decorView ?: it.requireView() }

    fun <T : View> view(id: Int): T = page.findViewById(id)

    /** The row at [position] of [list] (in the activity unless given), laid out first. */
    fun cell(listId: Int, position: Int, root: View = page): View {
        val list = root.findViewById<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun tapCell(listId: Int, position: Int) {
        cell(listId, position).performClick()
        pause()
    }

    /** The position of the first item of the list with id [listId] that [match]es; -1 while the page has no such list. */
    fun find(listId: Int, root: View = page, match: (Any) -> Boolean): Int =
        (root.findViewById<RecyclerView>(listId)?.adapter as? MultiTypeAdapter)?.items?.indexOfFirst(match) ?: -1

    fun close() {
        db.close()
        dropDatabase()
    }

    companion object {
        /** Drops the database that AppDatabase keeps; the next getInstance opens the test's own, empty one. */
        fun dropDatabase() = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

        val book = BookData("b1", "Daily", "normal", 0, 0, true, false, "RMB",
            dailyBudget = null, monthlyBudget = null, totalBudget = null, statisMethod = null)

        /** Opens [start] (the record page unless given) on book b1, made with its default options and [setup]. */
        fun recordPage(
            start: Int = R.id.editRecordPage,
            args: Bundle = Bundle().apply { putString("bookId", "b1") },
            setup: suspend AppDatabase.() -> Unit = {},
        ): RecordTestHost {
            dropDatabase() // another test's records may still be in the one that AppDatabase keeps
            runBlocking {
                AppDatabase.getInstance(RuntimeEnvironment.getApplication()).apply { addBook(book) }.setup()
            }
            return RecordTestHost(start, args)
        }
    }
}
