/*
 * Binds the rows of the statistics lists. Each delegate inflates its view binding into a
 * BindingHolder and fills it from one item type. Pie, totals, option, timeline, year and month
 * rows format their amounts through the item's currency. Option and month rows hand the tapped
 * item to a callback supplied by the list's owner. Holders are reused, so each bind sets
 * visibility, text and colour again rather than relying on the inflated defaults.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.torritor.flaaash.databinding.ViewStatisticsMonthlyItemViewBinding
import com.torritor.flaaash.databinding.ViewStatisticsOptionItemViewBinding
import com.torritor.flaaash.databinding.ViewStatisticsOptionPieViewBinding
import com.torritor.flaaash.databinding.ViewStatisticsOptionTotalViewBinding
import com.torritor.flaaash.databinding.ViewStatisticsTimelineChartViewBinding
import com.torritor.flaaash.databinding.ViewStatisticsYearItemViewBinding
import com.torritor.flaaash.db.model.OptionData
import com.torritor.flaaash.statistics.StatisticsFragment
import java.time.format.DateTimeFormatter

/** Holder of one binding. */
class BindingHolder<B : androidx.viewbinding.ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/** Pies of the option page: expense options on the left, income options on the right. */
class OptionHeaderDelegate : ItemViewBinder<OptionSummary, BindingHolder<ViewStatisticsOptionPieViewBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingHolder(ViewStatisticsOptionPieViewBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewStatisticsOptionPieViewBinding>, item: OptionSummary) {
        val binding = holder.binding
        // The expense pie takes each option's amount, in list order, with the shared expense
        // colour palette. The container is hidden when there are no expense options, but the data
        // and centre text are still set.
        binding.firstPieContainer.isVisible = item.expenseOptions.isNotEmpty()
        binding.firstPieView.setData(item.expenseOptions.map { it.amount.toFloat() }, StatisticsFragment.expenseColors.toList())
        // The centre of each pie shows that side's total, formatted in the item's currency.
        binding.firstPieView.centerText = item.currency.formatAmount(item.expenseTotal)
        // The income side is handled like the expense side, using the income options, the income
        // palette and incomeTotal.
        binding.secondPieContainer.isVisible = item.incomeOptions.isNotEmpty()
        binding.secondPieView.setData(item.incomeOptions.map { it.amount.toFloat() }, StatisticsFragment.incomeColors.toList())
        binding.secondPieView.centerText = item.currency.formatAmount(item.incomeTotal)
    }
}

/** Section header: a title with its amount, and an optional second pair at the end. */
class SummaryHeaderDelegate : ItemViewBinder<SummaryHeaderItem, BindingHolder<ViewStatisticsOptionTotalViewBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingHolder(ViewStatisticsOptionTotalViewBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewStatisticsOptionTotalViewBinding>, item: SummaryHeaderItem) {
        val binding = holder.binding
        binding.firstText.text = item.title
        binding.secondText.text = item.amount
        binding.secondText.setTextColor(item.color)
        // The second title and the second amount are hidden separately when their own value is
        // null. Setting the text to null still clears whatever a reused holder showed before.
        binding.thirdText.isVisible = item.title2 != null
        binding.thirdText.text = item.title2
        binding.fourthText.isVisible = item.amount2 != null
        binding.fourthText.text = item.amount2
        // color2 is applied even when fourthText is hidden, so it is already in place once an
        // amount appears.
        binding.fourthText.setTextColor(item.color2)
    }
}

/** One option's row: icon, name, share of its side, amount and a bar of the share. */
class OptionStatDelegate(private val onClick: (OptionStatItem) -> Unit) :
        ItemViewBinder<OptionStatItem, BindingHolder<ViewStatisticsOptionItemViewBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingHolder(ViewStatisticsOptionItemViewBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewStatisticsOptionItemViewBinding>, item: OptionStatItem) {
        val binding = holder.binding
        binding.iconView.setImageResource(OptionData.getIconResIdFor(item.data.optionIcon))
        binding.firstText.text = item.name
        binding.secondText.text = item.amountText
        // The percent shows one decimal and the bar takes the integer part: 12.345 shows "12.3%"
        // and sets progress 12. The format uses the default locale, so the decimal mark follows
        // it.
        binding.thirdText.text = String.format("%.1f%%", item.percent)
        binding.progressBar.progress = item.percent.toInt()
        binding.progressBar.progressTintList = ColorStateList.valueOf(item.color)
        // A new listener is set on each bind, so a tap reports the item now bound, not the one
        // this holder first showed.
        binding.root.setOnClickListener { onClick(item) }
    }
}

/** The timeline chart with its y axis. */
class TimelineHeaderDelegate : ItemViewBinder<TimelineData, BindingHolder<ViewStatisticsTimelineChartViewBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BindingHolder(ViewStatisticsTimelineChartViewBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ViewStatisticsTimelineChartViewBinding>, item: TimelineData) {
        val binding = holder.binding
        binding.chartView.setData(item.records, item.chartType)
        // The axis maximum is read from chartView only after setData has received the new records
        // and chart type, so the axis follows the chart as it now stands.
        binding.yAxisView.setMax(binding.chartView.max)
    }
}

/** A year's row: its expense, income and balance. */
class YearSummaryDelegate : ItemViewBinder<YearSummaryItem, BindingHolder<ViewStatisticsYearItemViewBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingHolder<ViewStatisticsYearItemViewBinding> {
        // The row is a ConstraintLayout built in code, so it needs its own RecyclerView layout
        // params (full width, wrapped height). The binding then inflates the row's views into it.
        val row = ConstraintLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BindingHolder(ViewStatisticsYearItemViewBinding.inflate(inflater, row))
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewStatisticsYearItemViewBinding>, item: YearSummaryItem) {
        val binding = holder.binding
        binding.firstText.text = item.year.toString()
        binding.thirdText.text = item.currency.formatAmount(item.expense)
        binding.fifthText.text = item.currency.formatAmount(item.income)
        // The balance is income minus expense: income 300 and expense 450 show -150 in the item's
        // currency.
        binding.sixthText.text = item.currency.formatAmount(item.income - item.expense)
    }
}

/** A month's row: its expense, income and balance; a tap opens the month's records. */
class MonthSummaryDelegate(private val onClick: (MonthSummaryItem) -> Unit) :
        ItemViewBinder<MonthSummaryItem, BindingHolder<ViewStatisticsMonthlyItemViewBinding>>() {
    /**
     * The formatter is shared across binds. A month is shown as its four-digit year, a dot and a
     * two-digit month, such as month 3 as "….03".
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy.MM")

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingHolder<ViewStatisticsMonthlyItemViewBinding> {
        // Built the same way as the year row: a code-made ConstraintLayout with full-width,
        // wrapped-height params that the binding fills.
        val row = ConstraintLayout(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BindingHolder(ViewStatisticsMonthlyItemViewBinding.inflate(inflater, row))
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewStatisticsMonthlyItemViewBinding>, item: MonthSummaryItem) {
        val binding = holder.binding
        binding.firstText.text = formatter.format(item.month)
        binding.secondText.text = item.currency.formatAmount(item.expense)
        binding.thirdText.text = item.currency.formatAmount(item.income)
        binding.fourthText.text = item.currency.formatAmount(item.income - item.expense)
        // Tapping the row passes the bound item to onClick, which opens that month's records.
        binding.root.setOnClickListener { onClick(item) }
    }
}
