/*
 * Holds the filter dialog's two lists and confirm button under a LinearLayout root, each found
 * once so callers use typed fields. The inflate overloads create the layout and pass it to bind.
 * Called alone, bind serves views that are already inflated, such as a fragment's own view.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed holder for view_statistics_filter_dialog, whose root is a LinearLayout.
 */
public final class ViewStatisticsFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final MaterialButton confirmButton;

  private ViewStatisticsFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticsFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is left to the explicit
    // addView, so bind always gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_statistics_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticsFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order firstList, secondList, confirmButton. The first one not
    // found stops the search with its id still held in id.
    missingId: {
      id = R.id.firstList;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects a view whose layout root is a
      // LinearLayout.
      return new ViewStatisticsFilterDialogBinding((LinearLayout) rootView, firstList, secondList,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
