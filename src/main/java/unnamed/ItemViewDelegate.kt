/*
 * Renders SelectableItem rows as CheckedTextViews. The delegate remembers one selection, set
 * through update, and each bind checks the row whose inner item equals that selection's.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.torritor.flaaash.R

/**
 * Row of a single-choice filter list: shows the item's title, checked when it is the selected one.
 */
class ItemViewDelegate(private val onClick: (SelectableItem) -> Unit) :
        ItemViewBinder<SelectableItem, ItemViewDelegate.ViewHolder>() {

    private var selected: SelectableItem? = null

    /**
     * This only stores the selection; rows already on screen keep their check state until the
     * adapter binds them again.
     */
    fun update(item: SelectableItem) {
        selected = item
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.view_statistics_filter_item, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: ViewHolder, item: SelectableItem) {
        holder.view.text = item.item.title
        holder.view.isChecked = item.item == selected?.item
        // A tap does not change selected here. It hands onClick a new SelectableItem marked
        // Selected, and the caller must call update and rebind the rows.
        holder.view.setOnClickListener { onClick(SelectableItem(item.item, SelectionState.Selected)) }
    }

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
}
