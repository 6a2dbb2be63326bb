/*
 * Holds a book's settings as one immutable value: identity, name, type, mode, statistics options,
 * currency, display flags, order, an option list and three budget amounts kept as text.
 * toUserBookData turns it into a UserBookData by adding a cost list and passing every other field
 * through unchanged. equals and hashCode cover all fourteen fields, including the contents of the
 * option list. The object therefore behaves as a stable key only while that list is left
 * unchanged.
 */
package com.torritor.flaaash.data.user;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BaseUserBookData {
    public static final int $stable = 8;
    private final String bookID;
    private final String bookName;
    private final String bookType;
    private final int bookMode;
    private final Integer statisType;
    private final String currencyType;
    /**
     * A plain int flag. UserBookData.toBookData treats only the value 1 as showing the date.
     */
    private final int isShowDate;
    /**
     * Nullable. Once converted through toUserBookData and toBookData, both null and any value
     * other than 1 mean not hidden.
     */
    private final Integer isHide;
    private final Integer order;
    private final List<UserOptionData> optionArr;
    /**
     * The budgets stay as text here; UserBookData.toBookData converts them to cents.
     */
    private final String dailyBudget;
    private final String monthlyBudget;
    private final String totalBudget;
    private final Integer statisMethod;

    /**
     * Throws if bookID, bookName, bookType, currencyType or optionArr is null. The Integer fields
     * and the three budgets may be null.
     */
    public BaseUserBookData(String bookID, String bookName, String bookType, int bookMode, Integer statisType, String currencyType, int isShowDate, Integer isHide, Integer order, List<UserOptionData> optionArr, String dailyBudget, String monthlyBudget, String totalBudget, Integer statisMethod) {
        Intrinsics.checkNotNullParameter(bookID, "bookID");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookType, "bookType");
        Intrinsics.checkNotNullParameter(currencyType, "currencyType");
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
        this.optionArr = optionArr;
        this.dailyBudget = dailyBudget;
        this.monthlyBudget = monthlyBudget;
        this.totalBudget = totalBudget;
        this.statisMethod = statisMethod;
    }

    public final String getBookID() {
        return this.bookID;
    }

    public final String getBookName() {
        return this.bookName;
    }

    public final String getBookType() {
        return this.bookType;
    }

    public final int getBookMode() {
        return this.bookMode;
    }

    public final Integer getStatisType() {
        return this.statisType;
    }

    public final String getCurrencyType() {
        return this.currencyType;
    }

    public final int isShowDate() {
        return this.isShowDate;
    }

    public final Integer isHide() {
        return this.isHide;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final List<UserOptionData> getOptionArr() {
        return this.optionArr;
    }

    public final String getDailyBudget() {
        return this.dailyBudget;
    }

    public final String getMonthlyBudget() {
        return this.monthlyBudget;
    }

    public final String getTotalBudget() {
        return this.totalBudget;
    }

    public final Integer getStatisMethod() {
        return this.statisMethod;
    }

    /**
     * Throws if costList is null. costList goes into the slot just before optionArr, which matches
     * UserBookData's parameter order. The new object holds this object's optionArr and the given
     * costList as references, not copies.
     */
    public final UserBookData toUserBookData(List<UserCostData> costList) {
        Intrinsics.checkNotNullParameter(costList, "costList");
        return new UserBookData(this.bookID, this.bookName, this.bookType, this.bookMode, this.statisType, this.currencyType, this.isShowDate, this.isHide, this.order, costList, this.optionArr, this.dailyBudget, this.monthlyBudget, this.totalBudget, this.statisMethod);
    }

    /**
     * Compares field by field in declaration order. Nullable fields use a null-safe comparison, so
     * two nulls match. optionArr is compared with List.equals, that is, element by element.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseUserBookData)) {
            return false;
        }
        BaseUserBookData baseUserBookData = (BaseUserBookData) other;
        if (!Intrinsics.areEqual(this.bookID, baseUserBookData.bookID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, baseUserBookData.bookName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookType, baseUserBookData.bookType)) {
            return false;
        }
        if (this.bookMode != baseUserBookData.bookMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statisType, baseUserBookData.statisType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyType, baseUserBookData.currencyType)) {
            return false;
        }
        if (this.isShowDate != baseUserBookData.isShowDate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isHide, baseUserBookData.isHide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, baseUserBookData.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionArr, baseUserBookData.optionArr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dailyBudget, baseUserBookData.dailyBudget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.monthlyBudget, baseUserBookData.monthlyBudget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalBudget, baseUserBookData.totalBudget)) {
            return false;
        }
        return Intrinsics.areEqual(this.statisMethod, baseUserBookData.statisMethod);
    }

    /**
     * Uses the same 31-multiplier fold, in equals order. Each null field adds 0, and bookMode and
     * isShowDate go through Integer.hashCode, which returns the int itself.
     */
    public int hashCode() {
        int result = (((this.bookID.hashCode() * 31 + this.bookName.hashCode()) * 31 + this.bookType.hashCode()) * 31
                + Integer.hashCode(this.bookMode)) * 31;
        result = (((result + (this.statisType == null ? 0 : this.statisType.hashCode())) * 31 + this.currencyType.hashCode()) * 31
                + Integer.hashCode(this.isShowDate)) * 31;
        result = (result + (this.isHide == null ? 0 : this.isHide.hashCode())) * 31;
        result = ((result + (this.order == null ? 0 : this.order.hashCode())) * 31 + this.optionArr.hashCode()) * 31;
        result = (result + (this.dailyBudget == null ? 0 : this.dailyBudget.hashCode())) * 31;
        result = (result + (this.monthlyBudget == null ? 0 : this.monthlyBudget.hashCode())) * 31;
        result = (result + (this.totalBudget == null ? 0 : this.totalBudget.hashCode())) * 31;
        // A null statisMethod and a statisMethod of 0 both add 0 here, so two such objects hash
        // alike while equals still tells them apart.
        return result + (this.statisMethod != null ? this.statisMethod.hashCode() : 0);
    }

    public String toString() {
        return "BaseUserBookData(bookID=" + this.bookID + ", bookName=" + this.bookName + ", bookType=" + this.bookType + ", bookMode=" + this.bookMode + ", statisType=" + this.statisType + ", currencyType=" + this.currencyType + ", isShowDate=" + this.isShowDate + ", isHide=" + this.isHide + ", order=" + this.order + ", optionArr=" + this.optionArr + ", dailyBudget=" + this.dailyBudget + ", monthlyBudget=" + this.monthlyBudget + ", totalBudget=" + this.totalBudget + ", statisMethod=" + this.statisMethod + ')';
    }
}
