/*
 * Binds the VIP feature item layout, whose LinearLayout root holds an image and two texts. inflate
 * inflates the layout unattached and adds it to the parent only on request, then bind looks up the
 * three required children and returns a binding or throws for the first one missing.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.flaaash.R;

public final class ViewVipFeatureLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView textPrimary;

  public final TextView textSecondary;

  private ViewVipFeatureLayoutBinding(LinearLayout rootView, ImageView imageView,
      TextView textPrimary, TextView textSecondary) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewVipFeatureLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVipFeatureLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the item's own root and not the
    // parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_vip_feature_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageView, then text_primary, then text_secondary, so if more than one is missing the
   * exception names the earliest of them.
   */
  public static ViewVipFeatureLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new ViewVipFeatureLayoutBinding((LinearLayout) rootView, imageView, textPrimary,
          textSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
