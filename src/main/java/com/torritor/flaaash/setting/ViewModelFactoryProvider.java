/*
 * Supplies the ViewModelProvider.Factory for a view model lazy. It takes the factory from the
 * owner producer's result when that result provides a default factory, and otherwise from the
 * given fragment.
 */
package com.torritor.flaaash.setting;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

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
        ViewModelProvider.Factory obj;
        Object owner;
        // The owner is produced anew on each invoke, not once at construction.
        owner = this.ownerProducer.invoke() ;
        obj = null;

        // Prefer the owner's own default factory, fall back to the fragment's.
        boolean isFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory;
        // A non-factory owner is set to null so that the single null check below covers both that
        // case and a null owner.
        if (!(isFactoryOwner)) {
            owner = null;
        }

        if ((HasDefaultViewModelProviderFactory)owner != null)
            obj = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelProviderFactory();
        // This branch is also reached when the owner's getDefaultViewModelProviderFactory returns
        // null.
        if ( obj == null )
            obj = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(obj, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return obj;
    }
}
