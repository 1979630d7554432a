/*
 * Wraps the item_notice_like_post layout, a ConstraintLayout root whose include, ivPortrait,
 * ivPost, tvNickName, tvPostName and tvTime children become typed public fields. The inflate
 * overloads create the tree and delegate to bind, which resolves the six children one by one in a
 * fixed order. The binding exists only if all six are found, so callers can use its non-null
 * fields without checks.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNoticeLikePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout include;

  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvTime;

  private ItemNoticeLikePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout include, @NonNull ShapeableImageView ivPortrait,
      @NonNull ImageView ivPost, @NonNull TextView tvNickName, @NonNull TextView tvPostName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.include = include;
    this.ivPortrait = ivPortrait;
    this.ivPost = ivPost;
    this.tvNickName = tvNickName;
    this.tvPostName = tvPostName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeLikePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeLikePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the new root itself; attaching, when
    // asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_notice_like_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeLikePostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // absent. If both ivPortrait and tvTime are missing, the order of checks means the message
    // names ivPortrait and tvTime is never searched for.
    missingId: {
      id = R.id.include;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root
      // itself is never matched, and a root that is not a ViewGroup yields null at once.
      LinearLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ShapeableImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivPost;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPostName;
      TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemNoticeLikePostBinding((ConstraintLayout) rootView, include, ivPortrait, ivPost,
          tvNickName, tvPostName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
