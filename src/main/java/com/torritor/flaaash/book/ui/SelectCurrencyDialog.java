package com.torritor.flaaash.book.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.torritor.flaaash.databinding.ViewSelectCurrencyDialogBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BaseDialogFragment;
import unnamed.BindingDefaults;
import unnamed.BindingMode;
import unnamed.BookDetailViewModel;
import unnamed.BundleKt;
import unnamed.CollectionsKt;
import unnamed.CurrencyArgsViewModel;
import unnamed.CurrencyDefaults;
import unnamed.CurrencyItem;
import unnamed.CurrencyItemBinder;
import unnamed.FragmentResultKt;
import unnamed.FragmentViewBinding;
import unnamed.FragmentViewModels;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.HeaderItem;
import unnamed.HeaderItemBinder;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.LambdaBase;
import unnamed.LazyViewModel;
import unnamed.MultiTypeAdapter;
import unnamed.PairUtils;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.TipItem;
import unnamed.TipItemBinder;
import unnamed.Unit;
import unnamed.UsedCurrencyItem;
import unnamed.UsedCurrencyItemBinder;
import unnamed.ViewBindingProperty;
import unnamed.ViewModelLazy;
import unnamed.ViewModelStoreOwner;

public final class SelectCurrencyDialog extends BaseDialogFragment {
   static final KProperty<Object>[] propertyDelegates;
   public static final int DEFAULT_SPACING = 8;
   private final ViewModelLazy argsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CurrencyArgsViewModel.class), new ArgumentsProvider(this));
   private final LazyViewModel currencyViewModel;
   private final MultiTypeAdapter currencyAdapter = new MultiTypeAdapter(null, 0, null, 7, null);
   private final ArrayList<Object> items = new ArrayList<>();
   private final ViewBindingProperty binding$delegate;

   public SelectCurrencyDialog() {
      OwnerProvider ownerProvider = new OwnerProvider(this);
      this.currencyViewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookDetailViewModel.class), new StoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
      this.binding$delegate = FragmentViewBinding.viewBinding(this, ViewSelectCurrencyDialogBinding.class, BindingMode.BIND, BindingDefaults.emptyCallback());
   }

   private final CurrencyArgsViewModel getArgsViewModel() {
      return (CurrencyArgsViewModel)this.argsViewModel.getValue();
   }

   private final ViewSelectCurrencyDialogBinding getBinding() {
      return (ViewSelectCurrencyDialogBinding)this.binding$delegate.getValue(this, propertyDelegates[0]);
   }

   private final BookDetailViewModel getCurrencyViewModel() {
      return (BookDetailViewModel)this.currencyViewModel.getValue();
   }

   private static final void onViewCreated$lambda1$lambda0(SelectCurrencyDialog this$0, View it) {
      this$0.Q1();
   }

   // Shows the used currencies, then either the limit tip or all currencies.
   private static final void onViewCreated$lambda3(SelectCurrencyDialog this$0, List usedCurrencyList) {
      // Cleared first so each emission replaces the list instead of appending to it.
      this$0.items.clear();
      // With no used currencies, that section and its header are left out entirely.
      if (!usedCurrencyList.isEmpty()) {
         ArrayList<Object> items = this$0.items;
         String title = this$0.getString(2131886677);
         items.add(new HeaderItem(title));
         items = this$0.items;
         Collection<Object> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(usedCurrencyList, 10));
         for (CurrencyDefaults currency : (List<CurrencyDefaults>)usedCurrencyList) {
            // The currency whose code matches the one passed in arguments is shown as selected.
            boolean selected = Intrinsics.areEqual(currency.getCode(), this$0.getArgsViewModel().getCurrencyCode());
            destination.add(new UsedCurrencyItem(currency, selected));
         }

         items.addAll(destination);
      }

      if (usedCurrencyList.size() >= 3) {
         ArrayList<Object> items = this$0.items;
         String tip = this$0.getString(2131886258);
         items.add(new TipItem(tip));
      } else {
         ArrayList<Object> items = this$0.items;
         String title = this$0.getString(2131886119);
         items.add(new HeaderItem(title));
         items = this$0.items;
         Iterable allCurrencies = CurrencyDefaults.Companion.getAll();
         Collection<Object> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allCurrencies, 10));
         for (CurrencyDefaults currency : (Iterable<CurrencyDefaults>)allCurrencies) {
            // Marks currencies already used so the item binder can show them differently. contains
            // relies on CurrencyDefaults equality.
            boolean used = usedCurrencyList.contains(currency);
            boolean selected = Intrinsics.areEqual(currency.getCode(), this$0.getArgsViewModel().getCurrencyCode());
            destination.add(new CurrencyItem(currency, used, selected));
         }

         items.addAll(destination);
      }

      // The adapter holds this same list instance; it is refreshed in full after every rebuild.
      this$0.currencyAdapter.setItems(this$0.items);
      this$0.currencyAdapter.j();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().btnClose.setOnClickListener(it -> onViewCreated$lambda1$lambda0(this, it));
      this.currencyAdapter.register(HeaderItem.class, new HeaderItemBinder());
      this.currencyAdapter.register(UsedCurrencyItem.class, new UsedCurrencyItemBinder(new CurrencySelectCallback(this)));
      this.currencyAdapter.register(CurrencyItem.class, new CurrencyItemBinder(new CurrencySelectCallback(this)));
      this.currencyAdapter.register(TipItem.class, new TipItemBinder());
      this.getBinding().recyclerView.setAdapter(this.currencyAdapter);
      // Observed with a lifecycle owner for the view, so updates stop when the view is destroyed.
      this.getCurrencyViewModel().getUsedCurrencyList().h(this.a0(), list -> onViewCreated$lambda3(this, list));
   }

   @Override
   public void s0(Bundle savedInstanceState) {
      super.s0(savedInstanceState);
      this.setStyle(1, 2131952316);
      // Set in s0 before the view exists so the used currency list is loaded for the right book by
      // the time it is observed.
      this.getCurrencyViewModel().setBookId(this.getArgsViewModel().getBookId());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(2131558560, container, false);
   }

   @Override
   public void z0() {
      // Detached so the recycler view does not keep the adapter after the view is gone.
      this.getBinding().recyclerView.setAdapter(null);
      super.z0();
   }

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SelectCurrencyDialog.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/ViewSelectCurrencyDialogBinding;", 0))};
      propertyDelegates = properties;
   }

   // Returns the picked currency code as a fragment result and closes the dialog.
   private static final class CurrencySelectCallback extends LambdaBase implements Function1 {
      private final SelectCurrencyDialog dialog;

      CurrencySelectCallback(SelectCurrencyDialog dialog) {
         super(1);
         this.dialog = dialog;
      }

      public final void invoke(CurrencyDefaults currency) {
         // The caller reads the code under key "selectedCurrencyCode" from the result named
         // "currencyCode"; both strings must match on the caller side.
         FragmentResultKt.setFragmentResult(this.dialog, "currencyCode", BundleKt.bundleOf(PairUtils.to("selectedCurrencyCode", currency.getCode())));
         this.dialog.Q1();
      }

      @Override
      public Object invoke(Object currency) {
         this.invoke((CurrencyDefaults)currency);
         return Unit.INSTANCE;
      }
   }

   /**
    * Fragment arguments are required; a dialog without them fails fast with IllegalStateException
    * when the view model is first read.
    */
   private static final class ArgumentsProvider extends LambdaBase<Bundle> implements Function0<Bundle> {
      private final Fragment fragment;

      ArgumentsProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Bundle invoke() {
         Bundle bundle = this.fragment.s();
         if (bundle == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
         }
         return bundle;
      }
   }

   private static final class OwnerProvider extends LambdaBase<Fragment> implements Function0<Fragment> {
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
    * The store comes from the dialog itself, so the view model is scoped to this dialog.
    */
   private static final class StoreProvider extends LambdaBase<ViewModelStore> implements Function0<ViewModelStore> {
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
   private static final class FactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      private final Function0 ownerProducer;
      private final Fragment fragment;

      FactoryProvider(Function0 ownerProducer, Fragment fragment) {
         super(0);
         this.ownerProducer = ownerProducer;
         this.fragment = fragment;
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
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
