/*
 * Screen for adding, renaming or deleting a book option and picking its icon from a grid of
 * categories grouped under category type headers. Navigation arguments supply an OptionViewModel
 * carrying the existing OptionData (null when adding) and the book id. An EditOptionViewModel
 * scoped to this fragment performs the add, update and delete, each handed a CloseCallback that
 * marks records changed and navigates up. onViewCreated wires the grid and buttons, fills the
 * list, then preselects the existing icon; category taps reach setSelectedOption through
 * OptionClickCallback, and Save combines selectedOption with the name field. Options whose type is
 * 0 go through a confirmation dialog before update or delete.
 */
package com.torritor.flaaash.book.ui;

import com.torritor.flaaash.R;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.Fade;
import androidx.transition.Slide;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.torritor.flaaash.databinding.FragmentEditOptionBinding;
import com.torritor.flaaash.db.model.OptionData;

import java.util.ArrayList;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.BookCategory;
import unnamed.BookType;
import unnamed.CategoryTypeItemBinder;
import unnamed.EditOptionViewModel;
import unnamed.OptionAdapter;
import unnamed.OptionViewModel;
import unnamed.RecordActions;
import unnamed.ScreenTransitions;

public final class EditOptionFragment extends Fragment {
   /**
    * Holds the KProperty for the binding delegate, built once in the static initializer and passed
    * to every getValue call in getBinding.
    */
   static final KProperty<Object>[] propertyDelegates;
   public static final int DEFAULT_SPACING = 8;
   /**
    * Resolved on first getValue from the arguments bundle via ArgumentsProvider, so it throws if
    * the fragment was created without arguments.
    */
   private final NavArgsLazy optionViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OptionViewModel.class), new ArgumentsProvider(this));
   /**
    * Built in the constructor so its store and factory come from this fragment; the view model
    * itself is created on first getValue.
    */
   private final Lazy bookViewModel;
   private final MultiTypeAdapter itemAdapter = new MultiTypeAdapter();
   /**
    * Flat list of BookType headers and BookCategory entries, shared by the adapter, the span
    * lookup and setSelectedOption's indexOf, so list indices must equal adapter positions.
    */
   private final ArrayList<Object> items = new ArrayList<>();
   /**
    * Null until the user taps a category or onViewCreated preselects the existing icon; saveOption
    * shows a tip instead of saving while it is null.
    */
   private BookCategory selectedOption;
   /**
    * Assigned in onViewCreated, so it is null before the view exists and setSelectedOption checks
    * it.
    */
   private OptionAdapter optionAdapter;
   private final ViewBindingProperty binding$delegate;

   /**
    * Only lazies and the binding delegate are set up here; nothing touches arguments, view models
    * or views until first access.
    */
   public EditOptionFragment() {
      OwnerProvider ownerProvider = new OwnerProvider(this);
      this.bookViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EditOptionViewModel.class), new StoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
      this.binding$delegate = FragmentViewBindings.viewBinding(this, FragmentEditOptionBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
   }

   /**
    * Does nothing when adding, since there is no OptionData; type 0 options need a confirmation
    * dialog, any other type is deleted at once.
    */
   private final void confirmDelete() {
      OptionData data = this.getOptionViewModel().getOptionData();
      if (data != null) {
         if (data.getOptionType() == 0) {
            (new MaterialAlertDialogBuilder(this.requireContext(), R.style.AppDialog_Confirm)).setTitle(this.getString(R.string.delete_option_title)).setPositiveButton(this.getString(R.string.delete), (dialog, which) -> onDeleteConfirmed(this, data, dialog, which)).setNegativeButton(R.string.cancel, null).show();
         } else {
            this.getBookViewModel().deleteOption(data, new CloseCallback(this));
         }
      }

   }

   /**
    * Positive button handler of the delete dialog; the negative button passes null and just closes
    * the dialog.
    */
   private static final void onDeleteConfirmed(EditOptionFragment fragment, OptionData data, DialogInterface dialog, int which) {
      fragment.getBookViewModel().deleteOption(data, new CloseCallback(fragment));
   }

   private final OptionViewModel getOptionViewModel() {
      return (OptionViewModel)this.optionViewModel.getValue();
   }

   private final FragmentEditOptionBinding getBinding() {
      return (FragmentEditOptionBinding)this.binding$delegate.getValue(this, propertyDelegates[0]);
   }

   private final EditOptionViewModel getBookViewModel() {
      return (EditOptionViewModel)this.bookViewModel.getValue();
   }

   // Lists every category type followed by its categories.
   private final void populateOptions() {
      // Clearing first keeps repeated calls from appending the same headers and categories twice.
      this.items.clear();
      BookCategory.Companion companion = BookCategory.Companion;
      // The order of these blocks is the display order; each header is immediately followed by the
      // categories findByType returns for it, possibly none.
      BookType type = BookType.Income;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.Normal;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.Travel;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.Fit;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.Marry;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.Car;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.Baby;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.Pet;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.School;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.Business;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      type = BookType.App;
      this.items.add(type);
      this.items.addAll(companion.findByType(type));
      // The whole list is replaced and redrawn rather than diffed.
      this.itemAdapter.setItems(this.items);
      this.itemAdapter.notifyDataSetChanged();
      // Runs after the list is filled; onViewCreated postponed the enter transition before calling
      // this.
      ScreenTransitions.onContentReady(this);
   }

   private static final void onBackClicked(EditOptionFragment this$0, View it) {
      NavHostFragment.findNavController(this$0).navigateUp();
   }

   private static final void onDeleteClicked(EditOptionFragment this$0, View it) {
      this$0.confirmDelete();
   }

   private static final void onSaveClicked(EditOptionFragment this$0, View it) {
      this$0.saveOption();
   }

   /**
    * Validates in order: no category shows the select tip, a null or empty name shows the
    * empty-name message, both through the shared dialog at the end. Valid input either updates the
    * existing option (type 0 only after confirmation) or adds a new one, and each path returns
    * before that dialog.
    */
   private final void saveOption() {
      BookCategory option = this.selectedOption;
      MaterialAlertDialogBuilder builder;
      int messageId;
      if (option == null) {
         builder = new MaterialAlertDialogBuilder(this.requireContext(), R.style.AppDialog);
         messageId = R.string.select_category_tip;
      } else {
         Editable text = this.getBinding().editName.getText();
         String name;
         if (text != null) {
            name = text.toString();
         } else {
            name = null;
         }

         if (name != null && name.length() != 0) {
            OptionData data = this.getOptionViewModel().getOptionData();
            if (data != null) {
               // Nothing changed: keep the screen open without saving.
               if (Intrinsics.areEqual(option.getId(), data.getOptionIcon())) {
                  Context context = this.requireContext();
                  if (Intrinsics.areEqual(name, data.getDisplayName(context))) {
                     return;
                  }
               }

               // Type 0 options are updated only after the user confirms; other types are updated
               // directly.
               if (data.getOptionType() == 0) {
                  (new MaterialAlertDialogBuilder(this.requireContext(), R.style.AppDialog_Confirm)).setTitle(this.getString(R.string.update_option_title)).setPositiveButton(this.getString(R.string.update_option), (dialog, which) -> onUpdateConfirmed(this, data, name, option, dialog, which)).setNegativeButton(R.string.cancel, null).show();
               } else {
                  // The copy keeps the book id and sequence, takes the new name and icon id, and
                  // passes 1 in the second position, the same argument order the add path uses for
                  // the constructor.
                  this.getBookViewModel().updateOption(data, data.copy(data.getBookId(), 1, name, option.getId(), data.getSequence()), new CloseCallback(this));
               }
            } else {
               // New options take the book id from the navigation arguments and pass 0 where
               // updates keep data.getSequence().
               this.getBookViewModel().addOption(new OptionData(this.getOptionViewModel().getBookId(), 1, name, option.getId(), 0), new CloseCallback(this));
            }

            return;
         }

         builder = new MaterialAlertDialogBuilder(this.requireContext(), R.style.AppDialog);
         messageId = R.string.option_name_empty;
      }

      // Reached only from the two validation failures; the OK button just closes the dialog.
      builder.setMessage(this.getString(messageId)).setPositiveButton(R.string.ok, null).show();
   }

   private static final void onUpdateConfirmed(EditOptionFragment fragment, OptionData data, String name, BookCategory option, DialogInterface dialog, int which) {
      fragment.getBookViewModel().updateOption(data, data.copy(data.getBookId(), 1, name, option.getId(), data.getSequence()), new CloseCallback(fragment));
   }

   /**
    * Stores the choice, tells the option adapter so its items can show selection, then redraws the
    * whole list. Scrolling happens only when asked and the category is in items; for example, with
    * Income first, its first category sits at index 1, right after its header at 0.
    */
   private final void setSelectedOption(BookCategory option, boolean scroll) {
      this.selectedOption = option;
      OptionAdapter adapter = this.optionAdapter;
      if (adapter != null) {
         adapter.setSelected(option);
      }

      this.itemAdapter.notifyDataSetChanged();
      if (scroll && option != null) {
         int index = this.items.indexOf(option);
         if (index >= 0) {
            // Posted so the scroll runs after the RecyclerView has laid out the freshly set items.
            this.getBinding().recyclerView.post(() -> scrollToOption(this, index));
         }
      }

   }

   /**
    * Default-argument bridge: bit 2 in mask means scroll was omitted and defaults to false, so
    * OptionClickCallback, passing mask 2, never scrolls.
    */
   static void setSelectedOption$default(EditOptionFragment fragment, BookCategory option, boolean scroll, int mask, Object marker) {
      fragment.setSelectedOption(option, (mask & 2) != 0 ? false : scroll);
   }

   private static final void scrollToOption(EditOptionFragment this$0, int index) {
      this$0.getBinding().recyclerView.smoothScrollToPosition(index);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Held until populateOptions calls ScreenTransitions.onContentReady after the list is
      // filled.
      this.postponeEnterTransition();
      // With 6 columns, headers span 6 and categories 1, so a type with 8 categories shows a
      // header row, a row of 6 and a row of 2.
      final GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), 6);
      // Category type headers take the whole row.
      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
         @Override
         public int getSpanSize(int position) {
            return items.get(position) instanceof BookType ? 6 : 1;
         }
      });
      // Binders are registered before the adapter is attached and before populateOptions adds
      // items of these two classes.
      this.itemAdapter.register(BookType.class, new CategoryTypeItemBinder());
      OptionAdapter adapter = new OptionAdapter();
      adapter.setOnClick(new OptionClickCallback(this));
      this.optionAdapter = adapter;
      this.itemAdapter.register(BookCategory.class, adapter);
      this.getBinding().recyclerView.setLayoutManager(layoutManager);
      this.getBinding().recyclerView.setAdapter(this.itemAdapter);
      this.getBinding().btnBack.setOnClickListener(it -> onBackClicked(this, it));
      this.getBinding().btnDelete.setOnClickListener(it -> onDeleteClicked(this, it));
      this.getBinding().btnSave.setOnClickListener(it -> onSaveClicked(this, it));
      // Must run after the binders are registered and the adapter is set.
      this.populateOptions();
      View deleteButton = this.getBinding().btnDelete;
      // Delete is only offered when editing an existing option.
      deleteButton.setVisibility(this.getOptionViewModel().getOptionData() != null ? View.VISIBLE : View.GONE);
      OptionData data = this.getOptionViewModel().getOptionData();
      String name;
      if (data != null) {
         Context context = this.requireContext();
         name = data.getDisplayName(context);
      } else {
         name = null;
      }

      // Prefills the existing name and puts the caret at its end; an empty or missing name leaves
      // the field untouched.
      if (name != null && name.length() != 0) {
         this.getBinding().editName.setText(name);
         this.getBinding().editName.setSelection(name.length());
      }

      data = this.getOptionViewModel().getOptionData();
      BookCategory category;
      if (data != null) {
         category = data.getIcon();
      } else {
         category = null;
      }

      // Preselects and scrolls to the existing icon; when adding, category is null, which clears
      // the selection and skips scrolling.
      this.setSelectedOption(category, true);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setEnterTransition(new Slide(Gravity.BOTTOM));
      this.setReturnTransition(new Slide(Gravity.BOTTOM));
      this.setExitTransition(new Fade());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_edit_option, container, false);
   }

   @Override
   public void onDestroyView() {
      // itemAdapter is a fragment field that outlives the view, so it is detached to release the
      // destroyed RecyclerView's link to it.
      this.getBinding().recyclerView.setAdapter(null);
      super.onDestroyView();
   }

   static {
      // The property reference names the binding getter for the view binding delegate.
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(EditOptionFragment.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/FragmentEditOptionBinding;", 0))};
      propertyDelegates = properties;
   }

   // Marks the data as changed and leaves the screen.
   private static final class CloseCallback extends Lambda implements Function0 {
      private final EditOptionFragment fragment;

      CloseCallback(EditOptionFragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      /**
       * Marks records changed before leaving, so the previous screen can react.
       */
      public final void onDone() {
         RecordActions.markChanged(false);
         NavHostFragment.findNavController(this.fragment).navigateUp();
      }

      @Override
      public Object invoke() {
         this.onDone();
         return Unit.INSTANCE;
      }
   }

   /**
    * Adapter click handler: selects the tapped category without scrolling, because it is already
    * on screen.
    */
   private static final class OptionClickCallback extends Lambda implements Function1 {
      private final EditOptionFragment fragment;

      OptionClickCallback(EditOptionFragment fragment) {
         super(1);
         this.fragment = fragment;
      }

      @Override
      public Object invoke(Object option) {
         this.invoke((BookCategory)option);
         return Unit.INSTANCE;
      }

      public final void invoke(BookCategory option) {
         EditOptionFragment.setSelectedOption$default(this.fragment, option, false, 2, null);
      }
   }

   /**
    * Argument source for NavArgsLazy; missing arguments fail with an IllegalStateException instead
    * of a null bundle.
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
    * Returns this fragment, so the view model is stored in and scoped to the fragment itself.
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
    * Asks the owner for its ViewModelStore each time it is invoked, rather than caching it.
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
         // OwnerProvider returns this same fragment, so both branches resolve the factory from the
         // fragment.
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
