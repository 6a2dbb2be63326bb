package com.torritor.flaaash.setting;

import androidx.lifecycle.ViewModelStore;

import unnamed.ar0;
import unnamed.qn2;
import unnamed.vc0;
import unnamed.vl0;

/**
 * Reads the store from whatever the owner producer returns at call time. That owner must be a qn2,
 * or the cast throws.
 */
public final class ViewModelStoreProvider extends ar0<ViewModelStore> implements vc0<ViewModelStore> {
    final vc0 ownerProducer;

    public ViewModelStoreProvider(vc0 ownerProducer) {
        super(0);
        this.ownerProducer=ownerProducer;
    }

    @Override
    public final ViewModelStore o() {
        ViewModelStore viewModelStore = ((qn2) ownerProducer.o()).m();
        vl0.f(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
