/*
 * Inflates or adopts the view_edit_book_name_dialog layout and exposes an edit text, two image
 * views, a relative layout and a title text in final fields over a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up edit_text, img_btn_close, img_btn_done, text_title
 * and title_bar in that order. It throws a NullPointerException naming the first id absent, so a
 * returned binding never holds a null child.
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

public final class ViewEditBookNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgBtnDone;

  /**
   * Holds the view with id title_bar.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order, with editText first, differs from the field order; bind passes its
   * arguments in this parameter order.
   */
  private ViewEditBookNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imgBtnClose, @NonNull ImageView imgBtnDone,
      @NonNull RelativeLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imgBtnClose = imgBtnClose;
    this.imgBtnDone = imgBtnDone;
    this.container = container;
    this.editText = editText;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewEditBookNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditBookNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_edit_book_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditBookNameDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ViewEditBookNameDialogBinding((ConstraintLayout) rootView, editText, imgBtnClose,
          imgBtnDone, container, titleText);
    }
    // If edit_text and text_title are both missing, edit_text is checked first, so the message
    // ends in com.torritor.flaaash:id/edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
