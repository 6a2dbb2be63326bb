/*
 * Wraps the host activity's default ViewModelProvider factory in a no-argument Kotlin function, so
 * a fragment's lazy view model is built with the activity's factory rather than the fragment's.
 */
package com.torritor.flaaash.statistics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ActivityViewModelFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // must not run before attachment.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
