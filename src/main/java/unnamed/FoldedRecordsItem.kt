package unnamed

import com.torritor.flaaash.db.model.RecordData

/**
 * One row standing for a folded group of records: the group's key, its first record, and the
 * count and cost sum shown in place of the rows. [highlighted] marks a group holding the record
 * the screen was opened for.
 */
data class FoldedRecordsItem(
    val bookId: String,
    val key: String,
    val first: RecordData,
    val records: List<RecordData>,
    val count: Int,
    val currencyCode: String,
    val expenseSum: Long,
    val showDate: Boolean,
    val dateStyle: DateStyle,
    val showOptionIcon: Boolean,
    val highlighted: Boolean
)
