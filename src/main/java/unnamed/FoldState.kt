package unnamed

import java.time.LocalDate
import java.time.YearMonth

/**
 * Keys of the groups a book's record list can fold: a day, a month or an option. They are stored
 * after the book id as "<bookId>_<key>", so the book id must come first and be free of "_".
 */
object FoldState {
    /**
     * LocalDate prints as yyyy-MM-dd, giving "date_yyyy-MM-dd".
     */
    fun dateKey(date: LocalDate): String = "date_$date"

    /**
     * YearMonth prints as yyyy-MM, giving "month_yyyy-MM".
     */
    fun monthKey(month: YearMonth): String = "month_$month"

    /**
     * E.g. icon "a" and name "b" give "option_a_b".
     */
    fun optionKey(optionIcon: String, optionName: String): String = "option_${optionIcon}_$optionName"
}

/** Whether the group under [key] of one book is folded. */
data class FoldedState(val bookId: String, val key: String, val isFolded: Boolean)
