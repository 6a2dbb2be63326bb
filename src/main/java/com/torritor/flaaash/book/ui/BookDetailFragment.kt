/*
 * Shows one book's records as a scrolling list with a budget card on top, grouped by day, by month
 * or by option according to the book's settings, and offers sharing the records as an image or
 * exporting them to an .xls file. onCreate hands the book id to the view models, and onViewCreated
 * registers the same row binders on two adapters before observing statsViewModel.bookDetail. Each
 * emission rebuilds listItems for the screen, where folded groups collapse into one row, and
 * rebuilds shareItems, dateShareItems and monthShareItems, which never fold. A share action copies
 * one of those lists into exportItems for the offscreen shareRecyclerView. scrollPending is set
 * once in onCreate, is read while rows are built so the target record is highlighted, and is
 * cleared by the delayed scroll task.
 */
package com.torritor.flaaash.book.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Fade
import androidx.transition.Slide

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.torritor.flaaash.FlaaashApp
import com.torritor.flaaash.R
import com.torritor.flaaash.book.view.RecordItemData
import com.torritor.flaaash.databinding.FragmentBookDetailBinding
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.RecordCost
import com.torritor.flaaash.db.model.RecordData
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonHighlightAnimation

import java.io.File
import java.io.FileOutputStream
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.launch

import org.apache.poi.hssf.usermodel.HSSFRichTextString
import org.apache.poi.hssf.usermodel.HSSFWorkbook

import unnamed.AnimatorAttachListener
import unnamed.Kv
import unnamed.BookDetailFragmentArgs
import unnamed.BookDetailFragmentDirections
import unnamed.BookDetailViewModel
import unnamed.BookViewModel
import unnamed.BudgetItem
import unnamed.BudgetItemBinder
import unnamed.BudgetShowType
import unnamed.DateStyle
import unnamed.DayHeaderBinder
import unnamed.DividerStyle
import unnamed.FoldState
import unnamed.FoldedRecordsBinder
import unnamed.FoldedRecordsItem
import unnamed.MonthHeaderBinder
import unnamed.MonthHeaderItem
import unnamed.OptionFooterBinder
import unnamed.RecordActions
import unnamed.RecordItemBinder
import unnamed.RecordSubtotalData
import unnamed.RecordViewModel
import unnamed.ReviewHost
import unnamed.ScreenTransitions
import unnamed.ShareImageHelper
import unnamed.SubtotalDailyCostList
import unnamed.TopSmoothScroller
import unnamed.VipStore
import unnamed.defaultScaleSteps
import unnamed.navigateTo
import unnamed.navigate

/**
 * Fragment state lives in the fields below; everything tied to the view is released in
 * onDestroyView.
 */
class BookDetailFragment : Fragment() {

    /**
     * Supplies bookId and recordId; a recordId of zero or more marks a record to highlight and
     * scroll to.
     */
    private val argsViewModel by navArgs<BookDetailFragmentArgs>()
    /**
     * Source of the bookDetail state; it also stores the budget display type and the per-group
     * fold flags.
     */
    private val statsViewModel by viewModels<BookDetailViewModel>()
    /**
     * Used here only for the book count passed to the reward dialog.
     */
    private val userViewModel by viewModels<BookViewModel>()
    /**
     * Provides the record total for the reward check and performs deletions.
     */
    private val dataViewModel by viewModels<RecordViewModel>()

    /**
     * Set only when the attaching context implements ReviewHost; it is asked for a review after a
     * delete.
     */
    private var host: ReviewHost? = null

    /**
     * Holds the repeating empty-state animator so that cancelBounceHint can stop it.
     */
    private var foldAnimator: Animator? = null

    /**
     * BIND binds to the view that onCreateView already inflated, so the layout is inflated in one
     * place only.
     */
    private val binding by viewBinding(
        FragmentBookDetailBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    /**
     * Latest book from the state; null before the first emission and after onDestroyView, when the
     * share, export and options actions return early.
     */
    private var book: BookData? = null
    /**
     * The adapter is given this same list instance, so indexes into it are adapter positions,
     * which notifyFirstItemTip and scrollToHighlight rely on.
     */
    private val listItems = mutableListOf<Any>()
    private val listAdapter = MultiTypeAdapter()
    /**
     * Separate copy handed to shareAdapter, so clearing shareItems on the next emission does not
     * change the list the share adapter holds.
     */
    private val exportItems = mutableListOf<Any>()
    /**
     * Holds only the newest month's header and records, filled in monthly default mode.
     */
    private val monthShareItems = mutableListOf<Any>()
    /**
     * Holds only the newest day's header and records, filled in daily default mode.
     */
    private val dateShareItems = mutableListOf<Any>()
    /**
     * Every group and every record with the share flag set, ignoring fold state.
     */
    private val shareItems = mutableListOf<Any>()
    private val shareAdapter = MultiTypeAdapter()
    /**
     * Copy of the state's records, read by exportToExcel.
     */
    private val records = mutableListOf<RecordData>()

    companion object {
        // Kept in the companion so it outlives this instance; once the reward dialog has been
        // shown, later launchBuyCheck calls return at once.
        private var buyDialogShown = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Slide(Gravity.BOTTOM)
        exitTransition = Fade()
        // Both view models get the id here, before onViewCreated starts observing.
        statsViewModel.setBookId(argsViewModel.bookId)
        dataViewModel.setBookId(argsViewModel.bookId)
        // Computed in onCreate, which a fragment instance runs once, so a view recreated from the
        // back stack does not re-highlight once the flag has been cleared.
        scrollPending = argsViewModel.recordId >= 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_book_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits here; the observer calls ScreenTransitions.onContentReady
        // after each list rebuild.
        postponeEnterTransition()
        // Must run after the view exists because it launches on viewLifecycleOwner's scope.
        launchBuyCheck()
        binding.dragDismissLayout.addDragListener(object : ElasticDragDismissFrameLayout.DragListener() {
            override fun onDragDismissed() {
                super.onDragDismissed()
                // The leave hook runs before the pop, the same order the add-record button uses.
                ScreenTransitions.onLeave(this@BookDetailFragment)
                findNavController().popBackStack()
            }
        })
        binding.textBookName.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.imgBtnStatistic.setOnClickListener { v ->
            bounce(v) {
                // Navigation happens in bounce's end callback, so it follows the scale animation.
                navigate(BookDetailFragmentDirections.actionToStatistic(argsViewModel.bookId))
            }
        }
        binding.imgBtnShare.setOnClickListener { v ->
            bounce(v) {
                showOptionsDialog()
            }
        }
        binding.imgBtnSetting.setOnClickListener { v ->
            bounce(v) {
                navigate(BookDetailFragmentDirections.actionToBookSetting(argsViewModel.bookId))
            }
        }
        binding.btnAddRecord.setOnClickListener {
            ScreenTransitions.onLeave(this)
            navigate(BookDetailFragmentDirections.actionToRecord(argsViewModel.bookId))
        }
        // Tapping the budget card flips Percent to Amount and Amount to Percent; any other type
        // returns without storing anything.
        listAdapter.register(BudgetItem::class.java, BudgetItemBinder { type ->
            val showType = if (type == BudgetShowType.Percent) {
                BudgetShowType.Amount
            } else if (type == BudgetShowType.Amount) {
                BudgetShowType.Percent
            } else return@BudgetItemBinder
            statsViewModel.setBudgetShowType(showType)
        })

        // The callbacks handle a click, which opens the record editor, a long press, which asks to
        // delete and returns true to consume the press, and a fold request.
        listAdapter.register(RecordItemData::class.java, RecordItemBinder({ data ->
            navigate(BookDetailFragmentDirections.actionToRecord(argsViewModel.bookId, data, true))
        }, { data ->
            confirmDeleteRecord(data)
            true
        }, { data ->
            val desc = if (book?.isDefaultMode == true) {
                if (book?.isStatisMethodOne ?: false) {
                    FoldState.dateKey(data.localDate)
                } else {
                    FoldState.monthKey(data.toYearMonth())
                }
            } else {
                FoldState.optionKey(data.optionIcon, data.optionName)
            }
            statsViewModel.setFoldedState(data.recordBookId, desc, true)
        }))
        listAdapter.register(SubtotalDailyCostList::class.java, DayHeaderBinder())
        listAdapter.register(MonthHeaderItem::class.java, MonthHeaderBinder())
        listAdapter.register(RecordSubtotalData::class.java, OptionFooterBinder())
        // Tapping a folded row stores false for its key, which unfolds the group.
        listAdapter.register(FoldedRecordsItem::class.java, FoldedRecordsBinder { type ->
            statsViewModel.setFoldedState(type.bookId, type.key, false)
        })
        binding.recyclerView.adapter = listAdapter
        // Both delayed tasks check the view lifecycle when they run and are removed in
        // onDestroyView; the scroll runs after 200 ms, the tip after 1000 ms.
        binding.recyclerView.postDelayed(showBalloonTask, 1000)
        binding.recyclerView.postDelayed(scrollTask, 200)

        // The share adapter gets the same binders; its rows differ only by the share flag built
        // into the items.
        shareAdapter.register(BudgetItem::class.java, BudgetItemBinder { type ->
            val showType = if (type == BudgetShowType.Percent) {
                BudgetShowType.Amount
            } else if (type == BudgetShowType.Amount) {
                BudgetShowType.Percent
            } else return@BudgetItemBinder
            statsViewModel.setBudgetShowType(showType)
        })

        shareAdapter.register(RecordItemData::class.java, RecordItemBinder({ data ->
            navigate(BookDetailFragmentDirections.actionToRecord(argsViewModel.bookId, data, true))
        }, { data ->
            confirmDeleteRecord(data)
            true
        }, { data ->
            val desc = if (book?.isDefaultMode == true) {
                if (book?.isStatisMethodOne ?: false) {
                    FoldState.dateKey(data.localDate)
                } else {
                    FoldState.monthKey(data.toYearMonth())
                }
            } else {
                FoldState.optionKey(data.optionIcon, data.optionName)
            }
            statsViewModel.setFoldedState(data.recordBookId, desc, true)
        }))
        shareAdapter.register(SubtotalDailyCostList::class.java, DayHeaderBinder())
        shareAdapter.register(MonthHeaderItem::class.java, MonthHeaderBinder())
        shareAdapter.register(RecordSubtotalData::class.java, OptionFooterBinder())
        shareAdapter.register(FoldedRecordsItem::class.java, FoldedRecordsBinder { type ->
            statsViewModel.setFoldedState(type.bookId, type.key, false)
        })
        binding.shareRecyclerView.adapter = shareAdapter
        // Each emission rebuilds every list from scratch from the full state.
        statsViewModel.bookDetail.observe(viewLifecycleOwner) { state ->
            this.book = state.book
            // Copied for exportToExcel before the local shadowing names below are declared.
            this@BookDetailFragment.records.clear()
            this@BookDetailFragment.records.addAll(state.records)
            val book = state.book
            val costGroup = state.costs
            val records = state.records
            val showType = state.budgetShowType
            val foldStates = state.foldedStates
            binding.textBookTag.text = getString(if (book.isIncome) R.string.book_tag_income else R.string.book_tag_expense)
            binding.textBookName.text = book.bookName
            // An empty book shows the empty layout with its bounce hint and hides the statistics
            // and share buttons.
            binding.emptyBookLayout.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
            if (records.isEmpty()) startBounceHint(binding.emptyBookLayout) else cancelBounceHint()
            binding.imgBtnStatistic.visibility = if (records.isNotEmpty()) View.VISIBLE else View.GONE
            binding.imgBtnShare.visibility = if (records.isNotEmpty()) View.VISIBLE else View.GONE
            // Income books use the income colors and the other books use the expense colors on the
            // add button.
            ViewCompat.setBackgroundTintList(
                binding.btnAddRecord,
                ContextCompat.getColorStateList(requireContext(), if (book.isIncome) R.color.colorIncome else R.color.colorExpense)
            )
            binding.btnAddRecord.setTextColor(
                ContextCompat.getColorStateList(requireContext(), if (book.isIncome) R.color.white else R.color.colorOnExpense)
            )
            binding.btnAddRecord.iconTint =
                ContextCompat.getColorStateList(requireContext(), if (!book.isIncome) R.color.colorOnExpense else R.color.white)
            listItems.clear()
            // The budget card is always index 0 of listItems.
            listItems.add(BudgetItem(costGroup, book, showType))
            monthShareItems.clear()
            dateShareItems.clear()
            shareItems.clear()
            // Default mode groups by date (daily or monthly, per isStatisMethodOne); any other
            // mode groups by option.
            if (book.isDefaultMode) {
                if (book.isStatisMethodOne) {
                    // Groups are sorted newest date first by swapping the comparison; for example
                    // records on the 3rd and the 5th give the 5th first.
                    val dayGroups = records.groupBy { it.localDate }.toList()
                        .sortedWith { o1, o2 -> compareValues(o2.first, o1.first) }
                    dayGroups.forEachIndexed { index, (date, dayRecords) ->
                        val costList = dayRecords.groupBy { it.costGroup }.toList().map { (group, groupRecords) ->
                            RecordCost(group.currencyCode, groupRecords.map { it.costValue }.sum(), group.costType)
                        }
                        listItems.add(
                            SubtotalDailyCostList(
                                costList, date, book.isIncome, book.currencyCode, book.dailyBudget,
                                showType, index == 0, false
                            )
                        )
                        val key = FoldState.dateKey(date)
                        // A group folds only when a stored state has its key and isFolded is true.
                        if (foldStates.any { it.key == key && it.isFolded }) {
                            // Counts only costType 0 records in the book's currency; records (0,
                            // book currency, 500), (0, other currency, 300) and (1, book currency,
                            // 200) give 500.
                            val expenseSum = dayRecords
                                .filter { it.costType == 0 && it.currencyCode == book.currencyCode }
                                .map { it.costValue }
                                .sum()
                            listItems.add(
                                FoldedRecordsItem(
                                    book.bookId, key, dayRecords[0], dayRecords, dayRecords.size, book.currencyCode,
                                    expenseSum, book.isShowDate, DateStyle.Time, false,
                                    hasHighlightedRecord(dayRecords)
                                )
                            )
                        } else {
                            // The last record of a group gets a full divider and the others get
                            // inset ones.
                            dayRecords.forEachIndexed { i, record ->
                                listItems.add(
                                    RecordItemData(
                                        record, book.isIncome, book.isShowDate, DateStyle.Time, true,
                                        if (i == dayRecords.lastIndex) DividerStyle.Full else DividerStyle.Inset,
                                        isHighlighted(record), false
                                    )
                                )
                            }
                        }
                        // Share rows ignore fold state, so a shared image lists every record.
                        shareItems.add(
                            SubtotalDailyCostList(
                                costList, date, book.isIncome, book.currencyCode, book.dailyBudget,
                                showType, index == 0, true
                            )
                        )
                        dayRecords.forEachIndexed { i, record ->
                            shareItems.add(
                                RecordItemData(
                                    record, book.isIncome, book.isShowDate, DateStyle.Time, true,
                                    if (i == dayRecords.lastIndex) DividerStyle.Full else DividerStyle.Inset,
                                    isHighlighted(record), true
                                )
                            )
                        }
                        // Index 0 is the newest day after the sort, so dateShareItems ends up
                        // holding that day only.
                        if (index == 0) {
                            dateShareItems.add(
                                SubtotalDailyCostList(
                                    costList, date, book.isIncome, book.currencyCode, book.dailyBudget,
                                    showType, index == 0, true
                                )
                            )
                            dateShareItems.addAll(dayRecords.mapIndexed { i, record ->
                                RecordItemData(
                                    record, book.isIncome, book.isShowDate, DateStyle.Time, true,
                                    if (i == dayRecords.lastIndex) DividerStyle.Full else DividerStyle.Inset,
                                    isHighlighted(record), true
                                )
                            })
                        }
                    }
                } else {
                    // Same structure as the daily branch, keyed by year-month, using monthlyBudget
                    // and DateStyle.Date.
                    val monthGroups = records.groupBy { it.toYearMonth() }.toList()
                        .sortedWith { o1, o2 -> compareValues(o2.first, o1.first) }
                    monthGroups.forEachIndexed { index, (month, monthRecords) ->
                        val costList = monthRecords.groupBy { it.costGroup }.toList().map { (group, groupRecords) ->
                            RecordCost(group.currencyCode, groupRecords.map { it.costValue }.sum(), group.costType)
                        }
                        listItems.add(
                            MonthHeaderItem(
                                costList, month, book.isIncome, book.currencyCode, book.monthlyBudget,
                                showType, index == 0, false
                            )
                        )
                        val key = FoldState.monthKey(month)
                        if (foldStates.any { it.key == key && it.isFolded }) {
                            val expenseSum = monthRecords
                                .filter { it.costType == 0 && it.currencyCode == book.currencyCode }
                                .map { it.costValue }
                                .sum()
                            listItems.add(
                                FoldedRecordsItem(
                                    book.bookId, key, monthRecords[0], monthRecords, monthRecords.size, book.currencyCode,
                                    expenseSum, book.isShowDate, DateStyle.Date, false,
                                    hasHighlightedRecord(monthRecords)
                                )
                            )
                        } else {
                            monthRecords.forEachIndexed { i, record ->
                                listItems.add(
                                    RecordItemData(
                                        record, book.isIncome, book.isShowDate, DateStyle.Date, true,
                                        if (i == monthRecords.lastIndex) DividerStyle.Full else DividerStyle.Inset,
                                        isHighlighted(record), false
                                    )
                                )
                            }
                        }
                        shareItems.add(
                            MonthHeaderItem(
                                costList, month, book.isIncome, book.currencyCode, book.monthlyBudget,
                                showType, index == 0, true
                            )
                        )
                        monthRecords.forEachIndexed { i, record ->
                            shareItems.add(
                                RecordItemData(
                                    record, book.isIncome, book.isShowDate, DateStyle.Date, true,
                                    if (i == monthRecords.lastIndex) DividerStyle.Full else DividerStyle.Inset,
                                    isHighlighted(record), true
                                )
                            )
                        }
                        // Index 0 is the newest month, so monthShareItems holds just that month.
                        if (index == 0) {
                            monthShareItems.add(
                                MonthHeaderItem(
                                    costList, month, book.isIncome, book.currencyCode, book.monthlyBudget,
                                    showType, index == 0, true
                                )
                            )
                            monthShareItems.addAll(monthRecords.mapIndexed { i, record ->
                                RecordItemData(
                                    record, book.isIncome, book.isShowDate, DateStyle.Date, true,
                                    if (i == monthRecords.lastIndex) DividerStyle.Full else DividerStyle.Inset,
                                    isHighlighted(record), true
                                )
                            })
                        }
                    }
                }
            } else {
                // Option groups keep the order in which each option first appears in the records,
                // with no sort, and this mode fills neither dateShareItems nor monthShareItems.
                val optionGroups = records.groupBy { it.toOptionData() }.toList()
                optionGroups.forEachIndexed { index, (option, optionRecords) ->
                    val key = FoldState.optionKey(option.optionIcon, option.optionName)
                    val costList = optionRecords.groupBy { it.costGroup }.toList().map { (group, groupRecords) ->
                        RecordCost(group.currencyCode, groupRecords.map { it.costValue }.sum(), group.costType)
                    }
                    // A folded option group shows one row and no subtotal footer.
                    if (foldStates.any { it.key == key && it.isFolded }) {
                        val expenseSum = optionRecords
                            .filter { it.costType == 0 && it.currencyCode == book.currencyCode }
                            .map { it.costValue }
                            .sum()
                        listItems.add(
                            FoldedRecordsItem(
                                book.bookId, key, optionRecords[0], optionRecords, optionRecords.size, book.currencyCode,
                                expenseSum, book.isShowDate, DateStyle.Date, true,
                                hasHighlightedRecord(optionRecords)
                            )
                        )
                    } else {
                        optionRecords.forEachIndexed { i, record ->
                            listItems.add(
                                RecordItemData(
                                    record, book.isIncome, book.isShowDate, DateStyle.Date, i == 0,
                                    if (i == optionRecords.lastIndex) DividerStyle.Full else DividerStyle.Inset,
                                    isHighlighted(record), false
                                )
                            )
                        }
                        // The last argument is false only for the last group.
                        listItems.add(
                            RecordSubtotalData(
                                costList, option, optionRecords.size, book.isIncome,
                                index != optionGroups.lastIndex
                            )
                        )
                    }
                    optionRecords.forEachIndexed { i, record ->
                        shareItems.add(
                            RecordItemData(
                                record, book.isIncome, book.isShowDate, DateStyle.Date, i == 0,
                                if (i == optionRecords.lastIndex) DividerStyle.Full else DividerStyle.Inset,
                                isHighlighted(record), true
                            )
                        )
                    }
                    shareItems.add(
                        RecordSubtotalData(
                            costList, option, optionRecords.size, book.isIncome,
                            index != optionGroups.lastIndex
                        )
                    )
                }
            }
            // The same list instance is reassigned and the whole adapter is refreshed.
            listAdapter.items = listItems
            listAdapter.notifyDataSetChanged()
            ScreenTransitions.onContentReady(this@BookDetailFragment)
        }
        // Stores the id of the book being viewed under a fixed key.
        Kv.get().putString("last_book_detail_bookId", argsViewModel.bookId)
        // Aborts when the package manager's binder proxy has been replaced
        val pmClassName = try {
            val packageManager = FlaaashApp.appContext.packageManager
            val declaredField = packageManager.javaClass.getDeclaredField("mPM")
            declaredField.isAccessible = true
            declaredField.get(packageManager)?.javaClass?.name
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // A mismatched class name throws from onViewCreated, and nothing here catches it.
        if ("android.content.pm.IPackageManager\$Stub\$Proxy" != pmClassName) {
            throw RuntimeException()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Contexts that do not implement ReviewHost leave host null, so the review request after a
        // delete is skipped.
        if (context is ReviewHost) {
            host = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the binding still holds the view: it stops the
        // hint animator, clears book and records so menu actions return early, drops the pending
        // tasks so they cannot fire on a dead view, and detaches both adapters.
        cancelBounceHint()
        book = null
        records.clear()
        binding.recyclerView.removeCallbacks(scrollTask)
        binding.recyclerView.removeCallbacks(showBalloonTask)
        binding.recyclerView.adapter = null
        binding.shareRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun cancelBounceHint() {
        foldAnimator?.cancel()
    }

    // Offers the reward dialog to non-VIP users on every seventh cold launch
    private fun launchBuyCheck() {
        if (buyDialogShown) return
        // Runs on the view lifecycle scope, so the coroutine is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val coldLaunchCount = Kv.get().getInt("cold_launch_count", 0)
            val count = userViewModel.getBookCount()
            val total = dataViewModel.countRecords()
            if (VipStore.isVip()) return@launch
            // Passes when the count is a multiple of 7, including 0; 14 passes and 15 does not.
            if (coldLaunchCount % 7 != 0) return@launch
            // Needs more than two records in total before the dialog is shown.
            if (total > 2) {
                showRewardDialog(count, total)
            }
        }
    }

    private fun startBounceHint(view: View) {
        // Stops any earlier animator first so repeated empty emissions do not stack animations.
        cancelBounceHint()
        // Moves the view up 20 dp and back every 1200 ms, forever; at density 2.0 the peak offset
        // is -40 px.
        val animator = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            0f,
            -20f * (Resources.getSystem().displayMetrics.density),
            0f
        )
        animator.duration = 1200
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        foldAnimator = animator
    }

    /**
     * Kept as fields so removeCallbacks receives the same Runnable instances that were posted.
     */
    private val showBalloonTask = Runnable {
        notifyFirstItemTip()
    }

    private val scrollTask = Runnable {
        scrollToHighlight()
    }

    private fun notifyFirstItemTip() {
        val lifecycle = viewLifecycleOwnerLiveData.value?.lifecycle ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Targets the first visible record row; headers and folded rows are skipped.
        val index = listItems.indexOfFirst { it is RecordItemData }
        if (index >= 0) {
            val view =
                binding.recyclerView.findViewHolderForAdapterPosition(index)?.itemView ?: return
            showFoldTip(view)
        }
    }

    private fun showFoldTip(view: View) {
        val context = requireContext()

        val builder = Balloon.Builder(context).setHeight(Int.MIN_VALUE).setWidth(Int.MIN_VALUE)
        val tipText = getString(R.string.fold_tip)

        val notifyBalloon = builder.setText(tipText).setTextColorResource(R.color.colorExpense).setTextSize(15f).setArrowSize(10)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowPosition(0.5f).setPadding(12).setCornerRadius(8f).setPreferenceName("fold_tip")
            .setBackgroundColorResource(R.color.colorSurface)
            .setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
            .setLifecycleOwner(viewLifecycleOwner)
            .setDismissWhenTouchOutside(false)
            .build()
        // Raises the tip 54 dp above the row's top, scaled by the system density.
        notifyBalloon.showAlignTop(
            view,
            0,
            (-54 * Resources.getSystem().displayMetrics.density).toInt()
        )
    }

    private var scrollPending = false

    private fun hasHighlightedRecord(dataList: List<RecordData>): Boolean {
        // True for a group that contains the target record while the highlight is still pending;
        // folded rows use it.
        return scrollPending && dataList.any { it.recordId == argsViewModel.recordId }
    }

    private fun scrollToHighlight() {
        val lifecycle = viewLifecycleOwnerLiveData.value?.lifecycle ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (scrollPending) {
            // Matches either the record's own row or a folded row that contains it.
            val index = listItems.indexOfFirst { item ->
                (item is RecordItemData && item.record.recordId == argsViewModel.recordId) ||
                    (item is FoldedRecordsItem && item.records.any { it.recordId == argsViewModel.recordId })
            }
            if (index >= 0) {
                val scroller = TopSmoothScroller(binding.recyclerView.context)
                scroller.targetPosition = index
                binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
            }
            // Cleared even when nothing matched, for example when the list was not built yet when
            // the task ran, so the highlight and scroll are attempted only once.
            scrollPending = false
        }
    }

    /**
     * Per-record form of the highlight check used for unfolded rows.
     */
    private fun isHighlighted(data: RecordData) = scrollPending && data.recordId == argsViewModel.recordId

    private fun shareAll() {
        val book = book ?: return
        // Slashes become underscores so the book name is usable as a file name; "Trip/2" gives
        // "Trip_2.png".
        val fileName = "${(book.bookName).replace("/", "_")}.png"
        val titles = book.bookName
        shareRecordsTo(shareItems, fileName, titles)
    }

    private fun shareByDate() {
        val book = book ?: return
        val fileName = "${(book.bookName).replace("/", "_")}.png"
        val titles = book.bookName
        shareRecordsTo(dateShareItems, fileName, titles)
    }

    private fun shareByMonth() {
        val book = book ?: return
        val fileName = "${(book.bookName).replace("/", "_")}.png"
        val titles = book.bookName
        shareRecordsTo(monthShareItems, fileName, titles)
    }

    /**
     * The items are copied into exportItems before the share adapter is refreshed and the
     * offscreen list is captured.
     */
    private fun shareRecordsTo(items: List<Any>, fileName: String, titles: String) {
        exportItems.clear()
        exportItems.addAll(items)
        shareAdapter.items = exportItems
        shareAdapter.notifyDataSetChanged()
        ShareImageHelper.shareAsImage(binding.shareRecyclerView, fileName, titles, viewLifecycleOwner.lifecycleScope)
    }

    private fun exportToExcel() {
        // Non-VIP users get a dialog leading to the settings page instead of an export.
        if (!VipStore.isVip()) {
            MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
                .setTitle(getString(R.string.xls_export_vip))
                .setPositiveButton(R.string.go_vip) { di, i1 -> navigateOnConfirm(di, i1) }
                .setNegativeButton(R.string.cancel, null)
                .show()
            return
        }
        val book = book ?: return
        // Files go under filesDir/docs, and the directory is created when missing.
        val dir = File(requireContext().filesDir, "docs").apply { if (!exists()) mkdirs() }
        val file =
            File(dir, getString(R.string.app_name) + " -「${book.bookName.replace("/", "_")}」.xls")
        val outputStream = FileOutputStream(file)
        val workbook = HSSFWorkbook()
        val sheet = workbook.createSheet()
        // Row 0 holds the headers from the string array, and their count sets how many cells every
        // row gets.
        val header = sheet.createRow(0)
        val headers = requireContext().resources.getStringArray(R.array.xls_headers)
        for (index in headers.indices) {
            header.createCell(index).setCellValue(HSSFRichTextString(headers[index]))
        }

        val dateFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        for (index in records.indices) {
            val record = records[index]
            // Data rows start at 1 to sit below the header and follow the order of records.
            val row = sheet.createRow(index + 1)
            for (cellIndex in headers.indices) {
                val cell = row.createCell(cellIndex)
                // Columns 0 to 5 are option label, date, income or consume, currency name, amount
                // and mark; any further header column gets an empty cell.
                when (cellIndex) {
                    0 -> cell.setCellValue(record.getOptionLabel(requireContext()))
                    1 -> cell.setCellValue(dateFormat.format(record.localDate))
                    2 -> cell.setCellValue(
                        getString(if (record.isIncome) R.string.income else R.string.consume)
                    )

                    3 -> cell.setCellValue(record.currencyName)
                    4 -> {
                        // The separator setting is read for every row when a record's amount cell
                        // is written.
                        val showThousandsSeparator =
                            Kv.get().getBoolean("thousands_separators_switch", false)
                        val format = NumberFormat.getInstance(Locale.US)
                        format.isGroupingUsed = showThousandsSeparator
                        format.maximumFractionDigits = 2
                        // costValue is in hundredths; with Locale.US, grouping on and at most two
                        // decimals, 123456 becomes "1,234.56", it becomes "1234.56" with grouping
                        // off, and 150 becomes "1.5".
                        cell.setCellValue(format.format(record.costValue.toDouble() / 100))
                    }

                    5 -> cell.setCellValue(record.mark)
                }
            }

        }

        // The workbook is written and the stream closed before a content URI is made for the file.
        workbook.write(outputStream)
        outputStream.flush()
        outputStream.close()
        workbook.close()
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".fileprovider",
            file
        )
        shareFile(uri)
    }

    private fun shareFile(uri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The type tells receiving apps to expect an Excel file; the chooser shows the share_to
        // title.
        intent.type = "application/vnd.ms-excel"
        startActivity(Intent.createChooser(intent, resources.getText(R.string.share_to)))
    }

    /**
     * Plays a chain of scale steps, each a scale value and a duration, and calls end when the
     * chain finishes; the view's tag holds the running set.
     */
    private fun bounce(view: View, end: () -> Unit) {
        val bounceArray = defaultScaleSteps().toTypedArray()
        val animationListTag = view.getTag(R.id.view_jelly_animation)
        val runningAnimation = animationListTag as? Animator

        // Listeners are removed before ending the earlier set so that its end callback, and any
        // navigation in it, does not fire again on a rapid second tap.
        runningAnimation?.removeAllListeners()
        runningAnimation?.end()
        runningAnimation?.cancel()
        val animatorSet = AnimatorSet()
        val list = ArrayList<Animator>(bounceArray.size)
        for ((scaleValue, duration) in bounceArray) {
            val scale = scaleValue.toFloat()
            val time = duration.toLong()
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(
                    View.SCALE_X,
                    scale
                ),
                PropertyValuesHolder.ofFloat(
                    View.SCALE_Y, scale
                )
            )
            animator.duration = time
            list.add(animator)
        }
        // The steps play one after another in the order defaultScaleSteps returns them.
        animatorSet.playSequentially(list)
        //没有和该视图依附的window
        // 则先标记，并在依附的window可用后立即启动动画
        if (view.isAttachedToWindow) {
            animatorSet.start()
        }

        view.addOnAttachStateChangeListener(AnimatorAttachListener(animatorSet, view))
        // Stored so the next bounce on this view can find and stop this set.
        view.setTag(R.id.view_jelly_animation, animatorSet)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // end runs only on onAnimationEnd; a set stopped by a later bounce has already lost
            // this listener.
            override fun onAnimationEnd(animation: Animator) {
                end()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun showRewardDialog(buyCount: Int, days: Long) {
        MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
            .setMessage(getString(R.string.buy_reward_message, buyCount, days))
            .setTitle(getString(R.string.buy_reward))
            .setPositiveButton(R.string.go_vip) { di, i1 -> navigateOnConfirm(di, i1) }
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Set after the dialog is shown, which blocks later reward checks in this process.
        buyDialogShown = true
    }

    private fun confirmDeleteRecord(data: RecordData) {
        // Deletion happens only from the positive button.
        MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
            .setTitle(getString(R.string.delete_record_title))
            .setPositiveButton(R.string.ok) { di, i1 -> deleteRecord(data, di, i1) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun deleteRecord(data: RecordData, dialog: DialogInterface, which: Int) {
        // After the delete completes, the change flag is set to false and the host, if any, is
        // asked for a review.
        dataViewModel.deleteRecord(data) {
            RecordActions.markChanged(false)
            host?.askForReview()
        }
    }

    private fun navigateOnConfirm(dialog: DialogInterface, which: Int) {
        // Both the VIP export prompt and the reward dialog send the user to the settings page
        // through this action.
        navigateTo(R.id.action_settingPage)
    }

    private fun showOptionsDialog() {
        val book = book ?: return
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog)
        // Only the label shows VIP status; exportToExcel checks again before exporting.
        val exportLabel = getString(if (VipStore.isVip()) R.string.export_excel else R.string.export_excel_vip)

        // Default mode offers three items: share the newest period, share all, and export.
        // isIncome picks the income wording and isStatisMethodOne picks day or month. Any other
        // mode offers only share image and export.
        if (book.isDefaultMode) {
            val isPrivate = book.isIncome
            val isDaily = book.isStatisMethodOne
            if (isPrivate) {
                if (isDaily) {
                    builder.setItems(arrayOf(getString(R.string.share_by_day_income), getString(R.string.share_all_income), exportLabel)) { _, which ->
                        when (which) {
                            0 -> {
                                shareByDate()
                            }

                            1 -> {
                                shareAll()
                            }

                            2 -> {
                                exportToExcel()
                            }
                        }
                    }
                } else {
                    builder.setItems(arrayOf(getString(R.string.share_by_month_income), getString(R.string.share_all_income), exportLabel)) { _, which ->
                        when (which) {
                            0 -> {
                                shareByMonth()
                            }

                            1 -> {
                                shareAll()
                            }

                            2 -> {
                                exportToExcel()
                            }
                        }
                    }
                }
            } else {
                if (isDaily) {
                    builder.setItems(arrayOf(getString(R.string.share_by_day), getString(R.string.share_all), exportLabel)) { _, which ->
                        when (which) {
                            0 -> {
                                shareByDate()
                            }

                            1 -> {
                                shareAll()
                            }

                            2 -> {
                                exportToExcel()
                            }
                        }
                    }
                } else {
                    builder.setItems(arrayOf(getString(R.string.share_by_month), getString(R.string.share_all), exportLabel)) { _, which ->
                        when (which) {
                            0 -> {
                                shareByMonth()
                            }

                            1 -> {
                                shareAll()
                            }

                            2 -> {
                                exportToExcel()
                            }
                        }
                    }
                }
            }
        } else {
            // Option mode has no per-period share list, so index 0 shares everything.
            builder.setItems(arrayOf(getString(R.string.share_image), exportLabel)) { _, which ->
                when (which) {
                    0 -> {
                        shareAll()
                    }

                    1 -> {
                        exportToExcel()
                    }
                }
            }
        }
        builder
            .show()
    }
}
