/*
 * Binds a statistics layout of two PieView charts under a LinearLayout root, each chart with a
 * FrameLayout container and a TextView label. The inflate overloads inflate the layout without
 * attaching it during inflation and optionally add it to a parent before calling bind. bind finds
 * all six children by ID in a fixed order (pie, container, pie, container, label, label) and
 * throws, naming the first one missing. Callers get the pies, their containers and the labels as
 * public final fields.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritor.flaaash.R;
import com.torritor.flaaash.statistics.pie.PieView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStatisticsOptionPieViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieView firstPieView;

  @NonNull
  public final FrameLayout firstPieContainer;

  @NonNull
  public final PieView secondPieView;

  @NonNull
  public final FrameLayout secondPieContainer;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  private ViewStatisticsOptionPieViewBinding(@NonNull LinearLayout rootView,
      @NonNull PieView firstPieView, @NonNull FrameLayout firstPieContainer,
      @NonNull PieView secondPieView, @NonNull FrameLayout secondPieContainer,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstPieView = firstPieView;
    this.firstPieContainer = firstPieContainer;
    this.secondPieView = secondPieView;
    this.secondPieContainer = secondPieContainer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsOptionPieViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned without being added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticsOptionPieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent shape the root's layout params. The view
    // is added separately below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.view_statistics_option_pie_view, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticsOptionPieViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break exits with id set to the view that was not found. For example, if
    // secondPieContainer is missing, firstPieView, firstPieContainer and secondPieView are found
    // first, and id holds R.id.secondPieContainer when the block exits.
    missingId: {
      id = R.id.firstPieView;
      // The cast assumes the view under this ID is a PieView; a view of another type throws
      // ClassCastException instead of taking the missing-view path.
      PieView firstPieView = (PieView) ViewBindings.findChildViewById(rootView, id);
      if (firstPieView == null) {
        break missingId;
      }

      id = R.id.firstPieContainer;
      FrameLayout firstPieContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstPieContainer == null) {
        break missingId;
      }

      id = R.id.secondPieView;
      PieView secondPieView = (PieView) ViewBindings.findChildViewById(rootView, id);
      if (secondPieView == null) {
        break missingId;
      }

      id = R.id.secondPieContainer;
      FrameLayout secondPieContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondPieContainer == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewStatisticsOptionPieViewBinding((LinearLayout) rootView, firstPieView,
          firstPieContainer, secondPieView, secondPieContainer, firstLabel, secondLabel);
    }
    // The name of the failed ID, in package:type/entry form, becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
