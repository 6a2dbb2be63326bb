package com.torritor.flaaash.statistics;

import com.torritor.flaaash.db.model.RecordData;

import unnamed.Block;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * Stateless no-op callback shared through INSTANCE; its only effect is to throw on a null record.
 */
final class RecordDataSelectIgnorer extends LambdaBase implements Block {
    public static final RecordDataSelectIgnorer INSTANCE;

    RecordDataSelectIgnorer() {
        super(1);
    }

    public final void ignoreRecord(RecordData it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        this.ignoreRecord((RecordData) p1);
        return Unit.INSTANCE;
    }

    static {
        RecordDataSelectIgnorer instance = new RecordDataSelectIgnorer();
        INSTANCE = instance;
    }
}
