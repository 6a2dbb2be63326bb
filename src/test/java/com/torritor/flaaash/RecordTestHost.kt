package com.torritor.flaaash

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BookData
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The record tests' host: a plain activity holding a NavHostFragment with the app's own nav graph,
 * started at [start] (MainActivity refuses to start here, see README). The app's database is the
 * one AppDatabase.getInstance opens; [close] drops it, so each test begins with an empty one.
 */
class RecordTestHost(start: Int, args: Bundle) {
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val nav: NavController
    val db: AppDatabase = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    init {
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(start) }, args)
        settle()
    }

    /** Runs the main looper until [done] holds, giving Room's threads time in between. */
    fun settle(done: () -> Boolean = { true }) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        check(done()) { "timed out" }
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** Taps the grid cell at [position] of the list with id [listId]. */
    fun tapCell(listId: Int, position: Int) {
        val list = view<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    fun close() {
        db.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        val book = BookData("b1", "Daily", "normal", 0, 0, true, false, "RMB",
            dailyBudget = null, monthlyBudget = null, totalBudget = null, statisMethod = null)

        fun recordPage(args: Bundle = Bundle().apply { putString("bookId", "b1") }): RecordTestHost {
            runBlocking { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).addBook(book) }
            return RecordTestHost(R.id.editRecordPage, args)
        }
    }
}
