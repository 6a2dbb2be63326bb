/*
 * Runs the screen that enters a new money record or edits an existing one: amount, income switch,
 * currency, option, date and time, and remark. setupInputs seeds the form from the navigation
 * arguments. Later, onDataLoaded receives the view model's book and option list, fills the option
 * grid, and picks a default option and currency. The listeners update shared fields such as
 * selectedOption, dateTime, currencyCode and the two income flags, and buildRecord reads them when
 * a save button is pressed. A zero amount needs confirmation first, and delayed focus and tip
 * callbacks run on a main-thread handler that onDestroyView clears.
 */
package com.torritor.flaaash.book.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Slide;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.torritor.flaaash.R;
import com.torritor.flaaash.data.PresetCurrency;
import com.torritor.flaaash.databinding.FragmentEditRecordBinding;
import com.torritor.flaaash.db.model.BookData;
import com.torritor.flaaash.db.model.OptionData;
import com.torritor.flaaash.db.model.RecordData;
import com.torritor.flaaash.widget.DatePickerView;
import com.torritor.flaaash.widget.LabeledSwitch;
import com.torritor.flaaash.widget.TimePickerView;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonHighlightAnimation;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.AppScopes;
import unnamed.BackgroundTask;
import unnamed.DecimalInputFilter;
import unnamed.EditRecordActions;
import unnamed.EditRecordArgs;
import unnamed.HomeCallback;
import unnamed.Kv;
import unnamed.Navigations;
import unnamed.OptionItemBinder;
import unnamed.PickerPagerAdapter;
import unnamed.RangeInputFilter;
import unnamed.RecordActions;
import unnamed.RecordViewModel;
import unnamed.ScreenTransitions;
import unnamed.VipStore;

/**
 * Implements OnFocusChangeListener so the amount and remark fields can close the date and time
 * panel when either gains focus.
 */
public final class EditRecordFragment extends Fragment implements View.OnFocusChangeListener {

    /**
     * Built on first use with the fixed pattern yyyy.M.d. formatDate uses it for any date other
     * than today, yesterday or tomorrow.
     */
    private final Lazy ymdFormatter;

    public static final int GRID_SPAN = 8;
    /**
     * Binder for the option grid. It stays null until setupOptions runs, which is why
     * setSelectedOption checks it before use.
     */
    private OptionItemBinder optionSelector;
    /**
     * Lazy because its pattern comes from a string resource, and getString can only read resources
     * once the fragment is attached.
     */
    private final Lazy hmFormatter;
    /**
     * Navigation arguments: book id, optional record, and the edit and slide flags. They are
     * parsed from the arguments bundle on first access, and that access throws if the bundle is
     * null.
     */
    private final NavArgsLazy recordViewModel;
    /**
     * RecordViewModel scoped to this fragment's own store. It supplies the book and option data
     * and performs the record add and update.
     */
    private final Lazy dataViewModel;
    private final MultiTypeAdapter optionAdapter;
    /**
     * Items shown by optionAdapter: the loaded options followed by one customize entry. The list
     * is rebuilt in place on each data emission and searched by scrollToSelectedOption.
     */
    private final ArrayList<Object> options;
    /**
     * Set in onAttach only when the activity implements HomeCallback, and cleared in onDetach.
     * Every use checks it for null.
     */
    private HomeCallback host;
    /**
     * Latest book from the data stream, or null. buildRecord sends an updated copy of it to the
     * host.
     */
    private BookData book;
    /**
     * Null means the preset default currency; getCurrencyCodeOrDefault resolves it.
     */
    private String currencyCode;
    /**
     * Income state chosen with the switch, starting from the edited record's flag.
     */
    private boolean isIncome;
    /**
     * Set when the loaded book is an income book and never cleared afterwards. While it is true,
     * records are saved and colored as income whatever isIncome says.
     */
    private boolean isFixedIncome;
    /**
     * Date and time the record will carry. It is null only before setupInputs runs; after that the
     * picker listeners replace its date part or its time part.
     */
    private OffsetDateTime dateTime;
    /**
     * Option the record is saved under. buildRecord saves nothing while this is null.
     */
    private OptionData selectedOption;
    /**
     * Delegate behind getBinding. It binds the view that onCreateView inflated.
     */
    private final ViewBindingProperty bindingDelegate;
    /**
     * Runs the delayed callbacks below. A view's own queue cannot be cleared once the view is
     * detached, which happens before onDestroyView; this handler's can.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so that onDestroyView can remove the same delayed callback before the view goes away.
     */
    private final Runnable focusCostTask;
    /**
     * Delayed option tip callback, kept so that onDestroyView can remove it.
     */
    private final Runnable optionTipTask;

    /**
     * Only wires up lazy holders and callbacks. Nothing here touches the view or the arguments,
     * since neither exists yet.
     */
    public EditRecordFragment() {
        ymdFormatter = LazyKt.lazy(YmdFormatterFactory.INSTANCE);
        
        hmFormatter = LazyKt.lazy(() -> DateTimeFormatter.ofPattern(getString(R.string.hour_minute_format)));
        
        // The bundle is read through ArgumentsBundleProvider only when getRecordViewModel is first
        // called, not at construction.
        recordViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EditRecordArgs.class), new ArgumentsBundleProvider(this));
        // Both the store and the factory come from this same fragment, so the view model shares
        // this fragment's lifetime.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        dataViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RecordViewModel.class), new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this));
        optionAdapter = new MultiTypeAdapter();
        options = new ArrayList<>();
        bindingDelegate = FragmentViewBindings.viewBinding(this, FragmentEditRecordBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
        // Created once so that the exact same instances can be posted to handler and later removed
        // by onDestroyView.
        focusCostTask = () -> focusCostInput(this);
        optionTipTask = () -> scrollToSelectedOption(this);
    }
    
    private DateTimeFormatter getYmdFormatter() {
        return (DateTimeFormatter)ymdFormatter.getValue();
    }
    
    /**
     * Sets the date and time panel to GONE (8). It is called whenever the amount or remark field
     * gains focus.
     */
    private void hideDatePicker() {
        View container = getBinding().datePickerContainer;
        Intrinsics.checkNotNullExpressionValue(container, "binding.datePickerContainer");
        container.setVisibility(8);
    }
    
    /**
     * Clears focus from whatever view in the activity holds it, then asks the input method manager
     * to hide the soft keyboard for this fragment's window. requireView throws if the view is
     * already destroyed.
     */
    private void hideKeyboard() {
        Activity activity = getActivity();
        if(activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if(currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
        
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        
        InputMethodManager manager = ContextCompat.getSystemService(context, InputMethodManager.class);
        if(manager != null) {
            manager.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
        }
    }
    
    /**
     * Observer for the view model's pair: the first item is the book, which may be null, and the
     * second is the option list. It runs on every emission, so each emission rebuilds the grid and
     * resets the selection.
     */
    private static final void onDataLoaded(EditRecordFragment this$0, Pair pair) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BookData data = (BookData)pair.getFirst();
        List list = (List)pair.getSecond();
        this$0.book = data;
        String code = this$0.currencyCode;
        OptionData recordOption = null;
        // The currency is only filled when nothing has set it yet, so a code from the edited
        // record or from the currency picker is kept. Example: a record with no code and a book
        // with a code gives the book's code; with no book, getCurrencyCodeOrDefault falls back to
        // the default.
        if(code == null) {
            this$0.currencyCode = data == null ? null : data.getCurrencyCode();
            this$0.getBinding().textCurrency.setText(PresetCurrency.Companion.findByCode(this$0.getCurrencyCodeOrDefault()).getSymbol());
        }
        
        View switchIncome = this$0.getBinding().switchIncome;
        Intrinsics.checkNotNullExpressionValue(switchIncome, "binding.switchIncome");
        // The switch is VISIBLE (0) unless the book is an income book, in which case it is GONE
        // (8). A null book counts as not income.
        switchIncome.setVisibility(((data == null || !data.isIncome() ? 0 : 1) ^ 1) != 0 ? 0 : 8);
        if((data == null || !data.isIncome() ? 0 : 1) != 0) {
            this$0.isFixedIncome = true;
        }
        this$0.updateIncomeColors();
        // The list is refilled in place because optionAdapter holds this same list. The customize
        // entry always goes last.
        this$0.options.clear();
        this$0.options.addAll(list);
        this$0.options.add(OptionData.Companion.getCustomizeOption());
        this$0.optionAdapter.setItems(this$0.options);
        this$0.optionAdapter.notifyDataSetChanged();
        // Default selection order: the edited record's own option, else the book's last option,
        // else the first loaded option, else null. Example: a new record, a book with no last
        // option and an empty list give null, and then saving does nothing.
        OptionData firstOption = !list.isEmpty() ? (OptionData)list.get(0) : null;
        OptionData lastOption;
    
        if (data == null) {
            lastOption = null;
        } else {
            lastOption = data.toLastOptionData();
        }
        
        if(lastOption != null) {
            firstOption = lastOption;
        }
        RecordData record = this$0.getRecordViewModel().getRecord();
        if(record != null) {
            recordOption = record.toOptionData();
        }
    
        this$0.setSelectedOption(recordOption != null ? recordOption : firstOption);
        // Reached only after the options, colors and selection are in place.
        ScreenTransitions.onContentReady(this$0);
    }
    
    /**
     * Uses colorIncome when the record is income or forced to income, and colorExpense otherwise.
     * The color applies to the currency symbol, the amount text, the record-another text and the
     * save button tint. The save button's own text becomes white or colorOnExpense to match.
     */
    private void updateIncomeColors() {
        int incomeFlag;
        if (!isIncome && !isFixedIncome) {
            incomeFlag = 0;
        } else {
            incomeFlag = 1;
        }
        
        int color = ContextCompat.getColor(requireContext(), incomeFlag != 0 ? R.color.colorIncome : R.color.colorExpense);
        getBinding().textCurrency.setTextColor(color);
        getBinding().editTextCost.setTextColor(color);
        getBinding().btnRecordAnother.setTextColor(color);
        ViewCompat.setBackgroundTintList(getBinding().btnSave, ColorStateList.valueOf(color));
        Button saveButton = getBinding().btnSave;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        saveButton.setTextColor(ContextCompat.getColor(context, incomeFlag != 0 ? R.color.white : R.color.colorOnExpense));
    }
    
    /**
     * Stores the choice, tells the binder which item to highlight, then redraws the whole grid,
     * because both the old and the new selected items change.
     */
    private void setSelectedOption(OptionData option) {
        this.selectedOption = option;
        // The binder is still null if data arrives before setupOptions; the field is kept either
        // way.
        OptionItemBinder binder = this.optionSelector;
        if(binder != null) {
            binder.setSelected(option);
        }
        this.optionAdapter.notifyDataSetChanged();
    }
    
    /**
     * Record-another saves and reopens this screen, save saves and goes back, and cancel goes back
     * without saving.
     */
    private void bindClickListeners() {
    
        getBinding().btnCancel.setOnClickListener(view -> onCancelClick(this, view));
    
        getBinding().btnRecordAnother.setOnClickListener(view -> onSaveClick(this, view));
    
        getBinding().btnSave.setOnClickListener(view -> onSaveAndExitClick(this, view));
    }
    
    /**
     * Save and record another. An amount of zero, which includes empty or unparseable text (see
     * getCostValue), needs confirmation before anything is saved; any other amount is saved at
     * once. In both paths nothing more happens when buildRecord returns null because no option is
     * selected.
     */
    private static final void onSaveClick(EditRecordFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        double costValue = this$0.getCostValue();
        if((costValue == 0.0 ? 1 : 0) != 0) {
            final class RecordAnotherAction extends Lambda implements Function0 {
                RecordAnotherAction() {
                    super(0);
                }
                
                public final void run() {
                    RecordData savedRecord = EditRecordFragment.access$buildRecord(this$0, 0.0);
                    if(savedRecord != null) {
                        Fragment fragment = this$0;
                        String message = fragment.getString(R.string.last_record_saved);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.last_record_saved)");
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                        ScreenTransitions.onLeave(this$0);
    
                        EditRecordFragment target = this$0;
                        // Opens this same screen again, passing the book id and the record just
                        // saved as the new screen's arguments.
                        Navigations.navigate(target, EditRecordActions.INSTANCE.editRecordSelf(EditRecordFragment.access$getRecordViewModel(target).getBookId(), savedRecord, false, true), null);
                    }
                }
                
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
            // Nothing is saved until the user presses OK in the dialog.
            this$0.showConfirmDialog(new RecordAnotherAction());
        } else {
            RecordData record = this$0.buildRecord(costValue);
            if(record != null) {
                String message = this$0.getString(R.string.last_record_saved);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.last_record_saved)");
                Toast.makeText(this$0.requireContext(), message, Toast.LENGTH_SHORT).show();
                ScreenTransitions.onLeave(this$0);
                Navigations.navigate(this$0, EditRecordActions.INSTANCE.editRecordSelf(this$0.getRecordViewModel().getBookId(), record, false, true), null);
            }
        }
    }
    
    /**
     * Same zero-amount check as onSaveClick. After a successful save it hides the keyboard and
     * navigates up instead of reopening the screen.
     */
    private static final void onSaveAndExitClick(EditRecordFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        double costValue = this$0.getCostValue();
        if((costValue == 0.0 ? 1 : 0) != 0) {
            final class ExitAction extends Lambda implements Function0 {
                ExitAction() {
                    super(0);
                }
                
                public final void run() {
                    if(EditRecordFragment.access$buildRecord(this$0, 0.0) != null) {
                        ScreenTransitions.onLeave(this$0);
                        EditRecordFragment.access$hideKeyboard(this$0);
                        Navigations.navigateUp(this$0);
                    }
                }
                
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
            this$0.showConfirmDialog(new ExitAction());
        } else if(this$0.buildRecord(costValue) != null) {
            ScreenTransitions.onLeave(this$0);
            this$0.hideKeyboard();
            Navigations.navigateUp(this$0);
        }
        // Launched every time this handler runs, whichever branch was taken, and before any
        // confirmation dialog is answered.
        BuildersKt.launch(AppScopes.get(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(null));
    }
    
    /**
     * Leaves without saving. The keyboard is hidden first so it does not stay open over the
     * previous screen.
     */
    private static final void onCancelClick(EditRecordFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideKeyboard();
        Navigations.navigateUp(this$0);
    }
    
    /**
     * Builds the two-page picker: tab 0 holds the date and tab 1 the time. The picker listeners
     * keep both tab titles and dateTime in step with what the user picks.
     */
    private void setupDateTimeTabs() {
        getBinding().btnResetDateTime.setOnClickListener(view -> onClearPickersClick(this, view));
        
        TabLayout dateTabs = getBinding().tabDateTime;
        TabLayout.Tab dateTab = getBinding().tabDateTime.newTab();
        // Tab titles start from the current moment; showDateTimePicker rewrites them from dateTime
        // whenever the panel opens.
        LocalDate date = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(date, "now()");
        dateTabs.addTab(dateTab.setText(formatDate(date)));

        TabLayout timeTabs = getBinding().tabDateTime;
        TabLayout.Tab timeTab = getBinding().tabDateTime.newTab();
        LocalTime time = LocalTime.now();
        Intrinsics.checkNotNullExpressionValue(time, "now()");
        timeTabs.addTab(timeTab.setText(formatTime(time)));

        getBinding().pagerDateTime.setAdapter(new PickerPagerAdapter(2));
        getBinding().pagerDateTime.setCurrentItem(0, false);
        getBinding().tabDateTime.setupWithViewPager(getBinding().pagerDateTime);

        getBinding().datePicker.setOnDateChangedListener(new DatePickerView.OnDateChangedListener() {
            @Override
            public void onDateChanged(int y, int m, int d) {
                // The picker's months are taken as 1 to 12, the same range that syncDatePicker
                // feeds it from getMonthValue.
                LocalDate date = LocalDate.of(y, m, d);
                OffsetDateTime time = EditRecordFragment.access$getDateTime(EditRecordFragment.this);
                // with(date) swaps only the date and keeps the time of day and the offset. If
                // dateTime is still null, it stays null.
                OffsetDateTime changed = time == null ? null : time.with(date);
                EditRecordFragment.access$setDateTime(EditRecordFragment.this, changed);
    
                TabLayout.Tab tab = EditRecordFragment.access$getBinding(EditRecordFragment.this).tabDateTime.getTabAt(0);
                if(tab != null) {
                    EditRecordFragment fragment2 = EditRecordFragment.this;
                    Intrinsics.checkNotNullExpressionValue(date, "date");
                    tab.setText(EditRecordFragment.access$formatDate(fragment2, date));
                }
    
                // The date line on the main form tracks the date only; the time listener below
                // never touches it.
                TextView dateText = EditRecordFragment.access$getBinding(EditRecordFragment.this).textDate;
                EditRecordFragment fragment3 = EditRecordFragment.this;
                Intrinsics.checkNotNullExpressionValue(date, "date");
                dateText.setText(EditRecordFragment.access$formatDate(fragment3, date));
            }
        });
        getBinding().timePicker.setOnTimeChangedListener(new TimePickerView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int h, int m) {
                LocalTime time = LocalTime.of(h, m);
                OffsetDateTime current = EditRecordFragment.access$getDateTime(EditRecordFragment.this);
                // Swaps only the time of day, keeping the date and the offset.
                OffsetDateTime changed = current == null ? null : current.with(time);
    
                EditRecordFragment.access$setDateTime(EditRecordFragment.this, changed);
                TabLayout.Tab tab = EditRecordFragment.access$getBinding(EditRecordFragment.this).tabDateTime.getTabAt(1);
                if(tab != null) {
                    EditRecordFragment fragment2 = EditRecordFragment.this;
                    Intrinsics.checkNotNullExpressionValue(time, "time");
                    tab.setText(EditRecordFragment.access$formatTime(fragment2, time));
                }
            }
        });
    }
    
    /**
     * Reset button: moves the date picker to today and the time picker to the current time.
     */
    private static final void onClearPickersClick(EditRecordFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().datePicker.setToday();
        this$0.getBinding().timePicker.setTimeToNow();
    }
    
    /**
     * Seeds the form from the navigation arguments. It must run before the data observer is added,
     * because onDataLoaded only fills currencyCode when this method left it null.
     */
    private void setupInputs() {
        RecordData record = getRecordViewModel().getRecord();
        int selection = 0;
        isIncome = record != null && record.isIncome();
        RecordData currencyRecord = getRecordViewModel().getRecord();
        String emptyRemark = null;
        currencyCode = currencyRecord == null ? null : currencyRecord.getCurrencyCode();

        PresetCurrency currency = PresetCurrency.Companion.findByCode(getCurrencyCodeOrDefault());
        getBinding().textCurrency.setText(currency.getSymbol());

        getBinding().textCurrency.setOnClickListener(view -> onCurrencyClick(this, view));

        // The range filter receives bounds of plus or minus 99,999,999, and the decimal filter
        // receives a count of 2.
        getBinding().editTextCost.setFilters(new InputFilter[] { new RangeInputFilter(-9.9999999E7, 9.9999999E7), new DecimalInputFilter(2) });

        TextView costText = getBinding().editTextCost;
        Intrinsics.checkNotNullExpressionValue(costText, "binding.editTextCost");
        // Record-another is shown only when the amount field is not empty and the screen is not
        // editing an existing record. Example: in edit mode the button stays GONE whatever is
        // typed.
        costText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        
            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable == null ? 0 : editable.length();
                View recordAnother = EditRecordFragment.access$getBinding(EditRecordFragment.this).btnRecordAnother;
                Intrinsics.checkNotNullExpressionValue(recordAnother, "binding.btnRecordAnother");
                recordAnother.setVisibility((length != 0 && !EditRecordFragment.access$getRecordViewModel(EditRecordFragment.this).isEdit() ? 1 : 0) == 0 ? 8 : 0);
            }
        });
    
        getBinding().editTextCost.setOnFocusChangeListener(this);
        // In edit mode the stored amount, kept in hundredths, is shown as a plain US-style number
        // with no grouping and at most two decimals. Example: 120050 becomes "1200.5" and 1200
        // becomes "12".
        if(getRecordViewModel().isEdit()) {
            RecordData editedRecord = getRecordViewModel().getRecord();
            Double cost;
    
            if(editedRecord == null) {
                cost = null;
            } else {
                cost = (double)editedRecord.getCostValue() / 100;
            }
    
            String costString;
            if(cost == null) {
                costString = null;
            } else {
                double doubleValue = cost;
                Kv.Companion.get().getBoolean("thousands_separators_switch", false);
                NumberFormat instance = NumberFormat.getInstance(Locale.US);
                instance.setGroupingUsed(false);
                instance.setMaximumFractionDigits(2);
                costString = instance.format(doubleValue);
                Intrinsics.checkNotNullExpressionValue(costString, "numberFormat.format(this)");
            }
    
            getBinding().editTextCost.setText(costString);
            // Puts the cursor at the end of the filled amount, or at position 0 when there is
            // none.
            getBinding().editTextCost.setSelection(costString != null ? costString.length() : selection);
        }
    
        getBinding().switchIncome.setChecked(isIncome);

        // Switch callback that stores the new state and recolors the form at once.
        final class IncomeSwitchListener extends Lambda implements Function2 {
            IncomeSwitchListener() {
                super(2);
            }
        
            @Override
            public Object invoke(Object o1, Object o2) {
                onChecked((LabeledSwitch)o1, (Boolean)o2);
                return Unit.INSTANCE;
            }
        
            public final void onChecked(LabeledSwitch $noName_0, boolean checked) {
                Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
                EditRecordFragment.access$setIncome(EditRecordFragment.this, checked);
                EditRecordFragment.access$updateIncomeColors(EditRecordFragment.this);
            }
        }

        getBinding().switchIncome.setOnCheckedChangeListener(new IncomeSwitchListener());

        RecordData timeRecord = getRecordViewModel().getRecord();
        OffsetDateTime time;
        if(timeRecord == null) {
            time = null;
        } else {
            time = timeRecord.getDate();
        }
        
        // A new record defaults to the moment the form opens.
        this.dateTime = time == null ? OffsetDateTime.now() : time;
        getBinding().layoutDateTime.setOnClickListener(view -> onDateTimeClick(this, view));
        TextView dateText = getBinding().textDate;
        LocalDate date = getCurrentDateTime().toLocalDate();
        Intrinsics.checkNotNullExpressionValue(date, "getCurrentDateTime().toLocalDate()");
        dateText.setText(formatDate(date));

        EditText remarkText = getBinding().editTextRemark;
        RecordData remarkRecord = getRecordViewModel().getRecord();
        // The remark field starts empty when the arguments hold no record.
        remarkText.setText(remarkRecord != null ? remarkRecord.getMark() : emptyRemark);
        getBinding().editTextRemark.setOnFocusChangeListener(this);
    }
    
    /**
     * Opens currency selection with the book id and the current code. The choice comes back
     * through the "currencyCode" result listener registered in onCreate.
     */
    private static final void onCurrencyClick(EditRecordFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Navigations.navigate(this$0, EditRecordActions.INSTANCE.selectCurrency(this$0.getRecordViewModel().getBookId(), this$0.getCurrencyCodeOrDefault()), null);
    }
    
    /**
     * Hides the keyboard and opens the picker panel at the current dateTime. It does nothing while
     * dateTime is null.
     */
    private static final void onDateTimeClick(EditRecordFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideKeyboard();
        OffsetDateTime current = this$0.dateTime;
        if(current != null) {
            this$0.showDateTimePicker(current);
        }
    }
    
    /**
     * Creates the grid binder and registers it with the adapter. This must happen before data
     * arrives so that setSelectedOption can reach the binder.
     */
    private void setupOptions() {
        OptionItemBinder binder = new OptionItemBinder();
        final class OptionClickListener extends Lambda implements Function1 {
            OptionClickListener() {
                super(1);
            }
        
            public final void onOptionClick(OptionData option) {
                Intrinsics.checkNotNullParameter(option, "option");
                // On the customize entry, VIP users open the option editor with no option passed,
                // and other users get the upgrade dialog.
                if(option.isCustomize()) {
                    if(VipStore.INSTANCE.isVip()) {
                        Navigations.navigate(EditRecordFragment.this, EditRecordActions.INSTANCE.editOption(EditRecordFragment.access$getRecordViewModel(EditRecordFragment.this).getBookId(), null), null);
                    } else {
                        EditRecordFragment.access$showDeleteDialog(EditRecordFragment.this);
                    }
                } else if(Intrinsics.areEqual(EditRecordFragment.access$getSelectedOption(EditRecordFragment.this), option)) {
                    if(VipStore.INSTANCE.isVip()) {
                        Navigations.navigate(EditRecordFragment.this, EditRecordActions.INSTANCE.editOption(EditRecordFragment.access$getRecordViewModel(EditRecordFragment.this).getBookId(), option), null);
                    }
                } else {
                    EditRecordFragment.access$setSelectedOption(EditRecordFragment.this, option);
                }
            }
        
            @Override
            public Object invoke(Object o1) {
                onOptionClick((OptionData)o1);
                return Unit.INSTANCE;
            }
        }

        binder.setOnOptionClickListener(new OptionClickListener());
        this.optionSelector = binder;
        optionAdapter.register(OptionData.class, optionSelector);
        RecyclerView recyclerView = getBinding().recyclerOptions;
        recyclerView.setAdapter(optionAdapter);
        // The tip waits one second so the grid has items to look up; onDestroyView removes the
        // callback if the view goes first.
        handler.postDelayed(optionTipTask, 1000L);
    }
    
    /**
     * For VIP users only, this finds where the selected option sits in options, matching by
     * isSameOption rather than equals, and anchors the edit tip on that item. If no match is
     * found, position 0 is used; if that item has no view holder yet, no tip appears. Example: a
     * match at the fourth item gives index 3 and a tip with a right-pointing arrow.
     */
    private static final void scrollToSelectedOption(EditRecordFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if(!VipStore.INSTANCE.isVip()) {
            return;
        }
        
        OptionData selected = this$0.selectedOption;
        if(selected == null) {
            return;
        }
        
        Iterator<Object> iterator = this$0.options.iterator();
        int position = 0;
        int index = 0;
        while(true) {
            if(!iterator.hasNext()) {
                index = -1;
                break;
            }
            Object item = iterator.next();
            if((item instanceof OptionData && OptionData.Companion.isSameOption(selected, (OptionData)item) ? 1 : 0) != 0) {
                break;
            }
            index++;
        }
        
        if(index >= 0) {
            position = index;
        }
        
        // Returns null for items that are not currently laid out, for example ones scrolled out of
        // view.
        RecyclerView.ViewHolder holder = this$0.getBinding().recyclerOptions.findViewHolderForAdapterPosition(position);
        View view;
        if(holder == null) {
            view = null;
        } else {
            view = holder.itemView;
        }
        
        if(view == null) {
            return;
        }
        this$0.showOptionTip(view, position);
    }
    
    /**
     * Shown to non-VIP users who tap the customize entry. The positive button goes to the settings
     * page, and cancel just closes the dialog.
     */
    private void showDeleteDialog() {
        new MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog_Confirm)
            .setTitle(getString(R.string.custom_option_vip_title)).setMessage(getString(R.string.custom_option_vip_message))
            .setPositiveButton(R.string.go_vip, (dialog, which) -> onDeleteConfirmed(this, dialog, which))
            .setNegativeButton(R.string.cancel, null)
            .show();
    }
    
    private static final void onDeleteConfirmed(EditRecordFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Navigations.navigateTo(this$0, R.id.action_settingPage, null, null, null);
    }
    
    /**
     * Reveals the panel and writes the given time into both tab titles. It then posts the values
     * to the two pickers so they are applied on a later pass of each picker's message queue, after
     * the panel has become visible.
     */
    private void showDateTimePicker(OffsetDateTime time) {
        View container = getBinding().datePickerContainer;
        Intrinsics.checkNotNullExpressionValue(container, "binding.datePickerContainer");
        container.setVisibility(0);
        TabLayout.Tab dateTab = getBinding().tabDateTime.getTabAt(0);
        if(dateTab != null) {
            LocalDate date = time.toLocalDate();
            Intrinsics.checkNotNullExpressionValue(date, "dateTime.toLocalDate()");
            dateTab.setText(formatDate(date));
        }
        TabLayout.Tab timeTab = getBinding().tabDateTime.getTabAt(1);
        if(timeTab != null) {
            LocalTime localTime = time.toLocalTime();
            Intrinsics.checkNotNullExpressionValue(localTime, "dateTime.toLocalTime()");
            timeTab.setText(formatTime(localTime));
        }
        getBinding().datePicker.post(() -> syncDatePicker(this, time));
        getBinding().timePicker.post(() -> syncTimePicker(this, time));
    }
    
    /**
     * getMonthValue gives 1 to 12, which matches what the date listener passes back to
     * LocalDate.of.
     */
    private static final void syncDatePicker(EditRecordFragment this$0, OffsetDateTime $dateTime) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($dateTime, "$dateTime");
        this$0.getBinding().datePicker.setDate($dateTime.getYear(), $dateTime.getMonthValue(), $dateTime.getDayOfMonth());
    }
    
    private static final void syncTimePicker(EditRecordFragment this$0, OffsetDateTime $dateTime) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($dateTime, "$dateTime");
        this$0.getBinding().timePicker.setTime($dateTime.getHour(), $dateTime.getMinute());
    }
    
    /**
     * Builds the edit tip and places it by the item's position. Positions 0 to 2 get a left arrow
     * with the tip shown to the item's right. Positions 3 to 5 get a right arrow with the tip
     * shown to its left. Position 6 and up get a bottom arrow with the tip shown above.
     */
    private void showOptionTip(View view, int position) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Balloon.Builder sizedBuilder = (new Balloon.Builder(context)).setHeight(Integer.MIN_VALUE).setWidth(Integer.MIN_VALUE);
        String tip = getString(R.string.edit_option_tip);
        Intrinsics.checkNotNullExpressionValue(tip, "getString(R.string.edit_option_tip)");
        Balloon.Builder builder = sizedBuilder.setText(tip).setTextColorResource(R.color.colorExpense).setTextSize(14.0F).setArrowSize(10);
        builder.setArrowOrientation(position >= 6 ? ArrowOrientation.BOTTOM : (position > 2 ? ArrowOrientation.RIGHT : ArrowOrientation.LEFT));

        // Options from the seventh on sit in rows of six; the arrow points at the anchor's place in its row
        float arrowPosition = 0.5F;
        // Example: position 6 is column 0, so the arrow sits at 0.25; position 11 is column 5, so
        // it sits at 0.75; position 8 keeps 0.5.
        if(position >= 6) {
            int column = position % 6;
            if(column == 0) {
                arrowPosition = 0.25F;
            } else if(column == 5) {
                arrowPosition = 0.75F;
            }
        }
        builder.setArrowPosition(arrowPosition);

        // Tied to the view's lifecycle owner, and touches outside the balloon do not dismiss it.
        Balloon balloon = builder.setPadding(8).setCornerRadius(8.0F).setPreferenceName("edit_option_tip").setBackgroundColorResource(R.color.colorSurface)
                .setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE).setLifecycleOwner(getViewLifecycleOwner()).setDismissWhenTouchOutside(false).build();
        if(position >= 6) {
            balloon.showAlignTop(view);
        } else if(position > 2) {
            // The offsets of 10 and -6 are dp, converted to pixels with the system density; at
            // density 2 that gives 20 and -12 px.
            balloon.showAlignLeft(view, (int)(10 * Resources.getSystem().getDisplayMetrics().density), (int)(-6 * Resources.getSystem().getDisplayMetrics().density));
        } else {
            balloon.showAlignRight(view, (int)(-10 * Resources.getSystem().getDisplayMetrics().density), (int)(-6 * Resources.getSystem().getDisplayMetrics().density));
        }
    }
    
    /**
     * Gives focus to the field, which through onFocusChange also hides the picker panel, then asks
     * for the soft keyboard. If no input method manager is available, only the focus changes.
     */
    private void showKeyboardFor(EditText text) {
        text.requestFocus();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        InputMethodManager manager = ContextCompat.getSystemService(context, InputMethodManager.class);
        if(manager != null) {
            manager.showSoftInput(text, 0);
        }
    }
    
    /**
     * Runs 200 ms after the view is created, or after a currency comes back, so the amount field
     * takes focus and the keyboard opens.
     */
    private static final void focusCostInput(EditRecordFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EditText costText = this$0.getBinding().editTextCost;
        Intrinsics.checkNotNullExpressionValue(costText, "binding.editTextCost");
        this$0.showKeyboardFor(costText);
    }
    
    /**
     * Zero-amount confirmation. OK runs the given action; cancel drops it and nothing is saved.
     */
    private final void showConfirmDialog(Function0<Unit> action) {
        (new MaterialAlertDialogBuilder(requireContext(), R.style.AppDialog_Confirm))
                .setTitle(getString(R.string.dialog_zero_amount_title)).setPositiveButton(R.string.ok, (dialog, which) -> onConfirmAction(action, dialog, which))
                .setNegativeButton(R.string.cancel, null).show();
    }
    
    /**
     * These static bridges let the nested listener classes reach this fragment's private members.
     * Each one only forwards a call or a field access.
     */
    public static final RecordData access$buildRecord(EditRecordFragment fragment, double cost) {
        return fragment.buildRecord(cost);
    }
    
    private static final void onConfirmAction(Function0 $action, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter($action, "$action");
        $action.invoke();
    }
    
    public static final EditRecordArgs access$getRecordViewModel(EditRecordFragment fragment) {
        return fragment.getRecordViewModel();
    }
    
    public static final FragmentEditRecordBinding access$getBinding(EditRecordFragment fragment) {
        return fragment.getBinding();
    }
    
    public static final OffsetDateTime access$getDateTime(EditRecordFragment fragment) {
        return fragment.dateTime;
    }
    
    public static final OptionData access$getSelectedOption(EditRecordFragment fragment) {
        return fragment.selectedOption;
    }
    
    public static final HomeCallback access$getHost(EditRecordFragment fragment) {
        return fragment.host;
    }
    
    public static final String access$formatDate(EditRecordFragment fragment, LocalDate date) {
        return fragment.formatDate(date);
    }
    
    public static final String access$formatTime(EditRecordFragment fragment, LocalTime time) {
        return fragment.formatTime(time);
    }
    
    public static final void access$hideKeyboard(EditRecordFragment fragment) {
        fragment.hideKeyboard();
    }
    
    public static final void access$updateIncomeColors(EditRecordFragment fragment) {
        fragment.updateIncomeColors();
    }
    
    public static final void access$setSelectedOption(EditRecordFragment fragment, OptionData data) {
        fragment.setSelectedOption(data);
    }
    
    public static final void access$setIncome(EditRecordFragment fragment, boolean income) {
        fragment.isIncome = income;
    }
    
    public static final void access$setCurrencyCode(EditRecordFragment fragment, String code) {
        fragment.currencyCode = code;
    }
    
    public static final void access$setDateTime(EditRecordFragment fragment, OffsetDateTime time) {
        fragment.dateTime = time;
    }
    
    public static final void access$showDeleteDialog(EditRecordFragment fragment) {
        fragment.showDeleteDialog();
    }
    
    /**
     * Builds the record from the form, starts the save through the data view model, and reports
     * the chosen option to the host on a copy of the book. It returns null and saves nothing when
     * no option is selected; otherwise it returns the record handed to the view model.
     */
    private RecordData buildRecord(double cost) {
        // Amounts are stored as rounded hundredths: 12.34 becomes 1234 and 7.5 becomes 750.
        long cents = MathKt.roundToLong(cost * 100);
        OptionData option = this.selectedOption;
        if(option == null) {
            return null;
        }
        String remark = getBinding().editTextRemark.getText().toString();
        String bookId = getRecordViewModel().getBookId();
        String currency = getCurrencyCodeOrDefault();
        Kv.Companion.get().getBoolean("thousands_separators_switch", false);
        NumberFormat instance = NumberFormat.getInstance(Locale.US);
        instance.setGroupingUsed(false);
        instance.setMaximumFractionDigits(2);
        // The display text comes from the rounded value, not the raw input: 750 gives "7.5".
        String costText = instance.format((double)cents / 100);
        Intrinsics.checkNotNullExpressionValue(costText, "numberFormat.format(this)");
        int incomeFlag;
        // A book fixed to income overrides the switch.
        if (!isFixedIncome && !isIncome) {
            incomeFlag = 0;
        } else {
            incomeFlag = 1;
        }
        
        String key = option.getOptionIcon();
        String icon = option.getOptionName();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String label = option.getDisplayName(context);
        int color = option.getOptionType();
        OffsetDateTime time = getCurrentDateTime();
        // Id 0 marks a new record.
        RecordData record = new RecordData(0, bookId, currency, cents, costText, incomeFlag, key, icon, label, color, time, remark);
        RecordData result;
        // When editing, the new values take the edited record's id, or 0 if the arguments hold no
        // record, so the update applies to that record.
        if(getRecordViewModel().isEdit()) {
            RecordData editedRecord = getRecordViewModel().getRecord();
            result = RecordData.copy$default(record, editedRecord == null ? 0 : editedRecord.getRecordId(), null, null, 0L, null, 0, null, null, null, 0, null, null, 4094, null);
        } else {
            result = record;
        }
        
        // An edit goes to updateRecord with the copied id, and anything else goes to addRecord.
        // Both completion callbacks call RecordActions.markChanged(false), then
        // loadLeftDays(false) on the host if one is still attached.
        if(getRecordViewModel().isEdit()) {
            final class SaveAction extends Lambda implements Function0 {
                SaveAction() {
                    super(0);
                }
            
                public final void run() {
                    RecordActions.markChanged(false);
                    HomeCallback bookHost = EditRecordFragment.access$getHost(EditRecordFragment.this);
                    if(bookHost != null) {
                        bookHost.loadLeftDays(false);
                    }
                }
            
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }

            getDataViewModel().updateRecord(result, new SaveAction());
        } else {
            final class SaveAndExitAction extends Lambda implements Function0 {
                SaveAndExitAction() {
                    super(0);
                }

                public final void run() {
                    RecordActions.markChanged(false);
                    HomeCallback bookHost = EditRecordFragment.access$getHost(EditRecordFragment.this);
                    if(bookHost != null) {
                        bookHost.loadLeftDays(false);
                    }
                }
        
                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }

            getDataViewModel().addRecord(record, new SaveAndExitAction());
        }
        // Only when a book is loaded and a host is attached: the host receives a copy of the book
        // in which the three option fields before the budgets take the selected option's type,
        // name and icon. Every other field is copied unchanged.
        BookData currentBook = this.book;
        if(currentBook != null) {
            HomeCallback bookHost = this.host;
            if(bookHost != null) {
                int optionColor = option.getOptionType();
                String optionKey = option.getOptionIcon();
                String optionIcon = option.getOptionName();
                bookHost.onBookUpdated(currentBook.copy(currentBook.getBookId(), currentBook.getBookName(), currentBook.getBookType(), currentBook.getBookMode(), currentBook.getStatisType(), currentBook.isShowDate(), currentBook.isHide(), currentBook.getCurrencyCode(), currentBook.getOrder(), optionColor, optionIcon, optionKey, currentBook.getDailyBudget(), currentBook.getMonthlyBudget(), currentBook.getTotalBudget(), currentBook.getStatisMethod()));
            }
        }
        return result;
    }
    
    /**
     * Parses the amount text; empty, unparseable and zero input all give 0.0. Examples: "12.5"
     * gives 12.5, while "" and "-" give 0.0.
     */
    private double getCostValue() {
        Editable text = getBinding().editTextCost.getText();
        String input;
        if(text == null) {
            input = null;
        } else {
            input = text.toString();
        }
    
        if(input != null && input.length() != 0) {
            Double value = StringsKt.toDoubleOrNull(input);
            if(value != null && !Intrinsics.areEqual(value, 0.0)) {
                return value;
            }
            return 0.0;
        } else {
            return 0.0;
        }
    }
    
    /**
     * Returns the parsed navigation arguments, reading the bundle on the first call.
     */
    private EditRecordArgs getRecordViewModel() {
        return (EditRecordArgs)recordViewModel.getValue();
    }
    
    /**
     * Valid only while the fragment's view exists. The delegate is keyed by the binding property
     * reference in propertyDelegates.
     */
    private FragmentEditRecordBinding getBinding() {
        return (FragmentEditRecordBinding)bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Falls back to the preset default currency's code while currencyCode is null.
     */
    private String getCurrencyCodeOrDefault() {
        String code = this.currencyCode;
        return code == null ? PresetCurrency.Companion.getDefault().getCode() : code;
    }
    
    /**
     * Falls back to the current time when dateTime is null, so callers always get a value.
     */
    private OffsetDateTime getCurrentDateTime() {
        OffsetDateTime current = this.dateTime;
        if(current == null) {
            current = OffsetDateTime.now();
            Intrinsics.checkNotNullExpressionValue(current, "now()");
        }
        return current;
    }
    
    private DateTimeFormatter getTimeFormatter() {
        return (DateTimeFormatter)hmFormatter.getValue();
    }
    
    private RecordViewModel getDataViewModel() {
        return (RecordViewModel)dataViewModel.getValue();
    }
    
    /**
     * Compares against the device's current date: today, yesterday and tomorrow get their label
     * strings, and any other date uses the yyyy.M.d pattern. The second string in each branch is
     * only the message used by the null check.
     */
    private String formatDate(LocalDate date) {
        LocalDate today = LocalDate.now();
        String text;
        String expression;
        if(Intrinsics.areEqual(date, today)) {
            text = getString(R.string.today);
            expression = "{\n                getStr…ring.today)\n            }";
        } else if(Intrinsics.areEqual(date, today.minusDays(1L))) {
            text = getString(R.string.yesterday);
            expression = "{\n                getStr….yesterday)\n            }";
        } else if(Intrinsics.areEqual(date, today.plusDays(1L))) {
            text = getString(R.string.tomorrow);
            expression = "{\n                getStr…g.tomorrow)\n            }";
        } else {
            text = getYmdFormatter().format(date);
            expression = "{\n                ymdSho…ormat(date)\n            }";
        }
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }
    
    private String formatTime(LocalTime time) {
        String text = getTimeFormatter().format(time);
        Intrinsics.checkNotNullExpressionValue(text, "hmFormatter.format(time)");
        return text;
    }
    
    /**
     * Drops the activity reference so that no save callback reaches a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
    
    /**
     * Holds the enter transition, then sets up in a fixed order. The option binder comes first so
     * the selection can show, then the inputs so the record's currency and income state are in
     * place, then pickers, buttons and colors. Only after that does it observe data, which may
     * override those defaults. The amount field gets focus 200 ms later.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        postponeEnterTransition();
        setupOptions();
        setupInputs();
        setupDateTimeTabs();
        bindClickListeners();
        updateIncomeColors();
        getDataViewModel().getBookAndOptionList().observe(getViewLifecycleOwner(), pair -> onDataLoaded(this, pair));
        handler.postDelayed(focusCostTask, 200);
        BuildersKt.launch(AppScopes.get(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(null));
    }
    
    /**
     * Shared by the amount and remark fields: gaining focus in either closes the date and time
     * panel, and losing focus does nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            hideDatePicker();
        }
    }
    
    /**
     * The host is optional. Without it, saves still work but nothing is reported back to the
     * activity.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if(context instanceof HomeCallback) {
            host = (HomeCallback) context;
        }
    }
    
    /**
     * Sets the transitions from the slide flag, listens for the currency choice, and gives the
     * data view model the book id. It reads the navigation arguments, so they must already be
     * present.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Slide returnTransition;
        // Enter slides from the end edge or from the bottom; return
        // always slides to the bottom.
        if(getRecordViewModel().isSlideFromEnd()) {
            this.setEnterTransition(new Slide(Gravity.END));
            returnTransition = new Slide(Gravity.BOTTOM);
        } else {
            this.setEnterTransition(new Slide(Gravity.BOTTOM));
            returnTransition = new Slide(Gravity.BOTTOM);
        }
        this.setReturnTransition(returnTransition);
        this.setExitTransition(new Fade());

        // Handles the "currencyCode" result: stores the code found under selectedCurrencyCode and
        // shows its symbol. A missing code sets currencyCode to null, so saves use the default
        // currency while the symbol text is cleared.
        final class CurrencyResultListener extends Lambda implements Function2 {
            CurrencyResultListener() {
                super(2);
            }
        
            @Override
            public Object invoke(Object o1, Object o2) {
                onCurrencySelected((String)o1, (Bundle)o2);
                return Unit.INSTANCE;
            }
        
            public final void onCurrencySelected(String $noName_0, Bundle bundle) {
                Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                String string = bundle.getString("selectedCurrencyCode");
                access$setCurrencyCode(EditRecordFragment.this, string);
                TextView currencyText = EditRecordFragment.access$getBinding(EditRecordFragment.this).textCurrency;

                PresetCurrency currency;
                if(string == null) {
                    currency = null;
                } else {
                    currency = PresetCurrency.Companion.findByCode(string);
                }
        
                currencyText.setText(currency == null ? null : currency.getSymbol());
                // Delay lets the returning transition finish before focus and keyboard are
                // requested; onDestroyView removes it if the page goes first.
                handler.postDelayed(focusCostTask, 200L);
            }
        }
        FragmentKt.setFragmentResultListener(this, "currencyCode", new CurrencyResultListener());
        // The view model receives the book id here, before onViewCreated starts observing its
        // data.
        getDataViewModel().setBookId(getRecordViewModel().getBookId());
    }
    
    /**
     * Inflated without attaching to the container; the binding delegate binds this view when
     * getBinding is first called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_edit_record, container, false);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentKt.clearFragmentResult(this, "currency");
        FragmentKt.clearFragmentResultListener(this, "currency");
    }
    
    /**
     * Removes pending delayed callbacks before the view and binding go away, so neither runs
     * against a destroyed view. Detaching the adapter unhooks the old RecyclerView from
     * optionAdapter, which lives on with the fragment.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(focusCostTask);
        handler.removeCallbacks(optionTipTask);
        getBinding().recyclerOptions.setAdapter(null);
        super.onDestroyView();
    }
    
    /**
     * Property reference for binding, passed to the binding delegate by getBinding.
     */
    static final KProperty[] propertyDelegates = new KProperty[] { Reflection.property1(new PropertyReference1Impl(EditRecordFragment.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/FragmentEditRecordBinding;", 0)) };
}
