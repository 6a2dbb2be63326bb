/*
 * A feature-flag record with a name, channel code, version code, open state, extra text and a
 * signature list, plus object id and timestamps. It implements BmobObject. Equality, hashing and
 * toString cover all nine values in the same order. The object id and both timestamps are read
 * through their overridable getters rather than from the fields.
 */
package com.torritor.flaaash.bmob.model;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BmobFeatureFlag implements BmobObject {
    public static final int $stable = 8;
    private String channelCode;
    private String createdAt;
    private String extra;
    private boolean isOpen;
    private String name;
    private String objectId;
    private List<String> signature;
    private String updatedAt;
    private String versionCode;

    /**
     * Takes every value in one call, and none can be changed afterwards. The order of the
     * arguments differs from the order of the field declarations.
     */
    public BmobFeatureFlag(String name, String channelCode, String versionCode, boolean isOpen, String extra, List<String> signature, String objectId, String createdAt, String updatedAt) {
        this.name = name;
        this.channelCode = channelCode;
        this.versionCode = versionCode;
        this.isOpen = isOpen;
        this.extra = extra;
        this.signature = signature;
        this.objectId = objectId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final String getName() {
        return this.name;
    }

    public final String getChannelCode() {
        return this.channelCode;
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final List<String> getSignature() {
        return this.signature;
    }

    /**
     * Returns the flag's open state, which equals and hashCode both include.
     */
    public final boolean isOpen() {
        return this.isOpen;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BmobFeatureFlag)) {
            return false;
        }
        BmobFeatureFlag flag = (BmobFeatureFlag) o;
        if (!Intrinsics.areEqual(name, flag.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelCode, flag.channelCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(versionCode, flag.versionCode)) {
            return false;
        }
        if (isOpen != flag.isOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(extra, flag.extra)) {
            return false;
        }
        if (!Intrinsics.areEqual(signature, flag.signature)) {
            return false;
        }
        // These three comparisons call the getters, so a subclass override would change equality.
        if (!Intrinsics.areEqual(getObjectId(), flag.getObjectId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCreatedAt(), flag.getCreatedAt())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUpdatedAt(), flag.getUpdatedAt())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every string field and the signature list may be null; a null field contributes 0 when
        // hashing.
        int result = ((Objects.hashCode(name) * 31 + Objects.hashCode(channelCode)) * 31 + Objects.hashCode(versionCode)) * 31;
        // Maps true to 1 and false to 0. The conditional on the next line therefore always adds
        // exactly this value.
        int isOpen = this.isOpen ? 1 : 0;
        // Each step multiplies by 31 before adding the next hash. With all strings and the list
        // null and isOpen true, result is 0, so the sum is 1 and the final hash is 31 to the fifth
        // power, 28629151.
        return (((((result + (isOpen != 0 ? 1 : isOpen)) * 31 + Objects.hashCode(extra)) * 31 + Objects.hashCode(signature)) * 31
                + Objects.hashCode(getObjectId())) * 31 + Objects.hashCode(getCreatedAt())) * 31 + Objects.hashCode(getUpdatedAt());
    }

    @Override
    public String toString() {
        return "BmobFeatureFlag(name=" + name + ", channelCode=" + channelCode + ", versionCode=" + versionCode
                + ", isOpen=" + isOpen + ", extra=" + extra + ", signature=" + signature + ", objectId=" + getObjectId()
                + ", createdAt=" + getCreatedAt() + ", updatedAt=" + getUpdatedAt() + ")";
    }
}
