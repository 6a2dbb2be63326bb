package unnamed

import com.torritor.flaaash.data.PresetCurrency
import java.time.YearMonth

/**
 * Option totals of one currency: income and expense, each with its signed total, the sum of
 * magnitudes (the pie's whole) and the options by size.
 */
data class OptionSummary(
    val currency: PresetCurrency,
    val incomeTotal: Long,
    val incomeSum: Long,
    val incomeOptions: List<OptionCostSummary>,
    val expenseTotal: Long,
    val expenseSum: Long,
    val expenseOptions: List<OptionCostSummary>
) {
    /** Nothing to show in the chosen range. */
    val showNotice: Boolean
        get() = expenseOptions.isEmpty() && incomeOptions.isEmpty()
}

/**
 * Monthly totals of one currency for the timeline, drawn as [chartType].
 */
data class TimelineData(
    val currency: PresetCurrency,
    val records: List<MonthlyCostSummary>,
    val chartType: ChartType
)

/**
 * A header with one amount or two: title2 and amount2 may be null when there is only one.
 */
data class SummaryHeaderItem(
    val title: String,
    val amount: String,
    val color: Int,
    val title2: String?,
    val amount2: String?,
    val color2: Int
)

/**
 * One option's row in the pie's list: amount already formatted, with the totals it came from in
 * [data].
 */
data class OptionStatItem(
    val id: String,
    val name: String,
    val amountText: String,
    val percent: Double,
    val color: Int,
    val data: OptionCostSummary,
    val currency: PresetCurrency,
    val type: Int
)

/**
 * One year's totals of one currency, with expense and income kept apart.
 */
data class YearSummaryItem(
    val year: Int,
    val currency: PresetCurrency,
    val expense: Long,
    val income: Long
)

/**
 * One month's totals of one currency, with expense and income kept apart.
 */
data class MonthSummaryItem(
    val month: YearMonth,
    val currency: PresetCurrency,
    val expense: Long,
    val income: Long
)
