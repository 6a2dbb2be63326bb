package com.torritor.flaaash.book.ui;

import androidx.fragment.app.Fragment;

import unnamed.Func0;
import unnamed.LambdaBase;

/**
 * Owner producer for the view model lazies; always returns the fragment itself, so models are
 * scoped to it.
 */
public final class FragmentProvider extends LambdaBase<Fragment> implements Func0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
