/*
 * Represents one cost record and moves it between Android components through Parcelable. The
 * record holds its book id, currency, the amount both as a number and as text, the cost type, the
 * chosen option, an offset date-time and a note. writeToParcel and CREATOR.createFromParcel must
 * handle the twelve fields in the same order, so a new field has to go into the same position in
 * both. The remaining methods derive views from the stored fields: a preset currency lookup, a
 * cost-group key, the local date, time and year-month, an OptionData, and a UserCostData whose
 * amount is costValue divided by 100.
 */
package com.torritor.flaaash.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.torritor.flaaash.data.user.UserCostData;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.util.Locale;

import com.torritor.flaaash.data.PresetCurrency;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Kv;

public final class RecordData implements Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the date comes back through
     * readSerializable and is cast to OffsetDateTime.
     */
    public static final Creator<RecordData> CREATOR = new Creator<RecordData>() {
        @Override
        public final RecordData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The constructor null-checks every non-primitive field, so a null string or a null
            // date read here makes it throw.
            return new RecordData(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), (OffsetDateTime) parcel.readSerializable(), parcel.readString());
        }

        @Override
        public final RecordData[] newArray(int size) {
            return new RecordData[size];
        }
    };
    private final String costText;
    private final String currencyCode;
    private final int costType;
    /**
     * costValue holds the amount in hundredths; toUserCostData divides it by 100, so 1234 is shown
     * as 12.34.
     */
    private final long costValue;
    /**
     * The date keeps its own offset, and getLocalDate, getLocalTime and toYearMonth read the
     * wall-clock fields at that offset without converting to another zone.
     */
    private final OffsetDateTime date;
    private final String mark;
    private final String optionIcon;
    private final String optionName;
    private final String optionText;
    private final int optionType;
    private final String recordBookId;
    private final int recordId;

    public RecordData(int recordId, String recordBookId, String currencyCode, long costValue, String costText, int costType, String optionIcon, String optionName, String optionText, int optionType, OffsetDateTime date, String mark) {
        Intrinsics.checkNotNullParameter(recordBookId, "recordBookId");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(costText, "costText");
        Intrinsics.checkNotNullParameter(optionIcon, "optionIcon");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(optionText, "optionText");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(mark, "mark");
        this.recordId = recordId;
        this.recordBookId = recordBookId;
        this.currencyCode = currencyCode;
        this.costValue = costValue;
        this.costText = costText;
        this.costType = costType;
        this.optionIcon = optionIcon;
        this.optionName = optionName;
        this.optionText = optionText;
        this.optionType = optionType;
        this.date = date;
        this.mark = mark;
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static /* synthetic */ RecordData copy$default(RecordData data, int recordId, String recordBookId, String currencyCode, long costValue, String costText, int costType, String optionIcon, String optionName, String optionText, int optionType, OffsetDateTime date, String mark, int mask, Object handler) {
        // Example: mask 1024 + 2048 = 3072 keeps date and mark from data and takes the other ten
        // fields from the arguments; handler is never read.
        if ((mask & 1) != 0) {
            recordId = data.recordId;
        }
        if ((mask & 2) != 0) {
            recordBookId = data.recordBookId;
        }
        if ((mask & 4) != 0) {
            currencyCode = data.currencyCode;
        }
        if ((mask & 8) != 0) {
            costValue = data.costValue;
        }
        if ((mask & 16) != 0) {
            costText = data.costText;
        }
        if ((mask & 32) != 0) {
            costType = data.costType;
        }
        if ((mask & 64) != 0) {
            optionIcon = data.optionIcon;
        }
        if ((mask & 128) != 0) {
            optionName = data.optionName;
        }
        if ((mask & 256) != 0) {
            optionText = data.optionText;
        }
        if ((mask & 512) != 0) {
            optionType = data.optionType;
        }
        if ((mask & 1024) != 0) {
            date = data.date;
        }
        if ((mask & 2048) != 0) {
            mark = data.mark;
        }
        // The merged values go through copy, which repeats the constructor's null checks.
        return data.copy(recordId, recordBookId, currencyCode, costValue, costText, costType, optionIcon, optionName, optionText, optionType, date, mark);
    }

    public final RecordData copy(int recordId, String recordBookId, String currencyCode, long costValue, String costText, int costType, String optionIcon, String optionName, String optionText, int optionType, OffsetDateTime date, String mark) {
        Intrinsics.checkNotNullParameter(recordBookId, "recordBookId");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(costText, "costText");
        Intrinsics.checkNotNullParameter(optionIcon, "optionIcon");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(optionText, "optionText");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(mark, "mark");
        return new RecordData(recordId, recordBookId, currencyCode, costValue, costText, costType, optionIcon, optionName, optionText, optionType, date, mark);
    }

    /**
     * Records with equal currencyCode and costType give equal groups, so the amount, option and
     * date play no part in this key.
     */
    public final RecordCostGroup getCostGroup() {
        return new RecordCostGroup(this.currencyCode, this.costType);
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordData)) {
            return false;
        }
        RecordData recordData = (RecordData) obj;
        // All twelve fields take part, costText as well as costValue, so two records with the same
        // amount but different amount text are unequal.
        if (this.recordId != recordData.recordId || !Intrinsics.areEqual(this.recordBookId, recordData.recordBookId) || !Intrinsics.areEqual(this.currencyCode, recordData.currencyCode) || this.costValue != recordData.costValue || !Intrinsics.areEqual(this.costText, recordData.costText) || this.costType != recordData.costType || !Intrinsics.areEqual(this.optionIcon, recordData.optionIcon) || !Intrinsics.areEqual(this.optionName, recordData.optionName) || !Intrinsics.areEqual(this.optionText, recordData.optionText) || this.optionType != recordData.optionType || !Intrinsics.areEqual(this.date, recordData.date) || !Intrinsics.areEqual(this.mark, recordData.mark)) {
            return false;
        }
        return true;
    }

    public final String getCostText() {
        return this.costText;
    }

    public final int getCostType() {
        return this.costType;
    }

    public final long getCostValue() {
        return this.costValue;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    /**
     * Returns the code of the preset currency found for currencyCode rather than a separate
     * display name, which is the same value toUserCostData sends as the currency.
     */
    public final String getCurrencyName() {
        return PresetCurrency.Companion.findByCode(this.currencyCode).getCode();
    }

    public final String getCurrencySymbol() {
        return PresetCurrency.Companion.findByCode(this.currencyCode).getSymbol();
    }

    public final OffsetDateTime getDate() {
        return this.date;
    }

    public final LocalDate getLocalDate() {
        LocalDate localDate = this.date.toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "date.toLocalDate()");
        return localDate;
    }

    public final LocalTime getLocalTime() {
        LocalTime localTime = this.date.toLocalTime();
        Intrinsics.checkNotNullExpressionValue(localTime, "date.toLocalTime()");
        return localTime;
    }

    public final String getMark() {
        return this.mark;
    }

    public final String getOptionIcon() {
        return this.optionIcon;
    }

    /**
     * Maps the stored icon key to a resource id through OptionData, while the key itself stays as
     * text so it can be stored and parcelled.
     */
    public final int getOptionIconRes() {
        return OptionData.Companion.getIconResIdFor(this.optionIcon);
    }

    /**
     * The label depends on optionType as well as optionName, through the same lookup
     * UsedOption.getDisplayName uses.
     */
    public final String getOptionLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return OptionData.Companion.resolveName(context, this.optionType, this.optionName);
    }

    public final String getOptionName() {
        return this.optionName;
    }

    public final String getOptionText() {
        return this.optionText;
    }

    public final int getOptionType() {
        return this.optionType;
    }

    public final String getRecordBookId() {
        return this.recordBookId;
    }

    public final int getRecordId() {
        return this.recordId;
    }

    public int hashCode() {
        // Fields are folded with 31 in the same order equals compares them, so equal records
        // always give equal hashes.
        return (((((((((((((((((((((Integer.hashCode(this.recordId) * 31) + this.recordBookId.hashCode()) * 31) + this.currencyCode.hashCode()) * 31) + Long.hashCode(this.costValue)) * 31) + this.costText.hashCode()) * 31) + Integer.hashCode(this.costType)) * 31) + this.optionIcon.hashCode()) * 31) + this.optionName.hashCode()) * 31) + this.optionText.hashCode()) * 31) + Integer.hashCode(this.optionType)) * 31) + this.date.hashCode()) * 31) + this.mark.hashCode();
    }

    public final boolean isIncome() {
        // costType 1 is income (the record screen writes 1 for income); any other value is not.
        return this.costType == 1;
    }

    public final YearMonth toYearMonth() {
        // Year and month come from the local date at the stored offset, so a time just after
        // midnight at a positive offset stays in its local month even when the UTC instant falls
        // in the previous one.
        YearMonth from = YearMonth.from(getLocalDate());
        Intrinsics.checkNotNullExpressionValue(from, "from(getLocalDate())");
        return from;
    }

    // The sequence is left at its default, 0.
    public final OptionData toOptionData() {
        return new OptionData(this.recordBookId, this.optionType, this.optionName, this.optionIcon, 0);
    }

    public String toString() {
        return "RecordData(recordId=" + this.recordId + ", recordBookId=" + this.recordBookId + ", currencyCode=" + this.currencyCode + ", costValue=" + this.costValue + ", costText=" + this.costText + ", costType=" + this.costType + ", optionIcon=" + this.optionIcon + ", optionName=" + this.optionName + ", optionText=" + this.optionText + ", optionType=" + this.optionType + ", date=" + this.date + ", mark=" + this.mark + ')';
    }

    public final UserCostData toUserCostData(BookData bookData) {
        Intrinsics.checkNotNullParameter(bookData, "book");
        String optionIcon = this.optionIcon;
        String optionName = this.optionName;
        int optionType = this.optionType;
        String currencyName = PresetCurrency.Companion.findByCode(this.currencyCode).getCode();
        // Example: costValue 123456 becomes 1234.56, and 150 becomes 1.5, because trailing zeros
        // are not kept and at most two fraction digits are printed.
        double amount = ((double) this.costValue) / 100.0d;
        // The setting is read, but the amount is always formatted without grouping.
        Kv.Companion.get().getBoolean("thousands_separators_switch", false);
        // Locale.US fixes the decimal separator to a dot whatever the device locale is.
        NumberFormat numberInstance = NumberFormat.getInstance(Locale.US);
        numberInstance.setGroupingUsed(false);
        numberInstance.setMaximumFractionDigits(2);
        String format = numberInstance.format(amount);
        Intrinsics.checkNotNullExpressionValue(format, "numberFormat.format(this)");
        // When the book reports income, the cost type is sent as 0; otherwise the record's own
        // costType is sent. The date is sent as whole epoch seconds widened to double, so
        // sub-second parts are dropped.
        return new UserCostData(optionIcon, optionName, optionType, currencyName, format, bookData.isIncome() ? 0 : this.costType, this.mark, ((double) this.date.toEpochSecond()));
    }

    /**
     * Writes the fields in the order createFromParcel reads them, and the date goes through
     * writeSerializable, which relies on OffsetDateTime being Serializable.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.recordId);
        parcel.writeString(this.recordBookId);
        parcel.writeString(this.currencyCode);
        parcel.writeLong(this.costValue);
        parcel.writeString(this.costText);
        parcel.writeInt(this.costType);
        parcel.writeString(this.optionIcon);
        parcel.writeString(this.optionName);
        parcel.writeString(this.optionText);
        parcel.writeInt(this.optionType);
        parcel.writeSerializable(this.date);
        parcel.writeString(this.mark);
    }
}
