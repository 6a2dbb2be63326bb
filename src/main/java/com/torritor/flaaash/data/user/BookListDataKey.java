/*
 * A composite key made of a required book ID and an optional year, with value equality and hashing
 * so that map lookups match on both parts. A null year is an ordinary key value and matches only
 * another null year.
 */
package com.torritor.flaaash.data.user;

import kotlin.jvm.internal.Intrinsics;

public final class BookListDataKey {
    public static final int $stable = 0;
    private final String bookId;
    private final String year;

    public BookListDataKey(String bookId, String year) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
        this.year = year;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final String getYear() {
        return this.year;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookListDataKey)) {
            return false;
        }
        BookListDataKey bookListDataKey = (BookListDataKey) other;
        if (!Intrinsics.areEqual(this.bookId, bookListDataKey.bookId)) {
            return false;
        }
        return Intrinsics.areEqual(this.year, bookListDataKey.year);
    }

    /**
     * A null year adds 0. For example, a key with bookId "a" and no year hashes to 97 * 31 = 3007.
     */
    public int hashCode() {
        int result = this.bookId.hashCode() * 31;
        String year = this.year;
        return result + (year == null ? 0 : year.hashCode());
    }

    public String toString() {
        return "BookListDataKey(bookId=" + this.bookId + ", year=" + this.year + ')';
    }
}
