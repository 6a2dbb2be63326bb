/*
 * Holds typed references to the main layout's root and its blur_view child, made either by
 * inflating activity_main or by binding a view that is already inflated. bind looks the child up
 * by id and throws with the id's resource name when it is absent.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.flaaash.R;

/**
 * Binds the main activity's layout (activity_main): the blurred container around the nav host.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blurView;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blurView) {
    this.rootView = rootView;
    this.blurView = blurView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id = R.id.blur_view;
    FrameLayout blurView = ViewBindings.findChildViewById(rootView, id);
    if (blurView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a FrameLayout for this cast to succeed.
    return new ActivityMainBinding((FrameLayout) rootView, blurView);
  }
}
