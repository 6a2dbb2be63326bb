/*
 * Lists every preset currency and marks the book's current one. The chosen currency is written to
 * the activity-scoped BookViewModel. The current currency code comes from navigation arguments,
 * and each PresetCurrency is wrapped in a CurrencyItem with a flag that is true when its code
 * equals that code. A tap calls setCurrency and then dismisses. The adapter and item list belong
 * to the fragment; the view detaches the adapter in onDestroyView.
 */
package com.torritor.flaaash.book.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.flaaash.R;
import com.torritor.flaaash.databinding.ViewEditBookCurrencyDialogBinding;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BaseDialogFragment;
import unnamed.BookViewModel;
import kotlin.collections.CollectionsKt;
import by.kirich1409.viewbindingdelegate.CreateMethod;
import com.torritor.flaaash.data.PresetCurrency;
import unnamed.CurrencyDialogArgs;
import unnamed.CurrencyItem;
import unnamed.CurrencyItemBinder;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import com.drakeet.multitype.MultiTypeAdapter;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class EditBookCurrencyDialog extends BaseDialogFragment {

    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(EditBookCurrencyDialog.class, "binding",
            "getBinding()Lcom/torritor/flaaash/databinding/ViewEditBookCurrencyDialogBinding;", 0))};

    /**
     * Lazily reads CurrencyDialogArgs from the Bundle that EditBookCurrencyDialogArgs supplies.
     */
    private final NavArgsLazy<CurrencyDialogArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CurrencyDialogArgs.class), new EditBookCurrencyDialogArgs(this));

    /**
     * Store and factory from the activity make this the same BookViewModel the activity sees.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookViewModel.class), new EditBookCurrencyDialogStore(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new EditBookCurrencyDialogFactory(this));

    /**
     * Fragment-lifetime adapter reused across view recreations, which is why onDestroyView
     * detaches it.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Shared with the adapter through setItems and refilled in place on each view creation.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBinding(this, ViewEditBookCurrencyDialogBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());

    private CurrencyDialogArgs getArgs() {
        return args.getValue();
    }

    private final BookViewModel getViewModel() {
        return (BookViewModel) viewModel.getValue();
    }

    private final ViewEditBookCurrencyDialogBinding getBinding() {
        return (ViewEditBookCurrencyDialogBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getBinding().icon.setOnClickListener(this::onCloseClicked);

        // Picking a currency stores it in the book and closes the dialog.
        final class OnCurrencySelected extends Lambda implements Function1 {
            OnCurrencySelected() {
                super(1);
            }

            public final void onCurrencySelected(@NotNull PresetCurrency currency) {
                Intrinsics.checkNotNullParameter(currency, "it");
                // Writes the chosen currency to the shared view model before the dialog closes.
                getViewModel().setCurrency(currency);
                dismiss();
            }

            @Override
            public Object invoke(@NotNull Object p) {
                onCurrencySelected((PresetCurrency) p);
                return Unit.INSTANCE;
            }
        }
        // Rows are CurrencyItem wrappers, but the callback receives the bare PresetCurrency.
        adapter.register(CurrencyItem.class, new CurrencyItemBinder(new OnCurrencySelected()));

        getBinding().recyclerView.setAdapter(adapter);

        // Cleared first so a recreated view does not list each currency twice.
        items.clear();
        ArrayList<Object> arrayList = items;
        Iterable iterable = PresetCurrency.Companion.getAll();
        // Pre-sized to the source size when it is a Collection, and to 10 otherwise.
        ArrayList currencyItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            PresetCurrency value = (PresetCurrency) iterator.next();
            // The flag is true for each currency whose code equals the argument code; if none
            // match, no row is marked.
            currencyItems.add(new CurrencyItem(value, Intrinsics.areEqual(value.getCode(), getArgs().getCurrencyCode())));
        }
        arrayList.addAll(currencyItems);
        adapter.setItems(items);
        // The list changed in place, so the whole adapter is refreshed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Runs before super while the binding is still readable, and releases the recycler from
        // the long-lived adapter.
        getBinding().recyclerView.setAdapter(null);

        super.onDestroyView();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it applies when the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container; the dialog fragment places the view itself.
        return inflater.inflate(R.layout.view_edit_book_currency_dialog, container, false);
    }

}
