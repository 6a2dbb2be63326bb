/*
 * Binds the timeline chart layout: a ConstraintLayout root holding a ChartScrollView, a ChartView,
 * a ChartYAxisView and a Guideline. The inflate overloads inflate the layout without attaching it
 * during inflation, optionally add it to a parent, and call bind. In bind, contentLayout is not
 * looked up by ID but is the root itself, so contentLayout and getRoot return the same object.
 * Only the four chart-related children can trigger the missing-view exception.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torritor.flaaash.R;
import com.torritor.flaaash.statistics.chart.ChartScrollView;
import com.torritor.flaaash.statistics.chart.ChartView;
import com.torritor.flaaash.statistics.chart.ChartYAxisView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStatisticsTimelineChartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, as assigned in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ChartScrollView scrollView;

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final ChartYAxisView yAxisView;

  @NonNull
  public final Guideline guideline;

  private ViewStatisticsTimelineChartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ChartScrollView scrollView,
      @NonNull ChartView chartView, @NonNull ChartYAxisView yAxisView,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.chartView = chartView;
    this.yAxisView = yAxisView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsTimelineChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticsTimelineChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; adding the view is left to the check below, so the
    // result is always the layout's root.
    View root = inflater.inflate(R.layout.view_statistics_timeline_chart_view, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticsTimelineChartViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException here, before the missing-view path can run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ChartScrollView scrollView = (ChartScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.chartView;
      ChartView chartView = (ChartView) ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.yAxisView;
      ChartYAxisView yAxisView = (ChartYAxisView) ViewBindings.findChildViewById(rootView, id);
      if (yAxisView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View, so it is found like any other child even though it draws nothing.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as contentLayout.
      return new ViewStatisticsTimelineChartViewBinding((ConstraintLayout) rootView, contentLayout,
          scrollView, chartView, yAxisView, guideline);
    }
    // Reached only when one of the four lookups breaks. id then holds that view's ID, whose
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
