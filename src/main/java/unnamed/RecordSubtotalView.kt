/*
 * Shows up to three cost and three income subtotal amounts for a group of records, plus an
 * optional divider. setData decides from the count whether any amounts appear at all. It then
 * hands each slot the entry at the matching list index, and bindCostText hides a slot with no
 * entry or formats the amount with its currency symbol. The binding uses BIND mode, so it expects
 * the layout to be inflated into this view already, which init does on construction.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.torritor.flaaash.R
import com.torritor.flaaash.databinding.ViewRecordOptionGroupSubtotalViewBinding
import com.torritor.flaaash.db.model.RecordCost
import java.text.NumberFormat
import java.util.Locale

class RecordSubtotalView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating into this view itself gives the BIND-mode binding the child views it looks up.
        inflate(context, R.layout.view_record_option_group_subtotal_view, this)
    }

    private val binding: ViewRecordOptionGroupSubtotalViewBinding
        by viewBinding(CreateMethod.BIND)

    @SuppressLint("SetTextI18n")
    private fun bindCostText(textView: TextView, cost: RecordCost?) {
        // Null means the list had no entry at this index, so the slot is hidden instead of keeping
        // earlier text.
        if (cost == null) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE

        val currencySymbol = cost.getCurrencySymbol()
        // totalCost is read as hundredths, so 123456 becomes 1234.56.
        val totalCost = cost.totalCost.toDouble() / 100

        val useSeparator = Kv
            .get()
            .getBoolean("thousands_separators_switch", false)

        // Locale.US fixes a comma for grouping and a dot for decimals. With the switch on, 1234.56
        // prints "1,234.56", and with it off it prints "1234.56". At most two fraction digits
        // appear, so 1234.5 prints "1234.5".
        val format = NumberFormat.getInstance(Locale.US).apply {
            isGroupingUsed = useSeparator
            maximumFractionDigits = 2
        }
        val formatText = format.format(totalCost)
        textView.text = "$currencySymbol $formatText"
    }

    fun setData(data: RecordSubtotalData) {
        val count = data.count()
        // A count of zero or one hides every amount and the top space.
        if (count <= 1) {
            binding.topSpace.visibility = View.GONE
            binding.textSubtotalCost1.visibility = View.GONE
            binding.textSubtotalCost2.visibility = View.GONE
            binding.textSubtotalCost3.visibility = View.GONE
            binding.textSubtotalIncome1.visibility = View.GONE
            binding.textSubtotalIncome2.visibility = View.GONE
            binding.textSubtotalIncome3.visibility = View.GONE
        } else {
            binding.topSpace.visibility = View.VISIBLE

            val costs = data.costs()
            // Only the first three entries show, and shorter lists leave the later slots hidden.
            bindCostText(binding.textSubtotalCost1, costs.getOrNull(0))
            bindCostText(binding.textSubtotalCost2, costs.getOrNull(1))
            bindCostText(binding.textSubtotalCost3, costs.getOrNull(2))

            val incomes = data.incomes()
            bindCostText(binding.textSubtotalIncome1, incomes.getOrNull(0))
            bindCostText(binding.textSubtotalIncome2, incomes.getOrNull(1))
            bindCostText(binding.textSubtotalIncome3, incomes.getOrNull(2))
        }
        // The divider is set in both branches, apart from the count.
        binding.viewDivider.visibility = if (data.hasDivider()) View.VISIBLE else View.GONE
    }
}
