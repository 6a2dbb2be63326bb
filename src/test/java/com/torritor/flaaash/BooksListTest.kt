/*
 * Checks the home book list in Robolectric. The test seeds two books and one record, then hosts
 * the app's nav graph in a plain activity and checks each card's spent amount and budget. It then
 * long-presses the second card, drags it onto the first place, and waits until both the shown
 * names and the stored order follow the move.
 */
package com.torritor.flaaash

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.RecordData
import java.time.OffsetDateTime
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BooksListTest {
    @get:Rule
    val stores = EmptyStoresRule()

    /**
     * The books built here differ only in id, name and total budget. All of them use RMB and have
     * no daily or monthly budget.
     */
    private fun book(id: String, name: String, totalBudget: Long?) = BookData(id, name, "normal", 0, 1, true, false, "RMB",
        dailyBudget = null, monthlyBudget = null, totalBudget = totalBudget, statisMethod = null)

    @Test
    fun homeListsBooksWithTotalsAndBudgetAndReordersThem() {
        runBlocking {
            stores.db.addBook(book("trip", "Trip", 10000))
            stores.db.addBook(book("home", "Home", null))
            // The cost 2500 is in cents, with "25" as its text. Against the budget of 10000 this
            // gives 2500 / 10000 = 25 % spent.
            stores.db.recordDao.insert(RecordData(0, "trip", "RMB", 2500, "25", 0, "normal_food", "normal_food", "normal_food", 0,
                OffsetDateTime.now(), ""))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app's nav graph on its own host: MainActivity stops at its integrity check.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavHostFragment.create(R.xml.nav_graph)).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_book_name).text.toString() }
        // The list fills only after the books load, so the test waits until both rows are laid
        // out.
        waitFor { list.childCount == 2 }
        // Home is listed first at the start, so the drag below has to reverse the order.
        assertEquals(listOf("Home", "Trip"), names())
        val trip = list.getChildAt(1)
        // Trip has spent 25 of its 100 budget: 75% is left.
        assertEquals("¥ 25", trip.findViewById<TextView>(R.id.text_consume_amount).text.toString())
        assertEquals("75%", trip.findViewById<TextView>(R.id.text_budget_amount).text.toString())
        // The progress bar shows the spent share as a whole percent: 25.
        assertEquals(25, trip.findViewById<LinearProgressIndicator>(R.id.budget_progress_view).progress)
        // Home has no total budget, so its card hides the whole budget layout.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.budget_layout).visibility)

        // A long press starts the drag; the card is dragged onto the first place and let go.
        val downTime = SystemClock.uptimeMillis()
        // Every event shares one downTime, which ties the DOWN, MOVE and UP events into a single
        // gesture.
        fun touch(action: Int, x: Float, y: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        val y = trip.top + trip.height / 2f
        touch(MotionEvent.ACTION_DOWN, trip.left + trip.width / 2f, y)
        trip.performLongClick()
        var x = trip.left + trip.width / 2f
        // Each move steps 20 px left until the pointer is within 10 px of the first card's left
        // edge. The main looper is idled after each step so the drag can react to it.
        while (x > list.getChildAt(0).left + 10) {
            x -= 20f
            touch(MotionEvent.ACTION_MOVE, x, y)
            idleMain()
        }
        touch(MotionEvent.ACTION_UP, x, y)
        // One second of looper time lets the drop finish before the checks poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The test passes only when the list shows Trip first and the stored order of "trip" is 1.
        waitFor { names() == listOf("Trip", "Home") && runBlocking { stores.db.bookDao.getBookById("trip")!!.order } == 1 }
    }
}
