/*
 * Binds the view_date_picker layout into an existing parent, exposing three NumberPickerView
 * children for day, month and year. Unlike the other bindings here, inflate adds the layout's
 * views straight into the given parent and binds that parent as the root. There is therefore no
 * standalone inflate, and the root is typed only as View. bind throws a NullPointerException
 * naming the first of picker_day, picker_month, picker_year that it cannot find.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torritor.flaaash.R;

public final class ViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPickerView pickerDay;

  @NonNull
  public final NumberPickerView pickerMonth;

  @NonNull
  public final NumberPickerView pickerYear;

  private ViewDatePickerBinding(@NonNull View rootView, @NonNull NumberPickerView pickerDay,
      @NonNull NumberPickerView pickerMonth, @NonNull NumberPickerView pickerYear) {
    this.rootView = rootView;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so a null parent fails here with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent, which then holds the pickers that
    // bind searches for.
    inflater.inflate(R.layout.view_date_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.picker_day;
      NumberPickerView pickerDay = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPickerView pickerMonth = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPickerView pickerYear = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      return new ViewDatePickerBinding(rootView, pickerDay, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
