/*
 * Carries a server time as a numeric timestamp plus a text datetime, with value equality, hashing
 * and a readable toString over both fields.
 */
package com.torritor.flaaash.bmob.model;

import kotlin.jvm.internal.Intrinsics;

public final class BmobServerTime {

    public static final int $stable = 0;

    private long timestamp;
    private String datetime;

    public BmobServerTime(long timestamp, String datetime) {
        this.timestamp = timestamp;
        this.datetime = datetime;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getDatetime() {
        return this.datetime;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BmobServerTime)) {
            return false;
        } else {
            final BmobServerTime it = (BmobServerTime) o;
            if (this.timestamp != it.timestamp) {
                return false;
            } else if (!Intrinsics.areEqual(this.datetime, it.datetime)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from the timestamp's hash and folds in the datetime's hash with the
        // multiply-by-31 step, so the hash uses the same two fields that equals compares.
        int result = Long.hashCode(this.timestamp);
        result = result * 31 + this.datetime.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BmobServerTime(timestamp=" + this.timestamp + ", datetime=" + this.datetime + ")";
    }
}
