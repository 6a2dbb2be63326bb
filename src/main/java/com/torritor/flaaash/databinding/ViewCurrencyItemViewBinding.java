/*
 * Inflates or adopts the view_currency_item_view layout and keeps an image view, three text views
 * and a divider in final fields over a ConstraintLayout root. Each inflate path ends in bind,
 * which looks the five children up by id one after another. It either returns a binding holding
 * all of them or throws a NullPointerException naming the first id absent.
 */
package com.torritor.flaaash.databinding;

import com.torritor.flaaash.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCurrencyItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final TextView codeText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  private ViewCurrencyItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeText, @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView nameText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.divider = divider;
    this.icon = icon;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @NonNull
  public static ViewCurrencyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrencyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The root is
    // added below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_currency_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrencyItemViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.img_currency_action;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_currency_code;
      TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.text_currency_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_currency_symbol;
      // valueText holds the view with id text_currency_symbol, so code reading the field gets that
      // view.
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The order checked is img_currency_action, text_currency_code, text_currency_name,
      // text_currency_symbol, view_divider. With the first two missing, only img_currency_action
      // is named.
      return new ViewCurrencyItemViewBinding((ConstraintLayout) rootView, codeText, divider, icon,
          nameText, valueText);
    }
    // The name takes package:type/entry form, such as com.torritor.flaaash:id/text_currency_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
