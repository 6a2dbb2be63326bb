package com.torritor.flaaash.search;

import com.torritor.flaaash.db.model.RecordData;

import unnamed.NavExtsKt;
import unnamed.SearchFragmentDirections;
import unnamed.ar0;
import unnamed.bk2;
import unnamed.vl0;
import unnamed.xc0;

/**
 * One-argument callback that opens a tapped record from the search results.
 */
final class RecordClickHandler extends ar0 implements xc0 {
    final SearchFragment fragment;

    RecordClickHandler(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    public final void onRecordClick(RecordData record) {
        vl0.g(record, "record");
        NavExtsKt.navigate(this.fragment,
                SearchFragmentDirections.Companion.actionToRecord(record.getRecordBookId(),
                        record.getRecordId()), null, 2, null);
    }

    @Override
    public Object z(Object o) {
        // A caller passing anything other than a RecordData gets a ClassCastException.
        this.onRecordClick((RecordData) o);
        return bk2.a;
    }
}
