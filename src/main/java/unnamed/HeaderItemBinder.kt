/*
 * Shows each HeaderItem as a section row in the currency picker's list. The holder only keeps the
 * inflated binding, and every bind writes the item's title into it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torritor.flaaash.databinding.ViewCurrencyItemTitleViewBinding

class HeaderItemBinder : ItemViewDelegate<HeaderItem, HeaderItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ViewCurrencyItemTitleViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The row is inflated against parent without being attached, so it takes the list's layout
     * params.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewCurrencyItemTitleViewBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: HeaderItem) {
        holder.binding.titleText.text = item.title
    }
}
