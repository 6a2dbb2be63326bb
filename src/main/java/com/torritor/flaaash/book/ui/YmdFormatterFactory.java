/*
 * Creates a date formatter with the fixed pattern yyyy.M.d, which prints month and day without
 * leading zeros. Its shared INSTANCE is handed to a lazy holder.
 */
package com.torritor.flaaash.book.ui;

import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class YmdFormatterFactory extends Lambda<DateTimeFormatter> implements Function0<DateTimeFormatter> {
    public static final YmdFormatterFactory INSTANCE = new YmdFormatterFactory();

    YmdFormatterFactory() {
        super(0);
    }

    @Override
    public final DateTimeFormatter invoke() {
        return DateTimeFormatter.ofPattern("yyyy.M.d");
    }
}
