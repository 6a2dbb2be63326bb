package unnamed

import com.torritor.flaaash.db.model.OptionData
import com.torritor.flaaash.db.model.RecordCost

/**
 * The footer under one option's records: how many there are and their costs per currency and
 * type. [hasDivider] draws a line below it, which the last group leaves out.
 */
class RecordSubtotalData(
    private val costs: List<RecordCost>,
    val option: OptionData,
    private val count: Int,
    val isIncome: Boolean,
    private val hasDivider: Boolean
) {
    /**
     * Given by the caller, not derived from costs.size.
     */
    fun count(): Int = count

    /**
     * The constructor list holds both kinds; this returns only TYPE_COST entries, and entries of
     * any other type appear in neither list.
     */
    fun costs(): List<RecordCost> = costs.filter { it.costType == RecordCost.TYPE_COST }

    fun incomes(): List<RecordCost> = costs.filter { it.costType == RecordCost.TYPE_INCOME }

    fun hasDivider(): Boolean = hasDivider
}
