/*
 * Turns the user's chosen book, date range, currency, option and chart type into LiveData streams
 * read from the database for a statistics screen. Each derived stream starts either from
 * bookIdInput through switchMap or from a combine of input flows, so nothing emits until setBookId
 * is called. The combined summaries also wait until each of their inputs has been set. Dates reach
 * the DAO as yyyyMM or yyyyMMdd strings, and two suspend functions run one-off record queries for
 * drill-down lists.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.torritor.flaaash.data.PresetCurrency
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.OptionData
import com.torritor.flaaash.db.model.RecordData
import com.torritor.flaaash.db.model.UsedOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlin.math.abs

class StatisticsViewModel(app: Application) : AndroidViewModel(app) {

    private val database = AppDatabase.getInstance(app)

    private val bookIdInput = MutableLiveData<String>()

    private val dateFilterInput = MutableLiveData<DateFilter>()
    /**
     * Holds the last custom range picked in setDateFilter so optionDateFilters can keep listing
     * it; null makes that list fall back to a default one-month custom entry.
     */
    private val dateFilterState = MutableStateFlow<CustomDateFilter?>(null)

    private val currencyFilterInput = MutableLiveData<CurrencyFilter>()
    private val optionDateFilterInput = MutableLiveData<OptionDateFilter>()
    private val timelineCurrencyInput = MutableLiveData<CurrencyFilter>()
    private val chartTypeState = MutableStateFlow(ChartType.BAR)

    /**
     * Month keys look like 202403 and day keys like 20240315; getUsedMonths results are parsed
     * back with this same pattern, so the two must stay in step.
     */
    private val ymformatter = DateTimeFormatter.ofPattern("yyyyMM")
    private val ymdformatter = DateTimeFormatter.ofPattern("yyyyMMdd")

    val bookData: LiveData<BookData> = bookIdInput.switchMap { bookId ->
        liveData {
            // A null row is skipped rather than emitted, so observers keep the last book they
            // received.
            database.bookDao.observeBookById(bookId).collect { data ->
                data?.let { emit(it) }
            }
        }
    }

    val optionDateFilters: LiveData<List<DateFilter>> = bookIdInput.switchMap { bookId ->
        liveData {
            database.recordDao.getUsedMonths(bookId).map { list ->
                list.map { YearMonth.parse(it, ymformatter) }
            }.combine(dateFilterState) { ym, cus ->
                ym to cus
            }.collect {
                // Builds AllDateFilter first, then walks the months in reverse of the DAO order,
                // adding a year entry before that year's first month. For example, 2023-11,
                // 2023-12, 2024-01 gives All, 2024, 2024-01, 2023, 2023-12, 2023-11, then the
                // custom entry.
                val ym = it.first
                val dateFilters = mutableListOf<DateFilter>()
                dateFilters.add(AllDateFilter)
                ym.reversed().forEach { m ->
                    val yearFilter = YearFilter(m.year)
                    // The contains check relies on YearFilter equality so each year is added only
                    // once.
                    if (!dateFilters.contains(yearFilter)) {
                        dateFilters.add(yearFilter)
                    }
                    dateFilters.add(YearMonthFilter(m.year, m.monthValue))
                }
                // The custom entry always comes last; with none chosen it spans one month ago to
                // today, and its third argument is the negation of VipStore.isVip().
                dateFilters.add(
                    it.second ?: CustomDateFilter(
                        LocalDate.now().minusMonths(1),
                        LocalDate.now(), !VipStore.isVip()
                    )
                )
                emit(dateFilters.toList())
            }
        }
    }
    val dateFilter: LiveData<DateFilter>
        get() = dateFilterInput

    val currencyFilters: LiveData<List<CurrencyFilter>> = bookIdInput.switchMap { bookId ->
        liveData {
            database.recordDao.getUsedCurrencies(bookId).collect { list ->
                emit(list.map { CurrencyFilter(it.currencyCode) })
            }
        }
    }
    val currencyFilter: LiveData<CurrencyFilter>
        get() = currencyFilterInput

    val timelineOptionFilters: LiveData<List<OptionDateFilter>> = bookIdInput.switchMap { bookId ->
        liveData {
            database.recordDao.getUsedOptions(bookId).collect {
                val list = mutableListOf<OptionDateFilter>()
                // AllOptionFilter always leads, followed by one entry per option the DAO reports.
                list.add(AllOptionFilter)
                list.addAll(it.map { UsedOptionFilter(it) })
                emit(list.toList())
            }
        }
    }
    val optionData: LiveData<OptionSummary> = liveData {
        combine(
            bookIdInput.asFlow(),
            dateFilterInput.asFlow(),
            currencyFilterInput.asFlow()
        ) { bookId, dateFilter, currency ->
            val loadData = if (dateFilter is AllDateFilter) {
                // The all-dates case uses the unbounded query, while every other filter passes its
                // start and end dates as yyyyMMdd strings.
                database.recordDao.getOptionCostsAll(bookId, currency.code)
            } else {
                logD("startDate = ${ymdformatter.format(dateFilter.startDate)}")
                logD("endDate = ${ymdformatter.format(dateFilter.endDate)}")
                database.recordDao.getOptionCosts(
                    bookId,
                    ymdformatter.format(dateFilter.startDate),
                    ymdformatter.format(dateFilter.endDate),
                    currency.code
                )
            }
            // The currency code travels with the rows so the collector can resolve a
            // PresetCurrency for the summary.
            currency.code to loadData
        }
            .collect {
                // Rows split on costType 1 and 0. Each group gets a signed sum, an absolute sum
                // and a list ordered by absolute amount, largest first. For amounts 5 and -8 this
                // gives a sum of -3, an absolute sum of 13 and the order -8, 5.
                val positive = it.second.filter { it.costType == 1 }
                val negative = it.second.filter { it.costType == 0 }
                val summary = OptionSummary(
                    PresetCurrency.findByCode(it.first),
                    positive.sumOf { it.amount },
                    positive.sumOf { abs(it.amount) },
                    positive.sortedByDescending { abs(it.amount) },
                    negative.sumOf { it.amount },
                    negative.sumOf { abs(it.amount) },
                    negative.sortedByDescending { abs(it.amount) },
                )
                emit(summary)
            }
    }

    val optionDateFilter: LiveData<OptionDateFilter>
        get() = optionDateFilterInput

    val timelineCurrency: LiveData<CurrencyFilter>
        get() = timelineCurrencyInput
    val timelineData: LiveData<TimelineData> = liveData {
        // Unlike the three LiveData inputs, chartTypeState starts at BAR, so it never holds back
        // the first emission. A chart type change re-emits the last loaded rows with the new type
        // and does not repeat the DAO call.
        combine(
            bookIdInput.asFlow(),
            optionDateFilterInput.asFlow(),
            timelineCurrencyInput.asFlow()
        ) { bookId, date, currency ->
            val loadData = when (date) {
                is AllOptionFilter -> database.recordDao.getMonthlyCostsAll(bookId, currency.code)
                is UsedOptionFilter -> date.option.let {
                    // A specific option is matched by its icon, name and type together.
                    database.recordDao.getMonthlyCosts(
                        bookId, currency.code, it.optionIcon, it.optionName, it.optionType
                    )
                }
            }
            currency.code to loadData
        }
            .combine(
                chartTypeState
            ) { ps, it ->
                Triple(ps.first, ps.second, it)
            }
            .collect {
                val data = TimelineData(
                    PresetCurrency.findByCode(it.first),
                    it.second,
                    it.third
                )
                emit(data)
            }
    }

    fun setBookId(bookId: String) {
        this.bookIdInput.value = bookId
    }

    fun setChartType(chartType: ChartType) {
        this.chartTypeState.value = chartType
    }

    fun setCurrencyFilter(filter: CurrencyFilter) {
        currencyFilterInput.value = filter
    }

    /**
     * The plain filter drives optionData, while the state copy only feeds the filter list;
     * choosing any non-custom filter clears it, so the list shows the default custom range again.
     */
    fun setDateFilter(filter: DateFilter) {
        dateFilterInput.value = filter
        if (filter is CustomDateFilter) {
            dateFilterState.value = filter
        } else {
            dateFilterState.value = null
        }
    }

    fun setTimelineCurrency(filter: CurrencyFilter) {
        timelineCurrencyInput.value = filter
    }

    fun setOptionDateFilter(filter: OptionDateFilter) {
        optionDateFilterInput.value = filter
    }

    /**
     * A null dateRange queries records across all dates; otherwise both ends are sent as yyyyMMdd
     * strings. The book id comes from the OptionData rather than from bookIdInput.
     */
    suspend fun queryOptionRecords(
        data: OptionData,
        currencyCode: String,
        type: Int,
        dateRange: Pair<LocalDate, LocalDate>?
    ): List<RecordData> = if (dateRange == null) {
        database.recordDao.getRecords(data.bookId, currencyCode, type, data.optionIcon, data.optionName, data.optionType)
    } else {
        database.recordDao.getRecordsInRange(
            data.bookId,
            currencyCode,
            type,
            data.optionIcon,
            data.optionName,
            data.optionType,
            ymdformatter.format(dateRange.first),
            ymdformatter.format(dateRange.second)
        )
    }

    /**
     * A null option returns every record of the month in that currency; otherwise the results are
     * narrowed to the option's icon, name and type.
     */
    suspend fun queryMonthlyRecords(
        bookId: String,
        currencyCode: String,
        yearMonth: YearMonth,
        option: UsedOption?
    ): List<RecordData> = if (option != null) {
        database.recordDao.getRecordsByMonthAndOption(
            bookId,
            currencyCode,
            ymformatter.format(yearMonth),
            option.optionIcon,
            option.optionName,
            option.optionType
        )
    } else {
        database.recordDao.getRecordsByMonth(bookId, currencyCode, ymformatter.format(yearMonth))
    }

}
