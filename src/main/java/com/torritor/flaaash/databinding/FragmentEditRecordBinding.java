/*
 * Holds typed references to the views of the layout fragment_edit_record, so callers reach each
 * child through a field instead of a lookup. Either inflate overload creates the view tree and
 * then hands its root to bind. bind looks up sixteen child ids one by one and builds the object
 * only when every one is found. The instance keeps no other state: the root and its children are
 * final and are set once in the private constructor, which only bind calls.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.torritor.flaaash.R;
import com.torritor.flaaash.widget.DatePickerView;
import com.torritor.flaaash.widget.DateViewPager;
import com.torritor.flaaash.widget.LabeledSwitch;
import com.torritor.flaaash.widget.TimePickerView;

public final class FragmentEditRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final EditText editTextCost;

  @NonNull
  public final LabeledSwitch switchIncome;

  @NonNull
  public final MaterialButton btnRecordAnother;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Bound from the id date_layout rather than a name matching the field, so a missing-view message
   * for it names date_layout.
   */
  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final LinearLayout datePickerContainer;

  /**
   * Bound from the id img_btn_today; the view with that id must be an ImageView or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final ImageView btnResetDateTime;

  /**
   * tabDateTime, pagerDateTime, datePicker and timePicker come from the ids date_tab_layout,
   * date_view_pager, date_picker_view and time_picker_view, in that order.
   */
  @NonNull
  public final TabLayout tabDateTime;

  @NonNull
  public final DateViewPager pagerDateTime;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TimePickerView timePicker;

  /**
   * Bound from the id edit_text_mark.
   */
  @NonNull
  public final EditText editTextRemark;

  /**
   * Bound from the id option_recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerOptions;

  private FragmentEditRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCurrency,
      @NonNull EditText editTextCost,
      @NonNull LabeledSwitch switchIncome,
      @NonNull MaterialButton btnRecordAnother,
      @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnCancel,
      @NonNull LinearLayout layoutDateTime,
      @NonNull TextView textDate,
      @NonNull LinearLayout datePickerContainer,
      @NonNull ImageView btnResetDateTime,
      @NonNull TabLayout tabDateTime,
      @NonNull DateViewPager pagerDateTime,
      @NonNull DatePickerView datePicker,
      @NonNull TimePickerView timePicker,
      @NonNull EditText editTextRemark,
      @NonNull RecyclerView recyclerOptions) {
    // Stores each argument unchanged with no checks, because bind has already rejected every null
    // before calling.
    this.rootView = rootView;
    this.textCurrency = textCurrency;
    this.editTextCost = editTextCost;
    this.switchIncome = switchIncome;
    this.btnRecordAnother = btnRecordAnother;
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
    this.layoutDateTime = layoutDateTime;
    this.textDate = textDate;
    this.datePickerContainer = datePickerContainer;
    this.btnResetDateTime = btnResetDateTime;
    this.tabDateTime = tabDateTime;
    this.pagerDateTime = pagerDateTime;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.editTextRemark = editTextRemark;
    this.recyclerOptions = recyclerOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind must receive; the parent is still passed so the root's
    // layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_edit_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; after a break it names the view that was missing.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.text_currency;
      // Each lookup is followed at once by a null check, so the search stops at the first missing
      // id and later ids are never searched; if the id exists on a view of another type, the cast
      // throws ClassCastException instead.
      TextView textCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.edit_text_cost;
      EditText editTextCost = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextCost == null) {
        break missingId;
      }

      id = R.id.switch_income;
      LabeledSwitch switchIncome = (LabeledSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchIncome == null) {
        break missingId;
      }

      id = R.id.btn_record_another;
      MaterialButton btnRecordAnother = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAnother == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout layoutDateTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.img_btn_today;
      ImageView btnResetDateTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnResetDateTime == null) {
        break missingId;
      }

      id = R.id.date_tab_layout;
      TabLayout tabDateTime = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabDateTime == null) {
        break missingId;
      }

      id = R.id.date_view_pager;
      DateViewPager pagerDateTime = (DateViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerDateTime == null) {
        break missingId;
      }

      id = R.id.date_picker_view;
      DatePickerView datePicker = (DatePickerView) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.time_picker_view;
      TimePickerView timePicker = (TimePickerView) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.edit_text_mark;
      EditText editTextRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextRemark == null) {
        break missingId;
      }

      id = R.id.option_recycler_view;
      RecyclerView recyclerOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when every child was found.
      return new FragmentEditRecordBinding((ConstraintLayout) rootView, textCurrency, editTextCost, switchIncome, btnRecordAnother, btnSave, btnCancel, layoutDateTime, textDate, datePickerContainer, btnResetDateTime, tabDateTime, pagerDateTime, datePicker, timePicker, editTextRemark, recyclerOptions);
    }
    // Only reached through a break, so id is always the id that was not found; the resource name
    // makes the message readable, for example a name of the form package:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
