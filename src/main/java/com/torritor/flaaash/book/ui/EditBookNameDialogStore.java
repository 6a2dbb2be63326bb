package com.torritor.flaaash.book.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.LambdaBase;

/**
 * Supplies the activity's ViewModelStore, so the rename reaches the activity-scoped BookViewModel.
 */
public final class EditBookNameDialogStore extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public EditBookNameDialogStore(Fragment fragment) {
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
