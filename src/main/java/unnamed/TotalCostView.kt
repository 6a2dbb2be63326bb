/*
 * Shows the totals carried by a BudgetItem: a row each of costs, incomes and balance, with up to
 * three per-currency amounts and a period hint per row, plus an optional budget progress panel.
 * setData fills the rows through bindCostView, formatCost and hintText. It then calls
 * setBudgetView, which picks the period and budget from the book's mode flags and lets
 * updateBudgetView draw the panel. Amounts are whole hundredths divided by 100 before formatting.
 * onBudgetClick is read only when the panel is tapped.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding

import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.ViewRecordTotalViewBinding
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.RecordCost

class TotalCostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {

        // The binding below reads the child views this call adds to the view itself, so inflation
        // has to happen in init before the binding is used.
        inflate(context, R.layout.view_record_total_view, this)
    }

    private val binding by viewBinding<ViewRecordTotalViewBinding>()

    /**
     * Read when the budget panel is tapped, so it can be assigned before or after setData.
     */
    var onBudgetClick: (() -> Unit)? = null


    // type: -1 balance, 0 cost, 1 income
    private fun hintText(data: BookData, type: Int): String? {


        // Books that are not income-only get a label chosen by type and mode. Default mode gives
        // daily or monthly wording depending on isStatisMethodOne, and any other mode gives total
        // wording. For example, type 0 in default mode with isStatisMethodOne false gives the
        // monthly cost label.
        if (!data.isIncome) {
            when (type) {
                -1 -> return if (data.isDefaultMode) {
                    if (data.isStatisMethodOne) context.getString(R.string.record_surplus)
                    else context.getString(R.string.record_monthly_surplus)
                } else {
                    context.getString(R.string.record_total_surplus)
                }

                0 -> return if (data.isDefaultMode) {
                    if (data.isStatisMethodOne) context.getString(R.string.record_daily_cost)
                    else context.getString(R.string.record_monthly_cost)
                } else {
                    context.getString(R.string.record_total_cost)
                }

                1 -> return if (data.isDefaultMode) {
                    if (data.isStatisMethodOne) {
                        context.getString(R.string.record_daily_income)
                    } else {
                        context.getString(R.string.record_monthly_income)
                    }
                } else {
                    context.getString(R.string.record_total_income)
                }
            }
            // A type other than -1, 0 or 1 yields null, which clears the hint's text.
            return null
        } else {
            // Income books ignore type, so the cost and balance hints also receive the income
            // label.
            if (data.isDefaultMode) {
                return if (data.isStatisMethodOne) {
                    context.getString(R.string.record_daily_income)
                } else {
                    context.getString(R.string.record_monthly_income)
                }
            } else {
                return context.getString(R.string.record_total_income)
            }

        }

    }

    /**
     * Costs are whole hundredths: a totalCost of 12345 is formatted from 123.45 and prefixed with
     * the currency symbol and a space.
     */
    private fun formatCost(cost: RecordCost): String {
        val symbol = cost.getCurrencySymbol()
        val costStr = (cost.totalCost.toDouble() / 100).formatNumber()
        return "$symbol $costStr"
    }

    private fun hintPadding(
        dataSize: Int
    ): Int {

        // Bottom padding in dp, larger when fewer amounts are shown: 8 for none or one, 6 for two
        // and 4 for three or more.
        val padding = when (dataSize) {
            2 -> 6f
            0 -> 8f
            1 -> 8f
            else -> 4f
        }
        // Converted with the system display density and truncated, so 6 dp is 9 px at density 1.5
        // and 16 px at density 2.75.
        val density = Resources.getSystem().displayMetrics.density
        return (padding * density).toInt()
    }

    /**
     * Income books measure income against the period's budget, while other books measure expense,
     * and each kind has its own colors and wording.
     */
    private fun updateBudgetView(
        period: BudgetPeriod,
        displayMode: BudgetShowType,
        budget: Long?,
        currency: String,
        expense: Long,
        income: Long,
        isIncome: Boolean
    ) {

        when {
            budget == null || budget <= 0L -> { //说明没有设置预算
                binding.budgetLayout.visibility = View.GONE
            }

            else -> { //显示预算编辑看板
                // In this branch budget is a positive non-null Long, so the divisions below never
                // divide by zero.
                binding.budgetLayout.visibility = View.VISIBLE

                if (isIncome) {
                    val firstColor = ContextCompat.getColor(context, R.color.progress_negative_color)
                    val secondColor = ContextCompat.getColor(context, R.color.progress_positive_color)
                    val trackColor = ContextCompat.getColor(context, R.color.progress_track_color)

                    // The period label, then the currency and the budget in whole units, so 50000
                    // hundredths is formatted from 500.
                    binding.amountText.text =
                        "${
                            when (period) {
                                BudgetPeriod.Total -> context.getString(
                                    R.string.budget_period_income_total
                                )

                                BudgetPeriod.Monthly -> context.getString(
                                    R.string.budget_period_income_month
                                )

                                BudgetPeriod.Daily -> context.getString(
                                    R.string.budget_period_income_day
                                )
                            }
                        } ${currency}${(budget.toDouble() / 100).formatNumber()}"
                    // Percent of the budget reached, truncated: income 2550 against a budget of
                    // 10000 gives 25.
                    val intProgress = ((income.toDouble() / budget.toDouble()) * 100).toInt()
                    if (income > budget) {
                        binding.amountText.setTextColor(firstColor)
                        binding.totalText.setTextColor(firstColor)
                        binding.subtitleText.setTextColor(firstColor)

                        binding.totalText.text = context.getString(R.string.record_record_exceed_income)

                        binding.progressIndicator.trackColor = trackColor
                        binding.progressIndicator.setIndicatorColor(firstColor)

                        binding.progressIndicator.max = 100
                        // Over budget, the bar and the percent text show the share beyond 100%:
                        // income 15000 against 10000 gives 150, so both show 50.
                        val progress = (intProgress - 100)
                        binding.progressIndicator.progress =
                            progress

                        binding.subtitleText.text = when (displayMode) {
                            BudgetShowType.Percent -> "$progress%"
                            BudgetShowType.Amount -> "$currency${((income - budget).toDouble() / 100).formatNumber()}"
                        }
                    } else {
                        binding.amountText.setTextColor(secondColor)
                        binding.totalText.setTextColor(secondColor)
                        binding.subtitleText.setTextColor(secondColor)
                        binding.totalText.text = context.getString(R.string.record_record_left_income)

                        binding.progressIndicator.trackColor = secondColor
                        binding.progressIndicator.setIndicatorColor(trackColor)

                        binding.progressIndicator.max = 100
                        binding.progressIndicator.progress =
                            intProgress


                        // Under budget, the bar shows the share reached and the text shows what is
                        // left, so 25 reached reads 75%, and the amount text shows budget minus
                        // income.
                        binding.subtitleText.text = when (displayMode) {
                            BudgetShowType.Percent -> "${100 - intProgress}%"
                            BudgetShowType.Amount -> "$currency${((budget - income).toDouble() / 100).formatNumber()}"
                        }
                    }
                } else {
                    // Expense books use their own color set, and the branches below mirror the
                    // income ones with expense in place of income.
                    val firstColor = ContextCompat.getColor(context, R.color.progress_positive_color2)
                    val secondColor = ContextCompat.getColor(context, R.color.progress_negative_color2)
                    val trackColor = ContextCompat.getColor(context, R.color.progress_positive_color)

                    binding.amountText.text =
                        "${
                            when (period) {
                                BudgetPeriod.Total -> context.getString(R.string.budget_period_total)
                                BudgetPeriod.Monthly -> context.getString(R.string.budget_period_month)
                                BudgetPeriod.Daily -> context.getString(R.string.budget_period_day)
                            }
                        } ${currency}${(budget.toDouble() / 100).formatNumber()}"
                    // For example, expense 12000 against a budget of 10000 gives 120 and takes the
                    // over branch, where the bar and the text show 20.
                    val intProgress = ((expense.toDouble() / budget.toDouble()) * 100).toInt()
                    if (expense > budget) {
                        binding.progressIndicator.trackColor = secondColor
                        binding.progressIndicator.setIndicatorColor(firstColor)

                        binding.progressIndicator.max = 100
                        val progress = (intProgress - 100)
                        binding.progressIndicator.progress =
                            progress

                        binding.amountText.setTextColor(firstColor)
                        binding.totalText.setTextColor(firstColor)
                        binding.subtitleText.setTextColor(firstColor)

                        binding.totalText.text = context.getString(R.string.record_record_exceed)

                        binding.subtitleText.text = when (displayMode) {
                            BudgetShowType.Percent -> "$progress%"
                            BudgetShowType.Amount -> "$currency${((expense - budget).toDouble() / 100).formatNumber()}"
                        }
                    } else {

                        binding.progressIndicator.trackColor = trackColor
                        binding.progressIndicator.setIndicatorColor(secondColor)

                        binding.progressIndicator.max = 100
                        binding.progressIndicator.progress =
                            intProgress

                        binding.amountText.setTextColor(trackColor)
                        binding.totalText.setTextColor(trackColor)
                        binding.subtitleText.setTextColor(trackColor)

                        binding.totalText.text = context.getString(R.string.record_record_left)

                        binding.subtitleText.text = when (displayMode) {
                            BudgetShowType.Percent -> "${100 - intProgress}%"
                            BudgetShowType.Amount -> "$currency${((budget - expense).toDouble() / 100).formatNumber()}"
                        }
                    }
                }
            }
        }
    }


    /**
     * Hides the view for a missing entry. Otherwise it shows the formatted amount and, for
     * horizontal rows, shrinks the text size in sp as more currencies share the row. Balance rows
     * pass false and keep the layout's size.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCostView(
        textView: TextView, dataSize: Int, cost: RecordCost?, horizontal: Boolean = true
    ) {
        if (cost == null) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = formatCost(cost)

            if (horizontal) {
                when (dataSize) {
                    0, 1 -> textView.textSize = 45f
                    2 -> textView.textSize = 38f
                    else -> {
                        textView.textSize = 30f
                    }
                }
            }


        }
    }


    /**
     * Uses the same mode flags as hintText: default mode takes the daily or monthly budget by
     * isStatisMethodOne, and any other mode takes the total budget.
     */
    private fun setBudgetView(item: BudgetItem) {
        val data = item.bookData
        return if (data.isDefaultMode) {
            if (data.isStatisMethodOne) {
//                日模式
                updateBudgetView(
                    BudgetPeriod.Daily,
                    item.displayMode,
                    data.dailyBudget,
                    data.currencySymbol,
                    item.expense,
                    item.income,
                    data.isIncome
                )
            } else {
//                月模式
                updateBudgetView(
                    BudgetPeriod.Monthly,
                    item.displayMode,
                    data.monthlyBudget,
                    data.currencySymbol,
                    item.expense,
                    item.income,
                    data.isIncome
                )
            }

        } else {
//            普通模式
            updateBudgetView(
                BudgetPeriod.Total,
                item.displayMode,
                data.totalBudget,
                data.currencySymbol,
                item.expense,
                item.income,
                data.isIncome
            )
        }
    }


    fun setData(
        data: BudgetItem
    ) {

        // With no records only the container is hidden, and the rows, hints and budget panel keep
        // whatever an earlier call set.
        if (data.records.isEmpty()) {
            binding.totalCostContainer.visibility = View.GONE
        } else {

            binding.totalCostContainer.visibility = View.VISIBLE
            val expense = data.totalCosts

            // At most three currencies are shown per row and further entries are ignored. Each
            // view gets the full list size to pick its text size.
            bindCostView(
                binding.textTotalCost1, expense.size, expense.getOrNull(0)
            )
            bindCostView(
                binding.textTotalCost2, expense.size, expense.getOrNull(1)
            )
            bindCostView(
                binding.textTotalCost3, expense.size, expense.getOrNull(2)
            )
            binding.textConsumeHint.setPadding(
                binding.textConsumeHint.paddingLeft,
                binding.textConsumeHint.paddingTop,
                binding.textConsumeHint.paddingRight,
                hintPadding(expense.size)
            )

            // The cost hint appears only when some cost exists, though its text is set either way.
            binding.textConsumeHint.visibility = if (expense.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.textConsumeHint.text = hintText(data.bookData, 0)

            val income = data.totalIncomes

            bindCostView(
                binding.textTotalIncome1, income.size, income.getOrNull(0)
            )
            bindCostView(
                binding.textTotalIncome2, income.size, income.getOrNull(1)
            )
            bindCostView(
                binding.textTotalIncome3, income.size, income.getOrNull(2)
            )
            binding.textIncomeHint.setPadding(
                binding.textIncomeHint.paddingLeft,
                binding.textIncomeHint.paddingTop,
                binding.textIncomeHint.paddingRight,
                hintPadding(income.size)
            )
            binding.textIncomeHint.visibility = if (income.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.textIncomeHint.text = hintText(data.bookData, 1)

            // Balance is shown only for books that are not income-only and have some income.
            // Otherwise the empty list hides all three balance views and their hint.
            val balance =
                if (income.isNotEmpty() && !data.bookData.isIncome) data.balanceCosts else listOf()
            bindCostView(
                binding.textTotalBalance1, balance.size, balance.getOrNull(0), false
            )
            bindCostView(
                binding.textTotalBalance2, balance.size, balance.getOrNull(1), false
            )
            bindCostView(
                binding.textTotalBalance3, balance.size, balance.getOrNull(2), false
            )
            binding.textBalanceHint.visibility = if (balance.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.textBalanceHint.text =
                hintText(data.bookData, -1)
            // The divider is shown only outside default mode.
            binding.viewDivider.visibility = if (!data.bookData.isDefaultMode) {
                View.VISIBLE
            } else {
                View.GONE
            }

            setBudgetView(data)
            // Registered on every call, replacing the earlier listener, and the lambda reads
            // onBudgetClick at tap time.
            binding.budgetLayout.setOnClickListener { onBudgetClick?.invoke() }
        }
    }

}

/** An amount as the settings show it: grouped in thousands when the separator switch is on. */
private fun Double.formatNumber(): String = formatAmount()
