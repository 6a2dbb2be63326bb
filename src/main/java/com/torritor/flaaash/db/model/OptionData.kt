/*
 * Parcelable option entry that ties a book ID to a type, name, icon key and sequence, with helpers
 * that map the icon key and name through BookCategory to drawable and string resources. Type-0
 * options store a category key as their name, so display names go through resolveName. Unknown
 * icon keys fall back to a default drawable.
 */
package com.torritor.flaaash.db.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.torritor.flaaash.R
import com.torritor.flaaash.data.user.UserOptionData
import unnamed.BookCategory

data class OptionData(
    val bookId: String,
    val optionType: Int,
    val optionName: String,
    val optionIcon: String,
    val sequence: Int = 0
) : Parcelable {

    val iconResId: Int
        get() = getIconResIdFor(optionIcon)

    val icon: BookCategory?
        get() = BookCategory.findById(optionIcon)

    /**
     * Data-class equality compares all five fields, so this matches only when every field,
     * sequence included, equals what getCustomizeOption builds.
     */
    val isCustomize: Boolean
        get() = this == getCustomizeOption()


    fun getDisplayName(context: Context): String {
        return resolveName(context, optionType, optionName)
    }

    fun toUserOptionData(): UserOptionData {
        return UserOptionData(optionIcon, optionName, optionType)
    }


    /**
     * Reads in the exact order writeToParcel writes; the !! calls assume that all three strings
     * were written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookId)
        dest.writeInt(optionType)
        dest.writeString(optionName)
        dest.writeString(optionIcon)
        dest.writeInt(sequence)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionData> {
            override fun createFromParcel(parcel: Parcel): OptionData {
                return OptionData(parcel)
            }

            override fun newArray(size: Int): Array<OptionData?> {
                return arrayOfNulls(size)
            }
        }

        fun getCustomizeOption(): OptionData {
            return BookCategory.CUSTOMIZE.toOptionData("0", 0)
        }

        /**
         * Ignores sequence. Two nulls compare equal, and a null against a real option never does,
         * since every compared field of a real option is non-null.
         */
        fun isSameOption(data1: OptionData?, data2: OptionData?): Boolean {
            return data1?.bookId == data2?.bookId &&
                    data1?.optionIcon == data2?.optionIcon &&
                    data1?.optionName == data2?.optionName &&
                    data1?.optionType == data2?.optionType
        }

        fun getIconResIdFor(optionIcon: String): Int {
            return (BookCategory.findById(optionIcon)?.iconResId ?: R.drawable.ic_user)
        }

        // Options of type 0 keep a category key as their name and show its title.
        fun resolveName(context: Context, optionType: Int, optionName: String): String {
            return if (optionType == 0) {
                val icon = BookCategory.findById(optionName)
                // An unknown category key shows the generic R.string.other text.
                context.getString(icon?.titleResId ?: R.string.other)
            } else {
                optionName
            }
        }
    }
}
