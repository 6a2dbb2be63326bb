/*
 * Binds a time picker made of two NumberPickerView widgets, one for the hour and one for the
 * minute. inflate places the layout into a required parent and binds that parent, so the parent is
 * the root. bind throws, naming picker_hour or picker_minute, if either picker is absent.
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

import java.util.Objects;


public final class ViewTimePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPickerView hourPicker;

  @NonNull
  public final NumberPickerView minutePicker;

  private ViewTimePickerBinding(@NonNull View rootView, @NonNull NumberPickerView hourPicker,
      @NonNull NumberPickerView minutePicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and then bound; a null parent
    // fails here with a named message.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent makes the two pickers children of parent, so no separate root view is
    // created.
    inflater.inflate(R.layout.view_time_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTimePickerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The hour picker is looked up first; if it is missing, id stays at picker_hour and the minute
    // lookup never runs.
    missingId: {
      id = R.id.picker_hour;
      NumberPickerView hourPicker = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPickerView minutePicker = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      // The root stored is the view given to bind, the parent when created through inflate.
      return new ViewTimePickerBinding(rootView, hourPicker, minutePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
