package unnamed

import com.torritor.flaaash.db.model.RecordCost
import java.time.YearMonth

/**
 * The header over one month's records: its costs per currency and type, and the book's monthly
 * budget they are measured against. The monthly twin of [SubtotalDailyCostList].
 */
data class MonthHeaderItem(
    val costs: List<RecordCost>,
    val month: YearMonth,
    val isIncome: Boolean,
    val currencyCode: String,
    val monthlyBudget: Long?,
    val budgetShowType: BudgetShowType,
    val firstIndex: Boolean,
    val isShare: Boolean
) {
    /**
     * Recomputed on every read; costs of any other type are in neither list.
     */
    val expenseList: List<RecordCost>
        get() = costs.filter { it.costType == RecordCost.TYPE_COST }

    val incomeList: List<RecordCost>
        get() = costs.filter { it.costType == RecordCost.TYPE_INCOME }

    /** Costs converted to [currencyCode] and summed. */
    val totalExpense: Long
        get() = expenseList.sumOf { it.convertTo(currencyCode) }

    /**
     * Each income is converted to currencyCode before it is added.
     */
    val totalIncome: Long
        get() = incomeList.sumOf { it.convertTo(currencyCode) }
}
