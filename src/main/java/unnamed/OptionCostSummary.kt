package unnamed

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
    val id: String
        get() = "$optionType|$optionName|$optionIcon|$costType"
}
