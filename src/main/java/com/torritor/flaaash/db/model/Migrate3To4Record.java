/*
 * Immutable row of a record id, a cost value, an option name and an option type, compared and
 * hashed as a value over all four fields. Only optionName is null-checked, so the three numeric
 * fields accept any value, including zero and negatives.
 */
package com.torritor.flaaash.db.model;

import kotlin.jvm.internal.Intrinsics;

public final class Migrate3To4Record {
    /**
     * costValue is a long, so hashCode uses Long.hashCode, which folds its high and low 32 bits
     * together; values that differ only above bit 31 can still hash alike.
     */
    private final long costValue;
    private final int optionType;
    private final String optionName;
    private final int recordId;

    public Migrate3To4Record(int recordId, long costValue, String optionName, int optionType) {
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        this.recordId = recordId;
        this.costValue = costValue;
        this.optionName = optionName;
        this.optionType = optionType;
    }

    public final long getCostValue() {
        return this.costValue;
    }

    public final String getOptionName() {
        return this.optionName;
    }

    public final int getOptionType() {
        return this.optionType;
    }

    public final int getRecordId() {
        return this.recordId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Migrate3To4Record)) {
            return false;
        }
        Migrate3To4Record record = (Migrate3To4Record) obj;
        return this.recordId == record.recordId && this.costValue == record.costValue && Intrinsics.areEqual(this.optionName, record.optionName) && this.optionType == record.optionType;
    }

    public int hashCode() {
        // Fields are combined in the order recordId, costValue, optionName, optionType. Reordering
        // them changes every hash but not equality.
        return (((((Integer.hashCode(this.recordId) * 31) + Long.hashCode(this.costValue)) * 31) + this.optionName.hashCode()) * 31) + Integer.hashCode(this.optionType);
    }

    public String toString() {
        return "Migrate3To4Record(recordId=" + this.recordId + ", costValue=" + this.costValue + ", optionName=" + this.optionName + ", optionType=" + this.optionType + ')';
    }
}
