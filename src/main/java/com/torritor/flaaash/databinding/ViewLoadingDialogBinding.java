/*
 * Inflates or adopts the view_loading_dialog layout, a LinearLayout root with no child views
 * looked up by id, so bind only checks for null and casts.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.torritor.flaaash.R;

public final class ViewLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewLoadingDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingDialogBinding bind(@NonNull View rootView) {
    // With no id lookups, this explicit check is what rejects a null root, using the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewLoadingDialogBinding((LinearLayout) rootView);
  }
}
