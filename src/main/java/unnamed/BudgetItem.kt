package unnamed

import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.RecordCost

/**
 * The summary row at the top of a book's records: the book's cost totals per currency and type
 * (0 cost, 1 income) and how its budget board is shown.
 */
data class BudgetItem(val records: List<RecordCost>, val bookData: BookData, val displayMode: BudgetShowType) {

    val totalCosts: List<RecordCost>
        get() = records.filter { it.costType == RecordCost.TYPE_COST }

    val totalIncomes: List<RecordCost>
        get() = records.filter { it.costType == RecordCost.TYPE_INCOME }

    /** Income less cost, one entry per currency in the order the currencies first appear. */
    val balanceCosts: List<RecordCost>
        get() = records.groupBy { it.currencyCode }.map { (code, costs) ->
            val balance = costs.sumOf {
                when (it.costType) {
                    RecordCost.TYPE_INCOME -> it.totalCost
                    RecordCost.TYPE_COST -> -it.totalCost
                    else -> 0L
                }
            }
            RecordCost(code, balance, RecordCost.TYPE_BALANCE)
        }

    /** Costs converted to the book's currency and summed. */
    val expense: Long
        get() = totalCosts.sumOf { it.convertTo(bookData.currencyCode) }

    val income: Long
        get() = totalIncomes.sumOf { it.convertTo(bookData.currencyCode) }
}
