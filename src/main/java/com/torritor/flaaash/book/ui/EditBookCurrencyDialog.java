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
import unnamed.CollectionsKt;
import unnamed.CreateMethod;
import unnamed.CurrencyDefaults;
import unnamed.CurrencyDialogArgs;
import unnamed.CurrencyItem;
import unnamed.CurrencyViewBinder;
import unnamed.FragmentViewBindings;
import unnamed.FragmentViewModelLazy;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.LambdaBase;
import unnamed.Lazy;
import unnamed.MultiTypeAdapter;
import unnamed.NavArgsLazy;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.Unit;
import unnamed.ViewBindingCallbacks;
import unnamed.ViewBindingProperty;

/**
 * Lists the default currencies and marks the book's current one. Picking a currency stores it
 * through the shared BookViewModel.
 */
public final class EditBookCurrencyDialog extends BaseDialogFragment {

    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(EditBookCurrencyDialog.class, "binding",
            "getBinding()Lcom/torritor/flaaash/databinding/ViewEditBookCurrencyDialogBinding;", 0))};

    private final NavArgsLazy<CurrencyDialogArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CurrencyDialogArgs.class), new EditBookCurrencyDialogArgs(this));

    private final Lazy viewModel = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookViewModel.class), new EditBookCurrencyDialogStore(this), new EditBookCurrencyDialogFactory(this));

    /**
     * Starts empty. The CurrencyItem binder is registered in onViewCreated.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(null, 0, null, 7, null);

    private final ArrayList<Object> items = new ArrayList<>();

    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBinding(this, ViewEditBookCurrencyDialogBinding.class, CreateMethod.BIND, ViewBindingCallbacks.emptyCallback());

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
        final class OnCurrencySelected extends LambdaBase implements Function1 {
            OnCurrencySelected() {
                super(1);
            }

            public final void onCurrencySelected(@NotNull CurrencyDefaults currency) {
                Intrinsics.checkNotNullParameter(currency, "it");
                getViewModel().setCurrency(currency);
                dismiss();
            }

            @Override
            public Object invoke(@NotNull Object p) {
                onCurrencySelected((CurrencyDefaults) p);
                return Unit.INSTANCE;
            }
        }
        // Rows are CurrencyItem wrappers, but the callback receives the bare CurrencyDefaults.
        adapter.register(CurrencyItem.class, new CurrencyViewBinder(new OnCurrencySelected()));

        getBinding().recyclerView.setAdapter(adapter);

        // Cleared first so that recreating the view does not duplicate the rows.
        items.clear();
        ArrayList<Object> arrayList = items;
        Iterable iterable = CurrencyDefaults.Companion.toList();
        // The list is presized from the source collection, or to 10 when the size is unknown.
        ArrayList currencyItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            CurrencyDefaults value = (CurrencyDefaults) iterator.next();
            // The row is marked selected only when its code equals the code passed in the args. If
            // no currency matches, no row is selected.
            currencyItems.add(new CurrencyItem(value, Intrinsics.areEqual(value.getCode(), getArgs().getCurrencyCode())));
        }
        arrayList.addAll(currencyItems);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the destroyed view be released while this fragment instance
        // lives on.
        getBinding().recyclerView.setAdapter(null);

        super.onDestroyView();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.CenterDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.view_edit_book_currency_dialog, container, false);
    }

}
