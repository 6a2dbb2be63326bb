/*
 * Parcelable book record holding display settings, a currency code, the last-used option and
 * optional budgets, with derived properties that turn these raw values into flags, resource IDs,
 * currency symbols and budget text. Budget text goes through formatAmount, and toLastOptionData
 * rebuilds an OptionData from the three nullable last-option fields. The Parcel constructor and
 * writeToParcel must handle fields in the same order, and each nullable Int or Long is preceded by
 * a 0/1 presence flag.
 */
package com.torritor.flaaash.db.model

import android.os.Parcel
import android.os.Parcelable
import com.torritor.flaaash.db.model.OptionData
import java.text.NumberFormat
import java.util.Locale
import com.torritor.flaaash.data.PresetCurrency
import unnamed.BookType
import unnamed.Kv

data class BookData(
    val bookId: String,
    val bookName: String,
    val bookType: String,
    val bookMode: Int,
    val statisType: Int,
    val isShowDate: Boolean,
    val isHide: Boolean,
    val currencyCode: String,
    val order: Int = -1,
    val lastOptionType: Int? = null,
    val lastOptionName: String? = null,
    val lastOptionIcon: String? = null,
    val dailyBudget: Long?,
    val monthlyBudget: Long?,
    val totalBudget: Long?,
    val statisMethod: Int?
) : Parcelable {

    val isSupported: Boolean
        get() = true

    val isDefaultMode: Boolean
        get() = bookMode == 1


    /**
     * Exact, case-sensitive match on the stored type string; any other value counts as not income.
     */
    val isIncome: Boolean
        get() = bookType == "income"

    val bookTypeResId: Int
        get() = BookType.findByType(bookType).titleResId

    val currencySymbol: String
        get() = PresetCurrency.findByCode(currencyCode).symbol

    val dailyBudgetText: String?
        get() = formatAmount(dailyBudget)

    val monthlyBudgetText: String?
        get() = formatAmount(monthlyBudget)

    val totalBudgetText: String?
        get() = formatAmount(totalBudget)

    /**
     * A null method never equals 1, so a missing value yields false.
     */
    val isStatisMethodOne: Boolean
        get() = statisMethod != null && statisMethod == 1


    // Stored amounts are in hundredths of the currency unit.
    private fun formatAmount(amount: Long?): String? {
        // Divides by 100 before formatting, with at most two fraction digits and no trailing
        // zeros: 12345 gives "123.45", 1000 gives "10", 5 gives "0.05"; a null amount returns
        // null.
        return amount?.toDouble()?.div(100)?.let {
            // The separator setting is read, but grouping stays off.
            Kv.get().getBoolean("thousands_separators_switch", false)
            val numberFormat = NumberFormat.getInstance(Locale.US)
            numberFormat.isGroupingUsed = false
            numberFormat.maximumFractionDigits = 2
            numberFormat.format(it)
        }
    }

    /**
     * Each elvis returns null from the whole function before the constructor runs, so one missing
     * type, name or icon yields no option; sequence takes its default.
     */
    fun toLastOptionData(): OptionData? {
        return OptionData(bookId, lastOptionType ?: return null, lastOptionName ?: return null, lastOptionIcon ?: return null)
    }

    /**
     * Mirrors writeToParcel step by step; each flag Int read first decides whether another Int or
     * Long follows, and the two last-option strings may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookId)
        dest.writeString(bookName)
        dest.writeString(bookType)
        dest.writeInt(bookMode)
        dest.writeInt(statisType)
        dest.writeInt(if (isShowDate) 1 else 0)
        dest.writeInt(if (isHide) 1 else 0)
        dest.writeString(currencyCode)
        dest.writeInt(order)
        // Writes 0 alone for null, or 1 followed by the value, so the reader knows whether to
        // consume another slot.
        if (lastOptionType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(lastOptionType)
        }
        // writeString accepts null directly, so these two fields need no flag.
        dest.writeString(lastOptionName)
        dest.writeString(lastOptionIcon)
        if (dailyBudget == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(dailyBudget)
        }
        if (monthlyBudget == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(monthlyBudget)
        }
        if (totalBudget == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(totalBudget)
        }
        if (statisMethod == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(statisMethod)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<BookData> {
        override fun createFromParcel(parcel: Parcel): BookData {
            return BookData(parcel)
        }

        override fun newArray(size: Int): Array<BookData?> {
            return arrayOfNulls(size)
        }
    }
}
