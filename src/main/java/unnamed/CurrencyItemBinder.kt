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
 * A currency row: code, name and symbol, with a mark on the selected one. A tap reports the
 * currency to [onSelect].
 */
class CurrencyItemBinder(
    private val onSelect: (PresetCurrency) -> Unit,
) : ItemViewDelegate<CurrencyItem, CurrencyItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ViewCurrencyItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewCurrencyItemViewBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CurrencyItem) {
        val currency = item.currency
        holder.binding.codeText.text = currency.code
        holder.binding.nameText.setText(currency.nameResourceId)
        holder.binding.valueText.text = currency.symbol
        holder.binding.icon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { onSelect(currency) }
    }
}
