/*
 * Binds the activity_ke_pu_home layout: a FrameLayout root that contains a NestedScrollView, a
 * title bar, three ViewKePuItem rows, a ViewKePuHot view and several text views. Both inflate
 * methods end by calling bind on the inflated root, and bind can also take a root the caller
 * already has. bind looks up fifteen required children one after another and passes them all to
 * the private constructor. The first absent ID aborts the whole binding with an exception naming
 * that ID. The binding stores references only and adds no behaviour to the views.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.ui.kepu.ViewKePuHot;
import com.galdevex.client.widget.ViewKePuItem;

public final class ActivityKePuHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this ID in the layout.
   */
  @NonNull
  public final View divider6;

  /**
   * The three ViewKePuItem fields, itemView1 through itemView3, are separate views, each found by
   * its own ID.
   */
  @NonNull
  public final ViewKePuItem itemView1;

  @NonNull
  public final ViewKePuItem itemView2;

  @NonNull
  public final ViewKePuItem itemView3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecommendMore;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewKePuHot viewHot;

  /**
   * The argument order matches the order in which bind looks the views up, and each argument is
   * stored unchanged in the field of the same name.
   */
  private ActivityKePuHomeBinding(@NonNull FrameLayout rootView, @NonNull View divider6,
      @NonNull ViewKePuItem itemView1, @NonNull ViewKePuItem itemView2,
      @NonNull ViewKePuItem itemView3, @NonNull ImageView ivBack, @NonNull ImageView ivStage,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvCategory, @NonNull TextView tvChapter, @NonNull TextView tvLevel,
      @NonNull TextView tvNotice, @NonNull TextView tvRecommendMore, @NonNull TextView tvSearch,
      @NonNull ViewKePuHot viewHot) {
    this.rootView = rootView;
    this.divider6 = divider6;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
    this.itemView3 = itemView3;
    this.ivBack = ivBack;
    this.ivStage = ivStage;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvCategory = tvCategory;
    this.tvChapter = tvChapter;
    this.tvLevel = tvLevel;
    this.tvNotice = tvNotice;
    this.tvRecommendMore = tvRecommendMore;
    this.tvSearch = tvSearch;
    this.viewHot = viewHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from the view it was given; when inflate was used,
    // this is the root that inflate produced.
    return rootView;
  }

  @NonNull
  public static ActivityKePuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKePuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the
    // attachToParent flag below decides whether the view is added.
    View root = inflater.inflate(R.layout.activity_ke_pu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKePuHomeBinding bind(@NonNull View rootView) {
    int id;
    // A lookup only succeeds among rootView's descendants. With fifteen required IDs, a layout
    // that lacks tvNotice, after tvLevel was found, fails on R.id.tvNotice, and the last three IDs
    // are never searched.
    missingId: {
      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.itemView1;
      ViewKePuItem itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.itemView2;
      ViewKePuItem itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      id = R.id.itemView3;
      ViewKePuItem itemView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemView3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStage;
      ImageView ivStage = ViewBindings.findChildViewById(rootView, id);
      if (ivStage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvRecommendMore;
      TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewHot;
      ViewKePuHot viewHot = ViewBindings.findChildViewById(rootView, id);
      if (viewHot == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast then requires the root
      // to be a FrameLayout.
      return new ActivityKePuHomeBinding((FrameLayout) rootView, divider6, itemView1, itemView2,
          itemView3, ivBack, ivStage, scrollView, titleBar, tvCategory, tvChapter, tvLevel,
          tvNotice, tvRecommendMore, tvSearch, viewHot);
    }
    // Only a break reaches this line, so this path always ends in the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
