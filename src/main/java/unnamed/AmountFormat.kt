package unnamed

import com.torritor.flaaash.data.PresetCurrency
import com.torritor.flaaash.util.currencyFormat

/** An amount in currency units, grouped by thousands as the settings say: 1234.5 gives "1234.5" or "1,234.5". */
fun Double.formatAmount(): String = currencyFormat(Kv.get().getBoolean("thousands_separators_switch", false))

/** "¥ 1234.56": an amount in hundredths after the currency's symbol, grouped as the settings say. */
fun PresetCurrency.formatAmount(amount: Long): String = "$symbol ${(amount / 100.0).formatAmount()}"
