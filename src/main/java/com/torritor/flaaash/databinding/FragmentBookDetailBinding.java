/*
 * Binds fragment_book_detail: its root, an ElasticDragDismissFrameLayout, plus nine child views
 * found by id. inflate creates the view and passes it to bind. bind checks the children one at a
 * time in a labeled block and, at the first one missing, throws with that id's resource name.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torritor.flaaash.R;
import com.torritor.flaaash.widget.ElasticDragDismissFrameLayout;

/**
 * Views of a book's record page (layout fragment_book_detail).
 */
public final class FragmentBookDetailBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissFrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again for rootView.
   */
  @NonNull
  public final ElasticDragDismissFrameLayout dragDismissLayout;

  @NonNull
  public final TextView textBookName;

  @NonNull
  public final TextView textBookTag;

  @NonNull
  public final ImageView imgBtnStatistic;

  @NonNull
  public final ImageView imgBtnShare;

  /**
   * Bound to the view whose id is img_btn_more.
   */
  @NonNull
  public final ImageView imgBtnSetting;

  @NonNull
  public final MaterialButton btnAddRecord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final ImageView emptyBookLayout;

  private FragmentBookDetailBinding(@NonNull ElasticDragDismissFrameLayout rootView,
      @NonNull ElasticDragDismissFrameLayout dragDismissLayout, @NonNull TextView textBookName,
      @NonNull TextView textBookTag, @NonNull ImageView imgBtnStatistic,
      @NonNull ImageView imgBtnShare, @NonNull ImageView imgBtnSetting,
      @NonNull MaterialButton btnAddRecord, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView shareRecyclerView, @NonNull ImageView emptyBookLayout) {
    this.rootView = rootView;
    this.dragDismissLayout = dragDismissLayout;
    this.textBookName = textBookName;
    this.textBookTag = textBookTag;
    this.imgBtnStatistic = imgBtnStatistic;
    this.imgBtnShare = imgBtnShare;
    this.imgBtnSetting = imgBtnSetting;
    this.btnAddRecord = btnAddRecord;
    this.recyclerView = recyclerView;
    this.shareRecyclerView = shareRecyclerView;
    this.emptyBookLayout = emptyBookLayout;
  }

  @Override
  @NonNull
  public ElasticDragDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only if attachToParent is true; parent may be null
    // only when it is false.
    View root = inflater.inflate(R.layout.fragment_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the drag layout because it is the root; a root of another type
      // makes this cast throw ClassCastException rather than the missing-id exception.
      ElasticDragDismissFrameLayout dragDismissLayout = (ElasticDragDismissFrameLayout) rootView;

      // Each step records id before its lookup so a failure anywhere reports the right name; this
      // order decides which id is reported when several are missing.
      id = R.id.text_book_name;
      TextView textBookName = ViewBindings.findChildViewById(rootView, id);
      if (textBookName == null) {
        break missingId;
      }

      id = R.id.text_book_tag;
      TextView textBookTag = ViewBindings.findChildViewById(rootView, id);
      if (textBookTag == null) {
        break missingId;
      }

      id = R.id.img_btn_statistic;
      ImageView imgBtnStatistic = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnStatistic == null) {
        break missingId;
      }

      id = R.id.img_btn_share;
      ImageView imgBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShare == null) {
        break missingId;
      }

      id = R.id.img_btn_more;
      ImageView imgBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSetting == null) {
        break missingId;
      }

      id = R.id.btn_add_record;
      // findChildViewById is generic, so its result takes the local's type; a view of another
      // class under this id throws ClassCastException at this assignment.
      MaterialButton btnAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRecord == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // shareRecyclerView and recyclerView have separate ids, and both must exist for bind to
      // succeed.
      id = R.id.share_recycler_view;
      RecyclerView shareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_book_layout;
      ImageView emptyBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyBookLayout == null) {
        break missingId;
      }

      // Reached only after all nine children are found; rootView is cast a second time for the
      // field typed as the drag layout.
      return new FragmentBookDetailBinding((ElasticDragDismissFrameLayout) rootView,
          dragDismissLayout, textBookName, textBookTag, imgBtnStatistic, imgBtnShare,
          imgBtnSetting, btnAddRecord, recyclerView, shareRecyclerView, emptyBookLayout);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
