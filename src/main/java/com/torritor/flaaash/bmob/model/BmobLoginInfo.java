/*
 * An immutable set of login details: user id, user name, password, session token, and a flag
 * telling whether the login came from a sign-up. Equality compares all five values, and the hash
 * code folds them together in that order.
 */
package com.torritor.flaaash.bmob.model;

import kotlin.jvm.internal.Intrinsics;

public final class BmobLoginInfo {
    public static final int $stable = 0;
    private final String password;
    private final String sessionToken;
    private final String userId;
    private final String userName;
    private final boolean isSignUp;

    /**
     * All five fields are final, so an instance never changes after construction.
     */
    public BmobLoginInfo(String userId, String userName, String password, String sessionToken, boolean isSignUp) {
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.sessionToken = sessionToken;
        this.isSignUp = isSignUp;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isSignUp() {
        return this.isSignUp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BmobLoginInfo)) {
            return false;
        }
        BmobLoginInfo info = (BmobLoginInfo) o;
        if (!Intrinsics.areEqual(userId, info.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(userName, info.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, info.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionToken, info.sessionToken)) {
            return false;
        }
        // The sign-up flag is compared last, after all four strings have matched.
        return isSignUp == info.isSignUp;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on all four strings without checking for null. The flag then adds 1 for
        // true and 0 for false. For example, if the four string hashes are all 0 and isSignUp is
        // true, the result is 1.
        int result = (((userId.hashCode() * 31 + userName.hashCode()) * 31 + password.hashCode()) * 31
                + sessionToken.hashCode()) * 31;
        int isSignUp = this.isSignUp ? 1 : 0;
        return result + (isSignUp != 0 ? 1 : isSignUp);
    }

    @Override
    public String toString() {
        return "BmobLoginInfo(userId=" + userId + ", userName=" + userName + ", password=" + password
                + ", sessionToken=" + sessionToken + ", isSignUp=" + isSignUp + ")";
    }
}
