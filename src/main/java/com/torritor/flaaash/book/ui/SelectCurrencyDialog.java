/*
 * Dialog that lists currencies for a book and returns the chosen code to its caller as a fragment
 * result. Navigation arguments give the book id and the current currency code; onCreate passes the
 * book id to a BookDetailViewModel scoped to this dialog. Its used-currency LiveData drives
 * showCurrencies on each emission, which rebuilds a flat list of header, used currency, tip and
 * currency items drawn by the binders registered in onViewCreated. A tap on a used or general
 * currency goes through CurrencySelectCallback, which publishes the code and dismisses.
 */
package com.torritor.flaaash.book.ui;

import com.torritor.flaaash.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavArgsLazy;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torritor.flaaash.data.PresetCurrency;

import com.torritor.flaaash.databinding.ViewSelectCurrencyDialogBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.BaseDialogFragment;
import unnamed.BookDetailViewModel;
import unnamed.CurrencyItem;
import unnamed.CurrencyItemBinder;
import unnamed.HeaderItem;
import unnamed.HeaderItemBinder;
import unnamed.SelectCurrencyDialogArgs;
import unnamed.TipItem;
import unnamed.TipItemBinder;
import unnamed.UsedCurrencyItem;
import unnamed.UsedCurrencyItemBinder;

public final class SelectCurrencyDialog extends BaseDialogFragment {
   /**
    * Holds the KProperty for the binding delegate, set in the static initializer and used by
    * getBinding.
    */
   static final KProperty<Object>[] propertyDelegates;
   public static final int DEFAULT_SPACING = 8;
   /**
    * Read lazily from the arguments bundle; supplies the book id and the currently selected
    * currency code.
    */
   private final NavArgsLazy argsViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SelectCurrencyDialogArgs.class), new ArgumentsProvider(this));
   /**
    * Scoped to this dialog through OwnerProvider and created on first getValue, which onCreate
    * triggers.
    */
   private final Lazy currencyViewModel;
   private final MultiTypeAdapter currencyAdapter = new MultiTypeAdapter();
   /**
    * Flat item list rebuilt by showCurrencies and handed to currencyAdapter each time.
    */
   private final ArrayList<Object> items = new ArrayList<>();
   private final ViewBindingProperty binding$delegate;

   public SelectCurrencyDialog() {
      OwnerProvider ownerProvider = new OwnerProvider(this);
      this.currencyViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BookDetailViewModel.class), new StoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
      this.binding$delegate = FragmentViewBindings.viewBinding(this, ViewSelectCurrencyDialogBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
   }

   private final SelectCurrencyDialogArgs getArgsViewModel() {
      return (SelectCurrencyDialogArgs)this.argsViewModel.getValue();
   }

   private final ViewSelectCurrencyDialogBinding getBinding() {
      return (ViewSelectCurrencyDialogBinding)this.binding$delegate.getValue(this, propertyDelegates[0]);
   }

   private final BookDetailViewModel getCurrencyViewModel() {
      return (BookDetailViewModel)this.currencyViewModel.getValue();
   }

   private static final void onCloseClicked(SelectCurrencyDialog this$0, View it) {
      this$0.dismiss();
   }

   // Shows the used currencies, then either the limit tip or all currencies.
   private static final void showCurrencies(SelectCurrencyDialog this$0, List usedCurrencyList) {
      // Clearing first keeps each LiveData emission from appending to the previous list.
      this$0.items.clear();
      if (!usedCurrencyList.isEmpty()) {
         ArrayList<Object> items = this$0.items;
         String title = this$0.getString(R.string.used_currencies);
         items.add(new HeaderItem(title));
         items = this$0.items;
         // Presizes the buffer to the list size, or 10 if the size is unknown.
         Collection<Object> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(usedCurrencyList, 10));
         for (PresetCurrency currency : (List<PresetCurrency>)usedCurrencyList) {
            // An item is marked selected when its code equals the code passed in the arguments.
            boolean selected = Intrinsics.areEqual(currency.getCode(), this$0.getArgsViewModel().getCurrencyCode());
            destination.add(new UsedCurrencyItem(currency, selected));
         }

         items.addAll(destination);
      }

      // From 3 used currencies on, the full list is replaced by the limit tip, so no further
      // currency can be picked from it.
      if (usedCurrencyList.size() >= 3) {
         ArrayList<Object> items = this$0.items;
         String tip = this$0.getString(R.string.currency_limit_tip);
         items.add(new TipItem(tip));
      } else {
         ArrayList<Object> items = this$0.items;
         String title = this$0.getString(R.string.all_currencies);
         items.add(new HeaderItem(title));
         items = this$0.items;
         Iterable allCurrencies = PresetCurrency.Companion.getAll();
         Collection<Object> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allCurrencies, 10));
         for (PresetCurrency currency : (Iterable<PresetCurrency>)allCurrencies) {
            // Marks currencies already used so the item binder can show them differently. contains
            // relies on PresetCurrency equality.
            boolean used = usedCurrencyList.contains(currency);
            boolean selected = Intrinsics.areEqual(currency.getCode(), this$0.getArgsViewModel().getCurrencyCode());
            destination.add(new CurrencyItem(currency, used, selected));
         }

         items.addAll(destination);
      }

      // The whole list is replaced and redrawn on every emission.
      this$0.currencyAdapter.setItems(this$0.items);
      this$0.currencyAdapter.notifyDataSetChanged();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().btnClose.setOnClickListener(it -> onCloseClicked(this, it));
      this.currencyAdapter.register(HeaderItem.class, new HeaderItemBinder());
      // Used and general currency binders share the same selection behaviour through separate
      // CurrencySelectCallback instances.
      this.currencyAdapter.register(UsedCurrencyItem.class, new UsedCurrencyItemBinder(new CurrencySelectCallback(this)));
      this.currencyAdapter.register(CurrencyItem.class, new CurrencyItemBinder(new CurrencySelectCallback(this)));
      this.currencyAdapter.register(TipItem.class, new TipItemBinder());
      // Binders are registered before the adapter is attached and before any list arrives.
      this.getBinding().recyclerView.setAdapter(this.currencyAdapter);
      // Observed with the view's lifecycle owner, so the observer is removed with the view and a
      // new view registers afresh.
      this.getCurrencyViewModel().getUsedCurrencyList().observe(this.getViewLifecycleOwner(), list -> showCurrencies(this, list));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStyle(STYLE_NO_TITLE, R.style.Theme_W_Dialog);
      // The book id is set here, before onViewCreated reads getUsedCurrencyList.
      this.getCurrencyViewModel().setBookId(this.getArgsViewModel().getBookId());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.view_select_currency_dialog, container, false);
   }

   @Override
   public void onDestroyView() {
      // currencyAdapter is a field that outlives the view, so it is detached when the view is
      // destroyed.
      this.getBinding().recyclerView.setAdapter(null);
      super.onDestroyView();
   }

   static {
      // The property reference names the binding getter for the view binding delegate.
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SelectCurrencyDialog.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/ViewSelectCurrencyDialogBinding;", 0))};
      propertyDelegates = properties;
   }

   // Returns the picked currency code as a fragment result and closes the dialog.
   private static final class CurrencySelectCallback extends Lambda implements Function1 {
      private final SelectCurrencyDialog dialog;

      CurrencySelectCallback(SelectCurrencyDialog dialog) {
         super(1);
         this.dialog = dialog;
      }

      public final void invoke(PresetCurrency currency) {
         // The result is sent under request key "currencyCode" with the code stored as
         // "selectedCurrencyCode"; a listener must use both names to receive it.
         FragmentKt.setFragmentResult(this.dialog, "currencyCode", BundleKt.bundleOf(TuplesKt.to("selectedCurrencyCode", currency.getCode())));
         this.dialog.dismiss();
      }

      @Override
      public Object invoke(Object currency) {
         this.invoke((PresetCurrency)currency);
         return Unit.INSTANCE;
      }
   }

   /**
    * Argument source for NavArgsLazy; missing arguments fail with an IllegalStateException.
    */
   private static final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
      private final Fragment fragment;

      ArgumentsProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Bundle invoke() {
         Bundle bundle = this.fragment.getArguments();
         if (bundle == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
         }
         return bundle;
      }
   }

   /**
    * Returns this dialog, so the view model lives in the dialog's own store.
    */
   private static final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
      private final Fragment fragment;

      OwnerProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Fragment invoke() {
         return this.fragment;
      }
   }

   /**
    * Asks the owner for its ViewModelStore each time it is invoked.
    */
   private static final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      private final Function0 ownerProducer;

      StoreProvider(Function0 ownerProducer) {
         super(0);
         this.ownerProducer = ownerProducer;
      }

      @Override
      public final ViewModelStore invoke() {
         ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
         return store;
      }
   }

   // Uses the owner's default factory if it has one, else the fragment's.
   private static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      private final Function0 ownerProducer;
      private final Fragment fragment;

      FactoryProvider(Function0 ownerProducer, Fragment fragment) {
         super(0);
         this.ownerProducer = ownerProducer;
         this.fragment = fragment;
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
         // OwnerProvider returns this same dialog, so both branches resolve the factory from it.
         Object owner = this.ownerProducer.invoke();
         ViewModelProvider.Factory factory = null;
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         } else {
            factoryOwner = null;
         }
         if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
         }
         if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
         }
         return factory;
      }
   }
}
