package com.torritor.flaaash.book.ui;

import androidx.lifecycle.ViewModelStore;

import unnamed.Checks;
import unnamed.Func0;
import unnamed.LambdaBase;
import unnamed.StoreOwner;

/**
 * Resolves the view model store from the owner only when invoked; the owner must implement
 * StoreOwner or the cast fails.
 */
public final class ViewModelStoreProvider extends LambdaBase<ViewModelStore> implements Func0<ViewModelStore> {
    final Func0 ownerProducer;

    public ViewModelStoreProvider(Func0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((StoreOwner)ownerProducer.invoke()).getViewModelStore();
        Checks.checkNotNullValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
