/*
 * Holds the single updatedAt time returned by an update request, with value equality on that one
 * field.
 */
package com.torritor.flaaash.bmob.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 更新接口返回值
 */
public final class BmobUpdateResult {

    public static final int $stable = 0;

    private String updatedAt;

    public BmobUpdateResult(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BmobUpdateResult)) {
            return false;
        } else {
            final BmobUpdateResult it = (BmobUpdateResult) o;
            if (!Intrinsics.areEqual(this.updatedAt, it.updatedAt)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is just the updatedAt string's hash, which matches equals comparing only that
        // field.
        int result = this.updatedAt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BmobUpdateResult(" +
                "updatedAt=" + this.updatedAt +
                ")";
    }
}
