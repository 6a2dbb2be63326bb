/*
 * Bundles one record with the flags that decide how its row is shown: income, date display and
 * date style, option icon, divider style, flash animation and share mode. The bundle can cross a
 * Parcel as one unit. writeToParcel and the nested creator form a pair that must write and read
 * the same fields in the same order. The RecordData always goes first, through its own
 * writeToParcel and CREATOR. equals, hashCode and toString cover all eight fields, so two items
 * are equal only when the record and every flag match.
 */
package com.torritor.flaaash.book.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.torritor.flaaash.db.model.RecordData;

import unnamed.DateStyle;
import unnamed.DividerStyle;

import kotlin.jvm.internal.Intrinsics;

public final class RecordItemData implements Parcelable {
    /**
     * Android reads Parcelable types back through a public static CREATOR field; this one is
     * assigned in the static block at the end of the class.
     */
    public static final Parcelable.Creator<RecordItemData> CREATOR;
    public static final int $stable;
    private final RecordData record;
    private final boolean isIncome;
    private final boolean showDate;
    private final DateStyle dateStyle;
    private final boolean showOptionIcon;
    private final DividerStyle dividerStyle;
    private final boolean showFlashAnimation;
    private final boolean isShare;

    /**
     * Throws if record, dateStyle or dividerStyle is null. The five booleans have no constraint,
     * so any combination is accepted.
     */
    public RecordItemData(RecordData record, boolean isIncome, boolean showDate, DateStyle dateStyle, boolean showOptionIcon, DividerStyle dividerStyle, boolean showFlashAnimation, boolean isShare) {
        Intrinsics.checkNotNullParameter(record, "record");
        Intrinsics.checkNotNullParameter(dateStyle, "dateStyle");
        Intrinsics.checkNotNullParameter(dividerStyle, "dividerStyle");
        this.record = record;
        this.isIncome = isIncome;
        this.showDate = showDate;
        this.dateStyle = dateStyle;
        this.showOptionIcon = showOptionIcon;
        this.dividerStyle = dividerStyle;
        this.showFlashAnimation = showFlashAnimation;
        this.isShare = isShare;
    }

    public final DateStyle getDateStyle() {
        return this.dateStyle;
    }

    public final DividerStyle getDividerStyle() {
        return this.dividerStyle;
    }

    public final RecordData getRecord() {
        return this.record;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordItemData)) {
            return false;
        }
        RecordItemData recordItemData = (RecordItemData) other;
        if (!Intrinsics.areEqual(this.record, recordItemData.record)) {
            return false;
        }
        if (this.isIncome != recordItemData.isIncome) {
            return false;
        }
        if (this.showDate != recordItemData.showDate) {
            return false;
        }
        // The styles are compared by reference, which is enough for enum constants such as those
        // valueOf returns when a parcel is read.
        if (this.dateStyle != recordItemData.dateStyle) {
            return false;
        }
        if (this.showOptionIcon != recordItemData.showOptionIcon) {
            return false;
        }
        if (this.dividerStyle != recordItemData.dividerStyle) {
            return false;
        }
        if (this.showFlashAnimation != recordItemData.showFlashAnimation) {
            return false;
        }
        return this.isShare == recordItemData.isShare;
    }

    public final boolean getShowDate() {
        return this.showDate;
    }

    /**
     * Folds the fields in equals order with multiplier 31, with each boolean counting as 1 or 0.
     * For example, two items that differ only in isShare share every earlier step, so their hashes
     * end exactly 1 apart.
     */
    public int hashCode() {
        int result = this.record.hashCode() * 31;
        result = (result + (this.isIncome ? 1 : 0)) * 31;
        result = ((result + (this.showDate ? 1 : 0)) * 31 + this.dateStyle.hashCode()) * 31;
        result = ((result + (this.showOptionIcon ? 1 : 0)) * 31 + this.dividerStyle.hashCode()) * 31;
        result = (result + (this.showFlashAnimation ? 1 : 0)) * 31;
        return result + (this.isShare ? 1 : 0);
    }

    public final boolean getShowFlashAnimation() {
        return this.showFlashAnimation;
    }

    public final boolean getShowOptionIcon() {
        return this.showOptionIcon;
    }

    public final boolean getIncome() {
        return this.isIncome;
    }

    public final boolean getShare() {
        return this.isShare;
    }

    public String toString() {
        return "RecordItemData(record=" + this.record + ", isIncome=" + this.isIncome + ", showDate=" + this.showDate + ", dateStyle=" + this.dateStyle + ", showOptionIcon=" + this.showOptionIcon + ", dividerStyle=" + this.dividerStyle + ", showFlashAnimation=" + this.showFlashAnimation + ", isShare=" + this.isShare + ')';
    }

    /**
     * Each boolean travels as an int, 1 or 0, and each style travels as its constant name. This
     * order is the order createFromParcel reads, so adding or moving a field means changing both
     * methods.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The record writes itself first, so its own layout decides where the flags begin; flags
        // is passed through unchanged.
        this.record.writeToParcel(out, flags);
        out.writeInt(this.isIncome ? 1 : 0);
        out.writeInt(this.showDate ? 1 : 0);
        out.writeString(this.dateStyle.name());
        out.writeInt(this.showOptionIcon ? 1 : 0);
        out.writeString(this.dividerStyle.name());
        out.writeInt(this.showFlashAnimation ? 1 : 0);
        out.writeInt(this.isShare ? 1 : 0);
    }

    private static final class RecordItemCreator implements Parcelable.Creator<RecordItemData> {
        public RecordItemData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, which is what lines these reads up with
            // writeToParcel. Any non-zero int reads back as true, and valueOf throws if a written
            // style name no longer exists.
            return new RecordItemData(RecordData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, DateStyle.valueOf(parcel.readString()), parcel.readInt() != 0, DividerStyle.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        /**
         * Parcel calls this when it reads arrays of this type; every slot starts out null.
         */
        public RecordItemData[] newArray(int size) {
            return new RecordItemData[size];
        }
    }

    static {
        CREATOR = new RecordItemCreator();
        $stable = 8;
    }
}
