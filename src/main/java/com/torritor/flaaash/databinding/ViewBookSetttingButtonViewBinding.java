/*
 * Binds view_book_settting_button_view, a RelativeLayout root with a TextView and a divider view.
 * inflate builds the tree without attaching and passes the root to bind, which finds both children
 * and builds the binding.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBookSetttingButtonViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Bound from the id text_button.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Typed as a plain View, so a view of any kind with id view_divider is accepted; no cast is made
   * for it.
   */
  @NonNull
  public final View dividerView;

  private ViewBookSetttingButtonViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ViewBookSetttingButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookSetttingButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's own root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.view_book_settting_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; text_button and view_divider are both required.
   */
  @NonNull
  public static ViewBookSetttingButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.text_button;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both lookups succeed, so a missing child is
      // reported first.
      return new ViewBookSetttingButtonViewBinding((RelativeLayout) rootView, labelText,
          dividerView);
    }
    // For example, a missing divider leaves id at R.id.view_divider, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
