package com.torritor.flaaash.search;

import androidx.compose.ui.platform.ComposeView;

import unnamed.ar0;
import unnamed.bk2;
import unnamed.kn2;
import unnamed.vc0;

/**
 * Zero-argument callback. It holds the view it was built with, not the fragment.
 */
final class CloseSearchAction extends ar0 implements vc0 {
    final ComposeView composeView;

    CloseSearchAction(ComposeView composeView) {
        super(0);
        this.composeView = composeView;
    }

    public final void close() {
        kn2.a(this.composeView).S();
    }

    @Override
    public Object o() {
        this.close();
        return bk2.a;
    }
}
