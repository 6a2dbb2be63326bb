package com.torritor.flaaash.statistics;

import com.torritor.flaaash.db.model.RecordData;

import unnamed.Block;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * Shared no-op change callback; its only effect is to throw from the null check on a null record.
 */
final class RecordDataChangeIgnorer extends LambdaBase implements Block {
    public static final RecordDataChangeIgnorer INSTANCE;

    RecordDataChangeIgnorer() {
        super(1);
    }


    public final void ignoreRecord(RecordData it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object record) {
        this.ignoreRecord((RecordData) record);
        return Unit.INSTANCE;
    }

    static {
        RecordDataChangeIgnorer instance = new RecordDataChangeIgnorer();
        INSTANCE = instance;
    }
}
