/*
 * Inflates or adopts the view_book_settting_item_view layout and holds its switch, two text views
 * and divider in final fields. Both inflate overloads end in bind, so every instance comes from
 * bind with all four children found. bind throws a NullPointerException naming the first id it
 * cannot find, and its cast needs a ConstraintLayout root.
 */
package com.torritor.flaaash.databinding;

import com.torritor.flaaash.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBookSetttingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final SwitchMaterial settingSwitch;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so only bind creates instances, and only after each lookup has returned non-null.
   */
  private ViewBookSetttingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial settingSwitch, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ViewBookSetttingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookSetttingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // attaching the view. Attaching is done below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_book_settting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookSetttingItemViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.switch_right;
      SwitchMaterial settingSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Lookups run switch_right, text_right, text_title, view_divider. If several are absent,
      // only the first in that order is reported.
      return new ViewBookSetttingItemViewBinding((ConstraintLayout) rootView, settingSwitch,
          subtitleText, titleText, viewDivider);
    }
    // Resource names read package:type/entry, for example com.torritor.flaaash:id/text_right when
    // the subtitle view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
