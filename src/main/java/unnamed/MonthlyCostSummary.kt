package unnamed

import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Sum of one month's records of one cost type (RecordDao statistics row); ym is "yyyyMM".
 */
data class MonthlyCostSummary(
    val ym: String,
    val type: Int,
    val amount: Long
) {
    /**
     * ym must be six digits, year then month; any other form throws DateTimeParseException when
     * read.
     */
    val month: YearMonth
        get() = YearMonth.parse(ym, YM_FORMAT)

    private companion object {
        val YM_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMM")
    }
}
