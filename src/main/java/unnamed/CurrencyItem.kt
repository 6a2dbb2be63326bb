package unnamed

import com.torritor.flaaash.data.PresetCurrency

/**
 * A currency row: [isUsed] marks a currency the book's records already use, [isSelected] the one
 * that is chosen now.
 */
data class CurrencyItem(
    val currency: PresetCurrency,
    val isUsed: Boolean,
    val isSelected: Boolean,
) {
    /**
     * Rows built this way are never marked as used.
     */
    constructor(currency: PresetCurrency, isSelected: Boolean) : this(currency, false, isSelected)
}
