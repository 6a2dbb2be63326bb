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

import unnamed.Binding;
import unnamed.ViewFinder;

/**
 * Holds the title and the username and password fields, each with its input layout, for the login
 * dialog.
 */
public final class ViewLoginDialogBinding implements Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText usernameEdit;

  @NonNull
  public final TextInputLayout usernameLayout;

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

  @NonNull
  public static ViewLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; the root is attached below if asked.
    View root = inflater.inflate(2131558548, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The password views are looked up before the title and username views. The exception names only
   * the first missing view, so later gaps appear one at a time.
   */
  @NonNull
  public static ViewLoginDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = 2131362259;
      TextInputEditText passwordEdit = (TextInputEditText) ViewFinder.findChildView(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = 2131362260;
      TextInputLayout passwordLayout = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131362433;
      TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362510;
      TextInputEditText usernameEdit = (TextInputEditText) ViewFinder.findChildView(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = 2131362511;
      TextInputLayout usernameLayout = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewLoginDialogBinding((LinearLayout) rootView, passwordEdit, passwordLayout,
          titleText, usernameEdit, usernameLayout);
    }
    // The message gives the resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
