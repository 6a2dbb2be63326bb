/*
 * Represents one user cost entry and converts it into a RecordData row for a given book. The date
 * is held as epoch seconds in a double, and both getDateTime and toRecordData cut it to whole
 * seconds and place it in the device's default time zone. toRecordData turns the cost text into a
 * whole count of hundredths, writes that count back out as a plain decimal string, and resolves
 * the currency and the option's display name through PresetCurrency and OptionData. equals and
 * hashCode cover all eight fields, so two entries that differ only in date are distinct.
 */
package com.torritor.flaaash.data.user;

import com.torritor.flaaash.FlaaashApp;
import com.torritor.flaaash.db.model.OptionData;
import com.torritor.flaaash.db.model.RecordData;

import java.text.NumberFormat;
import java.text.ParseException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Locale;

import kotlin.math.MathKt;
import com.torritor.flaaash.data.PresetCurrency;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Kv;

public final class UserCostData {
    public static final int $stable = 0;
    private final String optionIcon;
    private final String optionName;
    private final int optionType;
    private final String currencyType;
    private final String cost;
    private final int costType;
    private final String mark;
    /**
     * Seconds since the Unix epoch; any fractional part is dropped when it is turned into a
     * date-time.
     */
    private final double date;

    /**
     * Every string argument except mark must be non-null; mark may be null, and toRecordData
     * replaces it with an empty string.
     */
    public UserCostData(String optionIcon, String optionName, int optionType, String currencyType, String cost, int costType, String mark, double date) {
        Intrinsics.checkNotNullParameter(optionIcon, "optionIcon");
        Intrinsics.checkNotNullParameter(optionName, "optionName");
        Intrinsics.checkNotNullParameter(currencyType, "currencyType");
        Intrinsics.checkNotNullParameter(cost, "cost");
        this.optionIcon = optionIcon;
        this.optionName = optionName;
        this.optionType = optionType;
        this.currencyType = currencyType;
        this.cost = cost;
        this.costType = costType;
        this.mark = mark;
        this.date = date;
    }

    public final OffsetDateTime getDateTime() {
        // The cast to long truncates toward zero, so 1700000000.9 becomes 1700000000 seconds; the
        // offset comes from the system default zone at call time, so the result follows the
        // device's zone.
        OffsetDateTime ofInstant = OffsetDateTime.ofInstant(Instant.ofEpochSecond((long) this.date), ZoneId.systemDefault());
        Intrinsics.checkNotNullExpressionValue(ofInstant, "ofInstant(\n            I…systemDefault()\n        )");
        return ofInstant;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCostData)) {
            return false;
        }
        UserCostData userCostData = (UserCostData) obj;
        if (!Intrinsics.areEqual(this.optionIcon, userCostData.optionIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionName, userCostData.optionName)) {
            return false;
        }
        if (this.optionType != userCostData.optionType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyType, userCostData.currencyType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cost, userCostData.cost)) {
            return false;
        }
        if (this.costType != userCostData.costType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mark, userCostData.mark)) {
            return false;
        }
        // Boxing into Double makes the comparison use Double.equals, so two NaN dates count as
        // equal while 0.0 and -0.0 do not, which matches the Double.hashCode used below.
        return Intrinsics.areEqual(Double.valueOf(this.date), Double.valueOf(userCostData.date));
    }

    @Override
    public int hashCode() {
        // mark is the only field that may be null, and it adds 0 when absent.
        int hashCode = ((((((((((((this.optionIcon.hashCode() * 31) + this.optionName.hashCode()) * 31) + Integer.hashCode(this.optionType)) * 31) + this.currencyType.hashCode()) * 31) + this.cost.hashCode()) * 31) + Integer.hashCode(this.costType)) * 31) + (this.mark == null ? 0 : this.mark.hashCode())) * 31;
        return hashCode + Double.hashCode(this.date);
    }

    public final RecordData toRecordData(UserBookData book) {
        Intrinsics.checkNotNullParameter(book, "book");
        // An income book forces type 1 whatever this entry's costType holds.
        int type = book.isIncome() ? 1 : this.costType;
        NumberFormat parseFormat = NumberFormat.getInstance(Locale.US);
        // With grouping off, the parser stops at a comma, so a cost of "1,234" is read as 1 rather
        // than 1234.
        parseFormat.setGroupingUsed(false);
        parseFormat.setMaximumFractionDigits(2);
        Number parsed = null;
        try {
            // parse(String) throws only when no number can be read from the start of the text; any
            // trailing text after a valid leading number is ignored.
            parsed = parseFormat.parse(this.cost);
        } catch (ParseException e) {
            // an unparsable cost is stored as zero
        }
        // The amount is kept in hundredths, rounded to the nearest unit: "12.34" gives 1234, and a
        // failed parse gives 0.
        long amount = parsed != null ? MathKt.roundToLong(parsed.doubleValue() * 100) : 0L;
        String bookId = book.getBookID();
        // The stored code is the one on the PresetCurrency entry found for currencyType, not the
        // raw currencyType string.
        String currency = PresetCurrency.Companion.findByCode(this.currencyType).getCode();
        Kv.Companion.get().getBoolean("thousands_separators_switch", false);
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(2);
        // Writes the hundredths back as a plain decimal with at most two fraction digits and no
        // separators, so 1234 gives "12.34" and 1200 gives "12".
        String format = numberFormat.format((double) amount / 100);
        Intrinsics.checkNotNullExpressionValue(format, "numberFormat.format(this)");
        // The display name is resolved from optionType and optionName using the application
        // context from FlaaashApp, and the date goes through the same truncation and zone as
        // getDateTime.
        return new RecordData(0, bookId, currency, amount, format, type, this.optionIcon, this.optionName, OptionData.Companion.resolveName(FlaaashApp.Companion.getAppContext(), this.optionType, this.optionName), this.optionType, OffsetDateTime.ofInstant(Instant.ofEpochSecond((long) this.date), ZoneId.systemDefault()), this.mark == null ? "" : this.mark);
    }

    @Override
    public String toString() {
        return "UserCostData(optionIcon=" + this.optionIcon + ", optionName=" + this.optionName + ", optionType=" + this.optionType + ", currencyType=" + this.currencyType + ", cost=" + this.cost + ", costType=" + this.costType + ", mark=" + this.mark + ", date=" + this.date + ')';
    }
}
