/*
 * Returns the activity's ViewModelStore, so the currency dialog and the activity share one
 * BookViewModel. requireActivity throws when the fragment is not attached.
 */
package com.torritor.flaaash.book.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditBookCurrencyDialogStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public EditBookCurrencyDialogStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
