/*
 * Provides one shared one-argument function that takes a RecordData, checks it is non-null, does
 * nothing else and returns Unit; the detail dialog passes it to RecordItemBinder as its last
 * callback.
 */
package com.torritor.flaaash.statistics;

import com.torritor.flaaash.db.model.RecordData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RecordDataChangeIgnorer extends Lambda<Unit> implements Function1<RecordData, Unit> {
    public static final RecordDataChangeIgnorer INSTANCE;

    RecordDataChangeIgnorer() {
        super(1);
    }


    public final void ignoreRecord(RecordData it) {
        // The null check is the whole body, so a null record throws and a non-null one has no
        // effect.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(RecordData record) {
        this.ignoreRecord(record);
        return Unit.INSTANCE;
    }

    static {
        // Built once in the static initializer; callers use INSTANCE because the constructor is
        // package-private.
        RecordDataChangeIgnorer instance = new RecordDataChangeIgnorer();
        INSTANCE = instance;
    }
}
