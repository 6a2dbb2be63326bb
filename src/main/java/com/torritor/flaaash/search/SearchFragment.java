/*
 * Hosts the search screen as Compose content inside a fragment. onCreateView builds a ComposeView
 * whose content lambda wraps SearchContent in MdcTheme, and SearchContent then supplies the back
 * and book detail navigation. onCreate sets a slide exit transition and a fade return transition.
 */
package com.torritor.flaaash.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.google.android.material.composethemeadapter.MdcThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.BaseFragment;
import unnamed.FadeTransition;
import unnamed.SlideTransition;

public final class SearchFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setExitTransition(new SlideTransition(80));
        this.setReturnTransition(new FadeTransition());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        final ComposeView composeView = new ComposeView(context);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // lives as long as the fragment's view rather than ending when the ComposeView detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);

        // The lambda captures this same ComposeView so that CloseSearchAction can later find the
        // navigation controller from it.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-985538219, true, new SearchContentLambda(composeView)));

        return (View)composeView;
    }

    final class SearchContentLambda extends Lambda implements Function2 {
        final ComposeView composeView;

        SearchContentLambda(ComposeView composeView) {
            super(2);
            this.composeView = composeView;
        }

        @Override
        public Object invoke(Object o, Object o1) {
            this.content((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        public final void content(Composer composer, int i) {
            // Skip recomposition when nothing changed and skipping is allowed.
            if ((i & 11 ^ 2) == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                 // SearchFragment.this is passed so that the remembered click handler in
                 // SearchContent is keyed on this fragment instance.
                 MdcThemeKt.MdcTheme(null, false, false, false, false, false, (Function2) ComposableLambdaKt.composableLambda(composer, -819890497, true, new SearchContent(SearchFragment.this, composeView)), composer, 1572864, 63);
            }
        }
    }
}
