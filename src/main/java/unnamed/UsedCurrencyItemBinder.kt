package unnamed

import android.content.Context
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.torritor.flaaash.data.PresetCurrency

/**
 * A row of the currency picker's "used" section, shown as a currency row; a tap picks the currency.
 */
class UsedCurrencyItemBinder(private val onSelect: (PresetCurrency) -> Unit) :
    ItemViewDelegate<UsedCurrencyItem, CurrencyItemBinder.ViewHolder>() {

    /**
     * Reuses CurrencyItemBinder's holder and layout, so used rows look and act like the other
     * currency rows.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup) = CurrencyItemBinder.ViewHolder.create(context, parent)

    override fun onBindViewHolder(holder: CurrencyItemBinder.ViewHolder, item: UsedCurrencyItem) =
        holder.bind(item.currency, item.isSelected, onSelect)
}
