package com.torritor.flaaash.setting;

import androidx.fragment.app.Fragment;

import unnamed.ar0;
import unnamed.vc0;

/**
 * Zero-argument producer that always returns the fragment it was given. It serves as the view
 * model owner.
 */
public final class FragmentProvider extends ar0<Fragment> implements vc0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment o() {
        return this.fragment;
    }
}
