/*
 * Binds the layout fragment_more_app, whose root is an ElasticDragDismissFrameLayout containing a
 * RecyclerView with id recyclerView. inflate creates the tree and passes its root to bind, which
 * casts the root, finds the list and builds the instance.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritor.flaaash.R;
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreAppBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissFrameLayout rootView;

  /**
   * The same object as rootView: bind assigns both from one cast of the root.
   */
  @NonNull
  public final ElasticDragDismissFrameLayout elasticLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMoreAppBinding(@NonNull ElasticDragDismissFrameLayout rootView,
      @NonNull ElasticDragDismissFrameLayout elasticLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.elasticLayout = elasticLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ElasticDragDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns this layout's own root, which bind needs;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreAppBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before the id check runs.
      ElasticDragDismissFrameLayout elasticLayout = (ElasticDragDismissFrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMoreAppBinding((ElasticDragDismissFrameLayout) rootView, elasticLayout,
          recyclerView);
    }
    // Only reached through the break, so id is R.id.recyclerView and the message ends with its
    // resource name, of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
