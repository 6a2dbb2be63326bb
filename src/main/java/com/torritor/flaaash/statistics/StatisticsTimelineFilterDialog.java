/*
 * Each of the two RecyclerViews gets a MultiTypeAdapter with a single ItemViewDelegate for
 * SelectableItem rows, fed by four StatisticsViewModel LiveData streams observed with the view's
 * lifecycle. The streams of available values rebuild each list as Normal rows, and the streams of
 * current values pass that value to the delegate marked Selected. Row taps go through
 * FilterSelectionHandler or CurrencySelectionHandler, which store a pending choice in
 * selectedFilter or selectedCurrency and redraw their list. onConfirmClicked writes back only the
 * non-null pending choices and dismisses. The view model lives in the activity's store, so other
 * fragments of that activity see the confirmed values.
 */
package com.torritor.flaaash.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.flaaash.R;
import com.torritor.flaaash.databinding.ViewStatisticsFilterDialogBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import com.drakeet.multitype.MultiTypeAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.BaseDialogFragment;
import unnamed.CurrencyFilter;
import unnamed.OptionDateFilter;
import unnamed.Item;
import unnamed.ItemViewDelegate;
import unnamed.SelectableItem;
import unnamed.SelectionState;
import unnamed.StatisticsViewModel;

/**
 * Dialog with two single-choice lists: currencies in the first list and option filters in the
 * second. Taps are only held here; the view model changes only when confirm is pressed, and
 * closing any other way drops them.
 */
public final class StatisticsTimelineFilterDialog extends BaseDialogFragment {

    public static final int SPAN_COUNT = 8;

    // views
    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBinding(this, ViewStatisticsFilterDialogBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
    /**
     * CreateMethod.BIND binds to the view returned by onCreateView rather than inflating one, so
     * call this only while that view exists; propertyDelegates[0] is the property handle the
     * delegate needs.
     */
    private ViewStatisticsFilterDialogBinding getBinding() {
        return (ViewStatisticsFilterDialogBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    // view models
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatisticsViewModel.class), new ActivityViewModelStoreProducer(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityViewModelFactoryProducer(this));
    /**
     * The lazy is resolved on first call using the activity's store, creation extras and factory,
     * so every fragment of the same activity gets the same StatisticsViewModel instance.
     */
    private StatisticsViewModel getViewModel() {
        return (StatisticsViewModel) viewModel.getValue();
    }

    // data
    private final ArrayList<Object> timelineItems = new ArrayList<>();
    /**
     * Its item list becomes timelineItems once onFiltersLoaded has run.
     */
    private final MultiTypeAdapter timelineAdapter = new MultiTypeAdapter();
    /**
     * Kept in a field so FilterSelectionHandler and the option-filter observer can reach it; it is
     * assigned in onViewCreated, and the handler still reads it through a null check.
     */
    private ItemViewDelegate timelineViewDelegate;
    /**
     * Stays null until an option row is tapped; confirm then leaves the option filter unchanged.
     */
    private OptionDateFilter selectedFilter;

    /**
     * Reused across emissions: onCurrenciesLoaded clears and refills it instead of allocating a
     * new list.
     */
    private final ArrayList<Object> currencyItems = new ArrayList<>();
    private final MultiTypeAdapter currencyAdapter = new MultiTypeAdapter();
    private ItemViewDelegate currencyViewDelegate;
    /**
     * Like selectedFilter, stays null until a currency row is tapped; while null, confirm leaves
     * the timeline currency unchanged.
     */
    private CurrencyFilter selectedCurrency;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The delegate is created and registered before the observers are added, because
        // onFilterSelected reads timelineViewDelegate on each emission.
        Function1<SelectableItem, Unit> filterSelectionHandler = new FilterSelectionHandler();
        timelineViewDelegate = new ItemViewDelegate(filterSelectionHandler);
        timelineAdapter.register(SelectableItem.class, timelineViewDelegate);

        getBinding().secondList.setAdapter(timelineAdapter);//展示选择的结果
        // Each new current option filter is marked Selected through the delegate, so the list
        // follows the view model's value.
        getViewModel().getOptionDateFilter()
                .observe(getViewLifecycleOwner(), (filter) -> onFilterSelected(timelineViewDelegate, StatisticsTimelineFilterDialog.this, filter));
        getViewModel().getTimelineOptionFilters()//展示可选的选项滤镜 从 viewModel而来
                .observe(getViewLifecycleOwner(), (filters) -> onFiltersLoaded(StatisticsTimelineFilterDialog.this, filters));

        // Same order as the option list: the delegate exists before the currency observers that
        // read currencyViewDelegate.
        Function1<SelectableItem, Unit> currencySelectionHandler = new CurrencySelectionHandler();
        currencyViewDelegate = new ItemViewDelegate(currencySelectionHandler);
        currencyAdapter.register(SelectableItem.class, currencyViewDelegate);

        getBinding().firstList.setAdapter(currencyAdapter);
        getViewModel().getTimelineCurrency() //选择的货币
                .observe(getViewLifecycleOwner(), (filter) -> onCurrencySelected(currencyViewDelegate, StatisticsTimelineFilterDialog.this, filter));
        getViewModel().getCurrencyFilters()//可选的货币
                .observe(getViewLifecycleOwner(), (filters) -> onCurrenciesLoaded(StatisticsTimelineFilterDialog.this, filters));

        getBinding().confirmButton.setOnClickListener(//点击确认并关闭对话框
                (v) -> onConfirmClicked(StatisticsTimelineFilterDialog.this, v));
    }

    @Override
    public void onDestroyView() {
        // The adapters are fields and outlive the view, so they are detached before the superclass
        // tears the view down, so the old RecyclerViews do not stay referenced.
        getBinding().firstList.setAdapter(null);//可选择的货币框
        getBinding().secondList.setAdapter(null);//可选择的选项框
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here, and the binding delegate binds to this view.
        return inflater.inflate(R.layout.view_statistics_filter_dialog, container, false);
    }

    //决定了选择的结果
    final class FilterSelectionHandler extends Lambda implements Function1 {

        /**
         * Arity 1 for the Lambda base, matching Function1.
         */
        FilterSelectionHandler() {
            super(1);
        }

        /**
         * A tapped row whose item is not an OptionDateFilter clears the pending choice, so confirm
         * keeps the current option filter.
         */
        public final void handleSelection(SelectableItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Item item = it.getItem();
            setSelectedFilter(StatisticsTimelineFilterDialog.this, (OptionDateFilter) (item instanceof OptionDateFilter ? item : null));
            ItemViewDelegate delegate = getTimelineViewDelegate(StatisticsTimelineFilterDialog.this);
            if (delegate != null) {
                // The tapped row goes to the delegate so it can restyle the selection; the null
                // check covers a delegate that is not yet assigned.
                delegate.update(it);
            }
            // A full refresh redraws every row, including the row that was selected before, which
            // a single-choice list needs.
            getTimelineAdapter(StatisticsTimelineFilterDialog.this).notifyDataSetChanged();
        }

        @Override
        public Object invoke(Object o) {
            // The cast throws ClassCastException if the delegate passes anything but a
            // SelectableItem.
            this.handleSelection((SelectableItem) o);
            return Unit.INSTANCE;
        }
    }

    final class CurrencySelectionHandler extends Lambda implements Function1 {

        /**
         * Arity 1 for the Lambda base, matching Function1.
         */
        CurrencySelectionHandler() {
            super(1);
        }


        public final void handleSelection(SelectableItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Item item = it.getItem();
            // Example: tapping a CurrencyFilter row stores it as the pending currency; a row
            // holding any other Item type stores null, so confirm keeps the current currency.
            setSelectedCurrency(StatisticsTimelineFilterDialog.this, (CurrencyFilter) (item instanceof CurrencyFilter ? item : null));
            ItemViewDelegate delegate = getCurrencyViewDelegate(StatisticsTimelineFilterDialog.this);
            if (delegate != null) {
                // Same pattern as the option list: the delegate gets the tapped row, then every
                // currency row is redrawn.
                delegate.update(it);
            }

            getCurrencyAdapter(StatisticsTimelineFilterDialog.this).notifyDataSetChanged();
        }

        @Override
        public Object invoke(Object o) {
            // The cast throws ClassCastException for anything but a SelectableItem.
            this.handleSelection((SelectableItem) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Single property handle for getBinding; index 0 is the only entry.
     */
    static final KProperty<Object>[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(StatisticsTimelineFilterDialog.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/ViewStatisticsFilterDialogBinding;", 0))};


    /**
     * Called on each emission of the current option filter. It changes only the row styling, not
     * selectedFilter, so confirm with no tap still leaves the filter alone. A null emission fails
     * the check and throws.
     */
    private static final void onFilterSelected(ItemViewDelegate $timelineViewDelegate, StatisticsTimelineFilterDialog this$0, OptionDateFilter it) {
        Intrinsics.checkNotNullParameter($timelineViewDelegate, "$viewDelegate");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "filter");
        $timelineViewDelegate.update(new SelectableItem(it, SelectionState.Selected));
        getTimelineAdapter(this$0).notifyDataSetChanged();
    }

    /**
     * Rebuilds the option list from scratch on each emission, so the last list the view model
     * emitted replaces the earlier one. Example: three filters give exactly three Normal rows.
     * Selected marks come only through the delegate.
     */
    private static final void onFiltersLoaded(StatisticsTimelineFilterDialog this$0, List filters) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.timelineItems.clear();
        // Presized to the number of filters; the fallback of 10 is used only for inputs that are
        // not a Collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));

        // Elements are cast to OptionDateFilter, so an element of any other type throws
        // ClassCastException.
        for (OptionDateFilter filter : (List<OptionDateFilter>) filters) {
            destination.add(new SelectableItem(filter, SelectionState.Normal));
        }

        this$0.timelineItems.addAll(destination);
        // The adapter gets the field list itself, so the next clear and refill updates what it
        // holds.
        getTimelineAdapter(this$0).setItems(this$0.timelineItems);
        getTimelineAdapter(this$0).notifyDataSetChanged();
    }

    private static final void onCurrencySelected(ItemViewDelegate $currencyViewDelegate, StatisticsTimelineFilterDialog this$0, CurrencyFilter it) {
        Intrinsics.checkNotNullParameter($currencyViewDelegate, "$currencyViewDelegate");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "filter");
        $currencyViewDelegate.update(new SelectableItem(it, SelectionState.Selected));
        getCurrencyAdapter(this$0).notifyDataSetChanged();
    }

    /**
     * Example: with one currency or none, firstList becomes GONE (8) and currencyItems keeps
     * whatever rows it had. With two or more, the list becomes VISIBLE (0) and its rows are
     * rebuilt as Normal items, replacing the earlier ones.
     */
    private static final void onCurrenciesLoaded(StatisticsTimelineFilterDialog this$0, List filters) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // the currency list is only shown when there is more than one currency to choose from
        if (filters.size() > 1) {
            View currencyList = this$0.getBinding().firstList;
            Intrinsics.checkNotNullExpressionValue(currencyList, "binding.currencyRecyclerView");
            currencyList.setVisibility(0);
            this$0.currencyItems.clear();
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));

            // Elements are cast to CurrencyFilter, so any other element type throws
            // ClassCastException.
            for (CurrencyFilter filter : (List<CurrencyFilter>) filters) {
                destination.add(new SelectableItem(filter, SelectionState.Normal));
            }

            this$0.currencyItems.addAll(destination);
            getCurrencyAdapter(this$0).setItems(this$0.currencyItems);
            getCurrencyAdapter(this$0).notifyDataSetChanged();
        } else {
            View currencyList = this$0.getBinding().firstList;
            Intrinsics.checkNotNullExpressionValue(currencyList, "binding.currencyRecyclerView");
            currencyList.setVisibility(8);
        }

    }

    /**
     * Only non-null pending choices are written, and both writes happen before dismiss. Example:
     * tapping only a currency row then confirming sets the timeline currency and leaves the option
     * filter as it was.
     */
    private static final void onConfirmClicked(StatisticsTimelineFilterDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OptionDateFilter filter = this$0.selectedFilter;
        if (filter != null) {
            this$0.getViewModel().setOptionDateFilter(filter);
        }

        CurrencyFilter currency = this$0.selectedCurrency;
        if (currency != null) {
            this$0.getViewModel().setTimelineCurrency(currency);
        }

        this$0.dismiss();
    }

    /**
     * Static accessors and setters give the inner handlers and the static callbacks access to this
     * dialog's fields.
     */
    public static final MultiTypeAdapter getTimelineAdapter(StatisticsTimelineFilterDialog $this) {
        return $this.timelineAdapter;
    }

    public static final MultiTypeAdapter getCurrencyAdapter(StatisticsTimelineFilterDialog $this) {
        return $this.currencyAdapter;
    }

    public static final ItemViewDelegate getCurrencyViewDelegate(StatisticsTimelineFilterDialog $this) {
        return $this.currencyViewDelegate;
    }

    public static final ItemViewDelegate getTimelineViewDelegate(StatisticsTimelineFilterDialog $this) {
        return $this.timelineViewDelegate;
    }

    /**
     * null is accepted and means no currency change on confirm.
     */
    public static final void setSelectedCurrency(StatisticsTimelineFilterDialog $this, CurrencyFilter currency) {
        $this.selectedCurrency = currency;
    }

    /**
     * null is accepted and means no option-filter change on confirm.
     */
    public static final void setSelectedFilter(StatisticsTimelineFilterDialog $this, OptionDateFilter filter) {
        $this.selectedFilter = filter;
    }
}
