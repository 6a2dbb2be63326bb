package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The field names differ from the ids: bookRecyclerView comes from recycler_view and titleBar
 * from title_bar, and error messages use the id names.
 */
public final class ViewAddBookDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView bookRecyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  private ViewAddBookDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
      @NonNull RecyclerView bookRecyclerView, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.bookRecyclerView = bookRecyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Convenience overload with no parent and no attaching.
   */
  @NonNull
  public static ViewAddBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static ViewAddBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_book_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, and the view with id title_bar must be a RelativeLayout,
   * or the casts throw.
   */
  @NonNull
  public static ViewAddBookDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.img_btn_close;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView bookRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerView == null) {
        break missingId;
      }

      // The id title_bar is looked up here but stored as titleBar.
      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ViewAddBookDialogBinding((FrameLayout) rootView, closeImage, bookRecyclerView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
