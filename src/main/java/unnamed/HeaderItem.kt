package unnamed

/** A section title in the currency picker's list. */
data class HeaderItem(val title: String)
