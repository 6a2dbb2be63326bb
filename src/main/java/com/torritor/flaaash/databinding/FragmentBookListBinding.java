/*
 * Binds fragment_book_list's ConstraintLayout root and seven children by id. Three children are
 * held only as plain View, so callers get no narrower type for the add, backup and empty-list
 * views. bind stops at the first missing child and throws with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.flaaash.R;

/**
 * Binds the book list page (fragment_book_list).
 */
public final class FragmentBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed View: any view class under btn_add_book binds, and a caller must cast if it needs more.
   */
  @NonNull
  public final View btnAddBook;

  @NonNull
  public final View btnBackup;

  @NonNull
  public final View emptyBookListLayout;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBookListBinding(@NonNull ConstraintLayout rootView, @NonNull View btnAddBook,
      @NonNull View btnBackup, @NonNull View emptyBookListLayout, @NonNull ImageView imgCrown,
      @NonNull ImageView imgLogo, @NonNull ImageView imgSetting,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddBook = btnAddBook;
    this.btnBackup = btnBackup;
    this.emptyBookListLayout = emptyBookListLayout;
    this.imgCrown = imgCrown;
    this.imgLogo = imgLogo;
    this.imgSetting = imgSetting;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, then added to parent only when attachToParent is true; a null parent works
    // only if it is false.
    View root = inflater.inflate(R.layout.fragment_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; id holds the last id tried, so breaking out of this block
    // reports the one that failed.
    missingId: {
      id = R.id.btn_add_book;
      View btnAddBook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBook == null) {
        break missingId;
      }

      id = R.id.btn_backup;
      View btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.empty_book_list_layout;
      View emptyBookListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyBookListLayout == null) {
        break missingId;
      }

      id = R.id.img_crown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById searches the root's descendants but not the root itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBookListBinding((ConstraintLayout) rootView, btnAddBook, btnBackup,
          emptyBookListLayout, imgCrown, imgLogo, imgSetting, recyclerView);
    }
    // Resolves the failed id to its package-qualified name, such as
    // com.torritor.flaaash:id/img_logo, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
