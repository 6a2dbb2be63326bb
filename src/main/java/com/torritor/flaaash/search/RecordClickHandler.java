/*
 * Turns a clicked RecordData into navigation from the search fragment to the book detail
 * destination, passing the record's book id and record id as the action arguments.
 */
package com.torritor.flaaash.search;

import com.torritor.flaaash.db.model.RecordData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Navigations;
import unnamed.SearchFragmentDirections;

final class RecordClickHandler extends Lambda implements Function1 {
    final SearchFragment fragment;

    RecordClickHandler(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    public final void onRecordClick(RecordData record) {
        Intrinsics.checkNotNullParameter(record, "record");
        Navigations.navigate(this.fragment,
                SearchFragmentDirections.Companion.actionSearchToBookDetail(record.getRecordBookId(),
                        record.getRecordId()), null);
    }

    @Override
    public Object invoke(Object o) {
        // A non-RecordData argument fails this cast with ClassCastException, and a null one is
        // rejected by the not-null check in onRecordClick.
        this.onRecordClick((RecordData) o);
        return Unit.INSTANCE;
    }
}
