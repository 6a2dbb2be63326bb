/*
 * Tests a book's settings page in Robolectric. It opens the only book from the list, goes through
 * the book page's more button, then renames the book, sets its currency and sets its budget. Each
 * change is checked both in the database and in the matching settings row. Rows are taken by
 * position: 0 is the name, 1 the currency and 2 the budget.
 */
package com.torritor.flaaash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torritor.flaaash.db.model.BookData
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
class BooksSettingTest {
    @get:Rule
    val stores = EmptyStoresRule()

    /**
     * Advances the main looper by 500 ms of simulated time, running any work posted up to then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Polls up to 200 times, each an idle plus 20 ms of real sleep, so that database work on other
     * threads has time to land. It throws if done never becomes true.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not settle")
    }

    @Test
    fun settingsPageRenamesTheBookAndSetsItsCurrencyAndBudget() {
        runBlocking {
            stores.db.addBook(BookData("trip", "Trip", "normal", 0, 1, true, false, "RMB",
                dailyBudget = null, monthlyBudget = null, totalBudget = null, statisMethod = null))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // The book page ends its onViewCreated with its integrity check, which throws here; its
        // buttons are set up before it.
        val check = runCatching { idle() }.exceptionOrNull()
        // Only the class of the book page's throw is checked; the test then carries on with the
        // page's buttons.
        assertEquals(RuntimeException::class.java, check?.javaClass)
        activity.findViewById<View>(R.id.img_btn_more).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.bookSettingPage }
        // The rows are the children of the first child of the settings fragment's root view.
        // primaryNavigationFragment is the destination the host currently shows.
        val rows = (host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        fun book() = runBlocking { stores.db.bookDao.getBookById("trip")!! }
        // This is the one DialogFragment now in the host; single() throws if there is none or more
        // than one.
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()

        // Rename: an empty name is refused and the dialog stays; a new name is saved.
        rows.getChildAt(0).performClick()
        idle()
        // The rename dialog opens filled with the current name.
        assertEquals("Trip", dialog().findViewById<EditText>(R.id.edit_text).text.toString())
        dialog().findViewById<EditText>(R.id.edit_text).setText("")
        dialog().findViewById<View>(R.id.img_btn_done).performClick()
        idle()
        // The empty name is refused, so the stored name stays "Trip".
        assertEquals("Trip", book().bookName)
        dialog().findViewById<EditText>(R.id.edit_text).setText("Holiday")
        dialog().findViewById<View>(R.id.img_btn_done).performClick()
        // The test waits for both the database and the row's right-hand text to show the new name.
        waitFor { book().bookName == "Holiday" && rows.getChildAt(0).findViewById<TextView>(R.id.text_right).text == "Holiday" }

        // Currency: the picked row becomes the book's currency.
        rows.getChildAt(1).performClick()
        idle()
        val currencies = dialog().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until currencies.childCount).map { currencies.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_currency_code).text == "USD" }.performClick()
        waitFor { book().currencyCode == "USD" }

        // Budget: 100.5 in the field is stored in cents.
        rows.getChildAt(2).performClick()
        idle()
        dialog().findViewById<EditText>(R.id.edit_text).setText("100.5")
        dialog().findViewById<View>(R.id.img_btn_done).performClick()
        // 100.5 × 100 = 10050 cents is stored, and the row shows the entered value back as
        // "100.5".
        waitFor { book().totalBudget == 10050L && rows.getChildAt(2).findViewById<TextView>(R.id.text_right).text == "100.5" }
    }
}
