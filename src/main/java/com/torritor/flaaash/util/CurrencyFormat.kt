package com.torritor.flaaash.util

import java.text.NumberFormat
import java.util.Locale

/**
 * Formats an amount in currency units with '.' as the decimal mark and at most two fraction
 * digits, grouped by thousands only when asked: 1234.5 gives "1234.5" or "1,234.5".
 */
fun Double.currencyFormat(grouping: Boolean): String {
    // Locale.US fixes '.' and ',' whatever the device locale: 1234.567 with grouping gives
    // "1,234.57".
    val numberFormat = NumberFormat.getInstance(Locale.US)
    numberFormat.isGroupingUsed = grouping
    numberFormat.maximumFractionDigits = 2
    return numberFormat.format(this)
}
