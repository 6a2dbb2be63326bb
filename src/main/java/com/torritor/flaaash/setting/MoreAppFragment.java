package com.torritor.flaaash.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritor.flaaash.bmob.model.BmobMyApp;
import com.torritor.flaaash.databinding.FragmentMoreAppBinding;
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextExtsKt;
import unnamed.MoreAppHeader;
import unnamed.MoreAppHeaderDelegate;
import unnamed.MoreAppViewModel;
import unnamed.MyAppAdapter;
import unnamed.b12;
import unnamed.gs0;
import unnamed.hi1;
import unnamed.mp0;
import unnamed.na;
import unnamed.nc0;
import unnamed.nj2;
import unnamed.om2;
import unnamed.oo1;
import unnamed.q11;
import unnamed.q60;
import unnamed.ro1;
import unnamed.ut;
import unnamed.vl0;
import unnamed.wk2;
import unnamed.zb0;

/**
 * Lists other apps below a fixed header. The screen can be closed by the close button or by
 * dragging.
 */
public final class MoreAppFragment extends na {
    static final mp0<Object>[] delegates = {
            oo1.f(new hi1(MoreAppFragment.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/FragmentMoreAppBinding;", 0))
    };
    public static final int itemSpacing = 8;
    private final q11 adapter = new q11(null, 0, null, 7, null);
    /**
     * This same list is cleared and refilled on every result and handed back to the adapter each
     * time.
     */
    private final ArrayList<Object> items = new ArrayList();

    private final gs0 viewModel;
    private final om2 bindingDelegate;

    /**
     * The view model's store and factory both come from this fragment, via FragmentProvider.
     */
    public MoreAppFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel = nc0.a(this, oo1.b(MoreAppViewModel.class), new ViewModelStoreProvider(fragmentProvider), new
                ViewModelFactoryProvider(fragmentProvider, this));

        bindingDelegate = ro1.b(this, FragmentMoreAppBinding.class, ut.BIND, wk2.a());
    }

    private final FragmentMoreAppBinding getBinding11() {
        return (FragmentMoreAppBinding) bindingDelegate.a(this, delegates[0]);
    }

    private final MoreAppViewModel getViewModel() {
        return (MoreAppViewModel)viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        A1(new b12(80));
        B1(new q60());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        vl0.g(inflater, "inflater");
        return inflater.inflate(2131558457, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        r1();

        // A finished drag makes the same zb0.a(...).Q() call as the close button, plus nj2.c.
        getBinding11().dragDismissLayout.addListener(new ElasticDragDismissFrameLayout.DragListener() {
            @Override
            public void onDragDismissed() {
                super.onDragDismissed();
                nj2.c(MoreAppFragment.this);
                zb0.a(MoreAppFragment.this).Q();
            }
        });

        // The header is inflated with no parent, so its root layout_* attributes are not applied
        // here.
        View moreAppHeader = this.getLayoutInflater().inflate(2131558549, null);
        View button2 = moreAppHeader.findViewById(2131362119);
        vl0.f(button2, "moreAppHeader.findViewById(R.id.img_btn_close)");
        ImageView closeButtonView = (ImageView)button2;
        View website = moreAppHeader.findViewById(2131362457);
        vl0.f(website, "moreAppHeader.findViewById(R.id.text_team_website)");
        TextView websiteButton = (android.widget.TextView)website;
        View email = moreAppHeader.findViewById(2131362456);
        vl0.f(email, "moreAppHeader.findViewById(R.id.text_team_email)");
        TextView emailButton = (android.widget.TextView)email;

        closeButtonView.setOnClickListener(view1 ->
                MoreAppFragment.onBackClick(this, view1));
        websiteButton.setOnClickListener(view1 ->
                MoreAppFragment.onWebsiteClick(this, view1));

        emailButton.setOnClickListener(view3 ->
                MoreAppFragment.onEmailClick(this, view3));

        // Both item types are registered before the adapter is attached and before any result can
        // arrive.
        adapter.B(MoreAppHeader.class, new MoreAppHeaderDelegate(moreAppHeader));

        adapter.B(BmobMyApp.class, new MyAppAdapter(0, 1, null));

        getBinding11().recyclerView.setAdapter(adapter);

        // The observers use the view's lifecycle owner rather than the fragment's own, so they
        // follow the view.
        getViewModel().getMyApps().h(this.getViewLifecycleOwner(), list -> {
            MoreAppFragment.onAppsLoaded(this, list);
            });

        getViewModel().getLoadError().h(this.getViewLifecycleOwner(), error -> {
            MoreAppFragment.onAppsError(this, error);
            });

        // The load is requested only after both the result observer and the error observer are in
        // place.
        getViewModel().loadMyApps();

    }

    private static final void onBackClick(final MoreAppFragment moreAppFragment, View view) {
        vl0.g(moreAppFragment, "this$0");
        zb0.a(moreAppFragment).Q();
    }

    private static final void onWebsiteClick(final MoreAppFragment moreAppFragment, View view) {
        vl0.g(moreAppFragment, "this$0");
        Context context = moreAppFragment.requireContext();
        vl0.f(context, "requireContext()");
        ContextExtsKt.openUrl(context, "https://studio.example");
    }

    private static final void onEmailClick(final MoreAppFragment this$0, View view) {
        vl0.g(this$0, "this$0");
        Context context = this$0.requireContext();
        vl0.f(context, "requireContext()");
        ContextExtsKt.sendEmail(context, "team@studio.example");
    }

    /**
     * Rebuilds the list from scratch: the header first, then the apps in the given order. An empty
     * list leaves only the header.
     */
    private static final void onAppsLoaded(final MoreAppFragment this$0, final List apps) {
        vl0.g(this$0, "this$0");
        this$0.items.clear();
        this$0.items.add(MoreAppHeader.INSTANCE);
        this$0.items.addAll(apps);
        this$0.adapter.D(this$0.items);
        this$0.adapter.j();
        nj2.d(this$0);
    }

    /**
     * On failure only the header stays, so the close, website and email actions remain reachable.
     */
    private static final void onAppsError(final MoreAppFragment this$0, final Throwable throwable) {
        vl0.g(this$0, "this$0");
        this$0.items.clear();
        this$0.items.add(MoreAppHeader.INSTANCE);
        this$0.adapter.D(this$0.items);
        this$0.adapter.j();
        nj2.d(this$0);
    }
}
