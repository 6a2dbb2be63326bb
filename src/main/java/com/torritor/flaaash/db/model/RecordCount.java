/*
 * Carries two counts, count and totalCount, as an immutable pair that is compared and hashed on
 * both values.
 */
package com.torritor.flaaash.db.model;

public final class RecordCount {
    private final int count;
    private final int totalCount;

    /**
     * Nothing ties the two values together, so count may exceed totalCount, and either may be zero
     * or negative.
     */
    public RecordCount(int count, int totalCount) {
        this.count = count;
        this.totalCount = totalCount;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordCount)) {
            return false;
        }
        RecordCount recordCount = (RecordCount) obj;
        return this.count == recordCount.count && this.totalCount == recordCount.totalCount;
    }

    public int hashCode() {
        return (Integer.hashCode(this.count) * 31) + Integer.hashCode(this.totalCount);
    }

    public String toString() {
        return "RecordCount(count=" + this.count + ", totalCount=" + this.totalCount + ')';
    }
}
