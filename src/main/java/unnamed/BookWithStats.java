/*
 * Holds a book together with two record counts, a list of RecordCost entries and a BudgetShowType,
 * all fixed at construction. Costs are split by their type code: type 1 feeds the paid lookups and
 * type 0 the unpaid ones. The totals convert each cost into the book's currency code with
 * convertTo and add the results as a long. equals and hashCode both cover all five fields, so two
 * instances with equal fields are interchangeable as keys.
 */
package unnamed;

import com.torritor.flaaash.db.model.BookData;
import com.torritor.flaaash.db.model.RecordCost;

import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import java.util.stream.Collectors;

public final class BookWithStats {
    private final BookData bookData;
    private final int recordCount;
    private final int totalRecordCount;
    private final List<RecordCost> recordCosts;
    private final BudgetShowType budgetShowType;

    public BookWithStats(BookData bookData, int recordCount, int totalRecordCount, List<RecordCost> recordCosts, BudgetShowType budgetShowType) {
        // Each of these checks throws at once when given null. The two counts are primitives and
        // are not checked.
        Intrinsics.checkNotNullParameter(bookData, "bookData");
        Intrinsics.checkNotNullParameter(recordCosts, "recordCosts");
        Intrinsics.checkNotNullParameter(budgetShowType, "budgetShowType");
        this.bookData = bookData;
        this.recordCount = recordCount;
        this.totalRecordCount = totalRecordCount;
        this.recordCosts = recordCosts;
        this.budgetShowType = budgetShowType;
    }

    public final BudgetShowType getBudgetShowType() {
        return this.budgetShowType;
    }

    public final BookData getBookData() {
        return bookData;
    }

    public final int getRecordCount() {
        return this.recordCount;
    }

    public final int getTotalRecordCount() {
        return this.totalRecordCount;
    }

    /**
     * Returns the first cost of type 1 in list order, or null if there is none.
     */
    public final RecordCost findFirstPaidCost() {
        return recordCosts.stream().filter(recordCost -> recordCost.getCostType() == 1).findFirst().orElse(null);
    }

    public final RecordCost findFirstUnpaidCost() {
        return recordCosts.stream().filter(recordCost -> recordCost.getCostType() == 0).findFirst().orElse(null);
    }

    /**
     * True only when every cost shares one currency code and there is at least one type 1 and one
     * type 0 cost. For example, (USD,1),(USD,0) gives true, and (USD,1),(EUR,0) gives false
     * because two codes are found. (USD,1) alone gives false because no type 0 cost exists, and an
     * empty list finds zero codes and gives false.
     */
    public final boolean isSingleCostKind() {
        List<RecordCost> list = recordCosts;
        // add returns false on a repeat, so the filter keeps only the first cost for each currency
        // code. A null code counts as one code.
        HashSet<Object> visited = new HashSet<>();
        List<RecordCost> distinctList = list.stream().filter(p -> {
            String currencyCode = p.getCurrencyCode();
            return visited.add(currencyCode);
        }).collect(Collectors.toList());
        return distinctList.size() == 1 && this.findFirstPaidCost() != null && this.findFirstUnpaidCost() != null;
    }

    public final long getPaidTotal() {
        // Converts each type 1 cost into the book's currency and adds them; no such costs gives 0.
        return getPaidRecords().stream().mapToLong(recordCost -> recordCost.convertTo(this.getBookData().getCurrencyCode())).sum();
    }

    public final long getUnpaidTotal() {
        return getUnpaidRecords().stream().mapToLong(recordCost -> recordCost.convertTo(this.getBookData().getCurrencyCode())).sum();
    }

    /**
     * Builds a new list on every call, keeping the original order.
     */
    public final List<RecordCost> getPaidRecords() {
        return recordCosts.stream().filter(recordCost -> recordCost.getCostType() == 1).collect(Collectors.toList());
    }

    public final List<RecordCost> getUnpaidRecords() {
        return recordCosts.stream().filter(recordCost -> recordCost.getCostType() == 0).collect(Collectors.toList());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookWithStats)) {
            return false;
        } else {
            BookWithStats otherBookWithStats = (BookWithStats)other;
            // Compares the fields in declaration order and returns false at the first difference.
            // budgetShowType is compared with ==.
            if (!Intrinsics.areEqual(this.bookData, otherBookWithStats.bookData)) {
                return false;
            } else if (this.recordCount != otherBookWithStats.recordCount) {
                return false;
            } else if (this.totalRecordCount != otherBookWithStats.totalRecordCount) {
                return false;
            } else if (!Intrinsics.areEqual(this.recordCosts, otherBookWithStats.recordCosts)) {
                return false;
            } else {
                return this.budgetShowType == otherBookWithStats.budgetShowType;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the same five fields as equals with a multiplier of 31, so objects that are equal
        // also hash alike.
        int result = this.bookData.hashCode();
        result = result * 31 + Integer.hashCode(this.recordCount);
        result = result * 31 + Integer.hashCode(this.totalRecordCount);
        result = result * 31 + this.recordCosts.hashCode();
        result = result * 31 + this.budgetShowType.hashCode();
        return result;
    }

    public String toString() {
        return "BookItemData(bookData=" + this.bookData + ", recordCount=" + this.recordCount + ", totalRecordCount=" + this.totalRecordCount + ", recordCosts=" + this.recordCosts + ", budgetShowType=" + this.budgetShowType + ")";
    }
}
