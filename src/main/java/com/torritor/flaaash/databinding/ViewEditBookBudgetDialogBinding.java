/*
 * Inflates or adopts the view_edit_book_budget_dialog layout and exposes an edit text, two image
 * views, two text views and a relative layout in final fields over a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up six ids in a fixed order. It either returns a
 * binding holding them all or throws a NullPointerException naming the first id absent. Several
 * fields are named differently from their ids, so the bind lookups show which view each field
 * holds.
 */
package com.torritor.flaaash.databinding;

import com.torritor.flaaash.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEditBookBudgetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final EditText budgetEdit;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgBtnDone;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, passing arguments in this parameter order, which differs from the order
   * in which bind looks the views up.
   */
  private ViewEditBookBudgetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText budgetEdit, @NonNull RelativeLayout container, @NonNull TextView label,
      @NonNull ImageView imgBtnClose, @NonNull ImageView imgBtnDone, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.budgetEdit = budgetEdit;
    this.container = container;
    this.label = label;
    this.imgBtnClose = imgBtnClose;
    this.imgBtnDone = imgBtnDone;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewEditBookBudgetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditBookBudgetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The root is attached below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_edit_book_budget_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditBookBudgetDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText budgetEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (budgetEdit == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageView imgBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.img_btn_done;
      ImageView imgBtnDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDone == null) {
        break missingId;
      }

      id = R.id.text_currency;
      // label holds text_currency, container below holds title_bar, and budgetEdit above holds
      // edit_text.
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      // The lookup order is edit_text, img_btn_close, img_btn_done, text_currency, text_title,
      // title_bar. If img_btn_done and title_bar are both missing, only img_btn_done is named.
      return new ViewEditBookBudgetDialogBinding((ConstraintLayout) rootView, budgetEdit, container,
          label, imgBtnClose, imgBtnDone, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
