/*
 * Holds a full book: the settings also found in BaseUserBookData plus a list of costs. copy and
 * copy$default build modified copies. toBookData converts the book to the BookData model: it fills
 * in missing numbers with defaults, turns 0/1 flags into booleans, normalizes the currency through
 * PresetCurrency and parses the three budget texts into cent amounts. isIncome tests the book
 * type, and equals, hashCode and toString cover all fifteen fields.
 */
package com.torritor.flaaash.data.user;

import com.torritor.flaaash.db.model.BookData;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

import com.torritor.flaaash.data.PresetCurrency;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class UserBookData {
    public static final int $stable = 8;
    private final String bookID;
    private final String bookName;
    private final String bookType;
    private final int bookMode;
    private final Integer statisType;
    private final String currencyType;
    private final int isShowDate;
    private final Integer isHide;
    private final Integer order;
    private final List<UserCostData> costList;
    private final List<UserOptionData> optionArr;
    private final String dailyBudget;
    private final String monthlyBudget;
    private final String totalBudget;
    private final Integer statisMethod;

    /**
     * Throws if bookID, bookName, bookType, currencyType, costList or optionArr is null. Both
     * lists are stored as given, so later changes made through other references show up here.
     */
    public UserBookData(String bookID, String bookName, String bookType, int bookMode, Integer statisType, String currencyType, int isShowDate, Integer isHide, Integer order, List<UserCostData> costList, List<UserOptionData> optionArr, String dailyBudget, String monthlyBudget, String totalBudget, Integer statisMethod) {
        Intrinsics.checkNotNullParameter(bookID, "bookID");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookType, "bookType");
        Intrinsics.checkNotNullParameter(currencyType, "currencyType");
        Intrinsics.checkNotNullParameter(costList, "costList");
        Intrinsics.checkNotNullParameter(optionArr, "optionArr");
        this.bookID = bookID;
        this.bookName = bookName;
        this.bookType = bookType;
        this.bookMode = bookMode;
        this.statisType = statisType;
        this.currencyType = currencyType;
        this.isShowDate = isShowDate;
        this.isHide = isHide;
        this.order = order;
        this.costList = costList;
        this.optionArr = optionArr;
        this.dailyBudget = dailyBudget;
        this.monthlyBudget = monthlyBudget;
        this.totalBudget = totalBudget;
        this.statisMethod = statisMethod;
    }

    // Each bit set in mask keeps the current value of the matching field instead of the argument.
    public static UserBookData copy$default(UserBookData data, String bookID, String bookName, String bookType, int bookMode, Integer statisType, String currencyType, int isShowDate, Integer isHide, Integer order, List costList, List optionArr, String dailyBudget, String monthlyBudget, String totalBudget, Integer statisMethod, int mask, Object marker) {
        // For example, mask 0x7DFF (every bit except 0x200) returns a copy in which only costList
        // is new. The other arguments are ignored, and because the kept values come from a valid
        // object they pass copy's null checks.
        return data.copy((mask & 1) != 0 ? data.bookID : bookID, (mask & 2) != 0 ? data.bookName : bookName,
                (mask & 4) != 0 ? data.bookType : bookType, (mask & 8) != 0 ? data.bookMode : bookMode,
                (mask & 0x10) != 0 ? data.statisType : statisType, (mask & 0x20) != 0 ? data.currencyType : currencyType,
                (mask & 0x40) != 0 ? data.isShowDate : isShowDate, (mask & 0x80) != 0 ? data.isHide : isHide,
                (mask & 0x100) != 0 ? data.order : order, (mask & 0x200) != 0 ? data.costList : costList,
                (mask & 0x400) != 0 ? data.optionArr : optionArr, (mask & 0x800) != 0 ? data.dailyBudget : dailyBudget,
                (mask & 0x1000) != 0 ? data.monthlyBudget : monthlyBudget, (mask & 0x2000) != 0 ? data.totalBudget : totalBudget,
                (mask & 0x4000) != 0 ? data.statisMethod : statisMethod);
    }

    /**
     * Applies the same null checks as the constructor, then builds a new object that shares the
     * given lists.
     */
    public final UserBookData copy(String bookID, String bookName, String bookType, int bookMode, Integer statisType, String currencyType, int isShowDate, Integer isHide, Integer order, List<UserCostData> costList, List<UserOptionData> optionArr, String dailyBudget, String monthlyBudget, String totalBudget, Integer statisMethod) {
        Intrinsics.checkNotNullParameter(bookID, "bookID");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookType, "bookType");
        Intrinsics.checkNotNullParameter(currencyType, "currencyType");
        Intrinsics.checkNotNullParameter(costList, "costList");
        Intrinsics.checkNotNullParameter(optionArr, "optionArr");
        return new UserBookData(bookID, bookName, bookType, bookMode, statisType, currencyType, isShowDate, isHide, order, costList, optionArr, dailyBudget, monthlyBudget, totalBudget, statisMethod);
    }

    public final String getBookID() {
        return this.bookID;
    }

    public final String getBookName() {
        return this.bookName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equals and
     * hashCode.
     */
    public final List<UserCostData> getCostList() {
        return this.costList;
    }

    /**
     * costList takes part in equality, so two books with identical settings but different cost
     * lists are not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserBookData)) {
            return false;
        }
        UserBookData userBookData = (UserBookData) other;
        if (!Intrinsics.areEqual(this.bookID, userBookData.bookID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, userBookData.bookName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookType, userBookData.bookType)) {
            return false;
        }
        if (this.bookMode != userBookData.bookMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statisType, userBookData.statisType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyType, userBookData.currencyType)) {
            return false;
        }
        if (this.isShowDate != userBookData.isShowDate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isHide, userBookData.isHide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, userBookData.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costList, userBookData.costList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionArr, userBookData.optionArr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dailyBudget, userBookData.dailyBudget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.monthlyBudget, userBookData.monthlyBudget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalBudget, userBookData.totalBudget)) {
            return false;
        }
        return Intrinsics.areEqual(this.statisMethod, userBookData.statisMethod);
    }

    public final List<UserOptionData> getOptionArr() {
        return this.optionArr;
    }

    /**
     * The match is exact and case-sensitive, so any other bookType, such as "Income", counts as
     * not income.
     */
    public final boolean isIncome() {
        return Intrinsics.areEqual(this.bookType, "income");
    }

    /**
     * Builds the BookData from every field except costList and optionArr, and applies defaults and
     * conversions along the way.
     */
    public final BookData toBookData() {
        String bookID = this.bookID;
        String bookName = this.bookName;
        String bookType = this.bookType;
        int bookMode = this.bookMode;
        Integer statisType = this.statisType;
        // A missing statisType becomes 1.
        int statisTypeValue = statisType == null ? 1 : statisType.intValue();
        // Only 1 means true; 0, 2 or any other value shows no date.
        boolean isShowDateValue = this.isShowDate == 1;
        Integer isHide = this.isHide;
        // Null, or any value other than 1, means not hidden.
        boolean isHiddenValue = isHide != null && isHide.intValue() == 1;
        // The stored code is the code of the entry that findByCode returns, not currencyType as
        // given.
        String currency = PresetCurrency.Companion.findByCode(this.currencyType).getCode();
        Integer order = this.order;
        // A missing order becomes -1.
        int orderValue = order == null ? -1 : order.intValue();
        // Budgets are parsed as decimal amounts and stored in cents; unparsable text becomes 0.
        String dailyBudget = this.dailyBudget;
        Long dailyBudgetCents;
        // A null budget stays null, which keeps "no budget" distinct from the 0 that unparsable
        // text produces.
        if (dailyBudget == null) {
            dailyBudgetCents = null;
        } else {
            // Locale.US makes '.' the decimal point on any device. With grouping off, "1,000"
            // parses only its leading 1, giving 100 cents. parse reads the leading number and
            // ignores any trailing text, so "12.5abc" gives 1250.
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(2);
            Number number = null;
            try {
                number = format.parse(dailyBudget);
            } catch (ParseException e) {
            }
            // Rounding rather than truncating matters because a product such as 19.99 * 100 can
            // fall just below 1999 in double arithmetic; roundToLong brings it back to 1999.
            dailyBudgetCents = number != null ? MathKt.roundToLong(number.doubleValue() * 100) : 0L;
        }
        String monthlyBudget = this.monthlyBudget;
        Long monthlyBudgetCents;
        // Follows the same steps as the daily budget: null stays null, text with no leading number
        // gives 0, and anything else becomes rounded cents.
        if (monthlyBudget == null) {
            monthlyBudgetCents = null;
        } else {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(2);
            Number number = null;
            try {
                number = format.parse(monthlyBudget);
            } catch (ParseException e) {
            }
            monthlyBudgetCents = number != null ? MathKt.roundToLong(number.doubleValue() * 100) : 0L;
        }
        String totalBudget = this.totalBudget;
        Long totalBudgetCents;
        // Follows the same steps as the daily budget: null stays null, text with no leading number
        // gives 0, and anything else becomes rounded cents.
        if (totalBudget == null) {
            totalBudgetCents = null;
        } else {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(2);
            Number number = null;
            try {
                number = format.parse(totalBudget);
            } catch (ParseException e) {
            }
            totalBudgetCents = number != null ? MathKt.roundToLong(number.doubleValue() * 100) : 0L;
        }
        Integer statisMethod = this.statisMethod;
        // The three nulls are the last option type, name and icon: an imported book has none yet.
        return new BookData(bookID, bookName, bookType, bookMode, statisTypeValue, isShowDateValue, isHiddenValue, currency, orderValue, null, null, null, dailyBudgetCents, monthlyBudgetCents, totalBudgetCents, statisMethod);
    }

    /**
     * The costList and optionArr hashes depend on their current contents. If either list changes
     * after the object has gone into a hash-based set or map, the object stays filed under its old
     * hash.
     */
    public int hashCode() {
        int result = (((this.bookID.hashCode() * 31 + this.bookName.hashCode()) * 31 + this.bookType.hashCode()) * 31
                + Integer.hashCode(this.bookMode)) * 31;
        result = (((result + (this.statisType == null ? 0 : this.statisType.hashCode())) * 31 + this.currencyType.hashCode()) * 31
                + Integer.hashCode(this.isShowDate)) * 31;
        result = (result + (this.isHide == null ? 0 : this.isHide.hashCode())) * 31;
        result = (((result + (this.order == null ? 0 : this.order.hashCode())) * 31 + this.costList.hashCode()) * 31
                + this.optionArr.hashCode()) * 31;
        result = (result + (this.dailyBudget == null ? 0 : this.dailyBudget.hashCode())) * 31;
        result = (result + (this.monthlyBudget == null ? 0 : this.monthlyBudget.hashCode())) * 31;
        result = (result + (this.totalBudget == null ? 0 : this.totalBudget.hashCode())) * 31;
        return result + (this.statisMethod != null ? this.statisMethod.hashCode() : 0);
    }

    public String toString() {
        return "UserBookData(bookID=" + this.bookID + ", bookName=" + this.bookName + ", bookType=" + this.bookType + ", bookMode=" + this.bookMode + ", statisType=" + this.statisType + ", currencyType=" + this.currencyType + ", isShowDate=" + this.isShowDate + ", isHide=" + this.isHide + ", order=" + this.order + ", costList=" + this.costList + ", optionArr=" + this.optionArr + ", dailyBudget=" + this.dailyBudget + ", monthlyBudget=" + this.monthlyBudget + ", totalBudget=" + this.totalBudget + ", statisMethod=" + this.statisMethod + ')';
    }
}
