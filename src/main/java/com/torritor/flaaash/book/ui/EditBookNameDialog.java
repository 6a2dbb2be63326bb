/*
 * Renames a book: the field starts with the current name from navigation arguments, cut to 49
 * characters, with the cursor at the end. onResume focuses the field and opens the keyboard after
 * 350 ms. The done button writes a non-empty name to the activity-scoped BookViewModel and
 * dismisses. An empty field instead shakes the EditText sideways and keeps the dialog open.
 */
package com.torritor.flaaash.book.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.torritor.flaaash.R;
import com.torritor.flaaash.databinding.ViewEditBookNameDialogBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BaseDialogFragment;
import unnamed.BookViewModel;
import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import unnamed.NameDialogArgs;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class EditBookNameDialog extends BaseDialogFragment {

    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(EditBookNameDialog.class, "binding",
            "getBinding()Lcom/torritor/flaaash/databinding/ViewEditBookNameDialogBinding;", 0))};

    /**
     * Lazily reads NameDialogArgs from the Bundle that EditBookNameDialogArgs supplies.
     */
    private final NavArgsLazy<NameDialogArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NameDialogArgs.class), new EditBookNameDialogArgs(this));

    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBinding(this, ViewEditBookNameDialogBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());

    /**
     * Activity store and factory make this the BookViewModel the activity holds, so setName is
     * visible there.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookViewModel.class), new EditBookNameDialogStore(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new EditBookNameDialogFactory(this));

    private final NameDialogArgs getArgs() {
        return args.getValue();
    }

    private final ViewEditBookNameDialogBinding getBinding() {
        return (ViewEditBookNameDialogBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    private final BookViewModel getViewModel() {
        return (BookViewModel) viewModel.getValue();
    }

    private final String getInitialName() {
        // Keeps at most the first 49 characters; a shorter name is returned whole. It is
        // recomputed on each call.
        return StringsKt.take(getArgs().getName(), 49);
    }

    public EditBookNameDialog() {
        super();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // When null, the delayed step only moves focus.
        final InputMethodManager imm = ContextCompat.getSystemService(context, InputMethodManager.class);
        // Delayed by 350 ms on the view's queue instead of run at once.
        getBinding().editText.postDelayed(() -> {
            getBinding().editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(getBinding().editText, 0);

            }
        }, 350L);

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getBinding().imgBtnDone.setOnClickListener(this::onSaveClicked);
        // The done button (img_btn_done) saves the name, while the close button only dismisses.
        getBinding().imgBtnClose.setOnClickListener(this::onCancelClicked);

        getBinding().editText.setText(getInitialName());
        // Cursor after the last character of the clipped name.
        getBinding().editText.setSelection(getInitialName().length());
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSaveClicked(View view) {
        String name = getBinding().editText.getText().toString();
        // Only the length is checked, so a name of spaces is saved as typed.
        if (name.length() > 0) {
            getViewModel().setName(name);
            dismiss();
        } else {
            EditText editText = getBinding().editText;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
            // Keyframes in pixels swing left and right with shrinking amplitude and end at 0, so
            // the field returns to its place after the shake.
            ObjectAnimator.ofFloat(editText, View.TRANSLATION_X, new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f}).start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated unattached; the dialog fragment adds it to its window.
        return inflater.inflate(R.layout.view_edit_book_name_dialog, container, false);
    }
}
