/*
 * Binds the layout fragment_statistics, whose ElasticDragDismissFrameLayout root holds two
 * CheckedTextViews, two ImageViews, a ConstraintLayout, a StatisticsViewPager and two included
 * sub-layouts. bind finds each child. For the two included layouts, it passes the found view to
 * that layout's own binding class, so those fields hold nested bindings rather than views. inflate
 * creates the tree and feeds its root to bind, and all fields are final and set once.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritor.flaaash.R;
import com.torritor.flaaash.statistics.StatisticsViewPager;
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissFrameLayout rootView;

  @NonNull
  public final CheckedTextView optionTab;

  @NonNull
  public final CheckedTextView timelineTab;

  /**
   * Same object as rootView, taken from the same cast of the root in bind.
   */
  @NonNull
  public final ElasticDragDismissFrameLayout elasticLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * A nested binding built by ViewStatisticsOptionModeBinding.bind from the view with id
   * optionModeLayout; reach that sub-layout's children through this object.
   */
  @NonNull
  public final ViewStatisticsOptionModeBinding optionModeLayout;

  /**
   * Same pattern as optionModeLayout, for the id timelineModeLayout.
   */
  @NonNull
  public final ViewStatisticsTimelineModeBinding timelineModeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StatisticsViewPager statisticsPager;

  private FragmentStatisticsBinding(@NonNull ElasticDragDismissFrameLayout rootView,
      @NonNull CheckedTextView optionTab, @NonNull CheckedTextView timelineTab,
      @NonNull ElasticDragDismissFrameLayout elasticLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ViewStatisticsOptionModeBinding optionModeLayout,
      @NonNull ViewStatisticsTimelineModeBinding timelineModeLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StatisticsViewPager statisticsPager) {
    this.rootView = rootView;
    this.optionTab = optionTab;
    this.timelineTab = timelineTab;
    this.elasticLayout = elasticLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.optionModeLayout = optionModeLayout;
    this.timelineModeLayout = timelineModeLayout;
    this.contentLayout = contentLayout;
    this.statisticsPager = statisticsPager;
  }

  @Override
  @NonNull
  public ElasticDragDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this layout's root, not parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Holds the id being searched; it is read after the block to name the missing view.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.optionTab;
      CheckedTextView optionTab = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (optionTab == null) {
        break missingId;
      }

      id = R.id.timelineTab;
      CheckedTextView timelineTab = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (timelineTab == null) {
        break missingId;
      }

      // The root is cast only after both tabs are found, so a missing tab is reported as
      // NullPointerException even when the root type is also wrong.
      ElasticDragDismissFrameLayout elasticLayout = (ElasticDragDismissFrameLayout) rootView;

      id = R.id.firstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.optionModeLayout;
      // Kept as a plain View here, with no cast; only ViewStatisticsOptionModeBinding.bind
      // receives it.
      View optionModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionModeLayout == null) {
        break missingId;
      }
      // Runs before contentLayout and statisticsPager are checked, so anything this call throws
      // comes before their missing-id checks.
      ViewStatisticsOptionModeBinding binding_optionModeLayout = ViewStatisticsOptionModeBinding.bind(optionModeLayout);

      id = R.id.timelineModeLayout;
      View timelineModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineModeLayout == null) {
        break missingId;
      }
      // Likewise runs before the last two lookups.
      ViewStatisticsTimelineModeBinding binding_timelineModeLayout = ViewStatisticsTimelineModeBinding.bind(timelineModeLayout);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.statisticsPager;
      StatisticsViewPager statisticsPager = (StatisticsViewPager) ViewBindings.findChildViewById(rootView, id);
      if (statisticsPager == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, are passed to the constructor.
      return new FragmentStatisticsBinding((ElasticDragDismissFrameLayout) rootView, optionTab,
          timelineTab, elasticLayout, firstImage, secondImage, binding_optionModeLayout,
          binding_timelineModeLayout, contentLayout, statisticsPager);
    }
    // For example, with statisticsPager absent, every earlier step passes, id holds
    // R.id.statisticsPager and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
