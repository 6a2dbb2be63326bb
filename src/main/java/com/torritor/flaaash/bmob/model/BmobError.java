/*
 * Holds an error's numeric code with two optional strings, message and error. Equality checks the
 * code first, then compares the strings with Intrinsics.areEqual.
 */
package com.torritor.flaaash.bmob.model;

import kotlin.jvm.internal.Intrinsics;

public final class BmobError {
    public static final int $stable = 0;
    private int code;
    private String error;
    private String message;

    /**
     * The parameter order is code, message, error, while the fields are declared as code, error,
     * message.
     */
    public BmobError(int code, String message, String error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BmobError)) {
            return false;
        }
        BmobError e = (BmobError) o;
        if (code != e.code) {
            return false;
        }
        if (!Intrinsics.areEqual(message, e.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, e.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings count as 0. With code 1 and both strings null, the hash is (1 * 31 + 0) *
        // 31 + 0 = 961.
        int result = Integer.hashCode(code) * 31;
        String message = this.message;
        int withMessage = (result + (message == null ? 0 : message.hashCode())) * 31;
        String error = this.error;
        return withMessage + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BmobError(code=" + code + ", message=" + message + ", error=" + error + ")";
    }
}
