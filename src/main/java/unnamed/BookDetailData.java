/*
 * Immutable value holder that bundles a BookData with its RecordCost and RecordData lists, a
 * BudgetShowType and a list of FoldedState entries. The constructor rejects a null for any of the
 * five arguments through Intrinsics.checkNotNullParameter, which throws before any field is set.
 * It then stores each reference as given, so the lists are shared with the caller, not copied.
 * equals, hashCode and toString all cover the same five fields, so instances built from equal
 * parts compare equal and hash alike.
 */
package unnamed;

import com.torritor.flaaash.db.model.BookData;
import com.torritor.flaaash.db.model.RecordCost;
import com.torritor.flaaash.db.model.RecordData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailData {
    private final BookData book;
    private final List<RecordCost> costs;
    private final List<RecordData> records;
    private final BudgetShowType budgetShowType;
    private final List<FoldedState> foldedStates;

    public BookDetailData(BookData book, List<RecordCost> costs, List<RecordData> records, BudgetShowType budgetShowType, List<FoldedState> foldedStates) {
        Intrinsics.checkNotNullParameter(book, "book");
        Intrinsics.checkNotNullParameter(costs, "costs");
        Intrinsics.checkNotNullParameter(records, "records");
        Intrinsics.checkNotNullParameter(budgetShowType, "budgetShowType");
        Intrinsics.checkNotNullParameter(foldedStates, "foldedStates");
        this.book = book;
        this.costs = costs;
        this.records = records;
        this.budgetShowType = budgetShowType;
        this.foldedStates = foldedStates;
    }

    public final BookData getBook() {
        return this.book;
    }

    public final List<RecordCost> getCosts() {
        return this.costs;
    }

    public final List<RecordData> getRecords() {
        return this.records;
    }

    public final BudgetShowType getBudgetShowType() {
        return this.budgetShowType;
    }

    public final List<FoldedState> getFoldedStates() {
        return this.foldedStates;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookDetailData)) {
            return false;
        } else {
            BookDetailData that = (BookDetailData)other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // Intrinsics.areEqual is null-safe, though the constructor already keeps every field
            // non-null.
            if (!Intrinsics.areEqual(this.book, that.book)) {
                return false;
            } else if (!Intrinsics.areEqual(this.costs, that.costs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.records, that.records)) {
                return false;
            } else if (this.budgetShowType != that.budgetShowType) {
                return false;
            } else {
                return Intrinsics.areEqual(this.foldedStates, that.foldedStates);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the five hashes with multiplier 31: if every hash were 1 the steps give 32, 993,
        // 30784 and finally 954305, and larger values wrap silently on int overflow.
        return (((this.book.hashCode() * 31 + this.costs.hashCode()) * 31 + this.records.hashCode()) * 31 + this.budgetShowType.hashCode()) * 31 + this.foldedStates.hashCode();
    }

    @Override
    public String toString() {
        return "BookDetailData(book=" + this.book + ", costs=" + this.costs + ", records=" + this.records + ", budgetShowType=" + this.budgetShowType + ", foldedStates=" + this.foldedStates + ")";
    }
}
