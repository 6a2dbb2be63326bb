/*
 * Binds the option-mode layout: a FrameLayout root holding a Material button, a RecyclerView for
 * the option list and a label. inflate builds the layout without attaching it during inflation,
 * adds it to parent only on request and then calls bind. bind collects the three children by ID
 * and constructs the binding only if all of them are present.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStatisticsOptionModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton modeButton;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView labelText;

  private ViewStatisticsOptionModeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton modeButton, @NonNull RecyclerView optionList,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.modeButton = modeButton;
    this.optionList = optionList;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsOptionModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticsOptionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though the inflater does not attach.
    // Attaching happens through addView, so this inflate call always returns the layout's own
    // root.
    View root = inflater.inflate(R.layout.view_statistics_option_mode, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticsOptionModeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order modeButton, optionList, labelText. The first null leaves id at that
    // view's ID and jumps to the error path after the block.
    missingId: {
      id = R.id.modeButton;
      MaterialButton modeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      id = R.id.optionList;
      RecyclerView optionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ViewStatisticsOptionModeBinding((FrameLayout) rootView, modeButton, optionList,
          labelText);
    }
    // getResourceName turns the numeric ID held in id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
