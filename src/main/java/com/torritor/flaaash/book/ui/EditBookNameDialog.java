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
import unnamed.CreateMethod;
import unnamed.FragmentViewBindings;
import unnamed.FragmentViewModelLazy;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.Lazy;
import unnamed.NameDialogArgs;
import unnamed.NavArgsLazy;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.TextKt;
import unnamed.ViewBindingCallbacks;
import unnamed.ViewBindingProperty;

/**
 * Renames the book through the shared BookViewModel. An empty name is refused with a shake instead
 * of being saved.
 */
public final class EditBookNameDialog extends BaseDialogFragment {

    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(EditBookNameDialog.class, "binding",
            "getBinding()Lcom/torritor/flaaash/databinding/ViewEditBookNameDialogBinding;", 0))};

    /**
     * Reading the args throws if the fragment has no arguments bundle.
     */
    private final NavArgsLazy<NameDialogArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NameDialogArgs.class), new EditBookNameDialogArgs(this));

    private final ViewBindingProperty bindingDelegate = FragmentViewBindings.viewBinding(this, ViewEditBookNameDialogBinding.class, CreateMethod.BIND, ViewBindingCallbacks.emptyCallback());

    private final Lazy viewModel = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookViewModel.class), new EditBookNameDialogStore(this), new EditBookNameDialogFactory(this));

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
        return TextKt.repeat(getArgs().getName(), 49);
    }

    public EditBookNameDialog() {
        super();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final InputMethodManager imm = ContextCompat.getSystemService(context, InputMethodManager.class);
        // The 350 ms delay lets the dialog window settle before the field takes focus. Without it,
        // the keyboard request may be ignored.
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

        getBinding().clearButton.setOnClickListener(this::onCancelClicked);
        // The back button saves the name, while the clear button only dismisses.
        getBinding().backButton.setOnClickListener(this::onSaveClicked);

        getBinding().editText.setText(getInitialName());
        // Puts the cursor at the end of the prefilled text.
        getBinding().editText.setSelection(getInitialName().length());
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSaveClicked(View view) {
        String name = getBinding().editText.getText().toString();
        // Only a non-empty name is saved and closes the dialog. Whitespace-only text still counts
        // as non-empty.
        if (name.length() > 0) {
            getViewModel().setName(name);
            dismiss();
        } else {
            EditText editText = getBinding().editText;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
            // The shake swings 25 px either way and decays to 0, so the field ends in its original
            // position.
            ObjectAnimator.ofFloat(editText, View.TRANSLATION_X, new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f}).start();
        }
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
        return inflater.inflate(R.layout.view_edit_book_name_dialog, container, false);
    }
}
