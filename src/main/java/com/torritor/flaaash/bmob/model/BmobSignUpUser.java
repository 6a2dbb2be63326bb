/*
 * Holds the reply to a sign-up request: the new object id, the session token and the creation
 * time, plus a numeric code and an error text. Only code, objectId and sessionToken have getters;
 * createdAt and error are read only by equals, hashCode and toString. Equality and hashing cover
 * all five fields.
 */
package com.torritor.flaaash.bmob.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 注册返回的用户对象
 */
public final class BmobSignUpUser {

    public static final int $stable = 0;

    private String objectId;
    private String sessionToken;
    private String createdAt;
    /**
     * This is an Integer rather than an int, so a reply without a code reads as null instead of 0.
     */
    private Integer code;
    private String error;

    public final Integer getCode() {
        return this.code;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    public final String getSessionToken() {
        return this.sessionToken;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BmobSignUpUser)) {
            return false;
        } else {
            final BmobSignUpUser it = (BmobSignUpUser) o;
            if (!Intrinsics.areEqual(this.objectId, it.objectId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionToken, it.sessionToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, it.createdAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.code, it.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.error, it.error)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the five fields with the multiply-by-31 step, counting a null code or error as
        // 0, so the hash stays consistent with the five-field equals.
        int result = this.objectId.hashCode();
        result = result * 31 + this.sessionToken.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + ((this.code == null) ? 0 : this.code.hashCode());
        result = result * 31 + ((this.error == null) ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BmobSignUpUser(" +
                "objectId=" + this.objectId +
                ", sessionToken=" + this.sessionToken +
                ", createdAt=" + this.createdAt +
                ", code=" + this.code +
                ", error=" + this.error +
                ")";
    }
}
