package unnamed

import com.torritor.flaaash.util.currencyFormat

/** An amount in currency units, grouped by thousands as the settings say: 1234.5 gives "1234.5" or "1,234.5". */
fun Double.formatAmount(): String = currencyFormat(Kv.get().getBoolean("thousands_separators_switch", false))
