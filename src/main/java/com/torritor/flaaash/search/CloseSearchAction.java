/*
 * Wraps a ComposeView in a no-argument Kotlin function that, when invoked, pops the top entry off
 * the back stack of the navigation controller found from that view.
 */
package com.torritor.flaaash.search;

import androidx.compose.ui.platform.ComposeView;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CloseSearchAction extends Lambda implements Function0 {
    final ComposeView composeView;

    CloseSearchAction(ComposeView composeView) {
        super(0);
        this.composeView = composeView;
    }

    public final void close() {
        Navigation.findNavController(this.composeView).popBackStack();
    }

    @Override
    public Object invoke() {
        this.close();
        return Unit.INSTANCE;
    }
}
