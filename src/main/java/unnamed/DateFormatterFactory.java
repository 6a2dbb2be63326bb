/*
 * Zero-argument function object, used as a lazy initializer, that builds a formatter for
 * year.month.day with month and day not zero-padded.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DateFormatterFactory extends Lambda<DateTimeFormatter> implements Function0<DateTimeFormatter> {

    /**
     * Single shared instance; each invoke call builds a new formatter.
     */
    public static final DateFormatterFactory INSTANCE = new DateFormatterFactory();

    DateFormatterFactory() {
        super(0);
    }

    @Override
    public final DateTimeFormatter invoke() {
        return DateTimeFormatter.ofPattern("yyyy.M.d");
    }

}
