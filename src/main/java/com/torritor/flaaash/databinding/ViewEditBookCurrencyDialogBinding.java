/*
 * Inflates or adopts the view_edit_book_currency_dialog layout and exposes an image view, a
 * RecyclerView, a title text and a relative layout in final fields over a FrameLayout root. Both
 * inflate overloads end in bind, which finds img_btn_close, recycler_view, text_title and
 * title_bar in that order. It throws a NullPointerException naming the first absent id, so a
 * returned binding holds all four.
 */
package com.torritor.flaaash.databinding;

import com.torritor.flaaash.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEditBookCurrencyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Holds the view with id title_bar.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the view with id img_btn_close.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private ViewEditBookCurrencyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewEditBookCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditBookCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the parent shapes layout params while attachment waits for the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_book_currency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditBookCurrencyDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.img_btn_close;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other root type throws ClassCastException here.
      return new ViewEditBookCurrencyDialogBinding((FrameLayout) rootView, container, icon,
          recyclerView, titleText);
    }
    // When the list is missing, the message ends in com.torritor.flaaash:id/recycler_view,
    // following package:type/entry naming.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
