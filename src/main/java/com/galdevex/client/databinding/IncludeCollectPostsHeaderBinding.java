/*
 * Gives typed access to a ConstraintLayout-rooted view tree that holds a ShapeableImageView and
 * two TextViews. Both inflate overloads end in bind, which looks up the three children by id and
 * builds the object only when all of them are found. A caller either inflates a new tree or passes
 * an existing root to bind; after that the fields are fixed, and getRoot returns that same root.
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

public final class IncludeCollectPostsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  private IncludeCollectPostsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPortrait, @NonNull TextView tvNickName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCollectPostsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCollectPostsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets a non-null parent supply layout params while the check below
    // decides whether to add the view; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.include_collect_posts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCollectPostsHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order ivPortrait, tvNickName, tvTime. If tvNickName and tvTime
    // are both absent, id still holds R.id.tvNickName when the block is left, so only that name
    // appears in the exception.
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view passed to bind is not a
      // ConstraintLayout.
      return new IncludeCollectPostsHeaderBinding((ConstraintLayout) rootView, ivPortrait,
          tvNickName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
