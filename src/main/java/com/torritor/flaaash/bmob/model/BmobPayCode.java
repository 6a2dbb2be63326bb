/*
 * Holds one pay code record with its bound device, its bound account, an invalid flag and server
 * timestamps, and decides from those fields what the current device may do with the code.
 * resolveStatus holds the only real logic: it reads the device id of the running app and compares
 * it with the stored device. Apart from message, the record never changes after it is built, and
 * copy and copy$default return new instances rather than altering fields. The record travels
 * between Android components through its Parcelable methods, so the write order in writeToParcel
 * and the read order in CREATOR must stay identical.
 */
package com.torritor.flaaash.bmob.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BmobPayCode implements BmobObject, Parcelable {

    public static final int $stable = 8;

    private final String code;
    private final String device;
    private final String account;
    /**
     * Nullable, so null is a third state next to true and false; resolveStatus treats null like
     * false, while the parcel form keeps null apart from false.
     */
    private final Boolean isInvalid;
    private final String objectId;
    private final String createdAt;
    private final String updatedAt;
    /** The server's reason for refusing a restored purchase's code (read by BillingViewModel); set only from JSON. */
    private String message;

    public BmobPayCode(
            String code,
            String device,
            String account,
            Boolean isInvalid,
            String objectId,
            String createdAt,
            String updatedAt
    ) {
        this.code = code;
        this.device = device;
        this.account = account;
        this.isInvalid = isInvalid;
        this.objectId = objectId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getCode() {
        return this.code;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getObjectId() {
        return this.objectId;
    }

    /**
     * The checks run in a fixed priority: the invalid flag comes first, then a bound account, then
     * the device. Example: isInvalid null, account "" and device "" give CanActive; the same
     * record with a device id different from this device's gives DeviceBound.
     */
    public final PayCodeStatus resolveStatus(Context context) {
        if (Intrinsics.areEqual(this.isInvalid, true)) {
            return PayCodeStatus.Invalid;
        }

        // An empty account counts the same as a missing one. Only a non-empty account makes the
        // code AccountBound, whatever the device field holds.
        if (this.account == null || this.account.length() == 0) {
            PayCodeStatus result;
            if (this.device != null && this.device.length() != 0) {
                // A match with the running device's id means this device already owns the code, so
                // it may be restored rather than activated.
                if (Intrinsics.areEqual(this.device, DeviceUtils.getDeviceId(context.getApplicationContext()))) {
                    result = PayCodeStatus.CanRestore;
                } else {
                    result = PayCodeStatus.DeviceBound;
                }
            } else {
                result = PayCodeStatus.CanActive;
            }

            return result;
        } else {
            return PayCodeStatus.AccountBound;
        }
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getIsInvalid() {
        return this.isInvalid;
    }

    @Override
    public String toString() {
        return "BmobPayCode("
                + "code=" + this.code
                + ", device=" + this.device
                + ", account=" + this.account
                + ", isInvalid=" + this.isInvalid
                + ", objectId=" + this.getObjectId()
                + ", createdAt=" + this.getCreatedAt()
                + ", updatedAt=" + this.getUpdatedAt()
                + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the seven constructor fields and returns false at the first difference. message is
     * not compared, so two codes that differ only in message are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BmobPayCode)) {
            return false;
        } else {
            final BmobPayCode it = (BmobPayCode) o;
            if (!Intrinsics.areEqual(this.code, it.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.device, it.device)) {
                return false;
            } else if (!Intrinsics.areEqual(this.account, it.account)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isInvalid, it.isInvalid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.getObjectId(), it.getObjectId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getCreatedAt(), it.getCreatedAt())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getUpdatedAt(), it.getUpdatedAt())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same seven fields that equals compares, using the multiply-by-31 step, with 0
        // standing in for a null device, account or isInvalid.
        int result = this.code.hashCode();
        result = result * 31 + ((this.device == null) ? 0 : this.device.hashCode());
        result = result * 31 + ((this.account == null) ? 0 : this.account.hashCode());
        result = result * 31 + ((this.isInvalid == null) ? 0 : this.isInvalid.hashCode());
        result = result * 31 + this.getObjectId().hashCode();
        result = result * 31 + this.getCreatedAt().hashCode();
        result = result * 31 + this.getUpdatedAt().hashCode();
        return result;
    }

    // Each bit set in mask keeps the current value of the matching parameter
    public static BmobPayCode copy$default(
            BmobPayCode payCode,
            String code,
            String device,
            String account,
            Boolean isInvalid,
            String objectId,
            String createdAt,
            String updatedAt,
            int mask,
            Object marker
    ) {
        // Example: mask 0x7B sets every bit except 4, so only the account argument is used and
        // every other value comes from payCode.
        return payCode.copy(
                (mask & 1) != 0 ? payCode.code : code,
                (mask & 2) != 0 ? payCode.device : device,
                (mask & 4) != 0 ? payCode.account : account,
                (mask & 8) != 0 ? payCode.isInvalid : isInvalid,
                (mask & 0x10) != 0 ? payCode.getObjectId() : objectId,
                (mask & 0x20) != 0 ? payCode.getCreatedAt() : createdAt,
                (mask & 0x40) != 0 ? payCode.getUpdatedAt() : updatedAt
        );
    }

    public final BmobPayCode copy(
            String code,
            String device,
            String account,
            Boolean isInvalid,
            String objectId,
            String createdAt,
            String updatedAt
    ) {
        return new BmobPayCode(code, device, account, isInvalid, objectId, createdAt, updatedAt);
    }

    public static final Parcelable.Creator<BmobPayCode> CREATOR =
            new Parcelable.Creator<BmobPayCode>() {

                @Override
                public BmobPayCode createFromParcel(final Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Reads in exactly the order writeToParcel writes. The first readInt is the
                    // presence flag, and the second readInt runs only when that flag is nonzero,
                    // turning 1 into true and 0 into false.
                    return new BmobPayCode(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                    );
                }

                @Override
                public BmobPayCode[] newArray(final int size) {
                    return new BmobPayCode[size];
                }
            };

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.code);
        out.writeString(this.device);
        out.writeString(this.account);
        // The Boolean is stored as up to two ints so that null survives: null writes 0, true
        // writes 1 then 1, and false writes 1 then 0. message is never written, so a copy rebuilt
        // from a parcel has no message.
        if (this.isInvalid == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isInvalid ? 1 : 0);
        }
        out.writeString(this.objectId);
        out.writeString(this.createdAt);
        out.writeString(this.updatedAt);
    }
}
