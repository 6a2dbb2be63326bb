/*
 * Binds the subtotal footer's eight children by id against the parent they were inflated into. A
 * top spacer, three cost and three income text views and a divider are resolved in that order. At
 * the first missing id, bind throws with that id's resource name, so a caller gets all eight or an
 * exception.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.flaaash.R;

/**
 * Views of an option group's subtotal footer (layout view_record_option_group_subtotal_view).
 */
public final class ViewRecordOptionGroupSubtotalViewBinding implements ViewBinding {
  /**
   * The root is the parent passed to inflate or bind, so its type is left as View.
   */
  @NonNull
  private final View rootView;

  /**
   * topSpace and viewDivider are plain View: only their presence is checked, so any view class
   * binds.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView textSubtotalCost1;

  @NonNull
  public final TextView textSubtotalCost2;

  @NonNull
  public final TextView textSubtotalCost3;

  @NonNull
  public final TextView textSubtotalIncome1;

  @NonNull
  public final TextView textSubtotalIncome2;

  @NonNull
  public final TextView textSubtotalIncome3;

  @NonNull
  public final View viewDivider;

  /**
   * Private: a binding is obtained only through inflate or bind, which find every view first.
   */
  private ViewRecordOptionGroupSubtotalViewBinding(@NonNull View rootView, @NonNull View topSpace, @NonNull TextView textSubtotalCost1, @NonNull TextView textSubtotalCost2, @NonNull TextView textSubtotalCost3, @NonNull TextView textSubtotalIncome1, @NonNull TextView textSubtotalIncome2, @NonNull TextView textSubtotalIncome3, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.textSubtotalCost1 = textSubtotalCost1;
    this.textSubtotalCost2 = textSubtotalCost2;
    this.textSubtotalCost3 = textSubtotalCost3;
    this.textSubtotalIncome1 = textSubtotalIncome1;
    this.textSubtotalIncome2 = textSubtotalIncome2;
    this.textSubtotalIncome3 = textSubtotalIncome3;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its children are always added to the given parent.
   */
  @NonNull
  public static ViewRecordOptionGroupSubtotalViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate always attaches, so the footer's children become parent's children
    // and parent is then bound.
    inflater.inflate(R.layout.view_record_option_group_subtotal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecordOptionGroupSubtotalViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, and break leaves the block with the id that failed.
    missingId: {
      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Cost views 1 to 3 are bound in ascending order, then income 1 to 3; if both cost2 and
      // income1 are missing, the message names cost2.
      id = R.id.text_subtotal_cost1;
      TextView textSubtotalCost1 = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotalCost1 == null) {
        break missingId;
      }

      id = R.id.text_subtotal_cost2;
      TextView textSubtotalCost2 = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotalCost2 == null) {
        break missingId;
      }

      id = R.id.text_subtotal_cost3;
      TextView textSubtotalCost3 = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotalCost3 == null) {
        break missingId;
      }

      id = R.id.text_subtotal_income1;
      TextView textSubtotalIncome1 = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotalIncome1 == null) {
        break missingId;
      }

      id = R.id.text_subtotal_income2;
      TextView textSubtotalIncome2 = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotalIncome2 == null) {
        break missingId;
      }

      id = R.id.text_subtotal_income3;
      TextView textSubtotalIncome3 = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotalIncome3 == null) {
        break missingId;
      }

      // The divider is the last lookup, so it is reported only after all six text views and the
      // spacer were found.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewRecordOptionGroupSubtotalViewBinding(rootView, topSpace, textSubtotalCost1, textSubtotalCost2, textSubtotalCost3, textSubtotalIncome1, textSubtotalIncome2, textSubtotalIncome3, viewDivider);
    }
    // getResourceName gives the package-qualified name, one ending in id/top_space for example,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
