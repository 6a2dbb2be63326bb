/*
 * Pairs a currency code with a cost type as an immutable key whose equality and hash cover both
 * fields. RecordData.getCostGroup builds one per record, so records sharing currency and type map
 * to equal groups.
 */
package com.torritor.flaaash.db.model;

import kotlin.jvm.internal.Intrinsics;

public final class RecordCostGroup {
    private final String currencyCode;
    private final int costType;

    public RecordCostGroup(String currencyCode, int costType) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        this.currencyCode = currencyCode;
        this.costType = costType;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final int getCostType() {
        return this.costType;
    }
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordCostGroup)) {
            return false;
        }
        RecordCostGroup recordCostGroup = (RecordCostGroup) obj;
        return Intrinsics.areEqual(this.currencyCode, recordCostGroup.currencyCode) && this.costType == recordCostGroup.costType;
    }

    public int hashCode() {
        // Example: a code hash h with costType 1 gives h*31+1, so the same currency with costType
        // 0 hashes exactly one lower.
        return (this.currencyCode.hashCode() * 31) + Integer.hashCode(this.costType);
    }

    public String toString() {
        return "RecordCostGroup(currencyCode=" + this.currencyCode + ", costType=" + this.costType + ')';
    }
}
