/*
 * Holds one book-list entry as an immutable value made of a list id, a book id, an optional year
 * and a synced flag. New instances come from the constructor or from copy, and copy$default feeds
 * copy after filling each field whose bit is set from the source entry. toBookListDataKey keeps
 * only the book id and year. toUserBookList places the list id, book id and year into a
 * UserBookList and passes null for every other slot. Equality and hashing cover all four fields,
 * so two entries that differ only in synced are unequal.
 */
package com.torritor.flaaash.db.model;

import com.torritor.flaaash.data.user.BookListDataKey;
import com.torritor.flaaash.data.user.UserBookList;

import kotlin.jvm.internal.Intrinsics;

public final class BmobBookListData {

    private final boolean synced;
    private final String bookListId;
    private final String bookId;
    /**
     * year is the only field allowed to be null, since the constructor and copy check bookListId
     * and bookId but not year.
     */
    private final String year;

    public BmobBookListData(String bookListId, String bookId, String year, boolean synced) {
        Intrinsics.checkNotNullParameter(bookListId, "bookListId");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookListId = bookListId;
        this.bookId = bookId;
        this.year = year;
        this.synced = synced;
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static /* synthetic */ BmobBookListData copy$default(BmobBookListData data, String bookListId, String bookId, String year, boolean synced, int mask, Object handler) {
        // Example: mask 6 sets bits 2 and 4, so bookId and year come from data while bookListId
        // and synced come from the arguments; handler is never read.
        if ((mask & 1) != 0) {
            bookListId = data.bookListId;
        }
        if ((mask & 2) != 0) {
            bookId = data.bookId;
        }
        if ((mask & 4) != 0) {
            year = data.year;
        }
        if ((mask & 8) != 0) {
            synced = data.synced;
        }
        // The merged values still pass through copy, so a null bookListId or bookId passed with
        // its bit clear is rejected there.
        return data.copy(bookListId, bookId, year, synced);
    }

    public final BmobBookListData copy(String bookListId, String bookId, String year, boolean synced) {
        Intrinsics.checkNotNullParameter(bookListId, "bookListId");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        return new BmobBookListData(bookListId, bookId, year, synced);
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final String getBookListId() {
        return this.bookListId;
    }

    public final String getYear() {
        return this.year;
    }

    public final boolean isSynced() {
        return this.synced;
    }

    /**
     * Entries from different lists with the same book and year give equal keys, because bookListId
     * and synced are dropped.
     */
    public final BookListDataKey toBookListDataKey() {
        return new BookListDataKey(this.bookId, this.year);
    }

    public final UserBookList toUserBookList() {
        return new UserBookList(this.bookListId, null, null, this.bookId, null, null, this.year, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BmobBookListData)) {
            return false;
        }
        BmobBookListData bmobBookListData = (BmobBookListData) obj;
        return Intrinsics.areEqual(this.bookListId, bmobBookListData.bookListId) && Intrinsics.areEqual(this.bookId, bmobBookListData.bookId) && Intrinsics.areEqual(this.year, bmobBookListData.year) && this.synced == bmobBookListData.synced;
    }

    public int hashCode() {
        int yearHash;
        // Fields are folded with the multiplier 31 in the order bookListId, bookId, year, synced.
        // A null year adds 0, so with year null and synced true the result is
        // ((h(bookListId)*31+h(bookId))*31+0)*31+1.
        int result = ((this.bookListId.hashCode() * 31) + this.bookId.hashCode()) * 31;
        String year = this.year;
        if (year == null) {
            yearHash = 0;
        } else {
            yearHash = year.hashCode();
        }
        int combined = (result + yearHash) * 31;
        boolean synced = this.synced;
        int syncedHash = synced ? 1 : 0;
        return combined + syncedHash;
    }

    public String toString() {
        return "BmobBookListData(bookListId=" + this.bookListId + ", bookId=" + this.bookId + ", year=" + this.year + ", synced=" + this.synced + ')';
    }
}
