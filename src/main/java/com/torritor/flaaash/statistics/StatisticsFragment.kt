/*
 * Shows a book's statistics on a two-page pager: page 0 breaks amounts down by option, and page 1
 * groups them by year and month. The fragment observes LiveData on an activity-scoped
 * StatisticsViewModel and rebuilds a flat item list for a MultiTypeAdapter on each page whenever
 * summary or timeline data arrives. Book data picks the starting tab and pushes the book's
 * currency into both currency filters. The filter-list observers keep the active filter inside the
 * published list. Tapping an option or month row runs a record query in a coroutine and navigates
 * with the results as an array of RecordItemData.
 */
package com.torritor.flaaash.statistics

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.drakeet.multitype.MultiTypeAdapter

import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.FragmentStatisticsBinding
import com.torritor.flaaash.databinding.ViewStatisticsOptionModeBinding
import com.torritor.flaaash.databinding.ViewStatisticsTimelineModeBinding
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.OptionData
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout
import com.torritor.flaaash.book.view.RecordItemData

import kotlinx.coroutines.launch

import unnamed.BaseFragment
import unnamed.ChartType
import unnamed.CurrencyFilter
import unnamed.DateFilter
import unnamed.DividerStyle
import unnamed.FadeTransition
import unnamed.MonthSummaryDelegate
import unnamed.MonthSummaryItem
import unnamed.OptionDateFilter
import unnamed.OptionHeaderDelegate
import unnamed.OptionStatDelegate
import unnamed.OptionStatItem
import unnamed.OptionSummary
import unnamed.CustomDateFilter
import unnamed.DateStyle
import unnamed.ScreenTransitions
import unnamed.ShareImageHelper
import unnamed.SlideTransition
import unnamed.StatisticsFragmentArgs
import unnamed.StatisticsFragmentDirections
import unnamed.StatisticsPagerAdapter
import unnamed.StatisticsViewModel
import unnamed.SummaryHeaderDelegate
import unnamed.SummaryHeaderItem
import unnamed.TimelineHeaderDelegate
import unnamed.TimelineData
import unnamed.AllDateFilter
import unnamed.AllOptionFilter
import unnamed.YearSummaryDelegate
import unnamed.YearSummaryItem
import unnamed.clickWithThrottle
import unnamed.formatAmount
import unnamed.hideAndNavBack
import unnamed.navigate

class StatisticsFragment : BaseFragment() {

    companion object {
        /**
         * Expense options take colors by their position in summary.expenseOptions. The palette has
         * 16 entries, so the 17th option (index 16) reuses the first color through colorAt.
         */
        val expenseColors = intArrayOf(
            Color.rgb(81, 91, 212), Color.rgb(129, 52, 175), Color.rgb(221, 43, 123),
            Color.rgb(255, 181, 73), Color.rgb(87, 209, 201), Color.rgb(255, 88, 93),
            Color.rgb(65, 182, 230), Color.rgb(240, 183, 117), Color.rgb(150, 206, 181),
            Color.rgb(217, 83, 79), Color.rgb(255, 173, 96), Color.rgb(197, 13, 102),
            Color.rgb(106, 190, 131), Color.rgb(46, 147, 185), Color.rgb(240, 183, 117),
            Color.rgb(91, 231, 196)
        )
        /**
         * Holds the income-side counterpart of expenseColors, also 16 entries, indexed by position
         * in summary.incomeOptions.
         */
        val incomeColors = intArrayOf(
            Color.rgb(66, 205, 211), Color.rgb(121, 82, 234), Color.rgb(61, 155, 230),
            Color.rgb(255, 103, 73), Color.rgb(127, 193, 103), Color.rgb(205, 96, 210),
            Color.rgb(181, 230, 65), Color.rgb(240, 117, 117), Color.rgb(150, 206, 181),
            Color.rgb(79, 108, 217), Color.rgb(255, 173, 96), Color.rgb(197, 13, 102),
            Color.rgb(106, 190, 131), Color.rgb(46, 147, 185), Color.rgb(240, 183, 117),
            Color.rgb(91, 231, 196)
        )
    }

    // Colors repeat once the index runs past the end of the palette.
    private fun colorAt(colors: IntArray, index: Int): Int = if (index > colors.lastIndex) {
        // Worked example: with the 16-color palettes, index 17 gives 17 % 16 = 1, the second
        // color.
        colors[index % colors.size]
    } else {
        colors[index]
    }

    /**
     * Holds the navigation arguments. Only bookId is read, in onCreate and in both record-row
     * click handlers.
     */
    private val viewModel: StatisticsFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so filter and data state outlive this fragment's view and are
     * shared with whatever else in that activity uses the same view model.
     */
    private val statisticsViewModel: StatisticsViewModel by activityViewModels()

    /**
     * The delegate binds to the view inflated in onCreateView, so it is usable only while the
     * fragment's view exists.
     */
    private val binding by viewBinding(FragmentStatisticsBinding::class.java)
    /**
     * Binds the included option-page layout by its id, optionModeLayout, inside the fragment's
     * view.
     */
    private val optionBinding by viewBinding(ViewStatisticsOptionModeBinding::class.java, R.id.optionModeLayout)
    private val timelineBinding by viewBinding(ViewStatisticsTimelineModeBinding::class.java, R.id.timelineModeLayout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_statistics, container, false)
    }

    /**
     * Both tab checks are set by hand so exactly one is checked. Passing false jumps to the page
     * without a scroll animation. Page 1 is the timeline.
     */
    private fun selectTimelineTab() {
        binding.optionTab.isChecked = false
        binding.timelineTab.isChecked = true
        binding.statisticsPager.setCurrentItem(1, false)
    }

    private fun selectOptionTab() {
        binding.optionTab.isChecked = true
        binding.timelineTab.isChecked = false
        binding.statisticsPager.setCurrentItem(0, false)
    }

    /**
     * The unused view parameter lets this be passed as a function reference to setOnClickListener.
     */
    private fun onBackClick(view: View) {
        hideAndNavBack()
    }

    private fun onOptionTabClick(view: View) {
        selectOptionTab()
    }

    private fun onTimelineTabClick(view: View) {
        selectTimelineTab()
    }

    /**
     * The adapters and lists are fields of the fragment, not of the view. They are reused across
     * view recreation and re-registered and re-attached in onViewCreated.
     */
    private val optionAdapter = MultiTypeAdapter()
    private val optionItems = mutableListOf<Any>()

    private val timelineAdapter = MultiTypeAdapter()
    private val timelineItems = mutableListOf<Any>()

    /**
     * Produces the order [TimelineData, year, its months…, next year, its months…]. For example,
     * records in months 3 and 1 of year A and month 12 of an earlier year B give [summary, A, A-3,
     * A-1, B, B-12]. Type 0 counts as expense and type 1 as income, and records of any other type
     * add to neither sum.
     */
    private fun onRecordsChanged(summary: TimelineData) {
        timelineItems.clear()
        timelineItems.add(summary)
        if (summary.records.isNotEmpty()) {
            // Newest year first, and within each year the newest month first.
            summary.records.groupBy { it.month.year }.toList().sortedByDescending { it.first }.forEach { (year, records) ->
                val totalAmount = records.asSequence().filter { it.type == 0 }.sumOf { it.amount }
                val totalIncome = records.asSequence().filter { it.type == 1 }.sumOf { it.amount }
                val item = YearSummaryItem(
                    year,
                    summary.currency,
                    totalAmount,
                    totalIncome
                )
                timelineItems.add(item)
                // Grouping happens inside one year's records, so each month key belongs to this
                // year. Sorting descending puts the latest month first.
                val months = records.groupBy { it.month }.toList().sortedByDescending { it.first }
                months.forEach { (month, recordsInMonth) ->
                    val currency = summary.currency
                    val expenseSum = recordsInMonth.asSequence().filter { it.type == 0 }.sumOf { it.amount }
                    val incomeSum = recordsInMonth.asSequence().filter { it.type == 1 }.sumOf { it.amount }
                    val item2 = MonthSummaryItem(
                        month,
                        currency,
                        expenseSum,
                        incomeSum
                    )
                    timelineItems.add(item2)
                }
            }
        }
        // The list is rebuilt from scratch on every update, so the whole adapter is refreshed
        // rather than diffed.
        timelineAdapter.items = timelineItems
        timelineAdapter.notifyDataSetChanged()
    }

    private fun onOptionFilterClick(view: View) {
        navigate(StatisticsFragmentDirections.actionToOptionFilter())
    }

    /**
     * An AllDateFilter shows the default label instead of its own title. A CustomDateFilter, whose
     * title is presumably longer, gets 12 instead of 17; TextView.setTextSize(float) interprets
     * these as sp.
     */
    private fun onOptionFilterChanged(filter: DateFilter) {
        optionBinding.modeButton.apply {
            val filterTitle = if (filter is AllDateFilter) {
                getString(R.string.statistics_filter_mode_default)
            } else {
                filter.title
            }
            text = filterTitle
            textSize = if (filter is CustomDateFilter) {
                12F
            } else {
                17F
            }
        }
    }

    private fun onTimelineFilterClick(view: View) {
        navigate(StatisticsFragmentDirections.actionToTimelineFilter())
    }

    /**
     * Unlike the option page, the timeline button keeps its text size whatever the filter.
     */
    private fun onTimelineFilterChanged(filter: OptionDateFilter) {
        timelineBinding.modeButton.apply {
            val filterTitle = if (filter is AllOptionFilter) {
                getString(R.string.statistics_filter_mode_default)
            } else {
                filter.title
            }
            text = filterTitle
        }
    }

    /**
     * Mirrors the chart type shown by the timeline icon. It starts at BAR, and only the icon click
     * changes it, forwarding each new value to the view model.
     */
    private var chartType = ChartType.BAR

    /**
     * Stays null until bookData first emits. Sharing, the record-row navigation and the notice
     * label text all check it and fall back or stop while it is null.
     */
    private var book: BookData? = null
    private var mode: Int = 0

    /**
     * Builds [OptionSummary, optional expense header, expense rows, optional income header, income
     * rows]. Headers appear only when both sides have options, so a one-sided summary shows its
     * rows with no header. Amounts are in hundredths and divided by 100 for display. A row's
     * percentage is its amount over the side's sum times 100; for example, 2500 of an expenseSum
     * of 10000 gives 25.0.
     */
    private fun onSummaryChanged(summary: OptionSummary) {
        optionItems.clear()
        optionItems.add(summary)
        if (summary.expenseOptions.isNotEmpty()) {
            if (summary.incomeOptions.isNotEmpty()) {
                optionItems.add(
                    SummaryHeaderItem(
                        getString(R.string.consume),
                        summary.currency.symbol + " " +
                                (summary.expenseTotal.toDouble() / 100).formatAmount(),
                        ContextCompat.getColor(requireContext(), R.color.colorExpense),
                        null,
                        null,
                        0
                    )
                )
            }
            // The trailing 0 marks these rows as expenses. The click handler passes it as the type
            // argument of queryOptionRecords.
            optionItems.addAll(
                summary.expenseOptions.mapIndexed { index, optionData ->
                    OptionStatItem(
                        optionData.id,
                        optionData.getName(requireContext()),
                        summary.currency.symbol + " " +
                                (optionData.amount / 100.0).formatAmount(),
                        optionData.amount.toDouble() / summary.expenseSum * 100,
                        colorAt(expenseColors, index),
                        optionData,
                        summary.currency,
                        0
                    )
                }
            )
        }
        if (summary.incomeOptions.isNotEmpty()) {
            if (summary.expenseOptions.isNotEmpty()) {
                // The income header also carries a balance line, incomeTotal − expenseTotal. For
                // example, 50000 − 32000 = 18000 passes 180.0 to formatAmount.
                optionItems.add(
                    SummaryHeaderItem(
                        getString(R.string.income),
                        summary.currency.symbol + " " +
                                (summary.incomeTotal / 100.0).formatAmount(),
                        ContextCompat.getColor(requireContext(), R.color.colorIncome),
                        getString(R.string.statistics_summary),
                        summary.currency.symbol + " " +
                                ((summary.incomeTotal - summary.expenseTotal) / 100.0).formatAmount(),
                        ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    )
                )
            }
            // The trailing 1 marks income rows, and colors come from the income palette by
            // position.
            optionItems.addAll(
                summary.incomeOptions.mapIndexed { index, optionData ->
                    OptionStatItem(
                        optionData.id,
                        optionData.getName(requireContext()),
                        summary.currency.symbol + " " +
                                (optionData.amount / 100.0).formatAmount(),
                        optionData.amount.toDouble() / summary.incomeSum * 100,
                        colorAt(incomeColors, index),
                        optionData,
                        summary.currency,
                        1
                    )
                }
            )
        }
        optionAdapter.items = optionItems
        optionAdapter.notifyDataSetChanged()
        // The notice is shown only when the summary asks for it. Its text and color depend on
        // book.isIncome, which is treated as false until the book has loaded.
        optionBinding.labelText.isVisible = summary.showNotice
        val isBudget = book?.isIncome ?: false
        optionBinding.labelText.text = getString(
            if (isBudget) {
                R.string.book_info_internal_budget_desc
            } else {
                R.string.book_info_internal_budget_desc_2
            }
        )
        optionBinding.labelText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isBudget) {
                    R.color.colorIncome
                } else {
                    R.color.colorExpense
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition stays postponed until ScreenTransitions.onContentReady is called at
        // the end of this method, after all adapters and observers are set up.
        postponeEnterTransition()
        // Dismissing by drag calls ScreenTransitions.onLeave before the same hideAndNavBack used
        // by the back button.
        binding.elasticLayout.addDragListener(
            object : ElasticDragDismissFrameLayout.DragListener() {
                override fun onDragDismissed() {
                    super.onDragDismissed()
                    ScreenTransitions.onLeave(this@StatisticsFragment)
                    hideAndNavBack()
                }
            }
        )
        binding.firstImage.setOnClickListener(::onBackClick)
        binding.optionTab.setOnClickListener(::onOptionTabClick)
        binding.timelineTab.setOnClickListener(::onTimelineTabClick)
        // Shares the list of the page currently shown, named after the book. "/" is replaced by
        // "_" so the name cannot form a path separator, for example "a/b" becomes "a_b.png". With
        // no book loaded, or an unexpected page index, nothing is shared.
        binding.secondImage.clickWithThrottle {
            val bookName = book?.bookName ?: return@clickWithThrottle
            val recyclerView = when (binding.statisticsPager.currentItem) {
                0 -> optionBinding.optionList
                1 -> timelineBinding.timelineList
                else -> return@clickWithThrottle
            }
            ShareImageHelper.shareAsImage(recyclerView, "${bookName.replace("/", "_")}.png", bookName, viewLifecycleOwner.lifecycleScope)
        }
        optionAdapter.register(OptionSummary::class.java, OptionHeaderDelegate())
        optionAdapter.register(SummaryHeaderItem::class.java, SummaryHeaderDelegate())
        // The click rebuilds an OptionData from the argument bookId and the clicked option's type,
        // name and icon. The date range is null when the active filter is AllDateFilter or unset,
        // and otherwise it is the filter's start and end dates.
        optionAdapter.register(OptionStatItem::class.java, OptionStatDelegate { data ->
            val optionData = OptionData(
                viewModel.bookId,
                data.data.optionType,
                data.data.optionName,
                data.data.optionIcon
            )
            val option = statisticsViewModel.dateFilter.value?.takeUnless { it is AllDateFilter }?.let { option ->
                option.startDate to option.endDate
            }
            // Launched on the view's lifecycle scope, so the query and navigation are cancelled if
            // the view is destroyed first. The book is read after the query returns, and a null
            // book skips navigation.
            viewLifecycleOwner.lifecycleScope.launch {
                val records = statisticsViewModel.queryOptionRecords(
                    optionData,
                    data.currency.code,
                    data.type,
                    option
                )
                val book = book ?: return@launch
                // The fifth argument is true only for the first record. The last record gets
                // DividerStyle.None and all others get Inset, so for 3 records the dividers are
                // Inset, Inset, None.
                val items = Array(records.size) { index ->
                    RecordItemData(
                        records[index],
                        book.isIncome,
                        book.isShowDate,
                        DateStyle.Date,
                        index == 0,
                        if (index == records.lastIndex) {
                            DividerStyle.None
                        } else {
                            DividerStyle.Inset
                        },
                        false,
                        false
                    )
                }
                navigate(StatisticsFragmentDirections.actionToOptionRecords(optionData, items))
            }
        })
        optionBinding.optionList.adapter = optionAdapter
        optionBinding.modeButton.setOnClickListener(::onOptionFilterClick)
        statisticsViewModel.dateFilter.observe(viewLifecycleOwner, ::onOptionFilterChanged)

        timelineAdapter.register(TimelineData::class.java, TimelineHeaderDelegate())
        timelineAdapter.register(YearSummaryItem::class.java, YearSummaryDelegate())
        timelineAdapter.register(MonthSummaryItem::class.java, MonthSummaryDelegate { charData ->
            val option = statisticsViewModel.optionDateFilter.value ?: AllOptionFilter
            viewLifecycleOwner.lifecycleScope.launch {
                val records = statisticsViewModel.queryMonthlyRecords(
                    viewModel.bookId,
                    charData.currency.code,
                    charData.month,
                    option.option
                )
                val book = book ?: return@launch
                // Unlike the option-row list, the fifth argument here is true for every record,
                // while the dividers follow the same last-is-None rule.
                val items = Array(records.size) { index ->
                    RecordItemData(
                        records[index],
                        book.isIncome,
                        book.isShowDate,
                        DateStyle.Date,
                        true,
                        if (index == records.lastIndex) {
                            DividerStyle.None
                        } else {
                            DividerStyle.Inset
                        },
                        false,
                        false
                    )
                }
                navigate(StatisticsFragmentDirections.actionToMonthRecords(charData.month, items))
            }
        })
        timelineBinding.timelineList.adapter = timelineAdapter
        timelineBinding.modeButton.setOnClickListener(::onTimelineFilterClick)
        // Toggles between the two chart types, updating the icon and the view model together so
        // the icon matches the type sent.
        timelineBinding.iconView.clickWithThrottle {
            when (chartType) {
                ChartType.BAR -> {
                    chartType = ChartType.LINE
                    timelineBinding.iconView.setImageResource(R.drawable.details_ic_line)
                    statisticsViewModel.setChartType(ChartType.LINE)
                }
                ChartType.LINE -> {
                    chartType = ChartType.BAR
                    timelineBinding.iconView.setImageResource(R.drawable.chart_ic_bar)
                    statisticsViewModel.setChartType(ChartType.BAR)
                }
            }
        }
        statisticsViewModel.optionDateFilter.observe(viewLifecycleOwner, ::onTimelineFilterChanged)

        // Page indices 0 and 1 must match selectOptionTab, selectTimelineTab and the share
        // handler's when branches.
        binding.statisticsPager.adapter = StatisticsPagerAdapter(2)

        // Every emission re-selects the tab from bookMode (0 selects option, anything else selects
        // timeline), overriding a tab the user picked. The book's currency code seeds both the
        // option and the timeline currency filters.
        statisticsViewModel.bookData.observe(viewLifecycleOwner, Observer<BookData> { data ->
            this.book = data
            mode = data.bookMode
            if (data.bookMode == 0) {
                selectOptionTab()
            } else {
                selectTimelineTab()
            }
            statisticsViewModel.setCurrencyFilter(CurrencyFilter(data.currencyCode))
            statisticsViewModel.setTimelineCurrency(CurrencyFilter(data.currencyCode))
        })
        statisticsViewModel.optionDateFilters.observe(viewLifecycleOwner, Observer<List<DateFilter>> {
            // When a published filter list lacks the active option filter (the first list, or
            // another book's), its first entry becomes the active one.
            if (statisticsViewModel.dateFilter.value !in it) statisticsViewModel.setDateFilter(it[0])
        })
        // Applies the same rule as the option filters: if the active timeline filter is absent
        // from the new list, the list's first entry becomes active.
        statisticsViewModel.timelineOptionFilters.observe(viewLifecycleOwner, Observer<List<OptionDateFilter>> {
            if (statisticsViewModel.optionDateFilter.value !in it) statisticsViewModel.setOptionDateFilter(it[0])
        })
        // The data observers are registered after both adapters have their delegates and are
        // attached, so the first emission can be rendered.
        statisticsViewModel.optionData.observe(viewLifecycleOwner, ::onSummaryChanged)
        statisticsViewModel.timelineData.observe(viewLifecycleOwner, ::onRecordsChanged)

        ScreenTransitions.onContentReady(this)
    }

    /**
     * The book id reaches the shared view model once per fragment creation, before onViewCreated
     * registers any observers. The exit and return transitions are set here so they apply when
     * navigating away and back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = SlideTransition(80)
        returnTransition = FadeTransition()
        statisticsViewModel.setBookId(viewModel.bookId)
    }
}
