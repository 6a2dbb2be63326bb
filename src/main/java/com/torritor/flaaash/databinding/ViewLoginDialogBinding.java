/*
 * Inflates or adopts the view_login_dialog layout and exposes two TextInputEditText and two
 * TextInputLayout views, named for username and password, plus a text view, in final fields over a
 * LinearLayout root. Both inflate overloads end in bind, which looks up five ids in a fixed order.
 * It either returns a binding holding them all or throws a NullPointerException naming the first
 * id absent.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torritor.flaaash.R;

public final class ViewLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Holds the view with id text_login_tip.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText usernameEdit;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Only bind calls this, after all five lookups succeed.
   */
  private ViewLoginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText passwordEdit, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView titleText, @NonNull TextInputEditText usernameEdit,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.usernameEdit = usernameEdit;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params. The root joins it only through the addView below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.password_input_edit_text;
      // If the view under this id is of another type, the cast throws ClassCastException before
      // the null check.
      TextInputEditText passwordEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.text_login_tip;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The order checked is password_input_edit_text, password_text_input_layout, text_login_tip,
      // username_edit_text, username_text_input_layout. If both username views are missing, only
      // username_edit_text is named.
      return new ViewLoginDialogBinding((LinearLayout) rootView, passwordEdit, passwordLayout,
          titleText, usernameEdit, usernameLayout);
    }
    // Resource names read package:type/entry, for example com.torritor.flaaash:id/text_login_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
