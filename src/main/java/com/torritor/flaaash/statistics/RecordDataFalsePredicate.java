/*
 * Provides one shared one-argument predicate that answers false for every non-null RecordData; the
 * detail dialog passes it to RecordItemBinder as its middle argument.
 */
package com.torritor.flaaash.statistics;

import com.torritor.flaaash.db.model.RecordData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RecordDataFalsePredicate extends Lambda<Boolean> implements Function1<RecordData, Boolean> {
    public static final RecordDataFalsePredicate INSTANCE;

    RecordDataFalsePredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(RecordData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The record is never inspected, so the answer is false whatever it holds.
        return Boolean.FALSE;
    }

    static {
        RecordDataFalsePredicate instance = new RecordDataFalsePredicate();
        INSTANCE = instance;
    }
}
