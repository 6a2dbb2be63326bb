/*
 * Provides one shared one-argument function that takes a RecordData, rejects null and otherwise
 * does nothing, returning Unit; the detail dialog passes it to RecordItemBinder as its first
 * callback.
 */
package com.torritor.flaaash.statistics;

import com.torritor.flaaash.db.model.RecordData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RecordDataSelectIgnorer extends Lambda<Unit> implements Function1<RecordData, Unit> {
    public static final RecordDataSelectIgnorer INSTANCE;

    RecordDataSelectIgnorer() {
        super(1);
    }

    public final void ignoreRecord(RecordData it) {
        // The check is the only statement, so a non-null record is ignored.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(RecordData p1) {
        this.ignoreRecord(p1);
        return Unit.INSTANCE;
    }

    static {
        // The single instance is created at class load and reused through INSTANCE.
        RecordDataSelectIgnorer instance = new RecordDataSelectIgnorer();
        INSTANCE = instance;
    }
}
