/*
 * Wraps a single non-null currency code as a value whose equality and hash are exactly those of
 * the code string.
 */
package com.torritor.flaaash.db.model;

import kotlin.jvm.internal.Intrinsics;

public final class UsedCurrency {
    private final String currencyCode;

    public UsedCurrency(String currencyCode) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        this.currencyCode = currencyCode;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsedCurrency)) {
            return false;
        }
        return Intrinsics.areEqual(this.currencyCode, ((UsedCurrency) obj).currencyCode);
    }

    public int hashCode() {
        // Returning the string's own hash means a set of these behaves like a set of codes, though
        // a UsedCurrency never equals a plain String.
        return this.currencyCode.hashCode();
    }

    public String toString() {
        return "UsedCurrency(currencyCode=" + this.currencyCode + ')';
    }
}
