/*
 * Inflates or adopts the view_currency_item_tip_view layout, whose FrameLayout root holds one
 * required text view, text_tip, exposed as tipText. Each inflate path ends in bind, which either
 * returns a binding with tipText found or throws a NullPointerException naming text_tip.
 */
package com.torritor.flaaash.databinding;

import com.torritor.flaaash.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCurrencyItemTipViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final TextView tipText;

  private ViewCurrencyItemTipViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @NonNull
  public static ViewCurrencyItemTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrencyItemTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes layout params here. Attaching waits for the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_currency_item_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrencyItemTipViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.text_tip;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ViewCurrencyItemTipViewBinding((FrameLayout) rootView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
