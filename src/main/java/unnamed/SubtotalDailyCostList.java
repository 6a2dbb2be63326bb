/*
 * Holds one date's RecordCost entries with display settings, and derives expense and income lists
 * and totals from them. Both lists are rebuilt from costs on every call. Each total re-filters and
 * then sums every entry's convertTo(currencyCode) as a long, so nothing is cached, and results
 * follow later changes to the shared costs list. The isIncome flag plays no part in the filtering.
 * equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import com.torritor.flaaash.db.model.RecordCost;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubtotalDailyCostList {
    private final List<RecordCost> costs;
    private final LocalDate date;
    private final boolean isIncome;
    private final String currencyCode;
    private final Long dailyBudget;
    private final BudgetShowType budgetShowType;
    private final boolean firstIndex;
    private final boolean isShare;

    public SubtotalDailyCostList(List<RecordCost> costs, LocalDate date, boolean isIncome, String currencyCode, Long dailyBudget, BudgetShowType budgetShowType, boolean firstIndex, boolean isShare) {
        // dailyBudget is the only reference not checked for null; the other four throw through
        // checkNotNullParameter when null.
        Intrinsics.checkNotNullParameter(costs, "costs");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(budgetShowType, "budgetShowType");
        this.costs = costs;
        this.date = date;
        this.isIncome = isIncome;
        this.currencyCode = currencyCode;
        this.dailyBudget = dailyBudget;
        this.budgetShowType = budgetShowType;
        this.firstIndex = firstIndex;
        this.isShare = isShare;
    }

    public final BudgetShowType getBudgetShowType() {
        return this.budgetShowType;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final Long getDailyBudget() {
        return this.dailyBudget;
    }

    // Type 0 marks an expense.
    public final List<RecordCost> getExpenseList() {
        List<RecordCost> expenses = new ArrayList<>();
        Iterator<RecordCost> iterator = this.costs.iterator();

        while (iterator.hasNext()) {
            RecordCost cost = iterator.next();
            // Entries whose type is neither 0 nor 1 land in neither list and count toward neither
            // total.
            if (cost.getCostType() == 0) {
                expenses.add(cost);
            }
        }

        return expenses;
    }

    // Type 1 marks an income.
    public final List<RecordCost> getIncomeList() {
        List<RecordCost> incomes = new ArrayList<>();
        Iterator<RecordCost> iterator = this.costs.iterator();

        while (iterator.hasNext()) {
            RecordCost cost = iterator.next();
            if (cost.getCostType() == 1) {
                incomes.add(cost);
            }
        }

        return incomes;
    }

    public final LocalDate getDate() {
        return this.date;
    }

    public final boolean getFirstIndex() {
        return this.firstIndex;
    }

    public final long getTotalExpense() {
        Iterator<RecordCost> iterator = this.getExpenseList().iterator();
        long sum = 0L;

        while (iterator.hasNext()) {
            // Example: expenses converting to 300 and 200 plus an income of 450 give 500 here,
            // since the income is skipped. An empty list gives 0, and a sum past Long.MAX_VALUE
            // wraps silently.
            sum += iterator.next().convertTo(this.getCurrencyCode());
        }

        return sum;
    }

    public final long getTotalIncome() {
        Iterator<RecordCost> iterator = this.getIncomeList().iterator();
        long sum = 0L;

        while (iterator.hasNext()) {
            // Same summation as getTotalExpense over the type 1 entries; with the example above it
            // returns 450.
            sum += iterator.next().convertTo(this.getCurrencyCode());
        }

        return sum;
    }

    public final boolean isIncome() {
        return this.isIncome;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubtotalDailyCostList)) {
            return false;
        } else {
            SubtotalDailyCostList that = (SubtotalDailyCostList)other;
            // Compared in declaration order, returning false at the first differing field;
            // budgetShowType is compared by identity.
            if (!Intrinsics.areEqual(this.costs, that.costs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else if (this.isIncome != that.isIncome) {
                return false;
            } else if (!Intrinsics.areEqual(this.currencyCode, that.currencyCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dailyBudget, that.dailyBudget)) {
                return false;
            } else if (this.budgetShowType != that.budgetShowType) {
                return false;
            } else if (this.firstIndex != that.firstIndex) {
                return false;
            } else {
                return this.isShare == that.isShare;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds each field with multiplier 31 in declaration order; booleans count as 1 or 0, and
        // a null dailyBudget as 0.
        int result = this.costs.hashCode() * 31 + this.date.hashCode();
        int flag = this.isIncome ? 1 : 0;

        result = (result * 31 + flag) * 31 + this.currencyCode.hashCode();
        Long budget = this.dailyBudget;
        result = (result * 31 + (budget == null ? 0 : budget.hashCode())) * 31 + this.budgetShowType.hashCode();
        flag = this.firstIndex ? 1 : 0;

        // flag is reused: the firstIndex bit is folded in, then the result is multiplied once more
        // so isShare can be added last.
        result = (result * 31 + flag) * 31;
        flag = this.isShare ? 1 : 0;

        return result + flag;
    }

    @Override
    public String toString() {
        return "SubtotalDailyCostList(costs=" + this.costs + ", date=" + this.date + ", isIncome=" + this.isIncome + ", currencyCode=" + this.currencyCode + ", dailyBudget=" + this.dailyBudget + ", budgetShowType=" + this.budgetShowType + ", firstIndex=" + this.firstIndex + ", isShare=" + this.isShare + ")";
    }
}
