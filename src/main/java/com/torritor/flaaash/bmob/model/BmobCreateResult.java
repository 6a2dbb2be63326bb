/*
 * Holds the creation timestamp string and object id returned for a created record. Equality and
 * the hash code both depend on these two fields.
 */
package com.torritor.flaaash.bmob.model;

import kotlin.jvm.internal.Intrinsics;

public final class BmobCreateResult {
    public static final int $stable = 0;
    private String createdAt;
    private String objectId;

    /**
     * Both values are set only here; the class has no setters.
     */
    public BmobCreateResult(String createdAt, String objectId) {
        this.createdAt = createdAt;
        this.objectId = objectId;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BmobCreateResult)) {
            return false;
        }
        BmobCreateResult result = (BmobCreateResult) o;
        if (!Intrinsics.areEqual(createdAt, result.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(objectId, result.objectId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields directly. A createdAt hashing to 1 and an objectId hashing
        // to 4 give 1 * 31 + 4 = 35.
        return createdAt.hashCode() * 31 + objectId.hashCode();
    }

    @Override
    public String toString() {
        return "BmobCreateResult(createdAt=" + createdAt + ", objectId=" + objectId + ")";
    }
}
