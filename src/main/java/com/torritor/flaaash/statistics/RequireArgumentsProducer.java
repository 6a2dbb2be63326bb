/*
 * Supplies a fragment's arguments Bundle as a no-argument function, so NavArgsLazy in the detail
 * dialog can read navigation arguments on first access instead of at construction.
 */
package com.torritor.flaaash.statistics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireArgumentsProducer extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public RequireArgumentsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public final Bundle invoke() {//bundle若无则抛异常
        Bundle arguments = this.fragment.getArguments();
        // A null Bundle fails at first access instead of reaching the argument parser, and the
        // message includes the fragment's toString.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }
}
