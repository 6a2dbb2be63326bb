/*
 * Builds and fills currency rows for a MultiType list. onCreateViewHolder inflates a row binding,
 * and onBindViewHolder passes each CurrencyItem's currency and selection to ViewHolder.bind, along
 * with the one onSelect callback the binder was built with.
 */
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

    class ViewHolder(val binding: ViewCurrencyItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currency: PresetCurrency, isSelected: Boolean, onSelect: (PresetCurrency) -> Unit) {
            binding.codeText.text = currency.code
            binding.nameText.setText(currency.nameResourceId)
            binding.valueText.text = currency.symbol
            // INVISIBLE keeps the mark's space in the layout, so the row's other views stay in
            // place whether or not it is selected.
            binding.icon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            // The listener is set again on every bind, so a recycled holder reports the currency
            // it shows now, not the one it showed before.
            itemView.setOnClickListener { onSelect(currency) }
        }

        companion object {
            /**
             * The row is not attached to parent here; the RecyclerView adds it itself, and parent
             * only supplies the layout params.
             */
            fun create(context: Context, parent: ViewGroup) =
                ViewHolder(ViewCurrencyItemViewBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder = ViewHolder.create(context, parent)

    override fun onBindViewHolder(holder: ViewHolder, item: CurrencyItem) = holder.bind(item.currency, item.isSelected, onSelect)
}
