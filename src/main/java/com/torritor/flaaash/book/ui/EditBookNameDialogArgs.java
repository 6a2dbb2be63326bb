/*
 * Supplies the name dialog's arguments Bundle to NavArgsLazy. It throws IllegalStateException when
 * the fragment has no arguments, so NameDialogArgs cannot be read without them.
 */
package com.torritor.flaaash.book.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditBookNameDialogArgs extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public EditBookNameDialogArgs(Fragment fragment) {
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
