package com.torritor.flaaash.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import unnamed.ar0;
import unnamed.b12;
import unnamed.bk2;
import unnamed.fp;
import unnamed.ld0;
import unnamed.na;
import unnamed.q60;
import unnamed.tm2;
import unnamed.up;
import unnamed.vl0;
import unnamed.yy0;

/**
 * Shows the search screen as a Compose view instead of an inflated layout.
 */
public final class SearchFragment extends na {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.A1(new b12(80));
        this.B1(new q60());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        vl0.g(inflater, "inflater");

        Context context = requireContext();
        vl0.f(context, "requireContext()");

        // requireContext throws if the fragment is not attached, so this view can only be built
        // after attachment.
        final ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        composeView.setViewCompositionStrategy(tm2.b.a);

        // The lambda keeps the ComposeView so that the close action built further down can reach
        // it.
        composeView.setContent((ld0) fp.c(-985538219, true, new SearchContentLambda(composeView)));

        return (View)composeView;
    }

    final class SearchContentLambda extends ar0 implements ld0 {
        final ComposeView composeView;

        SearchContentLambda(ComposeView composeView) {
            super(2);
            this.composeView = composeView;
        }

        @Override
        public Object V(Object o, Object o1) {
            this.content((up) o, ((Number) o1).intValue());
            return bk2.a;
        }

        public final void content(up composer, int i) {
            // Skip recomposition when nothing changed and skipping is allowed.
            if ((i & 11 ^ 2) == 0 && composer.s()) {
                composer.A();
            } else {
                 // The fragment and its view are both passed on: the fragment is needed for record
                 // navigation, and the view for closing search.
                 yy0.a(null, false, false, false, false, false, (ld0)fp.b(composer, -819890497, true, new SearchContent(SearchFragment.this, composeView)), composer, 1572864, 63);
            }
        }
    }
}
