/*
 * Picks the view model factory when a lazily created view model is first needed. If the owner from
 * ownerProducer implements HasDefaultViewModelProviderFactory, its default factory is used;
 * otherwise the fragment's own default factory is. Example: with FragmentProvider as producer,
 * owner and fragment are the same, so the fragment's factory is returned.
 */
package com.torritor.flaaash.book.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 ownerProducer;
    final Fragment fragment;
    
    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        // The producer is invoked on each call, so the owner is resolved when the factory is
        // requested, not at construction.
        Object owner = ownerProducer.invoke();
        boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
    
        if(factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
    
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
