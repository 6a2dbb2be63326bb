/*
 * Holds the user record returned after signing in, with the session token, two book lists, a book
 * form, a data version and three counters. It converts that record into the two forms used
 * elsewhere: toLoginInfo pairs it with a password supplied by the caller, since the record carries
 * none, and toUserData copies the profile and book data. The class declares no constructor or
 * setters, so none of its own methods change its fields. equals, hashCode and toString all cover
 * the same thirteen fields.
 */
package com.torritor.flaaash.bmob.model;

import com.torritor.flaaash.data.user.BaseUserBookData;
import com.torritor.flaaash.data.user.UserBookData;
import com.torritor.flaaash.data.user.UserData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 登录后的用户对象
 */
public final class BmobSignInUser implements BmobObject {

    public static final int $stable = 8;

    private String username;
    private String sessionToken;
    private String androidVersion;
    private List<UserBookData> bookArr;
    private String newBookForm;
    private List<BaseUserBookData> newBookArr;
    private String dataVersion;
    private int maxCostNum;
    private int totalCostNum;
    private int totalBookNum;
    private String objectId;
    private String createdAt;
    private String updatedAt;

    /**
     * The password must come from the caller because the record has none, and a null password
     * throws before anything is built. The last argument is always false here.
     */
    public final BmobLoginInfo toLoginInfo(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return new BmobLoginInfo(getObjectId(), this.username, password, this.sessionToken, false);
    }

    /**
     * Passes null for the third and fourth UserData arguments, for which this record holds no
     * value. A null bookArr becomes an empty list, but newBookArr is passed on unchanged, so it
     * may still be null.
     */
    public final UserData toUserData() {
        return new UserData(
                getObjectId(),
                this.username,
                null,
                null,
                this.androidVersion,
                this.bookArr == null ? CollectionsKt.emptyList() : this.bookArr,
                this.newBookForm,
                this.newBookArr,
                this.dataVersion,
                this.maxCostNum,
                this.totalCostNum,
                this.totalBookNum
        );
    }

    /**
     * Compares the fields in declaration order and stops at the first difference. The three int
     * counters are compared with plain != and the rest with null-aware equality.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BmobSignInUser)) {
            return false;
        } else {
            final BmobSignInUser it = (BmobSignInUser) o;
            if (!Intrinsics.areEqual(this.username, it.username)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionToken, it.sessionToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.androidVersion, it.androidVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookArr, it.bookArr)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newBookForm, it.newBookForm)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newBookArr, it.newBookArr)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataVersion, it.dataVersion)) {
                return false;
            } else if (this.maxCostNum != it.maxCostNum) {
                return false;
            } else if (this.totalCostNum != it.totalCostNum) {
                return false;
            } else if (this.totalBookNum != it.totalBookNum) {
                return false;
            } else if (!Intrinsics.areEqual(this.getObjectId(), it.getObjectId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getCreatedAt(), it.getCreatedAt())) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getUpdatedAt(), it.getUpdatedAt());
            }
        }
    }

    @Override
    public int hashCode() {
        // The thirteen fields that equals compares feed the hash in the same order. Each field
        // that is null-checked here counts as 0 when null.
        int result = this.username.hashCode();
        result = result * 31 + this.sessionToken.hashCode();
        result = result * 31 + ((this.androidVersion == null) ? 0 : this.androidVersion.hashCode());
        result = result * 31 + ((this.bookArr == null) ? 0 : this.bookArr.hashCode());
        result = result * 31 + ((this.newBookForm == null) ? 0 : this.newBookForm.hashCode());
        result = result * 31 + ((this.newBookArr == null) ? 0 : this.newBookArr.hashCode());
        result = result * 31 + ((this.dataVersion == null) ? 0 : this.dataVersion.hashCode());
        result = result * 31 + Integer.hashCode(this.maxCostNum);
        result = result * 31 + Integer.hashCode(this.totalCostNum);
        result = result * 31 + Integer.hashCode(this.totalBookNum);
        result = result * 31 + this.getObjectId().hashCode();
        result = result * 31 + this.getCreatedAt().hashCode();
        result = result * 31 + this.getUpdatedAt().hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BmobSignInUser(" +
                "username=" + this.username +
                ", sessionToken=" + this.sessionToken +
                ", androidVersion=" + this.androidVersion +
                ", bookArr=" + this.bookArr +
                ", newBookForm=" + this.newBookForm +
                ", newBookArr=" + this.newBookArr +
                ", dataVersion=" + this.dataVersion +
                ", maxCostNum=" + this.maxCostNum +
                ", totalCostNum=" + this.totalCostNum +
                ", totalBookNum=" + this.totalBookNum +
                ", objectId=" + this.getObjectId() +
                ", createdAt=" + this.getCreatedAt() +
                ", updatedAt=" + this.getUpdatedAt() +
                ")";
    }

    public String getObjectId() {
        return this.objectId;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }
}
