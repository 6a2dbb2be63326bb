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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.torritor.flaaash.R;
import com.torritor.flaaash.widget.DatePickerView;
import com.torritor.flaaash.widget.DateViewPager;
import com.torritor.flaaash.widget.LabeledSwitch;
import com.torritor.flaaash.widget.TimePickerView;

import unnamed.LayoutBinding;
import unnamed.ViewLookup;

/**
 * Holds every view of the fragment_edit_record layout, each found by id in bind. Every field is
 * required, so a layout edit that drops or renames an id makes bind throw instead of leaving a
 * null field.
 */
public final class FragmentEditRecordBinding implements LayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout startTimeContainer;

  @NonNull
  public final LinearLayout endTimeContainer;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DateViewPager dateViewPager;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LabeledSwitch labeledSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TimePickerView timePicker;

  /**
   * Private, so instances come only from inflate or bind, after every view lookup has succeeded.
   */
  private FragmentEditRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull View dividerView, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton deleteButton, @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout startTimeContainer, @NonNull LinearLayout endTimeContainer,
      @NonNull DatePickerView datePicker, @NonNull TabLayout tabLayout,
      @NonNull DateViewPager dateViewPager, @NonNull EditText nameEditText,
      @NonNull EditText amountEditText, @NonNull ImageView iconImage,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull LabeledSwitch labeledSwitch, @NonNull TextView titleText,
      @NonNull TextView summaryText, @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.dividerView = dividerView;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
    this.startTimeContainer = startTimeContainer;
    this.endTimeContainer = endTimeContainer;
    this.datePicker = datePicker;
    this.tabLayout = tabLayout;
    this.dateViewPager = dateViewPager;
    this.nameEditText = nameEditText;
    this.amountEditText = amountEditText;
    this.iconImage = iconImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.labeledSwitch = labeledSwitch;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.timePicker = timePicker;
  }

  /**
   * Inflates with no parent, so the root's own layout params from XML are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate so the root's layout params are generated for it, but
   * attaching is always deferred to addView. When attachToParent is true, parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding manually below keeps the returned root the layout's own view
    // rather than the parent, so bind receives the expected root type.
    View root = inflater.inflate(R.layout.fragment_edit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in order and stops at the first one that is absent. The cast of rootView to
   * ConstraintLayout fails with ClassCastException if the layout's root is a different type.
   */
  @NonNull
  public static FragmentEditRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it still holds the id that was missing and can
    // be named in the error.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewLookup.findChild(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewLookup.findChild(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      // The casts assume the id maps to the declared widget type; a type change in the layout
      // shows up here as ClassCastException, not as the missing-view error.
      MaterialButton saveButton = (MaterialButton) ViewLookup.findChild(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = (MaterialButton) ViewLookup.findChild(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewLookup.findChild(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.startTimeContainer;
      LinearLayout startTimeContainer = (LinearLayout) ViewLookup.findChild(rootView, id);
      if (startTimeContainer == null) {
        break missingId;
      }

      id = R.id.endTimeContainer;
      LinearLayout endTimeContainer = (LinearLayout) ViewLookup.findChild(rootView, id);
      if (endTimeContainer == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePickerView datePicker = (DatePickerView) ViewLookup.findChild(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewLookup.findChild(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.dateViewPager;
      DateViewPager dateViewPager = (DateViewPager) ViewLookup.findChild(rootView, id);
      if (dateViewPager == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = (EditText) ViewLookup.findChild(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      EditText amountEditText = (EditText) ViewLookup.findChild(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewLookup.findChild(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewLookup.findChild(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.labeledSwitch;
      LabeledSwitch labeledSwitch = (LabeledSwitch) ViewLookup.findChild(rootView, id);
      if (labeledSwitch == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewLookup.findChild(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = (TextView) ViewLookup.findChild(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePickerView timePicker = (TimePickerView) ViewLookup.findChild(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new FragmentEditRecordBinding((ConstraintLayout) rootView, overlayView, dividerView,
          saveButton, deleteButton, cancelButton, startTimeContainer, endTimeContainer, datePicker,
          tabLayout, dateViewPager, nameEditText, amountEditText, iconImage, container,
          recyclerView, labeledSwitch, titleText, summaryText, timePicker);
    }
    // Only reached through a break, so id is always the id that was not found; the resource name
    // makes the message readable, for example a name of the form package:id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
