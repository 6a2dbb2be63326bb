package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torritor.flaaash.data.PresetCurrency
import com.torritor.flaaash.databinding.ViewCurrencyItemViewBinding

/**
 * A row of the currency picker's "used" section; a tap picks the currency.
 */
class UsedCurrencyItemBinder(private val onSelect: (PresetCurrency) -> Unit) :
    ItemViewDelegate<UsedCurrencyItem, UsedCurrencyItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ViewCurrencyItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewCurrencyItemViewBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: UsedCurrencyItem) {
        val currency = item.currency
        holder.binding.codeText.text = currency.code
        holder.binding.nameText.setText(currency.nameResourceId)
        holder.binding.valueText.text = currency.symbol
        holder.binding.icon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { onSelect(currency) }
    }
}
