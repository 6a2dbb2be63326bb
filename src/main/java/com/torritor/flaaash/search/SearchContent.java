package com.torritor.flaaash.search;

import androidx.compose.ui.platform.ComposeView;

import unnamed.SearchScreenKt;
import unnamed.ar0;
import unnamed.bk2;
import unnamed.ld0;
import unnamed.up;
import unnamed.vc0;
import unnamed.xc0;

/**
 * Builds the search screen and wires up two callbacks: one that closes search and one that handles
 * record clicks.
 */
final class SearchContent extends ar0 implements ld0 {
    final SearchFragment fragment;
    final ComposeView composeView;

    SearchContent(SearchFragment fragment, ComposeView composeView) {
        super(2);
        this.fragment = fragment; this.composeView = composeView;
    }

    @Override
    public Object V(Object o, Object o1) {
        this.content((up) o, ((Number) o1).intValue());
        return bk2.a;
    }

    public final void content(up composer, int i) {
        // Skip recomposition when nothing changed and skipping is allowed.
        if ((i & '\013' ^ 2) == 0 && composer.s()) {
            composer.A();
        } else {
            SearchFragment searchFragment = fragment;
            ComposeView composerView =  composeView;
            // A new close action is made on every recomposition. Only the record click handler is
            // remembered across recompositions.
            vc0 close = new CloseSearchAction(composerView);
            composer.e(-3686930);
            Object object = (Object)fragment;
            boolean dirty = composer.O(object);

            // Reuse the remembered click handler unless the fragment changed.
            object = composer.f();
            if (dirty || object == up.a_4.a()) {

                object = new RecordClickHandler(searchFragment);
                composer.G(object);

            }

            xc0 block = (xc0)object;
            composer.K();

            // The close action and the remembered click handler are the only callbacks
            // SearchScreen receives from here.
            SearchScreenKt.SearchScreen(null, close, block, composer, 0, 1);
        }
    }
}
