/*
 * Tests the statistics pages against the app database. @Before clears records and books and
 * inserts book b1 with five records. open builds a bare AppCompatActivity, adds a NavHostFragment
 * as the primary fragment and inflates the app's graph at the chosen destination. Results arrive
 * asynchronously, so tests poll with idleUntil until the adapter items they check appear. Helpers
 * read views from the host's last child fragment, which is the page on top or a dialog destination
 * shown over it.
 */
package com.torritor.flaaash

import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.RecordData
import com.torritor.flaaash.statistics.chart.ChartView
import com.torritor.flaaash.statistics.pie.PieView
import com.torritor.flaaash.widget.DatePickerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BookDetailFragmentArgs
import unnamed.MonthSummaryItem
import unnamed.OptionStatItem
import unnamed.OptionSummary
import unnamed.VipStore
import unnamed.YearSummaryItem
import java.time.Duration
import java.time.OffsetDateTime
import java.time.YearMonth

/**
 * The statistics page of a book whose records span two months (2024.3, 2024.4) and two expense options
 * (Food, Bus), plus one income: Food 10 + 20, Bus 5 + 7, Wage 100 (amounts in hundredths below).
 */
@RunWith(RobolectricTestRunner::class)
class StatsTest {
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController

    /**
     * Builds one record of book b1 at noon +08:00 on `date`. cost is in hundredths and its text is
     * cost / 100, so 1000 gives "10". The data uses type 0 for the expense options and 1 for the
     * income.
     */
    private fun record(cost: Long, type: Int, name: String, date: String) =
        RecordData(0, "b1", "RMB", cost, "${cost / 100}", type, "ic_$name", name, name, 1,
            OffsetDateTime.parse("${date}T12:00+08:00"), "")

    @Before
    fun addBookAndRecords() = runBlocking {
        db.recordDao.deleteAll()
        db.bookDao.deleteAllBooks()
        db.bookDao.insertBooks(RecordTestHost.book)
        // Totals the tests rely on: expense 1000 + 500 + 2000 + 700 = 4200 and income 10000. By
        // month, March has 1500 expense, and April has 2700 expense and 10000 income.
        db.recordDao.insert(record(1000, 0, "Food", "2024-03-05"), record(500, 0, "Bus", "2024-03-20"),
            record(2000, 0, "Food", "2024-04-02"), record(700, 0, "Bus", "2024-04-10"),
            record(10000, 1, "Wage", "2024-04-25"))
    }

    /**
     * Polls for up to 200 rounds, each advancing the looper 50 ms and then sleeping 10 ms of real
     * time so background database work can post its results. It fails naming `what` after the last
     * round.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The app's graph, entered at the statistics page of book b1 (or at [start] with [args]). */
    private fun open(start: Int = R.id.statisticsPage, args: android.os.Bundle = bundleOf("bookId" to "b1")) {
        // setup() brings the activity to resumed; commitNow attaches the host at once, so
        // navController can be read on the next lines.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // The start destination is replaced before setGraph, so the test enters directly at
        // `start` with `args` as its arguments.
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(start) }, args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : View> find(id: Int): T = host.childFragmentManager.fragments.last().requireView().findViewById(id)

    /**
     * measure(0, 0) with a fixed 1080x4000 layout makes the RecyclerView create and bind its
     * visible holders, so its children can be read.
     */
    private fun list(id: Int): RecyclerView = find<RecyclerView>(id).also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }

    private fun items(id: Int): List<Any> = (find<RecyclerView>(id).adapter as MultiTypeAdapter).items

    private inline fun <reified T> itemsOf(id: Int): List<T> = items(id).filterIsInstance<T>()

    private fun dialog(): DialogFragment = host.childFragmentManager.fragments.last() as DialogFragment

    /** Taps the row showing [title] in the open filter dialog's [listId], then confirms. */
    private fun pickInFilterDialog(listId: Int, title: String) {
        tapRow(dialog().requireView().findViewById(listId), title)
        dialog().requireView().findViewById<View>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapRow(list: RecyclerView, title: String) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the option page's filter dialog and taps the last row of its list: the custom range. */
    private fun tapCustomRange() {
        find<View>(R.id.modeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = dialog().requireView().findViewById<RecyclerView>(R.id.secondList)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        rows.getChildAt(rows.childCount - 1).performClick()
    }

    /**
     * Stays null until the option list's items include an OptionSummary, which is what the waits
     * poll for.
     */
    private fun optionSummary() = itemsOf<OptionSummary>(R.id.optionList).firstOrNull()

    @Test
    fun bookDetailOpensItsStatisticsOnTheOptionPage() {
        // The book page refuses at the end of onViewCreated (its package-manager check stays in force here):
        // it is tried from what it built before that, its view brought to resumed by hand.
        val refused = runCatching { open(R.id.bookDetailPage, BookDetailFragmentArgs("b1").toBundle()) }.exceptionOrNull()
        assertEquals(RuntimeException::class.java, refused?.javaClass)
        val page = host.childFragmentManager.fragments.last()
        (page.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val button = page.requireView().findViewById<View>(R.id.img_btn_statistic)
        // Visibility is polled because the button is shown only after the page's own loading
        // finishes.
        idleUntil("the statistics button") { button.visibility == View.VISIBLE }
        button.performClick()
        idleUntil("statistics") { nav.currentDestination?.id == R.id.statisticsPage && optionSummary() != null }
        assertEquals(true, find<CheckedTextView>(R.id.optionTab).isChecked)
        // 4200 is every expense in hundredths: 1000 + 500 + 2000 + 700.
        assertEquals(4200L, optionSummary()!!.expenseTotal)
    }

    @Test
    fun optionPageShowsTotalsAndAPiePerSide() {
        open()
        idleUntil("option summary") { optionSummary() != null }
        val summary = optionSummary()!!
        assertEquals(listOf(4200L, 10000L), listOf(summary.expenseTotal, summary.incomeTotal))
        val rows = itemsOf<OptionStatItem>(R.id.optionList)
        assertEquals(listOf("Food" to "¥ 30", "Bus" to "¥ 12", "Wage" to "¥ 100"), rows.map { it.name to it.amountText })
        // Food's share is taken against the expense total only: 3000 / 4200 * 100, about 71.43.
        assertEquals(3000.0 / 4200 * 100, rows[0].percent, 1e-9)
        val pies = list(R.id.optionList).getChildAt(0)
        // The first pie holds the expense values per option (Food 3000, Bus 500 + 700 = 1200) and
        // the second holds the income side (Wage 10000).
        assertEquals(listOf(3000f, 1200f), pies.findViewById<PieView>(R.id.firstPieView).values)
        assertEquals(listOf(10000f), pies.findViewById<PieView>(R.id.secondPieView).values)
    }

    @Test
    fun timelinePageShowsYearsMonthsAndTheChart() {
        open()
        find<View>(R.id.timelineTab).performClick()
        idleUntil("timeline rows") { itemsOf<MonthSummaryItem>(R.id.timelineList).size == 2 }
        assertEquals(listOf(Triple(2024, 4200L, 10000L)), itemsOf<YearSummaryItem>(R.id.timelineList).map { Triple(it.year, it.expense, it.income) })
        assertEquals(listOf(Triple(YearMonth.of(2024, 4), 2700L, 10000L), Triple(YearMonth.of(2024, 3), 1500L, 0L)),
            itemsOf<MonthSummaryItem>(R.id.timelineList).map { Triple(it.month, it.expense, it.income) })
        val chart = list(R.id.timelineList).getChildAt(0).findViewById<ChartView>(R.id.chartView)
        assertEquals(listOf(Triple(YearMonth.of(2024, 3), 1500L, 0L), Triple(YearMonth.of(2024, 4), 2700L, 10000L)), chart.months)
        find<View>(R.id.timelineIcon).performClick()
        // Tapping the icon switches the chart type; the check polls until the rebound row reports
        // LINE.
        idleUntil("line chart") { list(R.id.timelineList).getChildAt(0).findViewById<ChartView>(R.id.chartView).chartType == unnamed.ChartType.LINE }
    }

    @Test
    fun optionPageFiltersByMonthAndByACustomRange() {
        // Picking a custom range needs VIP, so VIP is set before the page opens.
        VipStore.markVip()
        open()
        idleUntil("option summary") { optionSummary() != null }
        find<View>(R.id.modeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pickInFilterDialog(R.id.secondList, "2024.3")
        // March alone is Food 1000 + Bus 500 = 1500.
        idleUntil("March totals") { optionSummary()!!.expenseTotal == 1500L }
        assertEquals("2024.3", find<TextView>(R.id.modeButton).text.toString())

        tapCustomRange()
        val range = ShadowDialog.getLatestDialog()
        val tabs = range.findViewById<TabLayout>(R.id.tab_layout)
        range.findViewById<DatePickerView>(R.id.date_picker).setDate(2024, 3, 15)
        // The same picker sets the start date on tab 0 and the end date on tab 1, so the tab is
        // switched between the two setDate calls.
        tabs.getTabAt(1)!!.select()
        range.findViewById<DatePickerView>(R.id.date_picker).setDate(2024, 4, 5)
        range.findViewById<View>(R.id.btn_ok).performClick()
        // OK closes only the range dialog; the filter dialog's confirm then applies the range.
        dialog().requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Bus 5 on March 20 and Food 20 on April 2; the range stays chosen after the filter list is published again.
        idleUntil("range totals") { optionSummary()!!.expenseTotal == 2500L }
        // The mode button shows the range as year.month.day-year.month.day.
        assertEquals("2024.3.15-2024.4.5", find<TextView>(R.id.modeButton).text.toString())
    }

    @Test
    fun aCustomRangeIsRefusedToAUserWhoIsNotVip() {
        open()
        idleUntil("option summary") { optionSummary() != null }
        tapCustomRange()
        // Without VIP, no DateRangeDialog is shown and a go_vip toast appears instead.
        assertEquals(false, ShadowDialog.getShownDialogs().any { it is unnamed.DateRangeDialog })
        assertEquals(activity.getString(R.string.go_vip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timelineFiltersByOption() {
        open()
        find<View>(R.id.timelineTab).performClick()
        idleUntil("timeline rows") { itemsOf<MonthSummaryItem>(R.id.timelineList).size == 2 }
        find<View>(R.id.timelineModeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pickInFilterDialog(R.id.secondList, "Food")
        // Food alone is 1000 in March plus 2000 in April, 3000 for the year, with months still
        // newest first: 2000, then 1000.
        idleUntil("Food months") { itemsOf<YearSummaryItem>(R.id.timelineList).singleOrNull()?.expense == 3000L }
        assertEquals(listOf(2000L, 1000L), itemsOf<MonthSummaryItem>(R.id.timelineList).map { it.expense })
        assertEquals("Food", find<TextView>(R.id.timelineModeButton).text.toString())
    }

    @Test
    fun tappingAnOptionOrAMonthListsItsRecords() {
        open()
        idleUntil("option rows") { itemsOf<OptionStatItem>(R.id.optionList).isNotEmpty() }
        // The list is laid out first so that a holder exists for the Bus row's adapter position.
        list(R.id.optionList).findViewHolderForAdapterPosition(items(R.id.optionList).indexOfFirst { it is OptionStatItem && it.name == "Bus" })!!.itemView.performClick()
        idleUntil("option records") { nav.currentDestination?.id == R.id.optionItemDialog }
        assertEquals("Bus", dialog().requireView().findViewById<TextView>(R.id.textView).text.toString())
        // Bus has two records, 500 and 700.
        idleUntil("two records") { dialog().requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
        nav.popBackStack()
        // popBackStack closes the dialog destination; the wait ends once the last child fragment
        // is the page again.
        idleUntil("statistics again") { host.childFragmentManager.fragments.last() !is DialogFragment }

        find<View>(R.id.timelineTab).performClick()
        idleUntil("timeline rows") { itemsOf<MonthSummaryItem>(R.id.timelineList).size == 2 }
        // The first MonthSummaryItem is April, the newest month, with three records: Food 2000,
        // Bus 700 and Wage 10000.
        list(R.id.timelineList).findViewHolderForAdapterPosition(items(R.id.timelineList).indexOfFirst { it is MonthSummaryItem })!!.itemView.performClick()
        idleUntil("month records") { nav.currentDestination?.id == R.id.timelineItemDialog }
        assertEquals("2024.04", dialog().requireView().findViewById<TextView>(R.id.textView).text.toString())
        assertEquals(3, dialog().requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
