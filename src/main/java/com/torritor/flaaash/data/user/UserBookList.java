/*
 * Holds one user's book list record as read from JSON through Moshi: the list's remote object id,
 * owner, the book it belongs to, a year and optional cost entries. Only bookId is required; the
 * constructors and copy reject a null bookId, while every other field may be null. The record is
 * immutable, so a change goes through copy, and copy$default fills each field whose mask bit is
 * set from the existing instance. Two projections feed other layers: a BookListDataKey built from
 * bookId and year, and a BmobBookListData that is built only when bookListId is present.
 */
package com.torritor.flaaash.data.user;

import com.torritor.flaaash.db.model.BmobBookListData;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;

public final class UserBookList {
    public static final int $stable = 8;

    /**
     * Moshi reads the JSON key objectId into this field, and the other annotated fields map their
     * keys the same way, while costList, year and costNum are read under their own names.
     */
    @Json(name = "objectId")
    private final String bookListId;
    @Json(name = "UID")
    private final String uid;
    @Json(name = "userName")
    private final String userName;
    @Json(name = "bookID")
    private final String bookId;
    @Json(name = "bookName")
    private final String bookName;
    private final List<UserCostData> costList;
    private final String year;
    private final Integer costNum;

    /**
     * Bit i of mask picks the existing value over the argument for the i-th field, from bit 0 for
     * bookListId to bit 7 for costNum; for example mask 96 (32 + 64) keeps this record's costList
     * and year and takes the other six from the arguments. marker is never read.
     */
    public static /* synthetic */ UserBookList copy$default(UserBookList userBookList, String bookListId, String uid, String userName, String bookId, String bookName, List costList, String year, Integer costNum, int mask, Object marker) {
        return userBookList.copy((mask & 1) != 0 ? userBookList.bookListId : bookListId,
                (mask & 2) != 0 ? userBookList.uid : uid,
                (mask & 4) != 0 ? userBookList.userName : userName,
                (mask & 8) != 0 ? userBookList.bookId : bookId,
                (mask & 16) != 0 ? userBookList.bookName : bookName,
                (mask & 32) != 0 ? userBookList.costList : costList,
                (mask & 64) != 0 ? userBookList.year : year,
                (mask & 128) != 0 ? userBookList.costNum : costNum);
    }

    /**
     * Builds a new record and leaves this one unchanged; the list reference is handed on as is, so
     * both records share the same list object.
     */
    public final UserBookList copy(String bookListId, String uid, String userName, String bookId, String bookName, List<UserCostData> list, String year, Integer costNum) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        return new UserBookList(bookListId, uid, userName, bookId, bookName, list, year, costNum);
    }

    public final String getBookId() {
        return bookId;
    }

    public final String getBookListId() {
        return bookListId;
    }

    public final List<UserCostData> getCostList() {
        return costList;
    }

    /**
     * bookId is the only field checked for null, and a null bookId throws before any field is
     * assigned.
     */
    public UserBookList(String bookListId, String uid, String userName, String bookId, String bookName, List<UserCostData> costList, String year, Integer costNum) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookListId = bookListId;
        this.uid = uid;
        this.userName = userName;
        this.bookId = bookId;
        this.bookName = bookName;
        this.costList = costList;
        this.year = year;
        this.costNum = costNum;
    }

    /**
     * The defaults constructor that the generated adapter looks up: bit 5 of mask marks an absent
     * cost list, which stays null, as on the reflective path.
     */
    public UserBookList(String bookListId, String uid, String userName, String bookId, String bookName, List<UserCostData> costList, String year, Integer costNum, int mask, DefaultConstructorMarker marker) {
        this(bookListId, uid, userName, bookId, bookName, (mask & 32) != 0 ? null : costList, year, costNum);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserBookList)) {
            return false;
        }
        UserBookList userBookList = (UserBookList) obj;
        if (!Intrinsics.areEqual(this.bookListId, userBookList.bookListId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, userBookList.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, userBookList.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookId, userBookList.bookId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, userBookList.bookName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costList, userBookList.costList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, userBookList.year)) {
            return false;
        }
        return Intrinsics.areEqual(this.costNum, userBookList.costNum);
    }

    /**
     * The key carries only bookId and year, not the remote id or the owner.
     */
    public final BookListDataKey getBookListDataKey() {
        return new BookListDataKey(this.bookId, this.year);
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getBookName() {
        return this.bookName;
    }

    public final Integer getCostNum() {
        return this.costNum;
    }

    public final String getYear() {
        return this.year;
    }

    @Override
    public int hashCode() {
        String bookListId = this.bookListId;
        int result = (bookListId == null ? 0 : bookListId.hashCode()) * 31;
        String uid = this.uid;
        result = (result + (uid == null ? 0 : uid.hashCode())) * 31;
        String userName = this.userName;
        result = (((result + (userName == null ? 0 : userName.hashCode())) * 31) + this.bookId.hashCode()) * 31;
        String bookName = this.bookName;
        result = (result + (bookName == null ? 0 : bookName.hashCode())) * 31;
        List<UserCostData> costList = this.costList;
        result = (result + (costList == null ? 0 : costList.hashCode())) * 31;
        String year = this.year;
        result = (result + (year == null ? 0 : year.hashCode())) * 31;
        Integer costNum = this.costNum;
        return result + (costNum == null ? 0 : costNum.hashCode());
    }

    /**
     * Returns null instead of a data object while bookListId is null, so callers must handle that
     * case; synced is passed through unchanged.
     */
    public final BmobBookListData toBmobBookListData(boolean synced) {
        if (this.bookListId == null) {
            return null;
        }
        return new BmobBookListData(this.bookListId, this.bookId, this.year, synced);
    }

    @Override
    public String toString() {
        return "UserBookList(bookListId=" + this.bookListId + ", uid=" + this.uid + ", userName=" + this.userName + ", bookId=" + this.bookId + ", bookName=" + this.bookName + ", costList=" + this.costList + ", year=" + this.year + ", costNum=" + this.costNum + ')';
    }
}
