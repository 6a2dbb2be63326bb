/*
 * Composable body of the search screen: it builds a close action bound to the view and a
 * remembered record click handler bound to the fragment, then hands both to SearchScreen.
 */
package com.torritor.flaaash.search;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SearchScreenKt;

final class SearchContent extends Lambda implements Function2 {
    final SearchFragment fragment;
    final ComposeView composeView;

    SearchContent(SearchFragment fragment, ComposeView composeView) {
        super(2);
        this.fragment = fragment; this.composeView = composeView;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        this.content((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // Skip recomposition when nothing changed and skipping is allowed.
        if ((i & '\013' ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SearchFragment searchFragment = fragment;
            ComposeView composerView =  composeView;
            // The close action is built anew on each composition, unlike the click handler below.
            Function0 close = new CloseSearchAction(composerView);
            composer.startReplaceableGroup(-3686930);
            Object object = (Object)fragment;
            boolean dirty = composer.changed(object);

            // Reuse the remembered click handler unless the fragment changed.
            object = composer.rememberedValue();
            // A new handler is stored only when the fragment differs from the last composition or
            // nothing is remembered yet, so the same instance survives other recompositions.
            if (dirty || object == Composer.Companion.getEmpty()) {

                object = new RecordClickHandler(searchFragment);
                composer.updateRememberedValue(object);

            }

            Function1 block = (Function1)object;
            composer.endReplaceableGroup();

            SearchScreenKt.SearchScreen(null, close, block, composer, 0, 1);
        }
    }
}
