/*
 * Edits one budget amount of a book that arrives through navigation arguments, then writes it in
 * cents to the activity-scoped BookViewModel. The book's mode and statistics method pick both the
 * title and the budget being edited: the daily or monthly budget in default mode, otherwise the
 * total. onViewCreated shows the stored cents as a plain decimal. The save click parses the field
 * back, rounds it to cents, and calls the matching setter. onResume focuses the field and opens
 * the keyboard after a short delay.
 */
package com.torritor.flaaash.book.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.torritor.flaaash.R;
import com.torritor.flaaash.databinding.ViewEditBookBudgetDialogBinding;
import com.torritor.flaaash.db.model.BookData;

import java.text.NumberFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BaseDialogFragment;
import unnamed.BookViewModel;
import unnamed.BudgetDialogArgs;
import by.kirich1409.viewbindingdelegate.CreateMethod;
import unnamed.DecimalInputFilter;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.math.MathKt;
import androidx.navigation.NavArgsLazy;
import unnamed.Kv;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.RangeInputFilter;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class EditBookBudgetDialog extends BaseDialogFragment {

    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(EditBookBudgetDialog.class, "binding",
            "getBinding()Lcom/torritor/flaaash/databinding/ViewEditBookBudgetDialogBinding;", 0))};

    /**
     * Reads BudgetDialogArgs lazily from the fragment's arguments Bundle, which
     * EditBookBudgetDialogArgs supplies or fails on.
     */
    private final NavArgsLazy<BudgetDialogArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(BudgetDialogArgs.class), new EditBookBudgetDialogArgs(this));

    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBinding(this, ViewEditBookBudgetDialogBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());

    /**
     * The store and factory come from the activity, so this dialog shares one BookViewModel with
     * the activity and anything else scoped to it.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookViewModel.class), new EditBookBudgetDialogStore(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new EditBookBudgetDialogFactory(this));

    private BudgetDialogArgs getArgs() {
        return args.getValue();
    }

    private final ViewEditBookBudgetDialogBinding getBinding() {
        return (ViewEditBookBudgetDialogBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    private final BookViewModel getViewModel() {
        return (BookViewModel) viewModel.getValue();
    }

    public EditBookBudgetDialog() {
        super();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // May be null, in which case the delayed step only requests focus.
        final InputMethodManager imm = ContextCompat.getSystemService(context, InputMethodManager.class);

        // Posted with a 350 ms delay rather than run at once, so the focus and keyboard request
        // come later on the view's message queue.
        getBinding().budgetEdit.postDelayed(() -> {
            getBinding().budgetEdit.requestFocus();
            if (imm != null) {
                imm.showSoftInput(getBinding().budgetEdit, 0);

            }
        }, 350);

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        BookData book = this.getArgs().getBook();

        // Income books get a target title and expense books a cap; a default-mode expense book
        // with statistics method one gets book_cumulative_budget_cap.
        int titleResId;
        if (book.isDefaultMode()) {
            if (book.isStatisMethodOne()) {
                if (book.isIncome()) {
                    titleResId = R.string.book_cumulative_budget_target;
                } else {
                    titleResId = R.string.book_cumulative_budget_cap;
                }
            } else {
                if (book.isIncome()) {
                    titleResId = R.string.book_monthly_budget_target;
                } else {
                    titleResId = R.string.book_monthly_budget_cap;
                }
            }
        } else {
            if (book.isIncome()) {
                titleResId = R.string.book_cost_target;
            } else {
                titleResId = R.string.book_cost_cap;
            }
        }

        String title = getString(titleResId);
        Intrinsics.checkNotNullExpressionValue(title, "if (book.isTimelineMode(\u2026al_cost_target)\n        }");

        getBinding().titleText.setText(title);
        getBinding().imgBtnClose.setOnClickListener(this::onCancelClicked);
        getBinding().imgBtnDone.setOnClickListener(view1 -> onSaveClicked(book, view1));

        getBinding().label.setText(book.getCurrencySymbol());

        // The filters range-check the typed value and limit it to two decimal places.
        getBinding().budgetEdit.setFilters(new InputFilter[]{new RangeInputFilter(0.0, 9.9999999E7), new DecimalInputFilter(2)});

        // Same branching as the save handler, so the value shown here is the one that gets
        // overwritten.
        Long budget;
        if (book.isDefaultMode()) {
            if (book.isStatisMethodOne()) {
                budget = book.getDailyBudget();
            } else {
                budget = book.getMonthlyBudget();
            }
        } else {
            budget = book.getTotalBudget();
        }

        // A missing or zero budget leaves the field empty rather than showing 0.
        if (budget != null && budget > 0) {
            // Budgets are stored in cents; 150050 becomes 1500.5.
            double amount = (double) budget / 100;

            // The setting is read, but the edit field is always filled without grouping separators.
            Kv.Companion.get().getBoolean("thousands_separators_switch", false);

            NumberFormat formatter = NumberFormat.getInstance(Locale.US);
            formatter.setGroupingUsed(false);
            formatter.setMaximumFractionDigits(2);

            String newData = formatter.format(amount);
            Intrinsics.checkNotNullExpressionValue(newData, "numberFormat.format(this)");
            getBinding().budgetEdit.setText(newData);
            // Puts the cursor after the last character.
            getBinding().budgetEdit.setSelection(newData.length());
        } else {
            getBinding().budgetEdit.setText(null);
        }

    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSaveClicked(BookData book, View view) {
        Editable text = getBinding().budgetEdit.getText();
        String input = text != null ? text.toString() : null;
        double amount = 0.0;
        // An empty field, text that fails to parse, or zero all leave the amount at 0.0.
        if (input != null && input.length() != 0) {
            Double parsed = StringsKt.toDoubleOrNull(input);
            if (parsed != null && !Intrinsics.areEqual(parsed, 0.0)) {
                amount = parsed;
            }
        }

        // Rounding absorbs binary error: 12.34 * 100 is 1233.9999999999998, which rounds to 1234
        // cents.
        long centAmount = MathKt.roundToLong(amount * 100);
        // Cumulative, monthly or total budget is picked by the same checks used when the dialog
        // was filled.
        if (book.isDefaultMode()) {
            if (book.isStatisMethodOne()) {
                getViewModel().setCumulativeBudget(centAmount);
            } else {
                getViewModel().setMonthlyBudget(centAmount);
            }
        } else {
            getViewModel().setTotalBudget(centAmount);
        }

        // Dismisses after every save, including a save of 0.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.view_edit_book_budget_dialog, container, false);
    }
}
