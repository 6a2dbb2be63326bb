/*
 * Returns the fragment fixed at construction on every invoke, which lets MoreAppFragment pass
 * itself as the owner producer for its view model lazy.
 */
package com.torritor.flaaash.setting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
