/*
 * Binds the layout fragment_setting: an ElasticDragDismissFrameLayout root holding a TextView, a
 * ConstraintLayout, a RecyclerView and an ImageView. inflate builds the tree without attaching,
 * optionally adds it to the parent, and hands the root to bind. bind fills the final fields and
 * throws if any required view is absent.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torritor.flaaash.R;
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissFrameLayout rootView;

  /**
   * Same object as rootView; both come from a single cast of the root in bind.
   */
  @NonNull
  public final ElasticDragDismissFrameLayout elasticLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under the id settingTitleText, so a missing-view message names that id, not titleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the id close; it must be an ImageView or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final ImageView close;

  private FragmentSettingBinding(@NonNull ElasticDragDismissFrameLayout rootView,
      @NonNull ElasticDragDismissFrameLayout elasticLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.elasticLayout = elasticLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.close = close;
  }

  @Override
  @NonNull
  public ElasticDragDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout's own root, which is what bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id in the order recyclerView, settingTitleText, contentLayout, close. A
   * wrong root type fails earlier with ClassCastException.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Tracks the current id so the code after the block can name whichever lookup broke out.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      ElasticDragDismissFrameLayout elasticLayout = (ElasticDragDismissFrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settingTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // rootView is cast a second time here; the earlier cast already proved its type, so this one
      // cannot fail.
      return new FragmentSettingBinding((ElasticDragDismissFrameLayout) rootView, elasticLayout,
          recyclerView, titleText, contentLayout, close);
    }
    // For example, if close is absent, id holds R.id.close and the message ends in its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
