/*
 * Draws the header and footer rows of the record list. Day and month headers inflate the same
 * layout into RecordHeaderHolder. They differ only in their date format and in whether they pass
 * the daily or the monthly budget. A folded group shows its first record's icon and date with a
 * count and a sum, and hands a tap to its owner. formatAmount and the two date formatters at the
 * end are shared by all of these rows.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torritor.flaaash.R
import com.torritor.flaaash.data.PresetCurrency
import com.torritor.flaaash.db.model.RecordCost
import java.time.format.DateTimeFormatter

/** "¥ 1234.56": an amount in hundredths after its currency's symbol, grouped as the settings say. */
fun formatAmount(currencyCode: String, amount: Long): String = PresetCurrency.findByCode(currencyCode).formatAmount(amount)

/** The row over a group of records: its date, its costs and incomes, and its budget state. */
class RecordHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Views are looked up once per holder and reused each time the row is bound.
    private val topSpace: View = itemView.findViewById(R.id.top_space)
    private val date: TextView = itemView.findViewById(R.id.text_date)
    private val progress: TextView = itemView.findViewById(R.id.text_progress)
    private val consume: TextView = itemView.findViewById(R.id.text_consume)
    private val income: TextView = itemView.findViewById(R.id.text_income)

    /**
     * Each list shows one line per currency. The budget is measured against the incomes in an
     * income book and against the costs otherwise; with no budget set its text is hidden.
     */
    fun bind(
        title: String, expenses: List<RecordCost>, incomes: List<RecordCost>, isIncome: Boolean,
        budget: Long?, spent: Long, received: Long, currencyCode: String, showType: BudgetShowType,
        isFirst: Boolean
    ) {
        val context = itemView.context
        // Only the first header in the list drops the gap above it.
        topSpace.visibility = if (isFirst) View.GONE else View.VISIBLE
        date.text = title
        // Costs show without a sign and incomes get a "+", each currency on its own line in the
        // order given.
        consume.text = expenses.joinToString("\n") { formatAmount(it.currencyCode, it.totalCost) }
        consume.visibility = if (expenses.isEmpty()) View.GONE else View.VISIBLE
        income.text = incomes.joinToString("\n") { "+" + formatAmount(it.currencyCode, it.totalCost) }
        income.visibility = if (incomes.isEmpty()) View.GONE else View.VISIBLE
        // A missing or non-positive budget hides the text and returns early, which also keeps the
        // division below from dividing by zero.
        if (budget == null || budget <= 0L) {
            progress.visibility = View.GONE
            return
        }
        progress.visibility = View.VISIBLE
        // An income book measures what came in against the budget; any other book measures what
        // went out.
        val used = if (isIncome) received else spent
        // Only going strictly past the budget counts as over, so using exactly the budget shows as
        // 0 left.
        val over = used > budget
        val label = context.getString(
            when {
                isIncome && over -> R.string.record_record_exceed_income
                isIncome -> R.string.record_record_left_income
                over -> R.string.record_record_exceed
                else -> R.string.record_record_left
            }
        )
        // rest is never negative. Over budget it is the excess and otherwise what is left: a
        // budget of 10000 with 12345 used gives 2345 over.
        val rest = if (over) used - budget else budget - used
        // As the budget board (TotalCostView) counts it: the percent used, truncated, then what is left of 100 or beyond it.
        val usedPercent = ((used.toDouble() / budget.toDouble()) * 100).toInt()
        // For example, a budget of 10000 with 12345 used gives 123 percent and "23%" over, and
        // 9999 used gives 99 percent (99.99 truncated) and "1%" left.
        progress.text = when (showType) {
            BudgetShowType.Percent -> "$label ${if (over) usedPercent - 100 else 100 - usedPercent}%"
            // The rest is written in the header's own currency.
            BudgetShowType.Amount -> "$label ${formatAmount(currencyCode, rest)}"
        }
    }
}

/** The header over one day's records. */
class DayHeaderBinder : ItemViewDelegate<SubtotalDailyCostList, RecordHeaderHolder>() {
    /**
     * The parent is passed without attaching, so the inflated row gets layout params from the
     * RecyclerView.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecordHeaderHolder =
        RecordHeaderHolder(LayoutInflater.from(context).inflate(R.layout.view_record_header_view, parent, false))

    override fun onBindViewHolder(holder: RecordHeaderHolder, item: SubtotalDailyCostList) {
        // The daily budget is set against that day's totals, and firstIndex decides whether the
        // top gap is hidden.
        holder.bind(
            DAY_FORMAT.format(item.date), item.expenseList, item.incomeList, item.isIncome, item.dailyBudget,
            item.totalExpense, item.totalIncome, item.currencyCode, item.budgetShowType, item.firstIndex
        )
    }
}

/** The header over one month's records. */
class MonthHeaderBinder : ItemViewDelegate<MonthHeaderItem, RecordHeaderHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecordHeaderHolder =
        RecordHeaderHolder(LayoutInflater.from(context).inflate(R.layout.view_record_header_view, parent, false))

    override fun onBindViewHolder(holder: RecordHeaderHolder, item: MonthHeaderItem) {
        // The same as the day header, but with the monthly budget and a yyyy.MM title.
        holder.bind(
            MONTH_FORMAT.format(item.month), item.expenseList, item.incomeList, item.isIncome, item.monthlyBudget,
            item.totalExpense, item.totalIncome, item.currencyCode, item.budgetShowType, item.firstIndex
        )
    }
}

/** The footer under one option's records, drawn by [RecordSubtotalView]. */
class OptionFooterBinder : com.drakeet.multitype.ViewDelegate<RecordSubtotalData, RecordSubtotalView>() {
    /**
     * The view is built in code, so it gets full-width, wrap-height params that it would otherwise
     * lack.
     */
    override fun onCreateView(context: Context): RecordSubtotalView =
        RecordSubtotalView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun onBindView(view: RecordSubtotalView, item: RecordSubtotalData) {
        view.setData(item)
    }
}

/** A folded group: how many records it holds and their cost in the book's currency. A tap unfolds it. */
class FoldedRecordsBinder(
    private val onClick: (FoldedRecordsItem) -> Unit
) : ItemViewDelegate<FoldedRecordsItem, FoldedRecordsBinder.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: android.widget.ImageView = itemView.findViewById(R.id.img_option_icon)
        val count: TextView = itemView.findViewById(R.id.text_record_num)
        val date: TextView = itemView.findViewById(R.id.text_record_date)
        val cost: TextView = itemView.findViewById(R.id.text_record_cost)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.view_record_folded_item_view, parent, false))

    override fun onBindViewHolder(holder: Holder, item: FoldedRecordsItem) {
        // The group's first record supplies the icon and the date for the whole group.
        val first = item.first
        holder.icon.setImageResource(first.optionIconRes)
        holder.icon.visibility = if (item.showOptionIcon) View.VISIBLE else View.GONE
        holder.count.text = holder.itemView.context.getString(R.string.folded_records_count, item.count)
        // The folded row's date is one step coarser than a record row's: Time shows the day and
        // Date shows the month.
        holder.date.text = when (item.dateStyle) {
            DateStyle.Time -> DAY_FORMAT.format(first.localDate)
            DateStyle.Date -> MONTH_FORMAT.format(first.localDate)
        }
        holder.date.visibility = if (item.showDate) View.VISIBLE else View.GONE
        holder.cost.text = formatAmount(item.currencyCode, item.expenseSum)
        // The activated state marks the group the list wants to draw attention to.
        holder.itemView.isActivated = item.highlighted
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

/**
 * DateTimeFormatter is immutable and safe to share, so one instance of each serves every row.
 */
private val DAY_FORMAT = DateTimeFormatter.ofPattern("yyyy.MM.dd")
private val MONTH_FORMAT = DateTimeFormatter.ofPattern("yyyy.MM")
