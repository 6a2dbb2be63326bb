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
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgOptionBg;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  private ViewOptionItemViewBinding(@NonNull View rootView,
      @NonNull ImageView imgOptionBg,
      @NonNull ImageView imageView2,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imgOptionBg = imgOptionBg;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check fails early with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, inflate attaches, as a merge layout requires: its children
    // become children of parent.
    inflater.inflate(R.layout.view_option_item_view, parent);
    // parent is the root, so getRoot returns the caller's parent. Lookups take the first match
    // among its children, so each parent should hold one such item.
    return bind(parent);
  }

  @NonNull
  public static ViewOptionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with its id kept, so the throw below names the first missing
    // view.
    missingId: {
      id = R.id.img_option_bg;
      ImageView imgOptionBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOptionBg == null) {
        break missingId;
      }

      // Field names differ from ids: imageView2 is img_option_icon, and textView1 is
      // text_option_name.
      id = R.id.img_option_icon;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text_option_name;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // No cast on the root: any parent view can serve as root.
      return new ViewOptionItemViewBinding(rootView, imgOptionBg, imageView2, textView1);
    }
    // getResourceName gives "package:type/name" for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
