package unnamed

import com.torritor.flaaash.data.PresetCurrency

/** A currency the book's records already use, listed at the top of the currency picker. */
data class UsedCurrencyItem(val currency: PresetCurrency, val isSelected: Boolean)
