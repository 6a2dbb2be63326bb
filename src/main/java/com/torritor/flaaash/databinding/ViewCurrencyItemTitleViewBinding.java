/*
 * Inflates or adopts the view_currency_item_title_view layout and exposes its title text and
 * divider through final fields over a FrameLayout root. Both inflate overloads route through bind,
 * which checks text_title before view_divider and throws a NullPointerException naming the first
 * one absent, so a constructed binding never holds a null child.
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

public final class ViewCurrencyItemTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private ViewCurrencyItemTitleViewBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewCurrencyItemTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrencyItemTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params, but attaches the root only below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_currency_item_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrencyItemTitleViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The view found under id view_divider is stored in the field named divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewCurrencyItemTitleViewBinding((FrameLayout) rootView, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
