/*
 * Describes an option by icon, name and type, and resolves its display text through
 * OptionData.Companion.resolveName using the stored type and name. Equality covers all three
 * fields, so the same name under two icons or two types counts as two distinct options.
 */
package com.torritor.flaaash.db.model;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class UsedOption {
    private final String optionIcon;
    private final String optionName;
    private final int optionType;

    public UsedOption(String optionIcon, String optionName, int optionType) {
        Intrinsics.checkNotNullParameter(optionIcon, "optionIcon");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        this.optionIcon = optionIcon;
        this.optionName = optionName;
        this.optionType = optionType;
    }

    /**
     * Needs a Context because the lookup through OptionData takes one, and the icon plays no part
     * in the resolved name.
     */
    public final String getDisplayName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return OptionData.Companion.resolveName(context, this.optionType, this.optionName);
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsedOption)) {
            return false;
        }
        UsedOption usedOption = (UsedOption) obj;
        return Intrinsics.areEqual(this.optionIcon, usedOption.optionIcon) && Intrinsics.areEqual(this.optionName, usedOption.optionName) && this.optionType == usedOption.optionType;
    }

    public int hashCode() {
        // Fields are folded as icon, name, then type, so two options that differ only in type 0
        // versus type 1 hash exactly one apart.
        return (((this.optionIcon.hashCode() * 31) + this.optionName.hashCode()) * 31) + Integer.hashCode(this.optionType);
    }

    public String toString() {
        return "UsedOption(optionIcon=" + this.optionIcon + ", optionName=" + this.optionName + ", optionType=" + this.optionType + ')';
    }
}
