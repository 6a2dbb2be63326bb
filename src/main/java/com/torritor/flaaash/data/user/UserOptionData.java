/*
 * Holds one option's icon, name and numeric type, with icon and name rejected when null, and turns
 * it into an OptionData row for a given book and position; equals and hashCode cover all three
 * fields.
 */
package com.torritor.flaaash.data.user;

import com.torritor.flaaash.db.model.OptionData;

import kotlin.jvm.internal.Intrinsics;

public final class UserOptionData {
    public static final int $stable = 0;
    private final String optionIcon;
    private final String optionName;
    private final int optionType;

    public UserOptionData(String optionIcon, String optionName, int optionType) {
        Intrinsics.checkNotNullParameter(optionIcon, "optionIcon");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        this.optionIcon = optionIcon;
        this.optionName = optionName;
        this.optionType = optionType;
    }

    public final String getOptionIcon() {
        return this.optionIcon;
    }

    public final String getOptionName() {
        return this.optionName;
    }

    public final int getOptionType() {
        return this.optionType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserOptionData)) {
            return false;
        }
        UserOptionData userOptionData = (UserOptionData) obj;
        if (!Intrinsics.areEqual(this.optionIcon, userOptionData.optionIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionName, userOptionData.optionName)) {
            return false;
        }
        return this.optionType == userOptionData.optionType;
    }

    @Override
    public int hashCode() {
        // Folds icon, name and type in the order equals compares them, multiplying by 31 between
        // steps, with no null checks because the constructor rejects a null icon or name.
        return (((this.optionIcon.hashCode() * 31) + this.optionName.hashCode()) * 31) + Integer.hashCode(this.optionType);
    }

    /**
     * The book id and position come from the caller rather than this object, so the same option
     * can be turned into rows for several books or positions; a null bookId throws.
     */
    public final OptionData toOptionData(String bookId, int position) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        return new OptionData(bookId, this.optionType, this.optionName, this.optionIcon, position);
    }

    @Override
    public String toString() {
        return "UserOptionData(optionIcon=" + this.optionIcon + ", optionName=" + this.optionName + ", optionType=" + this.optionType + ')';
    }
}
