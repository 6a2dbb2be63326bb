/*
 * Shows a TipItem as one row of a MultiType list. Each holder is inflated from the tip layout
 * without being attached to its parent, and binding writes the item's tip string into that row's
 * tipText view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torritor.flaaash.databinding.ViewCurrencyItemTipViewBinding

class TipItemBinder : ItemViewDelegate<TipItem, TipItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ViewCurrencyItemTipViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewCurrencyItemTipViewBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TipItem) {
        holder.binding.tipText.text = item.tip
    }
}
