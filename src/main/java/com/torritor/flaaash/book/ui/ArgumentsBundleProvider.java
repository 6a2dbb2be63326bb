/*
 * Supplies a fragment's arguments bundle on demand for lazily parsed navigation arguments. When
 * the fragment has no arguments it throws IllegalStateException rather than returning null.
 */
package com.torritor.flaaash.book.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsBundleProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;
    
    public ArgumentsBundleProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Bundle invoke() {
        Bundle bundle = fragment.getArguments();
        if(bundle == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return bundle;
    }
}
