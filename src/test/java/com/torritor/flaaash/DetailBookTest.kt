/*
 * Drives BookDetailFragment against the process-wide AppDatabase, with books made per test under a
 * unique tag so tests can share the store. Pages are opened through open or shown. These expect
 * onViewCreated to throw at its last check, then push the view lifecycle to resumed by hand so the
 * list receives data. idle and row pump the main looper and lay the RecyclerView out so view
 * holders can be read. shareMenu reaches the share dialog's entries by position.
 */
package com.torritor.flaaash

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torritor.flaaash.book.ui.BookDetailFragment
import com.torritor.flaaash.book.view.RecordItemData
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.RecordData
import kotlinx.coroutines.runBlocking
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BookDetailFragmentArgs
import unnamed.BudgetItem
import unnamed.FoldState
import unnamed.FoldedRecordsItem
import unnamed.Kv
import unnamed.MonthHeaderItem
import unnamed.RecordSubtotalData
import unnamed.SubtotalDailyCostList
import unnamed.VipStore
import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth

/** The book page: records grouped by day and month, folds, the budget board, sharing, export, deleting. */
@RunWith(RobolectricTestRunner::class)
class DetailBookTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same instance the fragment reads, so records inserted here are what the page shows.
     */
    private val db = AppDatabase.getInstance(app)
    /**
     * Set by open; the share and export tests read started activities from it.
     */
    private lateinit var activity: AppCompatActivity

    /**
     * id 0 lets the database assign the key; costText is the cents divided by 100.
     */
    private fun record(bookId: String, cost: Long, type: Int, option: String, date: String, mark: String = "") =
        RecordData(0, bookId, "RMB", cost, (cost / 100.0).toString(), type, option, option, option, 0,
            OffsetDateTime.parse(date), mark)

    /** An expense book grouped by day and an income book grouped by month, with records over two days and two months. */
    private fun makeBooks(tag: String, dailyBudget: Long? = null): Pair<String, String> = runBlocking {
        // The tag keeps each test's book ids apart in the shared database.
        val daily = "d$tag"
        val monthly = "m$tag"
        // The two books differ in type, statisMethod and budget. The tests see the first one
        // grouped by day and the second by month.
        db.addBook(BookData(daily, "Daily $tag", "normal", 1, 0, true, false, "RMB",
            dailyBudget = dailyBudget, monthlyBudget = null, totalBudget = null, statisMethod = 1))
        db.addBook(BookData(monthly, "Salary $tag", "income", 1, 0, true, false, "RMB",
            dailyBudget = null, monthlyBudget = null, totalBudget = null, statisMethod = 0))
        // Daily book: two food expenses on 5 March (12.50 and 3.00, 15.50 in all), then on 1 April
        // an 8.00 car expense and 5.00 of income. Monthly book: 100 income in March, then 200
        // income and 30 expense in April.
        db.recordDao.insert(
            record(daily, 1250, 0, "normal_food", "2024-03-05T12:00+08:00", "lunch"),
            record(daily, 300, 0, "normal_food", "2024-03-05T18:00+08:00"),
            record(daily, 800, 0, "normal_car", "2024-04-01T08:00+08:00"),
            record(daily, 500, 1, "income_wage", "2024-04-01T09:00+08:00"),
            record(monthly, 10000, 1, "income_wage", "2024-03-10T09:00+08:00"),
            record(monthly, 20000, 1, "income_wage", "2024-04-10T09:00+08:00"),
            record(monthly, 3000, 0, "normal_food", "2024-04-12T09:00+08:00")
        )
        daily to monthly
    }

    /**
     * Pumps the main looper up to 300 times with 10 ms pauses, about 3 s in all, and throws if the
     * condition never holds.
     */
    private fun idle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Opens the book's page. onViewCreated ends with the package-manager check, which refuses here (the
     * binder is Robolectric's); the page is tried from what the fragment built before it, its view brought
     * to resumed by hand.
     */
    private fun open(bookId: String): BookDetailFragment {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The book id reaches the fragment through its arguments bundle, in the same form
        // navigation passes it in the delete test.
        val fragment = BookDetailFragment().apply { arguments = BookDetailFragmentArgs(bookId).toBundle() }
        return shown(fragment) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }

    private fun shown(fragment: BookDetailFragment, createView: () -> Unit): BookDetailFragment {
        // createView must throw. The assertions pin the failure to a plain RuntimeException raised
        // inside BookDetailFragment.onViewCreated, so any other failure still fails the test.
        val refused = runCatching(createView).exceptionOrNull()
        assertEquals(RuntimeException::class.java, refused?.javaClass)
        assertEquals("onViewCreated", refused!!.stackTrace.first { it.className == BookDetailFragment::class.java.name }.methodName)
        (fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        // Waits for the first list so callers can read items right away.
        idle { items(fragment).isNotEmpty() }
        return fragment
    }

    /**
     * Reads the adapter's item list rather than views; the share test passes the share picture's
     * list id instead.
     */
    private fun items(page: BookDetailFragment, id: Int = R.id.recycler_view) =
        (page.requireView().findViewById<RecyclerView>(id).adapter as MultiTypeAdapter).items

    /** The row at [position], laid out. */
    private fun row(page: BookDetailFragment, position: Int): View {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Exact specs give the list a fixed 1080x4000 size so that every row read by adapter
        // position gets bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun shareMenu(page: BookDetailFragment, item: Int) {
        page.requireView().findViewById<View>(R.id.img_btn_share).performClick()
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Entries are picked by index: 1 leads to the shared picture and 2 to the export in the
        // tests below.
        latestDialog().listView.performItemClick(null, item, item.toLong())
    }

    @Test
    fun openBooksShowRecordsByDayAndByMonthWithSubtotals() {
        val (daily, monthly) = makeBooks("open")
        val page = open(daily)
        val days = items(page).filterIsInstance<SubtotalDailyCostList>()
        // Days come newest first.
        assertEquals(listOf(LocalDate.of(2024, 4, 1), LocalDate.of(2024, 3, 5)), days.map { it.date })
        // 1 April has 8.00 of expense and 5.00 of income; 5 March has 12.50 + 3.00 = 15.50 of
        // expense and no income.
        assertEquals(listOf(800L to 500L, 1550L to 0L), days.map { it.totalExpense to it.totalIncome })
        // The budget item sits at 0 even without a budget, and each day header comes before its
        // records.
        assertEquals(listOf(BudgetItem::class, SubtotalDailyCostList::class, RecordItemData::class, RecordItemData::class,
            SubtotalDailyCostList::class, RecordItemData::class, RecordItemData::class), items(page).map { it::class })
        assertEquals("2024.04.01", text(row(page, 1), R.id.text_date))
        // Amounts print without trailing zeros, so 800 cents shows as ¥ 8.
        assertEquals("¥ 8", text(row(page, 1), R.id.text_consume))
        // Row 6 is the later-listed record of 5 March and holds the 12:00 lunch, so records within
        // a day also run newest first.
        assertEquals("lunch", text(row(page, 6), R.id.text_record_mark))

        val salary = open(monthly)
        val months = items(salary).filterIsInstance<MonthHeaderItem>()
        assertEquals(listOf(YearMonth.of(2024, 4), YearMonth.of(2024, 3)), months.map { it.month })
        // April has 200.00 of income and 30.00 of expense; March has 100.00 of income.
        assertEquals(listOf(20000L to 3000L, 10000L to 0L), months.map { it.totalIncome to it.totalExpense })
        assertEquals(app.getString(R.string.book_tag_income), text(salary.requireView(), R.id.text_book_tag))
        // 20000 cents shows with a plus sign as +¥ 200.
        assertEquals("+¥ 200", text(row(salary, 1), R.id.text_income))

        // A book not in the default mode groups by option, each group closed by its subtotal.
        runBlocking { db.bookDao.updateBook(db.bookDao.getBookById(daily)!!.copy(bookMode = 0)) }
        val byOption = open(daily)
        val footers = items(byOption).filterIsInstance<RecordSubtotalData>()
        // Counts are 1, 1 and 2: car and wage have one record each and food has two. Only the last
        // group's footer has no divider.
        assertEquals(listOf(1, 1, 2), footers.map { it.count() })
        assertEquals(listOf(true, true, false), footers.map { it.hasDivider() })
        // 15.5 is the food group's 12.50 + 3.00.
        assertEquals("¥ 15.5", text(row(byOption, items(byOption).indexOf(footers[2])), R.id.text_subtotal_cost1))
    }

    @Test
    fun tappingARecordIconFoldsItsDayAndTheFoldedRowUnfoldsIt() {
        val page = open(makeBooks("fold").first)
        // Row 2 is the first record of 1 April; tapping its icon folds that whole day.
        row(page, 2).findViewById<View>(R.id.img_option_icon).performClick()
        idle { items(page).any { it is FoldedRecordsItem } }
        val folded = items(page).filterIsInstance<FoldedRecordsItem>().single()
        // Only the day's costs in the book's currency count: 8.00 of car, not the 5.00 of income.
        assertEquals(Triple(FoldState.dateKey(LocalDate.of(2024, 4, 1)), 2, 800L),
            Triple(folded.key, folded.count, folded.expenseSum))
        // The folded row replaces the day's two records with one, so 7 items become 6.
        assertEquals(6, items(page).size)
        // The folded row sits at position 2, where the first record was; tapping it brings both
        // records back.
        row(page, 2).performClick()
        idle { items(page).none { it is FoldedRecordsItem } }
        assertEquals(7, items(page).size)
    }

    @Test
    fun tappingTheBudgetBoardSwitchesBetweenPercentAndAmount() {
        // A daily budget of 20.00 against the 8.00 spent: 60% or 12.00 left.
        val page = open(makeBooks("budget", dailyBudget = 2000).first)
        // The board may start in either mode, so the test reads the shown text and derives the
        // other: 2000 - 800 = 1200 left prints as ¥12, and 1200 of 2000 is 60%.
        val shown = text(row(page, 0), R.id.text_budget_target_amount)
        val other = if (shown == "60%") "¥12" else "60%"
        assertTrue(shown == "60%" || shown == "¥12")
        row(page, 0).findViewById<View>(R.id.budget_layout).performClick()
        idle { text(row(page, 0), R.id.text_budget_target_amount) == other }

        // In percent the day headers count as the board does: 15.50 of 20.00 spent is 77% used (truncated), 23% left.
        if (other != "60%") row(page, 0).findViewById<View>(R.id.budget_layout).performClick()
        // Settles the board on percent before the day header is read.
        idle { text(row(page, 0), R.id.text_budget_target_amount) == "60%" }
        idle { text(row(page, 4), R.id.text_progress) == app.getString(R.string.record_record_left) + " 23%" }
    }

    @Test
    fun shareAllDrawsEveryRowIntoAPictureAndOffersIt() {
        val page = open(makeBooks("share").first)
        // Folds a day first, so the picture's full row count shows that folds are ignored.
        row(page, 2).findViewById<View>(R.id.img_option_icon).performClick()
        idle { items(page).any { it is FoldedRecordsItem } }
        shareMenu(page, 1)
        // The picture ignores folds: both days with all their records.
        assertEquals(6, items(page, R.id.share_recycler_view).size)
        lateinit var chooser: Intent
        // The chooser starts only after the picture is written, so the test polls for it.
        idle { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
        // The file name comes from the book's name, "Daily share", under filesDir/images.
        assertTrue(File(app.filesDir, "images/Daily share.png").length() > 0)
    }

    @Test
    fun exportWritesTheRecordsToAnXlsForVipOnly() {
        val page = open(makeBooks("xls").first)
        // The export name wraps the book name in 「」; the file must stay absent until VIP is set.
        val file = File(app.filesDir, "docs/Flaaash -「Daily xls」.xls")
        shareMenu(page, 2)
        // Without VIP, the export entry only opens a dialog titled with the VIP notice; nothing is
        // written or started.
        assertEquals(app.getString(R.string.xls_export_vip), text(latestDialog().window!!.decorView, androidx.appcompat.R.id.alertTitle))
        assertFalse(file.exists())
        assertNull(shadowOf(activity).nextStartedActivity)

        VipStore.markVip()
        shareMenu(page, 2)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.ms-excel", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        val sheet = HSSFWorkbook(file.inputStream()).getSheetAt(0)
        assertEquals(app.resources.getStringArray(R.array.xls_headers).toList(), sheet.getRow(0).map { it.stringCellValue })
        // One header row plus the daily book's four records.
        assertEquals(5, sheet.physicalNumberOfRows)
        // Column 5 holds the remark, and rows are found by it because their order is not asserted.
        val lunch = (1..4).map { sheet.getRow(it) }.single { it.getCell(5).stringCellValue == "lunch" }
        // Columns 0 to 4 hold the option's text, the date as yyyy/MM/dd, the type label, the
        // currency and costText.
        assertEquals(listOf(app.getString(R.string.category_normal_food), "2024/03/05", app.getString(R.string.consume), "RMB", "12.5"),
            (0..4).map { lunch.getCell(it).stringCellValue })
    }

    @Test
    fun deletingARecordAfterConfirmingRemovesItAndMainActivityAsksForAReview() {
        val (daily, _) = makeBooks("delete")
        // MainActivity stops at its own check at the end of onCreate (StartTest); its nav host is up by then.
        val main = Robolectric.buildActivity(MainActivity::class.java)
        assertEquals(RuntimeException::class.java, runCatching { main.create() }.exceptionOrNull()?.javaClass)
        val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // Navigates straight to the book page with the id as its arguments, then idles so the
        // fragment is created.
        host.navController.navigate(R.id.bookDetailPage, BookDetailFragmentArgs(daily).toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.childFragmentManager.fragments.filterIsInstance<BookDetailFragment>().single()
        // main.start() brings up the fragment's view, and shown expects the same onViewCreated
        // failure as open does.
        shown(page) { main.start() }
        // Row 6 is the lunch; a long press asks to delete it, and the positive button confirms.
        row(page, 6).performLongClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { items(page).count { it is RecordItemData } == 3 }
        assertEquals(listOf(300L, 500L, 800L), runBlocking { db.recordDao.getByBook(daily) }.map { it.costValue }.sorted())
        // The 5 March header now totals only the 3.00 that is left.
        assertEquals(1550L - 1250L, items(page).filterIsInstance<SubtotalDailyCostList>().last().totalExpense)
        // This delete counts once toward rate_us_count, and the review dialog appears after it.
        assertEquals(1, Kv.get().getInt("rate_us_count", 0))
        assertEquals(app.getString(R.string.if_you_satisfied, app.getString(R.string.app_name)),
            text(latestDialog().window!!.decorView, androidx.appcompat.R.id.alertTitle))
        // The default passed here is true, so the check only passes if the delete stored false.
        assertFalse(Kv.get().getBoolean("records_synced", true))
    }
}
