/*
 * Gives typed access to a ConstraintLayout-rooted view tree that holds a ShapeableImageView and a
 * TextView. Inflation always goes through bind, which finds both children by id beneath the root
 * and throws if either is absent. The resulting object keeps the root and both children in final
 * fields for the caller to read.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeHomeSearchPostsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final TextView tvNickName;

  private IncludeHomeSearchPostsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPortrait, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeSearchPostsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflated root is left detached and gets no
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeSearchPostsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; attaching happens only through the explicit
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_search_posts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeSearchPostsHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookup order is ivPortrait then tvNickName. For example, a root that lacks both views
    // reports ivPortrait, because the block exits at the first null.
    missingId: {
      id = R.id.ivPortrait;
      ShapeableImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IncludeHomeSearchPostsHeaderBinding((ConstraintLayout) rootView, ivPortrait,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
