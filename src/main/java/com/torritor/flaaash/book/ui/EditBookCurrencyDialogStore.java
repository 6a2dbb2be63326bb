package com.torritor.flaaash.book.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.LambdaBase;

/**
 * Supplies the activity's ViewModelStore, so currency changes go to the activity-scoped
 * BookViewModel.
 */
public final class EditBookCurrencyDialogStore extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore> {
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
