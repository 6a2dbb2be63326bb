/*
 * Holds three non-final text fields, optionText, costText and mark, that are compared and hashed
 * as one value in that order.
 */
package com.torritor.flaaash.db.model;

import kotlin.jvm.internal.Intrinsics;

public final class RecordFts {
    private String costText;
    private String mark;
    private String optionText;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordFts)) {
            return false;
        }
        RecordFts recordFts = (RecordFts) obj;
        return Intrinsics.areEqual(this.optionText, recordFts.optionText) && Intrinsics.areEqual(this.costText, recordFts.costText) && Intrinsics.areEqual(this.mark, recordFts.mark);
    }

    /**
     * The fold order is optionText, costText, mark, matching the order equals checks, so equal
     * instances hash alike.
     */
    public int hashCode() {
        return (((this.optionText.hashCode() * 31) + this.costText.hashCode()) * 31) + this.mark.hashCode();
    }

    public String toString() {
        return "RecordFts(optionText=" + this.optionText + ", costText=" + this.costText + ", mark=" + this.mark + ')';
    }
}
