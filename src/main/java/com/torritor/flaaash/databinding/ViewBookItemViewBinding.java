/*
 * Gives typed access to the views of view_book_item_view: a ConstraintLayout root with a budget
 * ConstraintLayout, an ImageView, a LinearProgressIndicator and nine TextViews. Either inflate
 * overload builds the tree and passes its root to bind. bind resolves each child in a fixed order
 * and constructs the binding only when all are found. The binding holds only final references set
 * once by the private constructor, and it reads and writes nothing else.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a book list item. The root is the BookItemView that the merge layout is inflated into.
 * imgBookIcon comes from the id img_book_icon.
 */
public final class ViewBookItemViewBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout; bind casts it only in its final step.
   */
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
  public final ImageView imgBookIcon;

  /**
   * Bound from the id budget_progress_view, so error messages for it name that id.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView textBookName;

  @NonNull
  public final TextView textBudgetAmount;

  @NonNull
  public final TextView textBudgetTitle;

  @NonNull
  public final TextView textBudgetType;

  /**
   * textConsumeAmount, textConsumeAmount2 and textConsumeAmount3 are three separate views with ids
   * text_consume_amount, text_consume_amount2 and text_consume_amount3, and each must exist.
   */
  @NonNull
  public final TextView textConsumeAmount;

  @NonNull
  public final TextView textConsumeAmount2;

  @NonNull
  public final TextView textConsumeAmount3;

  @NonNull
  public final TextView textConsumeHint;

  /**
   * Shares the name textDate with a field in FragmentEditRecordBinding, but each binding looks up
   * R.id.text_date only below its own root.
   */
  @NonNull
  public final TextView textDate;

  private ViewBookItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout budgetLayout, @NonNull ImageView imgBookIcon,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView textBookName,
      @NonNull TextView textBudgetAmount, @NonNull TextView textBudgetTitle, @NonNull TextView textBudgetType,
      @NonNull TextView textConsumeAmount, @NonNull TextView textConsumeAmount2, @NonNull TextView textConsumeAmount3,
      @NonNull TextView textConsumeHint, @NonNull TextView textDate) {
    // Plain assignment of each argument; bind guarantees that none is null before calling.
    this.rootView = rootView;
    this.budgetLayout = budgetLayout;
    this.imgBookIcon = imgBookIcon;
    this.progressIndicator = progressIndicator;
    this.textBookName = textBookName;
    this.textBudgetAmount = textBudgetAmount;
    this.textBudgetTitle = textBudgetTitle;
    this.textBudgetType = textBudgetType;
    this.textConsumeAmount = textConsumeAmount;
    this.textConsumeAmount2 = textConsumeAmount2;
    this.textConsumeAmount3 = textConsumeAmount3;
    this.textConsumeHint = textConsumeHint;
    this.textDate = textDate;
  }

  @NonNull
  public static ViewBookItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params; pass the item's parent through the
    // other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root, which bind casts to
    // ConstraintLayout; the parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.view_book_item_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, since addView is called on it.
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
    // Set before each lookup so the code after the block knows which id failed.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.budget_layout;
      // Each step looks up one id, casts the result and breaks out at once on null; a view of the
      // wrong type throws ClassCastException instead of reaching the null check.
      ConstraintLayout budgetLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (budgetLayout == null) {
        break missingId;
      }

      // The layout id img_book_icon differs from the field name imgBookIcon.
      id = R.id.img_book_icon;
      ImageView imgBookIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBookIcon == null) {
        break missingId;
      }

      id = R.id.budget_progress_view;
      // The view with id budget_progress_view must be a LinearProgressIndicator or a subclass for
      // this cast to succeed.
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text_book_name;
      TextView textBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBookName == null) {
        break missingId;
      }

      id = R.id.text_budget_amount;
      TextView textBudgetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBudgetAmount == null) {
        break missingId;
      }

      id = R.id.text_budget_title;
      TextView textBudgetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBudgetTitle == null) {
        break missingId;
      }

      id = R.id.text_budget_type;
      TextView textBudgetType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBudgetType == null) {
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
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded; the root cast here throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ViewBookItemViewBinding((ConstraintLayout) rootView, budgetLayout,
          imgBookIcon, progressIndicator, textBookName, textBudgetAmount, textBudgetTitle, textBudgetType,
          textConsumeAmount, textConsumeAmount2, textConsumeAmount3, textConsumeHint, textDate);
    }
    // For example, if text_consume_hint is missing, the ten earlier lookups succeed, the eleventh
    // breaks, and the message names text_consume_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
