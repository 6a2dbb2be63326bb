/*
 * Wraps the inflated VIP content layout in typed references to its required child views. Both
 * inflate overloads inflate the layout without attaching it, attach it by hand when asked, and
 * pass the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id it could not
 * find. The root must be a ConstraintLayout, because bind casts it to one. The binding only stores
 * references and never changes any view.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.flaaash.R;
import com.torritor.flaaash.widget.VipFeatureLayout;

public final class ViewVipContentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to ConstraintLayout so callers
   * need no cast.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout container;

  public final TextView textFifth;

  public final TextView textFirst;

  public final VipFeatureLayout featureLayout1;

  public final VipFeatureLayout featureLayout2;

  public final VipFeatureLayout featureLayout3;

  public final VipFeatureLayout featureLayout4;

  public final Flow flow;

  public final VipFeatureLayout featureLayout5;

  public final VipFeatureLayout featureLayout6;

  public final VipFeatureLayout featureLayout7;

  public final VipFeatureLayout featureLayout8;

  public final TextView textFourth;

  public final TextView textSecond;

  public final TextView textThird;

  public final VipFeatureLayout featureLayout9;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this point only after
   * every lookup has returned non-null; no public field can be null.
   */
  private ViewVipContentLayoutBinding(ConstraintLayout rootView,
      LinearLayout container, TextView textFifth, TextView textFirst,
      VipFeatureLayout featureLayout1, VipFeatureLayout featureLayout2,
      VipFeatureLayout featureLayout3, VipFeatureLayout featureLayout4, Flow flow,
      VipFeatureLayout featureLayout5, VipFeatureLayout featureLayout6,
      VipFeatureLayout featureLayout7, VipFeatureLayout featureLayout8,
      TextView textFourth, TextView textSecond, TextView textThird,
      VipFeatureLayout featureLayout9) {
    this.rootView = rootView;
    this.container = container;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.featureLayout1 = featureLayout1;
    this.featureLayout2 = featureLayout2;
    this.featureLayout3 = featureLayout3;
    this.featureLayout4 = featureLayout4;
    this.flow = flow;
    this.featureLayout5 = featureLayout5;
    this.featureLayout6 = featureLayout6;
    this.featureLayout7 = featureLayout7;
    this.featureLayout8 = featureLayout8;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.featureLayout9 = featureLayout9;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached to anything.
   */
  public static ViewVipContentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVipContentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search and cast the parent. The root is
    // added by hand below instead.
    View root = inflater.inflate(R.layout.view_vip_content_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before the search, so after a break out of the labelled
   * block id names the first missing view. For example, if both container and flow are missing,
   * only container is reported because it is checked first.
   */
  public static ViewVipContentLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. A
      // view of the wrong type under this id fails the cast with a ClassCastException, not the
      // missing-id exception.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.feature_layout_1;
      VipFeatureLayout featureLayout1 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout1 == null) {
        break missingId;
      }

      id = R.id.feature_layout_2;
      VipFeatureLayout featureLayout2 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout2 == null) {
        break missingId;
      }

      id = R.id.feature_layout_3;
      VipFeatureLayout featureLayout3 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout3 == null) {
        break missingId;
      }

      id = R.id.feature_layout_4;
      VipFeatureLayout featureLayout4 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout4 == null) {
        break missingId;
      }

      // The ConstraintLayout Flow helper is checked as strictly as the visible views; if it is
      // missing, bind fails like any other lookup.
      id = R.id.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.feature_layout_5;
      VipFeatureLayout featureLayout5 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout5 == null) {
        break missingId;
      }

      id = R.id.feature_layout_6;
      VipFeatureLayout featureLayout6 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout6 == null) {
        break missingId;
      }

      id = R.id.feature_layout_7;
      VipFeatureLayout featureLayout7 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout7 == null) {
        break missingId;
      }

      id = R.id.feature_layout_8;
      VipFeatureLayout featureLayout8 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout8 == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.feature_layout_9;
      VipFeatureLayout featureLayout9 = (VipFeatureLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureLayout9 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's root is of any
      // other type.
      return new ViewVipContentLayoutBinding((ConstraintLayout) rootView, container,
          textFifth, textFirst, featureLayout1, featureLayout2, featureLayout3, featureLayout4,
          flow, featureLayout5, featureLayout6, featureLayout7, featureLayout8, textFourth,
          textSecond, textThird, featureLayout9);
    }
    // Turns the int id into its full resource name so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
