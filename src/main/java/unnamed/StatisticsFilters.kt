package unnamed

import com.torritor.flaaash.FlaaashApp
import com.torritor.flaaash.R
import com.torritor.flaaash.db.model.UsedOption
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A choice in a statistics filter list; the list row shows its title.
 */
interface Item {
    val title: String
}

enum class SelectionState {
    Normal, Selected
}

/**
 * Equality covers both the item and its state.
 */
data class SelectableItem(val item: Item, val state: SelectionState)

/**
 * Date range of the option statistics. Only the custom range is shown with both of its dates.
 */
sealed class DateFilter : Item {
    /**
     * Both ends are inclusive days, as YearFilter's 31 December shows.
     */
    abstract val startDate: LocalDate
    abstract val endDate: LocalDate
}

object AllDateFilter : DateFilter() {
    override val title: String
        get() = FlaaashApp.appContext.getString(R.string.statistics_filter_mode_default)
    override val startDate: LocalDate
        get() = LocalDate.MIN
    override val endDate: LocalDate
        get() = LocalDate.MAX
}

data class YearFilter(val year: Int) : DateFilter() {
    override val title: String
        get() = "$year"
    override val startDate: LocalDate
        get() = LocalDate.of(year, 1, 1)
    override val endDate: LocalDate
        get() = LocalDate.of(year, 12, 31)
}

data class YearMonthFilter(val year: Int, val month: Int) : DateFilter() {
    override val title: String
        get() = "$year.$month"
    override val startDate: LocalDate
        get() = LocalDate.of(year, month, 1)
    override val endDate: LocalDate
        get() = startDate.withDayOfMonth(startDate.lengthOfMonth())
}

/**
 * A range picked in DateRangeDialog; locked while the user is not VIP.
 */
data class CustomDateFilter(
    override val startDate: LocalDate,
    override val endDate: LocalDate,
    val locked: Boolean
) : DateFilter() {
    override val title: String
        get() = "${formatter.format(startDate)}-${formatter.format(endDate)}"

    private companion object {
        /**
         * Day and month are not padded.
         */
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.M.d")
    }
}

data class CurrencyFilter(val code: String) : Item {
    override val title: String
        get() = code
}

/**
 * Option of the timeline statistics: all options, or one used option.
 */
sealed class OptionDateFilter : Item {
    abstract val option: UsedOption?
}

object AllOptionFilter : OptionDateFilter() {
    override val title: String
        get() = FlaaashApp.appContext.getString(R.string.statistics_filter_mode_default)
    /**
     * Null stands for every option.
     */
    override val option: UsedOption?
        get() = null
}

data class UsedOptionFilter(override val option: UsedOption) : OptionDateFilter() {
    override val title: String
        get() = option.getDisplayName(FlaaashApp.appContext)
}
