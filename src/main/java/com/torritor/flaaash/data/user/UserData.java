/*
 * A Moshi-mapped user account record that holds credentials, two book lists, a data version and
 * three counters, with helpers that build changed copies. Four fields are mapped to the JSON keys
 * objectId, username, password and mima; the rest use their own names. copy$default builds a copy
 * from a bitmask in which each set bit keeps the current field and each clear bit takes the passed
 * value, and stripPersonalData and withCredentials are both built on it. equals and hashCode take
 * in every field, and the book lists are compared with List equality.
 */
package com.torritor.flaaash.data.user;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;

public final class UserData {
    public static final int $stable = 8;

    @Json(name = "objectId")
    private final String userID;
    @Json(name = "username")
    private final String userName;
    @Json(name = "password")
    private final String password;
    @Json(name = "mima")
    private final String mima;
    private final String androidVersion;
    private final List<UserBookData> bookArr;
    private final String newBookForm;
    private final List<BaseUserBookData> newBookArr;
    private final String dataVersion;
    private final int maxCostNum;
    private final int totalCostNum;
    private final int totalBookNum;

    /**
     * Bit values follow constructor order (1 userID, 2 userName, 4 password, 8 mima, up to 2048
     * totalBookNum); a set bit copies the field from userData and ignores the argument, while a
     * clear bit uses the argument even when it is null. marker is not read.
     */
    public static /* synthetic */ UserData copy$default(UserData userData, String userID, String userName, String password, String mima, String androidVersion, List bookArr, String newBookForm, List newBookArr, String dataVersion, int maxCostNum, int totalCostNum, int totalBookNum, int mask, Object marker) {
        return userData.copy((mask & 1) != 0 ? userData.userID : userID,
                (mask & 2) != 0 ? userData.userName : userName,
                (mask & 4) != 0 ? userData.password : password,
                (mask & 8) != 0 ? userData.mima : mima,
                (mask & 16) != 0 ? userData.androidVersion : androidVersion,
                (mask & 32) != 0 ? userData.bookArr : bookArr,
                (mask & 64) != 0 ? userData.newBookForm : newBookForm,
                (mask & 128) != 0 ? userData.newBookArr : newBookArr,
                (mask & 256) != 0 ? userData.dataVersion : dataVersion,
                (mask & 512) != 0 ? userData.maxCostNum : maxCostNum,
                (mask & 1024) != 0 ? userData.totalCostNum : totalCostNum,
                (mask & 2048) != 0 ? userData.totalBookNum : totalBookNum);
    }

    /**
     * Every argument is used exactly as given and none falls back to a current value, so partial
     * changes must go through copy$default.
     */
    public final UserData copy(String userID, String userName, String password, String mima, String androidVersion, List<UserBookData> bookArr, String newBookForm, List<BaseUserBookData> newBookArr, String dataVersion, int maxCostNum, int totalCostNum, int totalBookNum) {
        return new UserData(userID, userName, password, mima, androidVersion, bookArr, newBookForm, newBookArr, dataVersion, maxCostNum, totalCostNum, totalBookNum);
    }

    /**
     * Returns the stored list reference itself, so if that list is mutable, changes made through
     * it are seen by this object and by its equals and hashCode.
     */
    public final List<UserBookData> getBookArr() {
        return bookArr;
    }

    public final String getDataVersion() {
        return dataVersion;
    }

    public final List<BaseUserBookData> getNewBookArr() {
        return newBookArr;
    }

    public final String getNewBookForm() {
        return newBookForm;
    }

    public final String getUserID() {
        return userID;
    }

    public final String getUserName() {
        return userName;
    }

    /**
     * No null checks are made here, so every reference field may be null, unlike the fields
     * checked in UserCostData's constructor.
     */
    public UserData(String userID, String userName, String password, String mima, String androidVersion, List<UserBookData> bookArr, String newBookForm, List<BaseUserBookData> newBookArr, String dataVersion, int maxCostNum, int totalCostNum, int totalBookNum) {
        this.userID = userID;
        this.userName = userName;
        this.password = password;
        this.mima = mima;
        this.androidVersion = androidVersion;
        this.bookArr = bookArr;
        this.newBookForm = newBookForm;
        this.newBookArr = newBookArr;
        this.dataVersion = dataVersion;
        this.maxCostNum = maxCostNum;
        this.totalCostNum = totalCostNum;
        this.totalBookNum = totalBookNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserData)) {
            return false;
        }
        UserData userData = (UserData) obj;
        if (!Intrinsics.areEqual(this.userID, userData.userID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, userData.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, userData.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mima, userData.mima)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.androidVersion, userData.androidVersion)) {
            return false;
        }
        // bookArr and newBookArr are compared with List.equals, so element order and each
        // element's own equals decide the result.
        if (!Intrinsics.areEqual(this.bookArr, userData.bookArr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newBookForm, userData.newBookForm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newBookArr, userData.newBookArr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataVersion, userData.dataVersion)) {
            return false;
        }
        if (this.maxCostNum != userData.maxCostNum) {
            return false;
        }
        if (this.totalCostNum != userData.totalCostNum) {
            return false;
        }
        return this.totalBookNum == userData.totalBookNum;
    }

    @Override
    public int hashCode() {
        // Each nullable field adds 0 when null, so a null field and a field whose hash is 0 mix in
        // the same way.
        int hashCode = (this.userID == null ? 0 : this.userID.hashCode()) * 31;
        hashCode = (hashCode + (this.userName == null ? 0 : this.userName.hashCode())) * 31;
        hashCode = (hashCode + (this.password == null ? 0 : this.password.hashCode())) * 31;
        hashCode = (hashCode + (this.mima == null ? 0 : this.mima.hashCode())) * 31;
        hashCode = (hashCode + (this.androidVersion == null ? 0 : this.androidVersion.hashCode())) * 31;
        hashCode = (hashCode + (this.bookArr == null ? 0 : this.bookArr.hashCode())) * 31;
        hashCode = (hashCode + (this.newBookForm == null ? 0 : this.newBookForm.hashCode())) * 31;
        hashCode = (hashCode + (this.newBookArr == null ? 0 : this.newBookArr.hashCode())) * 31;
        hashCode = (((((hashCode + (this.dataVersion != null ? this.dataVersion.hashCode() : 0)) * 31) + Integer.hashCode(this.maxCostNum)) * 31) + Integer.hashCode(this.totalCostNum)) * 31;
        return hashCode + Integer.hashCode(this.totalBookNum);
    }

    /**
     * Mask 4048 sets bits 16, 64, 128, 256, 512, 1024 and 2048, so androidVersion, newBookForm,
     * newBookArr, dataVersion and the three counters are kept. The clear bits 1, 2, 4, 8 and 32
     * replace userID, userName, password, mima and bookArr with null.
     */
    public final UserData stripPersonalData() {
        return copy$default(this, null, null, null, null, null, null, null, null, null, 0, 0, 0, 4048, null);
    }

    /**
     * Mask 4080 sets every bit from 16 up, which keeps androidVersion through totalBookNum; bits
     * 1, 2, 4 and 8 are clear, so userID becomes null, userName and password take the arguments,
     * and mima gets the same password string.
     */
    public final UserData withCredentials(String userName, String password) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        return copy$default(this, null, userName, password, password, null, null, null, null, null, 0, 0, 0, 4080, null);
    }

    @Override
    public String toString() {
        return "UserData(userID=" + this.userID + ", userName=" + this.userName + ", password=" + this.password + ", mima=" + this.mima + ", androidVersion=" + this.androidVersion + ", bookArr=" + this.bookArr + ", newBookForm=" + this.newBookForm + ", newBookArr=" + this.newBookArr + ", dataVersion=" + this.dataVersion + ", maxCostNum=" + this.maxCostNum + ", totalCostNum=" + this.totalCostNum + ", totalBookNum=" + this.totalBookNum + ')';
    }
}
