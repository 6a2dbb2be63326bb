/*
 * Defines the fixed set of currencies the app offers, each pairing an app-side code with an ISO
 * code, a string-resource name and a display symbol. The companion object keeps the 28 presets in
 * one ordered array. Lookups by code or symbol scan that array and fall back to USD, and all and
 * default expose it to the rest of the app. Instances pass between Android components as
 * Parcelables, written and read field by field in the same order.
 */
package com.torritor.flaaash.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.torritor.flaaash.R

/**
 * code is the key the lookups match on. isoCode differs from it for RMB (CNY), NTD (TWD) and THP
 * (THB), so the two are not interchangeable. As a data class, a parcel round trip yields an
 * instance equal to the preset.
 */
data class PresetCurrency(
    val code: String,
    val isoCode: String,
    @StringRes val nameResourceId: Int,
    val symbol: String
) : Parcelable {
    /**
     * The app holds no exchange-rate table, so every currency counts at par when
     * RecordCost.convertTo adds up amounts of several currencies.
     */
    val rate: Double
        get() = 1.0

    companion object {
        val RMB = PresetCurrency("RMB", "CNY", R.string.currency_name_rmb, "¥")
        val USD = PresetCurrency("USD", "USD", R.string.currency_name_usd, "$")
        private val EUR = PresetCurrency("EUR", "EUR", R.string.currency_name_eur, "€")
        private val GBP = PresetCurrency("GBP", "GBP", R.string.currency_name_gbp, "£")
        private val HKD = PresetCurrency("HKD", "HKD", R.string.currency_name_hkd, "HK$")
        private val MOP = PresetCurrency("MOP", "MOP", R.string.currency_name_mop, "MOP$")
        private val NTD = PresetCurrency("NTD", "TWD", R.string.currency_name_ntd, "NT$")
        private val JPY = PresetCurrency("JPY", "JPY", R.string.currency_name_jpy, "J¥")
        private val KRW = PresetCurrency("KRW", "KRW", R.string.currency_name_krw, "₩")
        private val SGD = PresetCurrency("SGD", "SGD", R.string.currency_name_sgd, "S$")
        private val THP = PresetCurrency("THP", "THB", R.string.currency_name_thp, "฿")
        private val MYR = PresetCurrency("MYR", "MYR", R.string.currency_name_myr, "M$")
        private val PHP = PresetCurrency("PHP", "PHP", R.string.currency_name_php, "₱")
        private val IDR = PresetCurrency("IDR", "IDR", R.string.currency_name_idr, "Rp")
        private val VND = PresetCurrency("VND", "VND", R.string.currency_name_vnd, "₫")
        private val INR = PresetCurrency("INR", "INR", R.string.currency_name_inr, "₹")
        private val SAR = PresetCurrency("SAR", "SAR", R.string.currency_name_sar, "Sr")
        private val CAD = PresetCurrency("CAD", "CAD", R.string.currency_name_cad, "Can$")
        private val RUB = PresetCurrency("RUB", "RUB", R.string.currency_name_rub, "₽")
        private val AUD = PresetCurrency("AUD", "AUD", R.string.currency_name_aud, "A$")
        private val NZD = PresetCurrency("NZD", "NZD", R.string.currency_name_nzd, "NZ$")
        private val BRL = PresetCurrency("BRL", "BRL", R.string.currency_name_brl, "R$")
        private val MXN = PresetCurrency("MXN", "MXN", R.string.currency_name_mxn, "Mex$")
        private val ZAR = PresetCurrency("ZAR", "ZAR", R.string.currency_name_zar, "R")
        private val EGP = PresetCurrency("EGP", "EGP", R.string.currency_name_egp, "E£")
        private val CHF = PresetCurrency("CHF", "CHF", R.string.currency_name_chf, "SF")
        private val SEK = PresetCurrency("SEK", "SEK", R.string.currency_name_sek, "Kr")
        private val DKK = PresetCurrency("DKK", "DKK", R.string.currency_name_dkk, "Dkr")

        /**
         * Array order sets the order of all and decides which entry a lookup returns first.
         */
        private val values = arrayOf(
            RMB, USD, EUR, GBP, HKD, MOP, NTD, JPY, KRW, SGD, THP, MYR, PHP, IDR,
            VND, INR, SAR, CAD, RUB, AUD, NZD, BRL, MXN, ZAR, EGP, CHF, SEK, DKK
        )

        // The currency used when none is set, the same fallback as the lookups.
        val default: PresetCurrency
            get() = USD

        // Falls back to USD when no preset currency matches.
        fun findByCode(code: String): PresetCurrency {
            // Matches on code, not isoCode, so findByCode("CNY") returns USD while
            // findByCode("RMB") returns RMB.
            return all.firstOrNull { it.code == code } ?: USD
        }

        // Falls back to USD when no preset currency matches.
        fun findBySymbol(symbol: String): PresetCurrency {
            // Symbols compare exactly, so "¥" yields RMB and "J¥" yields JPY, and an unknown
            // symbol such as "€€" gives USD.
            return all.firstOrNull { it.symbol == symbol } ?: USD
        }

        /**
         * Each read copies the array into a new list, so callers cannot change the presets through
         * it, and every lookup pays for one copy.
         */
        val all: List<PresetCurrency>
            get() = values.toList()

        @JvmField
        val CREATOR: Parcelable.Creator<PresetCurrency> = object : Parcelable.Creator<PresetCurrency> {
            // Reads must follow the order writeToParcel writes: code, isoCode, nameResourceId,
            // symbol. A null string read back makes the as String cast throw.
            override fun createFromParcel(parcel: Parcel) = PresetCurrency(
                code = parcel.readString() as String,
                isoCode = parcel.readString() as String,
                nameResourceId = parcel.readInt(),
                symbol = parcel.readString() as String
            )
            override fun newArray(size: Int) = arrayOfNulls<PresetCurrency>(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the contract createFromParcel depends on, so adding or reordering a
     * field means changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(isoCode)
            writeInt(nameResourceId)
            writeString(symbol)
        }
    }
}
