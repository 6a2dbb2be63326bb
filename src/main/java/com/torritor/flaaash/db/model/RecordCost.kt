/*
 * Amount with its currency code and cost type; convertTo rescales it between currencies using
 * PresetCurrency rates.
 */
package com.torritor.flaaash.db.model

import kotlin.math.roundToLong
import com.torritor.flaaash.data.PresetCurrency

data class RecordCost(val currencyCode: String, val totalCost: Long, val costType: Int) {

    companion object {
        const val TYPE_COST = 0
        const val TYPE_INCOME = 1
        const val TYPE_BALANCE = -1
    }

    fun getCurrencySymbol(): String {
        return PresetCurrency.findByCode(currencyCode).symbol
    }

    fun convertTo(currencyCode: String): Long {
        val fromRate = PresetCurrency.findByCode(this.currencyCode).rate
        val toRate = PresetCurrency.findByCode(currencyCode).rate
        // Divides by the source rate, then multiplies by the target rate: 1000 at rate 2.0
        // converted to rate 4.0 gives 2000, rounded to the nearest Long.
        return (totalCost / fromRate * toRate).roundToLong()
    }
}
