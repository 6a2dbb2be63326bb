package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import unnamed.Binding;
import unnamed.ViewFinder;

/**
 * Holds the day, month and year pickers. The root is the parent view itself, since the layout is
 * merged into it.
 */
public final class ViewDatePickerBinding implements Binding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPickerView dayPicker;

  @NonNull
  public final NumberPickerView monthPicker;

  @NonNull
  public final NumberPickerView yearPicker;

  private ViewDatePickerBinding(@NonNull View rootView, @NonNull NumberPickerView dayPicker,
      @NonNull NumberPickerView monthPicker, @NonNull NumberPickerView yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  /**
   * Only this form exists: the layout must be inflated straight into a parent, so no parentless
   * inflate is offered.
   */
  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required despite the annotation, so a null is rejected with an explicit
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to the parent as it inflates, so the pickers become children of the parent.
    inflater.inflate(2131558542, parent);
    // Binds against the parent, because the inflated views have no root of their own.
    return bind(parent);
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = 2131362266;
      NumberPickerView dayPicker = (NumberPickerView) ViewFinder.findChildView(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = 2131362269;
      NumberPickerView monthPicker = (NumberPickerView) ViewFinder.findChildView(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = 2131362270;
      NumberPickerView yearPicker = (NumberPickerView) ViewFinder.findChildView(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here.
      return new ViewDatePickerBinding(rootView, dayPicker, monthPicker, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
