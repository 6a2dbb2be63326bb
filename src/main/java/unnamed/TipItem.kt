package unnamed

/** A line of advice in the currency picker's list. */
data class TipItem(val tip: String)
