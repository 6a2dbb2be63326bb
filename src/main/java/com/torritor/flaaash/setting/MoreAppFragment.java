/*
 * Shows a list of apps loaded by a view model under a header that carries close, website and email
 * buttons. The view model lazy uses this fragment as owner, through FragmentProvider, for both
 * store and factory. onViewCreated postpones the enter transition, wires the header and a drag
 * dismiss, registers the two item delegates, observes the app list and load error, then asks for a
 * load. Either observer rebuilds the items with the header first, refreshes the adapter and
 * resumes the transition.
 */
package com.torritor.flaaash.setting;

import com.torritor.flaaash.R;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Fade;
import androidx.transition.Slide;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torritor.flaaash.bmob.model.BmobMyApp;
import com.torritor.flaaash.databinding.FragmentMoreAppBinding;
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout;

import java.util.ArrayList;
import java.util.List;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.AppLinks;
import unnamed.BaseFragment;
import unnamed.FragmentUtils;
import unnamed.MoreAppHeader;
import unnamed.MoreAppHeaderDelegate;
import unnamed.MoreAppViewModel;
import unnamed.MyAppAdapter;

import static androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy;

public final class MoreAppFragment extends BaseFragment {
    /**
     * Property reference that getBinding11 passes as delegates[0], so the binding delegate
     * receives a KProperty the way a Kotlin delegated property would.
     */
    static final KProperty<?>[] delegates = {
            Reflection.property1(new PropertyReference1Impl(MoreAppFragment.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/FragmentMoreAppBinding;", 0))
    };
    public static final int itemSpacing = 8;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Reused across loads: each observer clears and refills this list and hands it to the adapter
     * again.
     */
    private final ArrayList<Object> items = new ArrayList();

    private final Lazy<MoreAppViewModel> viewModel;
    private final ViewBindingProperty<MoreAppFragment, FragmentMoreAppBinding> bindingDelegate;

    public MoreAppFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider returns this fragment, so both store and factory come from it and the
        // view model is scoped to the fragment; the view model is created on the first
        // getViewModel call.
        this.viewModel = createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MoreAppViewModel.class), new ViewModelStoreProvider(fragmentProvider),
                () -> getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(fragmentProvider, this));

        // CreateMethod.BIND binds to the fragment's existing view, which onCreateView inflates, so
        // getBinding11 needs that view to exist.
        bindingDelegate = FragmentViewBindings.viewBinding(this, FragmentMoreAppBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
    }

    private final FragmentMoreAppBinding getBinding11() {
        return bindingDelegate.getValue(this, delegates[0]);
    }

    private final MoreAppViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setEnterTransition(new Slide(Gravity.BOTTOM));
        setReturnTransition(new Fade());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_more_app, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The enter transition waits for the list; onAppsLoaded and onAppsError are the calls that
        // start it again.
        postponeEnterTransition();

        // A finished drag makes the same navigateUp() call as the close button, plus hideKeyboard.
        getBinding11().elasticLayout.addDragListener(new ElasticDragDismissFrameLayout.DragListener() {
            @Override
            public void onDragDismissed() {
                super.onDragDismissed();
                FragmentUtils.hideKeyboard(MoreAppFragment.this);
                NavHostFragment.findNavController(MoreAppFragment.this).navigateUp();
            }
        });

        // The header is inflated once with no parent, its buttons get listeners below, and the
        // same view is then handed to MoreAppHeaderDelegate.
        View moreAppHeader = this.getLayoutInflater().inflate(R.layout.view_more_app_header, null);
        View button2 = moreAppHeader.findViewById(R.id.img_btn_close);
        Intrinsics.checkNotNullExpressionValue(button2, "moreAppHeader.findViewById(R.id.img_btn_close)");
        ImageView closeButtonView = (ImageView)button2;
        View website = moreAppHeader.findViewById(R.id.text_team_website);
        Intrinsics.checkNotNullExpressionValue(website, "moreAppHeader.findViewById(R.id.text_team_website)");
        TextView websiteButton = (android.widget.TextView)website;
        View email = moreAppHeader.findViewById(R.id.text_team_email);
        Intrinsics.checkNotNullExpressionValue(email, "moreAppHeader.findViewById(R.id.text_team_email)");
        TextView emailButton = (android.widget.TextView)email;

        closeButtonView.setOnClickListener(view1 ->
                MoreAppFragment.onBackClick(this, view1));
        websiteButton.setOnClickListener(view1 ->
                MoreAppFragment.onWebsiteClick(this, view1));

        emailButton.setOnClickListener(view3 ->
                MoreAppFragment.onEmailClick(this, view3));

        // Items are routed by class: the MoreAppHeader marker goes to the header delegate and each
        // BmobMyApp to MyAppAdapter, and an item of any other class has no delegate.
        adapter.register(MoreAppHeader.class, new MoreAppHeaderDelegate(moreAppHeader));

        adapter.register(BmobMyApp.class, new MyAppAdapter());

        getBinding11().recyclerView.setAdapter(adapter);

        // Both observers are tied to the view lifecycle, so they stop with the view and are added
        // again on each onViewCreated.
        getViewModel().getMyApps().observe(this.getViewLifecycleOwner(), list -> {
            MoreAppFragment.onAppsLoaded(this, list);
            });

        getViewModel().getLoadError().observe(this.getViewLifecycleOwner(), error -> {
            MoreAppFragment.onAppsError(this, error);
            });

        // Runs on every onViewCreated, so coming back to this view requests the apps again.
        getViewModel().loadMyApps();

    }

    private static final void onBackClick(final MoreAppFragment moreAppFragment, View view) {
        Intrinsics.checkNotNullParameter(moreAppFragment, "this$0");
        // Same navigateUp as the drag dismiss, but without hiding the keyboard.
        NavHostFragment.findNavController(moreAppFragment).navigateUp();
    }

    private static final void onWebsiteClick(final MoreAppFragment moreAppFragment, View view) {
        Intrinsics.checkNotNullParameter(moreAppFragment, "this$0");
        Context context = moreAppFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppLinks.openUrl(context, "https://studio.example");
    }

    private static final void onEmailClick(final MoreAppFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppLinks.sendEmail(context, "team@studio.example");
    }

    private static final void onAppsLoaded(final MoreAppFragment this$0, final List apps) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clearing first makes a repeated load replace the list rather than append to it, with the
        // header at index 0 and the apps after it in order; apps must be non-null, since addAll
        // throws on null.
        this$0.items.clear();
        this$0.items.add(MoreAppHeader.INSTANCE);
        this$0.items.addAll(apps);
        this$0.adapter.setItems(this$0.items);
        this$0.adapter.notifyDataSetChanged();
        FragmentUtils.startPostponedTransition(this$0);
    }

    private static final void onAppsError(final MoreAppFragment this$0, final Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // On error the list holds only the header, so the close, website and email buttons stay
        // reachable; the throwable is neither shown nor logged here.
        this$0.items.clear();
        this$0.items.add(MoreAppHeader.INSTANCE);
        this$0.adapter.setItems(this$0.items);
        this$0.adapter.notifyDataSetChanged();
        // Starting the transition here as well keeps a failed load from leaving the postponed
        // enter transition waiting.
        FragmentUtils.startPostponedTransition(this$0);
    }
}
