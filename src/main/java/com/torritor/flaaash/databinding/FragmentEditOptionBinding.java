/*
 * inflate builds the view and hands it to bind, which resolves the children in field order and
 * throws with the resource name of the first one missing; only a complete set yields a binding.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.flaaash.R;

/**
 * Binding for fragment_edit_option: the option name, the category grid, and the back, delete and save buttons.
 */
public final class FragmentEditOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from ids: btnBack is img_btn_back and editName is edit_text_option_name.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEditOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnSave,
      @NonNull EditText editName,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.editName = editName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; added to parent only when attachToParent is true, so parent may be null
    // only when it is false.
    View root = inflater.inflate(R.layout.fragment_edit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_btn_back;
      // The cast matches the field type; a different view class under this id throws
      // ClassCastException here instead of taking the missing-id path.
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_text_option_name;
      EditText editName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // recycler_view is also an id in fragment_book_list, but the lookup is confined to this
      // root's descendants, so only this layout's view is found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentEditOptionBinding((ConstraintLayout) rootView, btnBack, btnDelete, btnSave, editName, recyclerView);
    }
    // id still holds the failed lookup's id, giving a name ending in id/btn_save when the save
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
