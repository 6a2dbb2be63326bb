package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a book list item. The root is the BookItemView that the merge layout is inflated into.
 * coverImage comes from the id img_book_icon.
 */
public final class ViewBookItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout budgetLayout;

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
  public final TextView textConsumeAmount;

  @NonNull
  public final TextView textConsumeAmount2;

  @NonNull
  public final TextView textConsumeAmount3;

  @NonNull
  public final TextView textConsumeHint;

  @NonNull
  public final TextView lastReadText;

  private ViewBookItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout budgetLayout, @NonNull ImageView coverImage,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView nameText,
      @NonNull TextView authorText, @NonNull TextView categoryText, @NonNull TextView pagesText,
      @NonNull TextView textConsumeAmount, @NonNull TextView textConsumeAmount2, @NonNull TextView textConsumeAmount3,
      @NonNull TextView textConsumeHint, @NonNull TextView lastReadText) {
    this.rootView = rootView;
    this.budgetLayout = budgetLayout;
    this.coverImage = coverImage;
    this.progressIndicator = progressIndicator;
    this.nameText = nameText;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.pagesText = pagesText;
    this.textConsumeAmount = textConsumeAmount;
    this.textConsumeAmount2 = textConsumeAmount2;
    this.textConsumeAmount3 = textConsumeAmount3;
    this.textConsumeHint = textConsumeHint;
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
   * All twelve ids are required; the first one missing, in field order, is the one named in the
   * exception.
   */
  @NonNull
  public static ViewBookItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.budget_layout;
      ConstraintLayout budgetLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (budgetLayout == null) {
        break missingId;
      }

      // The layout id img_book_icon differs from the field name coverImage.
      id = R.id.img_book_icon;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.budget_progress_view;
      // A mismatched widget type for this id throws ClassCastException rather than the
      // missing-view error.
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text_book_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_budget_amount;
      TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.text_budget_title;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.text_budget_type;
      TextView pagesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pagesText == null) {
        break missingId;
      }

      id = R.id.text_consume_amount;
      TextView textConsumeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConsumeAmount == null) {
        break missingId;
      }

      id = R.id.text_consume_amount2;
      TextView textConsumeAmount2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConsumeAmount2 == null) {
        break missingId;
      }

      id = R.id.text_consume_amount3;
      TextView textConsumeAmount3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConsumeAmount3 == null) {
        break missingId;
      }

      id = R.id.text_consume_hint;
      TextView textConsumeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConsumeHint == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView lastReadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastReadText == null) {
        break missingId;
      }

      return new ViewBookItemViewBinding((ConstraintLayout) rootView, budgetLayout,
          coverImage, progressIndicator, nameText, authorText, categoryText, pagesText,
          textConsumeAmount, textConsumeAmount2, textConsumeAmount3, textConsumeHint, lastReadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
