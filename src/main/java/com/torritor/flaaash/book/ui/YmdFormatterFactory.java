package com.torritor.flaaash.book.ui;

import java.time.format.DateTimeFormatter;

import unnamed.Func0;
import unnamed.LambdaBase;

/**
 * Creates the date pattern for days other than today, yesterday or tomorrow; for example,
 * 2024-03-05 formats as "2024.3.5".
 */
final class YmdFormatterFactory extends LambdaBase<DateTimeFormatter> implements Func0<DateTimeFormatter> {
    public static final YmdFormatterFactory INSTANCE = new YmdFormatterFactory();

    YmdFormatterFactory() {
        super(0);
    }

    @Override
    public final DateTimeFormatter invoke() {
        return DateTimeFormatter.ofPattern("yyyy.M.d");
    }
}
