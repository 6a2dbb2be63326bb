package com.torritor.flaaash.book.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Supplies the arguments bundle for the navigation args. It fails fast when the fragment was
 * created without arguments.
 */
public final class EditBookCurrencyDialogArgs extends LambdaBase<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public EditBookCurrencyDialogArgs(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle args = this.fragment.getArguments();
        if (args != null) {
            return args;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
