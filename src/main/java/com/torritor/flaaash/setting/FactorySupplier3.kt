/*
 * Supplies a ViewModelProvider.Factory on each call. The owner is resolved through ownerProducer
 * only inside invoke, not when the object is constructed, so the lookup happens when a factory is
 * needed.
 */
package com.torritor.flaaash.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import unnamed.StoreOwner

class FactorySupplier3(val ownerProducer: kotlin.Function0<StoreOwner>, val fragment: Fragment) : kotlin.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, fall back to the fragment's.
        val owner: HasDefaultViewModelProviderFactory? = ownerProducer() as? HasDefaultViewModelProviderFactory
        // Null when the owner does not implement HasDefaultViewModelProviderFactory, since as?
        // then yields null.
        val result: ViewModelProvider.Factory? = owner?.defaultViewModelProviderFactory
        return result ?: fragment.defaultViewModelProviderFactory
    }
}
