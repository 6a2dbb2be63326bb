/*
 * inflate adds the layout's children to parent and then binds parent. bind also works on any view
 * that already contains the three ids, and it throws with the resource name of the first one
 * missing.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.flaaash.R;

/**
 * Binding for view_option_item_view, a merge layout: the parent it is inflated into is the root.
 */
public final class ViewOptionItemViewBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, because the root is whichever parent the children were added
   * to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgOptionBg;

  @NonNull
  public final ImageView imgOptionIcon;

  @NonNull
  public final TextView textOptionName;

  private ViewOptionItemViewBinding(@NonNull View rootView,
      @NonNull ImageView imgOptionBg,
      @NonNull ImageView imgOptionIcon,
      @NonNull TextView textOptionName) {
    this.rootView = rootView;
    this.imgOptionBg = imgOptionBg;
    this.imgOptionIcon = imgOptionIcon;
    this.textOptionName = textOptionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here with a
    // NullPointerException whose message is parent, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which the children need because they have no
    // root of their own.
    inflater.inflate(R.layout.view_option_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOptionItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_option_bg;
      ImageView imgOptionBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOptionBg == null) {
        break missingId;
      }

      id = R.id.img_option_icon;
      ImageView imgOptionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOptionIcon == null) {
        break missingId;
      }

      id = R.id.text_option_name;
      TextView textOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOptionName == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, so any View type works as the root.
      return new ViewOptionItemViewBinding(rootView, imgOptionBg, imgOptionIcon, textOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
