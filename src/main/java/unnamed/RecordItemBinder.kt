/*
 * Binds one record into a list row: its option icon and label, note, time or date, and an amount
 * coloured as income or expense. The divider can be hidden, full width or inset, depending on the
 * row's place in its group. Rows marked as shared have all taps removed. Other rows send a tap, a
 * long press and an icon tap to the three callbacks given in the constructor.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torritor.flaaash.R
import com.torritor.flaaash.book.view.RecordItemData
import com.torritor.flaaash.db.model.RecordData
import java.time.format.DateTimeFormatter

/**
 * One record row: its option, note, time or date and amount. A tap opens the record, a long
 * press is handed to [onLongClick], and a tap on the option icon folds the record's group.
 * Rows built for a shared image take no taps.
 */
class RecordItemBinder(
    private val onClick: (RecordData) -> Unit,
    private val onLongClick: (RecordData) -> Boolean,
    private val onFold: (RecordData) -> Unit
) : ItemViewDelegate<RecordItemData, RecordItemBinder.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.img_option_icon)
        val name: TextView = itemView.findViewById(R.id.text_record_name)
        val mark: TextView = itemView.findViewById(R.id.text_record_mark)
        val date: TextView = itemView.findViewById(R.id.text_record_date)
        val cost: TextView = itemView.findViewById(R.id.text_record_cost)
        val divider: View = itemView.findViewById(R.id.view_divider)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.view_record_item_view, parent, false))

    override fun onBindViewHolder(holder: Holder, item: RecordItemData) {
        val record = item.record
        val context = holder.itemView.context
        holder.icon.setImageResource(record.optionIconRes)
        // INVISIBLE rather than GONE keeps the icon's space, so the labels stay lined up in one
        // column.
        holder.icon.visibility = if (item.showOptionIcon) View.VISIBLE else View.INVISIBLE
        holder.name.text = record.getOptionLabel(context)
        holder.mark.text = record.mark
        holder.mark.visibility = if (record.mark.isEmpty()) View.GONE else View.VISIBLE
        // Time shows HH:mm, for rows under a day header; Date shows the full day.
        holder.date.text = when (item.dateStyle) {
            DateStyle.Time -> TIME_FORMAT.format(record.localTime)
            DateStyle.Date -> DATE_FORMAT.format(record.localDate)
        }
        holder.date.visibility = if (item.showDate) View.VISIBLE else View.GONE
        holder.cost.text = formatAmount(record.currencyCode, record.costValue)
        // The amount is shown without a sign; only its colour tells income from expense.
        holder.cost.setTextColor(
            ContextCompat.getColor(context, if (record.isIncome) R.color.income else R.color.expense)
        )
        holder.divider.visibility = if (item.dividerStyle == DividerStyle.None) View.GONE else View.VISIBLE
        val params = holder.divider.layoutParams as ViewGroup.MarginLayoutParams
        // The inset is 68 dp turned into pixels and truncated: at density 2.0 that is 136 px.
        // Other styles start at 0 so a recycled row loses an old inset.
        params.marginStart = if (item.dividerStyle == DividerStyle.Inset) {
            (68 * context.resources.displayMetrics.density).toInt()
        } else 0
        // Setting the params back asks for a new layout, so the margin change shows.
        holder.divider.layoutParams = params
        // The activated state drives the row's flash highlight.
        holder.itemView.isActivated = item.showFlashAnimation
        // Removing the listeners is not enough on its own: setOnClickListener marks a view
        // clickable even when passed null, so clickability is switched off explicitly.
        if (item.share) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
            holder.icon.setOnClickListener(null)
            holder.itemView.isClickable = false
            holder.itemView.isLongClickable = false
            holder.icon.isClickable = false
        } else {
            // The listeners are set on every bind, so a holder that last showed a shared row takes
            // taps again.
            holder.itemView.setOnClickListener { onClick(record) }
            holder.itemView.setOnLongClickListener { onLongClick(record) }
            holder.icon.setOnClickListener { onFold(record) }
        }
    }

    companion object {
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm")
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy.MM.dd")
    }
}
