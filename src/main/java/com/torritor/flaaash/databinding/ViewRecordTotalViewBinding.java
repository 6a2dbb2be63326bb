/*
 * Binds the summary board's nineteen children by id against the parent it was inflated into. A
 * cost container, three cost, three income and three balance text views, their three hints and a
 * divider come first. The budget block follows with its amount, title, target and progress
 * indicator, all resolved in that order. The first missing id ends bind with an exception naming
 * it, so a caller gets all nineteen or none.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torritor.flaaash.R;

/**
 * Views of a book's summary board (layout view_record_total_view): totals per currency, their hints and the budget board.
 */
public final class ViewRecordTotalViewBinding implements ViewBinding {
  /**
   * The root is the parent given to inflate or bind, so only View is known about its type.
   */
  @NonNull
  private final View rootView;

  /**
   * Held as plain View; bind checks only that some view has the id total_cost_container.
   */
  @NonNull
  public final View totalCostContainer;

  @NonNull
  public final TextView textTotalCost1;

  @NonNull
  public final TextView textTotalCost2;

  @NonNull
  public final TextView textTotalCost3;

  @NonNull
  public final TextView textTotalIncome1;

  @NonNull
  public final TextView textTotalIncome2;

  @NonNull
  public final TextView textTotalIncome3;

  @NonNull
  public final TextView textTotalBalance1;

  @NonNull
  public final TextView textTotalBalance2;

  @NonNull
  public final TextView textTotalBalance3;

  @NonNull
  public final TextView textConsumeHint;

  @NonNull
  public final TextView textIncomeHint;

  @NonNull
  public final TextView textBalanceHint;

  /**
   * viewDivider and budgetLayout are plain View too; only their presence is required.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View budgetLayout;

  /**
   * Field names depart from ids: amountText is text_budget_amount, totalText is text_budget_title
   * and subtitleText is text_budget_target_amount.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Under budget_progress_view; any other class under that id makes the generic lookup in bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Private: bindings come only from inflate or bind, which find every view first.
   */
  private ViewRecordTotalViewBinding(@NonNull View rootView, @NonNull View totalCostContainer, @NonNull TextView textTotalCost1, @NonNull TextView textTotalCost2, @NonNull TextView textTotalCost3, @NonNull TextView textTotalIncome1, @NonNull TextView textTotalIncome2, @NonNull TextView textTotalIncome3, @NonNull TextView textTotalBalance1, @NonNull TextView textTotalBalance2, @NonNull TextView textTotalBalance3, @NonNull TextView textConsumeHint, @NonNull TextView textIncomeHint, @NonNull TextView textBalanceHint, @NonNull View viewDivider, @NonNull View budgetLayout, @NonNull TextView amountText, @NonNull TextView totalText, @NonNull TextView subtitleText, @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.totalCostContainer = totalCostContainer;
    this.textTotalCost1 = textTotalCost1;
    this.textTotalCost2 = textTotalCost2;
    this.textTotalCost3 = textTotalCost3;
    this.textTotalIncome1 = textTotalIncome1;
    this.textTotalIncome2 = textTotalIncome2;
    this.textTotalIncome3 = textTotalIncome3;
    this.textTotalBalance1 = textTotalBalance1;
    this.textTotalBalance2 = textTotalBalance2;
    this.textTotalBalance3 = textTotalBalance3;
    this.textConsumeHint = textConsumeHint;
    this.textIncomeHint = textIncomeHint;
    this.textBalanceHint = textBalanceHint;
    this.viewDivider = viewDivider;
    this.budgetLayout = budgetLayout;
    this.amountText = amountText;
    this.totalText = totalText;
    this.subtitleText = subtitleText;
    this.progressIndicator = progressIndicator;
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
  public static ViewRecordTotalViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit null check, since @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's children to parent, which is then the view searched for the ids.
    inflater.inflate(R.layout.view_record_total_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecordTotalViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so leaving the block by break reports exactly that
    // one.
    missingId: {
      id = R.id.total_cost_container;
      View totalCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalCostContainer == null) {
        break missingId;
      }

      // Totals are read 1, 2, 3 for each kind, cost before income before balance; with
      // text_total_cost3 and text_total_balance1 both absent, the message names cost3.
      id = R.id.text_total_cost1;
      TextView textTotalCost1 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCost1 == null) {
        break missingId;
      }

      id = R.id.text_total_cost2;
      TextView textTotalCost2 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCost2 == null) {
        break missingId;
      }

      id = R.id.text_total_cost3;
      TextView textTotalCost3 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCost3 == null) {
        break missingId;
      }

      id = R.id.text_total_income1;
      TextView textTotalIncome1 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalIncome1 == null) {
        break missingId;
      }

      id = R.id.text_total_income2;
      TextView textTotalIncome2 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalIncome2 == null) {
        break missingId;
      }

      id = R.id.text_total_income3;
      TextView textTotalIncome3 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalIncome3 == null) {
        break missingId;
      }

      id = R.id.text_total_balance1;
      TextView textTotalBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBalance1 == null) {
        break missingId;
      }

      id = R.id.text_total_balance2;
      TextView textTotalBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBalance2 == null) {
        break missingId;
      }

      id = R.id.text_total_balance3;
      TextView textTotalBalance3 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBalance3 == null) {
        break missingId;
      }

      // Hints follow the nine totals, so a missing hint is reported only once every total view is
      // present.
      id = R.id.text_consume_hint;
      TextView textConsumeHint = ViewBindings.findChildViewById(rootView, id);
      if (textConsumeHint == null) {
        break missingId;
      }

      id = R.id.text_income_hint;
      TextView textIncomeHint = ViewBindings.findChildViewById(rootView, id);
      if (textIncomeHint == null) {
        break missingId;
      }

      id = R.id.text_balance_hint;
      TextView textBalanceHint = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceHint == null) {
        break missingId;
      }

      // view_divider is searched the same way as the texts; its type is not checked beyond View.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The budget block comes last: budgetLayout, then amount, title, target amount and progress
      // indicator.
      id = R.id.budget_layout;
      View budgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (budgetLayout == null) {
        break missingId;
      }

      id = R.id.text_budget_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.text_budget_title;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.text_budget_target_amount;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This is the final lookup; reaching the constructor means all nineteen were found.
      id = R.id.budget_progress_view;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // rootView is stored uncast as the root, alongside the nineteen children in field order.
      return new ViewRecordTotalViewBinding(rootView, totalCostContainer, textTotalCost1, textTotalCost2, textTotalCost3, textTotalIncome1, textTotalIncome2, textTotalIncome3, textTotalBalance1, textTotalBalance2, textTotalBalance3, textConsumeHint, textIncomeHint, textBalanceHint, viewDivider, budgetLayout, amountText, totalText, subtitleText, progressIndicator);
    }
    // getResourceName gives a package-qualified name, one ending in id/text_income_hint for
    // example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
