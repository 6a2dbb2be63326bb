package com.torritor.flaaash.book.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import unnamed.Checks;
import unnamed.Func0;
import unnamed.LambdaBase;

/**
 * Uses the owner's default factory if it provides one. Otherwise it falls back to the fragment's
 * own default factory, so a factory is always returned.
 */
public final class ViewModelFactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements Func0<ViewModelProvider.Factory> {
    final Func0 ownerProducer;
    final Fragment fragment;
    
    public ViewModelFactoryProvider(Func0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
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
            factory = factoryOwner.g();
        }
    
        if(factory == null) {
            factory = fragment.g();
        }
    
        Checks.checkNotNullValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
