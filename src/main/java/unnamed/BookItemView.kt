/*
 * Card view for one book that shows its name, up to three amounts, record counts, a cover image
 * and a budget progress block. setData fills it from a BookWithStats and takes one of two layouts.
 * A single-cost-kind book shows its first paid and first unpaid cost, with their difference in a
 * styled hint. Any other book fills three list slots through bindConsumeAmount. setData ends with
 * setBudgetView, which picks the period and budget and passes them to updateBudgetProgress.
 * Amounts are held in hundredths and formatted with US number rules, and a stored switch turns
 * grouping on or off.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.ViewBookItemViewBinding
import com.torritor.flaaash.db.model.RecordCost
import java.text.NumberFormat
import java.util.Locale

class BookItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view, so the binding below, which binds rather than inflates,
     * finds children that already exist.
     */
    init {
        inflate(context, R.layout.view_book_item_view, this)
    }

    private val binding by viewBinding(
        ViewBookItemViewBinding::class.java,
        CreateMethod.BIND,
        false,
        emptyVbCallback()
    )

    /**
     * Divides the hundredths by 100 and formats with US separators, at most two fraction digits
     * and trailing zeros dropped. With the switch on, totalCost 123450 gives "<symbol> 1,234.5";
     * with it off it gives "<symbol> 1234.5".
     */
    private fun RecordCost.format(): String {
        val unit = this.getCurrencySymbol()
        val amountD = this.totalCost.toDouble() / 100
        // The switch is read from Kv on every call, so a change shows on the next bind.
        val withSeparators = Kv.get().getBoolean("thousands_separators_switch", false)
        val format = NumberFormat.getInstance(Locale.US).apply {
            isGroupingUsed = withSeparators
            maximumFractionDigits = 2
        }
        val amount = format.format(amountD)
        return "$unit $amount"
    }

    /**
     * Fills the budget block for an income or an expense book from amounts in hundredths. progress
     * is the truncated percentage of the budget reached. At or below the budget, the bar shows
     * that percentage and the text shows the remaining share. Above the budget, the bar and text
     * show only the part beyond 100%.
     */
    private fun updateBudgetProgress(
        budgetPeriod: BudgetPeriod,
        showType: BudgetShowType,
        budget: Long?,
        unit: String,
        expense: Long,
        income: Long,
        isIncome: Boolean
    ) {
        // A null, zero or negative budget hides the block and shows the plain hint instead, which
        // also keeps zero out of the division below.
        if (budget != null && budget > 0) {
            binding.budgetLayout.isVisible = true
            binding.textConsumeHint.isVisible = false
            if (isIncome) {
                val incomeColor = ContextCompat.getColor(context, R.color.income_over_target)
                val notReachedTarget = ContextCompat.getColor(context, R.color.income)
                val reachedTarget = ContextCompat.getColor(context, R.color.not_reached_target)
                binding.textBudgetTitle.text = context.getString(
                    when (budgetPeriod) {
                        BudgetPeriod.Total -> R.string.total_income
                        BudgetPeriod.Monthly -> R.string.monthly_income
                        BudgetPeriod.Daily -> R.string.daily_income
                    }
                )
                // Truncates toward zero: income 4050 against budget 10000 gives 40.
                val progress = (income.toDouble() / budget * 100).toInt()
                // Only strictly greater counts, so income equal to budget takes the else branch
                // and shows 0% left.
                if (income > budget) {
                    binding.textBudgetType.setTextColor(incomeColor)
                    binding.textBudgetAmount.setTextColor(incomeColor)
                    binding.textBudgetType.text = context.getString(R.string.achieved_target_amount)
                    binding.progressIndicator.trackColor = notReachedTarget
                    binding.progressIndicator.setIndicatorColor(incomeColor)
                    binding.progressIndicator.max = 100
                    // Shows only the overshoot: income 15000 against budget 10000 gives progress
                    // 150, so the bar is set to 50 and the percent text reads 50%.
                    binding.progressIndicator.setProgress(progress - 100)
                    binding.textBudgetAmount.text = when (showType) {
                        BudgetShowType.Percent -> {
                            "${progress - 100}%"
                        }

                        BudgetShowType.Amount -> {
                            // Overshoot in currency units: (15000 - 10000) / 100.0 = 50.0. The
                            // symbol is put directly before the figure, with no space, unlike
                            // format().
                            val rest = (income - budget) / 100.0
                            val withSeparators =
                                Kv.get().getBoolean("thousands_separators_switch", false)
                            val format = NumberFormat.getInstance(Locale.US).apply {
                                isGroupingUsed = withSeparators
                                maximumFractionDigits = 2
                            }
                            unit + format.format(rest)
                        }
                    }
                } else {
                    binding.textBudgetType.setTextColor(reachedTarget)
                    binding.textBudgetAmount.setTextColor(reachedTarget)
                    binding.textBudgetType.text = context.getString(R.string.behind_target_amount)
                    binding.progressIndicator.trackColor = reachedTarget
                    binding.progressIndicator.setIndicatorColor(notReachedTarget)
                    binding.progressIndicator.max = 100
                    // Below target the bar shows progress itself and the text the missing share.
                    // For example, progress 40 shows 60%, or as an amount (10000 - 4000) / 100.0 =
                    // 60.
                    binding.progressIndicator.setProgress(progress)
                    binding.textBudgetAmount.text = when (showType) {
                        BudgetShowType.Percent -> {
                            "${100 - progress}%"
                        }

                        BudgetShowType.Amount -> {
                            val rest = (budget - income) / 100.0
                            val withSeparators =
                                Kv.get().getBoolean("thousands_separators_switch", false)
                            val format = NumberFormat.getInstance(Locale.US).apply {
                                isGroupingUsed = withSeparators
                                maximumFractionDigits = 2
                            }
                            unit + format.format(rest)
                        }
                    }
                }
            } else {
                val expenseColor = ContextCompat.getColor(context, R.color.over_budget)
                val notReachedTarget = ContextCompat.getColor(context, R.color.not_reached_target)
                val reachedTarget = ContextCompat.getColor(context, R.color.expense)
                binding.textBudgetTitle.text = context.getString(
                    when (budgetPeriod) {
                        BudgetPeriod.Total -> R.string.total
                        BudgetPeriod.Monthly -> R.string.monthly
                        BudgetPeriod.Daily -> R.string.daily
                    }
                )
                // Same truncated percentage for spending: expense 12000 against budget 10000 gives
                // 120, so the branch below shows 20% over.
                val progress = (expense.toDouble() / budget * 100).toInt()
                if (expense > budget) {
                    binding.progressIndicator.trackColor = reachedTarget
                    binding.progressIndicator.setIndicatorColor(expenseColor)
                    binding.progressIndicator.max = 100
                    binding.progressIndicator.setProgress(progress - 100)
                    binding.textBudgetType.setTextColor(expenseColor)
                    binding.textBudgetAmount.setTextColor(expenseColor)
                    binding.textBudgetType.text =
                        context.getString(R.string.not_reached_not_reached_target_amount)
                    binding.textBudgetAmount.text = when (showType) {
                        BudgetShowType.Percent -> {
                            "${progress - 100}%"
                        }

                        BudgetShowType.Amount -> {
                            val rest = (expense - budget) / 100.0
                            val withSeparators =
                                Kv.get().getBoolean("thousands_separators_switch", false)
                            val format = NumberFormat.getInstance(Locale.US).apply {
                                isGroupingUsed = withSeparators
                                maximumFractionDigits = 2
                            }
                            unit + format.format(rest)
                        }
                    }
                } else {
                    binding.progressIndicator.trackColor = notReachedTarget
                    binding.progressIndicator.setIndicatorColor(reachedTarget)
                    binding.progressIndicator.max = 100
                    // Within budget the bar holds the spent share and the text what is left:
                    // expense 2500 of 10000 gives progress 25 and 75% left.
                    binding.progressIndicator.setProgress(progress)
                    binding.textBudgetType.setTextColor(notReachedTarget)
                    binding.textBudgetAmount.setTextColor(notReachedTarget)
                    binding.textBudgetType.text = context.getString(R.string.not_reached_target_amount)
                    binding.textBudgetAmount.text = when (showType) {
                        BudgetShowType.Percent -> {
                            "${100 - progress}%"
                        }

                        BudgetShowType.Amount -> {
                            val rest = (budget - expense) / 100.0
                            val withSeparators =
                                Kv.get().getBoolean("thousands_separators_switch", false)
                            val format = NumberFormat.getInstance(Locale.US).apply {
                                isGroupingUsed = withSeparators
                                maximumFractionDigits = 2
                            }
                            unit + format.format(rest)
                        }
                    }
                }
            }
        } else {
            // textConsumeHint visibility is set only here, so the hint text that setData writes
            // shows only when there is no positive budget.
            binding.budgetLayout.isVisible = false
            binding.textConsumeHint.isVisible = true
        }
    }

    /**
     * Fills one of the three amount slots of the list layout. amount is the currency symbol, not a
     * figure, and cost is the record for this slot or null. Colour follows isIncome, and length,
     * the number of records, picks the text sizes.
     */
    @SuppressLint("SetTextI18n")
    private fun bindConsumeAmount(
        textView: TextView,
        length: Int,
        cost: RecordCost?,
        amount: String,
        isIncome: Boolean
    ) {
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                if (isIncome) {
                    R.color.income
                } else {
                    R.color.expense
                }
            )
        )
        // Only the first slot stays visible without a record, showing the symbol followed by 0.
        // The second and third slots are hidden when their record is missing.
        val theAmount = if (textView.id == R.id.text_consume_amount && cost == null) {
            textView.isVisible = true
            "$amount 0"
        } else {
            if (cost != null) {
                textView.isVisible = true
                cost.format()
            } else {
                textView.isVisible = false
                null
            }
        }
        textView.text = theAmount
        // Fewer records get larger text. 0 or 1 record starts at 40sp and may step down to 28 and
        // 18, 2 records start at 28 and may step to 18, and 3 or more stay at 18sp.
        when (length) {
            0, 1 -> {
                autoSizeText(textView, floatArrayOf(40f, 28f, 18f))
            }

            2 -> {
                autoSizeText(textView, floatArrayOf(28f, 18f))
            }

            else -> {
                textView.textSize = 18f
            }
        }
    }

    /**
     * Sets the largest size now and defers shrinking until just before the next draw, when the
     * view has a measured width. AutoSizeRunnable then tries the remaining sizes in order.
     */
    private fun autoSizeText(textView: TextView, sizes: FloatArray) {
        if (sizes.isEmpty()) {
            return
        }
        textView.textSize = sizes[0]
        // The text is captured here, so it must be set before this call. A null text becomes
        // empty, measures 0 and never shrinks.
        val text = textView.text?.toString() ?: ""
        // Shrinks the text once the view has been measured
        OneShotPreDrawListener.add(textView, AutoSizeRunnable(textView, sizes, textView, text))
    }

    /**
     * Default mode uses the daily budget when isStatisMethodOne is set and the monthly budget
     * otherwise, and any other mode uses the total budget. The unpaid total goes in as expense and
     * the paid total as income.
     */
    private fun setBudgetView(book: BookWithStats) {
        val b = book.bookData
        if (b.isDefaultMode) {
            if (b.isStatisMethodOne) {
                updateBudgetProgress(
                    BudgetPeriod.Daily,
                    book.budgetShowType,
                    b.dailyBudget,
                    b.currencySymbol,
                    book.unpaidTotal,
                    book.paidTotal,
                    b.isIncome
                )
            } else {
                updateBudgetProgress(
                    BudgetPeriod.Monthly,
                    book.budgetShowType,
                    b.monthlyBudget,
                    b.currencySymbol,
                    book.unpaidTotal,
                    book.paidTotal,
                    b.isIncome
                )
            }
        } else {
            updateBudgetProgress(
                BudgetPeriod.Total,
                book.budgetShowType,
                b.totalBudget,
                b.currencySymbol,
                book.unpaidTotal,
                book.paidTotal,
                b.isIncome
            )
        }
    }

    fun setData(book: BookWithStats) {
        binding.textBookName.text = book.bookData.bookName
        // Single-kind books show the first paid cost in the income colour and the first unpaid
        // cost in the expense colour, both at 28sp. The third slot is hidden and the difference
        // goes into the hint.
        if (book.isSingleCostKind) {
            val cost = book.findFirstPaidCost()
            if (cost != null) {
                binding.textConsumeAmount.isVisible = true
                binding.textConsumeAmount.setTextColor(ContextCompat.getColor(context, R.color.income))
                binding.textConsumeAmount.textSize = 28f
                binding.textConsumeAmount.text = cost.format()
            } else {
                binding.textConsumeAmount.isVisible = false
            }
            val secondaryCost = book.findFirstUnpaidCost()
            if (secondaryCost != null) {
                binding.textConsumeAmount2.isVisible = true
                binding.textConsumeAmount2.setTextColor(ContextCompat.getColor(context, R.color.expense))
                binding.textConsumeAmount2.textSize = 28f
                binding.textConsumeAmount2.text = secondaryCost.format()
            } else {
                binding.textConsumeAmount2.isVisible = false
            }
            binding.textConsumeAmount3.isVisible = false
            binding.textConsumeHint.text = SpannableStringBuilder().apply {
                // The label gets a 13dp size and a DpShiftSpan that colours it and draws it 1dp
                // higher.
                val dpSpan = arrayOf(
                    AbsoluteSizeSpan(13, true),
                    DpShiftSpan(ContextCompat.getColor(context, R.color.not_reached_target), yOffsetDp = -1f)
                )
                var start = this.length
                val message = if (book.bookData.isDefaultMode) {
                    if (book.bookData.isStatisMethodOne) {
                        R.string.day_budget
                    } else {
                        R.string.month_budget
                    }
                } else {
                    R.string.total_budget
                }
                this.append(context.getString(message))
                dpSpan.forEach {
                    // INCLUSIVE_EXCLUSIVE takes in text inserted at the span's start but not text
                    // appended at its end, so the content added below stays outside the label
                    // spans.
                    setSpan(it, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                val contentSpan = arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.not_reached_target)),
                    AbsoluteSizeSpan(16, true),
                    FontSpan(ResourcesCompat.getFont(context, R.font.roboto_mono_variable))
                )
                // The content spans start at the space, so the space is also 16dp monospace; when
                // either cost is missing, the space is all they cover.
                start = this.length
                this.append(" ")
                // The difference is paid minus unpaid, in the unpaid cost's currency. Paid 50000
                // and unpaid 20000 give 30000, shown as "<symbol> 300", and a larger unpaid cost
                // gives a negative figure.
                if (secondaryCost != null && cost != null) {
                    this.append(
                        RecordCost(
                            secondaryCost.currencyCode,
                            cost.totalCost - secondaryCost.totalCost,
                            -1
                        ).format()
                    )
                }
                contentSpan.forEach {
                    setSpan(it, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }.let {
                SpannedString(it)
            }
        } else {
            // Income books list paid records and other books unpaid ones. Slots 0 to 2 each get
            // the record at that index, or null past the end, and the list size sets the text
            // sizes.
            val items = if (book.bookData.isIncome) book.paidRecords else book.unpaidRecords
            bindConsumeAmount(
                binding.textConsumeAmount,
                items.size,
                items.getOrNull(0),
                book.bookData.currencySymbol,
                book.bookData.isIncome
            )
            bindConsumeAmount(
                binding.textConsumeAmount2,
                items.size,
                items.getOrNull(1),
                book.bookData.currencySymbol,
                book.bookData.isIncome
            )
            bindConsumeAmount(
                binding.textConsumeAmount3,
                items.size,
                items.getOrNull(2),
                book.bookData.currencySymbol,
                book.bookData.isIncome
            )
            // Label choice follows the same period rules as setBudgetView, split by income or
            // expense.
            binding.textConsumeHint.text = context.getString(if (book.bookData.isIncome) {
                if (book.bookData.isDefaultMode) {
                    if (book.bookData.isStatisMethodOne) {
                        R.string.this_day_incomeage
                    } else {
                        R.string.this_month_incomeage
                    }
                } else {
                    R.string.total_incomeage
                }
            } else {
                if (book.bookData.isDefaultMode) {
                    if (book.bookData.isStatisMethodOne) {
                        R.string.this_day_consumeage
                    } else {
                        R.string.this_month_consumeage
                    }
                } else {
                    R.string.total_consumeage
                }
            })
        }
        // Shows one number when every record is counted, otherwise "count · total", for example 3
        // · 10.
        binding.textDate.text = if (book.recordCount == book.totalRecordCount) {
            "${book.recordCount}"
        } else {
            "${book.recordCount} · ${book.totalRecordCount}"
        }

        // A cover id of 0 means the type has none, so a fallback drawable is shown.
        val coverRes = if (BookType.findByType(book.bookData.bookType).coverResId == 0) {
            R.drawable.state_no_record
        } else {
            BookType.findByType(book.bookData.bookType).coverResId
        }
        binding.imgBookIcon.setImageResource(coverRes)

        // Runs last because it decides whether textConsumeHint, filled above, is shown at all.
        setBudgetView(book)
    }
}
