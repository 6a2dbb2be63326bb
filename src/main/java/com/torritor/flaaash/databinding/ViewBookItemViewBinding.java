package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torritor.flaaash.R;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

/**
 * Binds a book list item. detailGroup is a ConstraintLayout Group, so it can toggle the visibility
 * of its referenced views together. coverImage comes from the id bookCoverImage.
 */
public final class ViewBookItemViewBinding implements LayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group only works inside a ConstraintLayout, which is consistent with the root cast in bind.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView pagesText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView streakText;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final TextView lastReadText;

  private ViewBookItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group detailGroup,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView coverImage,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView nameText,
      @NonNull TextView authorText, @NonNull TextView categoryText, @NonNull TextView pagesText,
      @NonNull TextView progressText, @NonNull TextView dateText, @NonNull TextView streakText,
      @NonNull TextView readCountText, @NonNull TextView lastReadText) {
    this.rootView = rootView;
    this.detailGroup = detailGroup;
    this.itemLayout = itemLayout;
    this.coverImage = coverImage;
    this.progressIndicator = progressIndicator;
    this.nameText = nameText;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.pagesText = pagesText;
    this.progressText = progressText;
    this.dateText = dateText;
    this.streakText = streakText;
    this.readCountText = readCountText;
    this.lastReadText = lastReadText;
  }

  /**
   * Convenience overload with no parent and no attaching.
   */
  @NonNull
  public static ViewBookItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent; it is typically false for list items so the list
   * adds the item itself.
   */
  @NonNull
  public static ViewBookItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_book_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All thirteen ids are required; the first one missing, in field order, is the one named in the
   * exception.
   */
  @NonNull
  public static ViewBookItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.detailGroup;
      Group detailGroup = (Group) ViewLookup.findChild(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = (ConstraintLayout) ViewLookup.findChild(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The layout id bookCoverImage differs from the field name coverImage.
      id = R.id.bookCoverImage;
      ImageView coverImage = (ImageView) ViewLookup.findChild(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // A mismatched widget type for this id throws ClassCastException rather than the
      // missing-view error.
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewLookup.findChild(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewLookup.findChild(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = (TextView) ViewLookup.findChild(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = (TextView) ViewLookup.findChild(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.pagesText;
      TextView pagesText = (TextView) ViewLookup.findChild(rootView, id);
      if (pagesText == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = (TextView) ViewLookup.findChild(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewLookup.findChild(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.streakText;
      TextView streakText = (TextView) ViewLookup.findChild(rootView, id);
      if (streakText == null) {
        break missingId;
      }

      id = R.id.readCountText;
      TextView readCountText = (TextView) ViewLookup.findChild(rootView, id);
      if (readCountText == null) {
        break missingId;
      }

      id = R.id.lastReadText;
      TextView lastReadText = (TextView) ViewLookup.findChild(rootView, id);
      if (lastReadText == null) {
        break missingId;
      }

      return new ViewBookItemViewBinding((ConstraintLayout) rootView, detailGroup, itemLayout,
          coverImage, progressIndicator, nameText, authorText, categoryText, pagesText,
          progressText, dateText, streakText, readCountText, lastReadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
