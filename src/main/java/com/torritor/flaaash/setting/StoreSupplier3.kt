/*
 * Calls ownerProducer on every invocation and returns that owner's ViewModelStore, so the owner is
 * resolved lazily.
 */
package com.torritor.flaaash.setting

import androidx.lifecycle.ViewModelStore
import unnamed.StoreOwner

class StoreSupplier3(val ownerProducer: kotlin.Function0<StoreOwner>) : kotlin.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
