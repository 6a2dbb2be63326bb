/*
 * Binds the timeline-mode layout: a ConstraintLayout root with an icon, a Material mode button and
 * a RecyclerView list. inflate creates the root without attaching it during inflation, adds it to
 * a parent when asked, and calls bind. bind resolves the three children under timelineIcon,
 * timelineModeButton and timelineList and throws for the first one absent.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStatisticsTimelineModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton modeButton;

  @NonNull
  public final RecyclerView timelineList;

  private ViewStatisticsTimelineModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull MaterialButton modeButton,
      @NonNull RecyclerView timelineList) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.modeButton = modeButton;
    this.timelineList = timelineList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsTimelineModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a root that is not
    // attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticsTimelineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params from it without being
    // added; addView below does the adding when requested.
    View root = inflater.inflate(R.layout.view_statistics_timeline_mode, parent, false);
    // With the flag set, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticsTimelineModeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go icon, button, list; the first null exits with id holding that ID. For example, a
    // layout lacking timelineModeButton fails after the icon is found, and the message names
    // timelineModeButton.
    missingId: {
      id = R.id.timelineIcon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.timelineModeButton;
      MaterialButton modeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      id = R.id.timelineList;
      RecyclerView timelineList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (timelineList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewStatisticsTimelineModeBinding((ConstraintLayout) rootView, iconView,
          modeButton, timelineList);
    }
    // The failed ID's resource name, in package:type/entry form, is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
