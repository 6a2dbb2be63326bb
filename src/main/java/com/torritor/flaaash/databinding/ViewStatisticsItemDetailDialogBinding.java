/*
 * Binds the detail-dialog layout, whose root is a FrameLayout, to typed references for its image,
 * list, text and relative-layout children. Both inflate overloads build the layout without
 * attaching it during inflation and then pass the root to bind. bind finds each child by ID and
 * constructs the instance. Callers reach the widgets through the public final fields and the root
 * through getRoot.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStatisticsItemDetailDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ViewStatisticsItemDetailDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsItemDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container creates layout params for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticsItemDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent. The parent still supplies layout
    // params for that root. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.view_statistics_item_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticsItemDetailDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing view breaks out of this block with id still holding the ID just looked up, so the
    // code after the block can name it. Finding all four views reaches the return, and the throw
    // never runs.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewStatisticsItemDetailDialogBinding((FrameLayout) rootView, imageView,
          recyclerView, textView, relativeLayout);
    }
    // For example, if recyclerView is absent, id holds R.id.recyclerView here, and getResourceName
    // gives its name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
