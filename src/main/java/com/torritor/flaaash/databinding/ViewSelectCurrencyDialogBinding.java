/*
 * Wraps the inflated currency-picker layout so callers get its root, close button and list as
 * typed fields instead of looking them up by id. Either inflate overload builds the view tree and
 * hands it to bind, which finds each child once and builds the holder through the private
 * constructor. bind can also be called on a view that was inflated elsewhere.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.flaaash.R;

/**
 * Binding for view_select_currency_dialog: the close button and the currency list.
 */
public final class ViewSelectCurrencyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewSelectCurrencyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToParent false lets the inflater build layout params
    // for that parent without adding the view; when asked for, the add happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.view_select_currency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectCurrencyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the first missing child for the error message below, and no binding is built.
    missingId: {
      id = R.id.img_btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewSelectCurrencyDialogBinding((ConstraintLayout) rootView, btnClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
