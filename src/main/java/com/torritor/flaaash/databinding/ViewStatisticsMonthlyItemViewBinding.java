/*
 * Binds a statistics month row of four text views and a separator. Unlike the bindings with a
 * detached root, inflate adds the layout's views straight into the given parent and binds that
 * parent. The parent itself therefore becomes the root, and the fields point at views inside it.
 * bind looks each child up by ID, and the IDs differ from the field names: secondText is found
 * under thirdText, thirdText under fifthText and fourthText under monthlyFourthText.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torritor.flaaash.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStatisticsMonthlyItemViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whichever view was passed to bind, the parent when created
   * through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final View separatorView;

  private ViewStatisticsMonthlyItemViewBinding(@NonNull View rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsMonthlyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because inflate attaches into it and bind then runs on it. A null
    // parent fails here, with a message naming the argument, instead of deeper inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // and no separate root is kept.
    inflater.inflate(R.layout.view_statistics_monthly_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStatisticsMonthlyItemViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // On a missing view, break leaves id set to the failing ID so the message below can name it.
    // When all five are found, the constructor call returns and the throw is skipped.
    missingId: {
      id = R.id.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.monthlyFourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Kept as a plain View with no cast, so a view of any type with this ID is accepted.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new ViewStatisticsMonthlyItemViewBinding(rootView, firstText, secondText, thirdText,
          fourthText, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
