package unnamed

import android.content.Context
import com.torritor.flaaash.db.model.OptionData

/**
 * Sum of one option's records of one cost type (RecordDao statistics row).
 */
data class OptionCostSummary(
    val optionType: Int,
    val optionName: String,
    val optionIcon: String,
    val costType: Int,
    val amount: Long
) {
    /**
     * Built from the four grouping columns only, so a changed amount keeps the same id.
     */
    val id: String
        get() = "$optionType|$optionName|$optionIcon|$costType"

    fun getName(context: Context): String = OptionData.resolveName(context, optionType, optionName)
}
