/*
 * Binds the activity_post_detail layout, rooted in a ConstraintLayout, to nine typed references to
 * its descendant views. inflate produces the view tree and always passes its root to bind. bind
 * looks up each id in a fixed order and returns a holder with every final field set only when all
 * lookups succeed. A missing view stops binding at once with a NullPointerException that names the
 * absent id.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.MainToolbar;
import com.solvinia.widget.MySmartRefreshLayout;
import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type narrows the
   * View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat commentView;

  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final LinearLayoutCompat llEtLayout;

  @NonNull
  public final MainToolbar mainToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvShare;

  private ActivityPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat commentView, @NonNull ShapeableImageView ivPortrait,
      @NonNull LinearLayoutCompat llEtLayout, @NonNull MainToolbar mainToolbar,
      @NonNull RecyclerView recycler, @NonNull MySmartRefreshLayout refresh,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.ivPortrait = ivPortrait;
    this.llEtLayout = llEtLayout;
    this.mainToolbar = mainToolbar;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvCollect = tvCollect;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new layout root instead of
    // parent. parent is still used to build layout params, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and the first null leaves the block with id set to that
    // view. If both recycler and refresh are absent, only recycler is reported.
    missingId: {
      id = R.id.commentView;
      LinearLayoutCompat commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ShapeableImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is llEtLayout, so renaming the id in the
      // layout makes R.id.ll_et_layout stop compiling here.
      id = R.id.ll_et_layout;
      LinearLayoutCompat llEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEtLayout == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ActivityPostDetailBinding((ConstraintLayout) rootView, commentView, ivPortrait,
          llEtLayout, mainToolbar, recycler, refresh, tvCollect, tvLike, tvShare);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/tv_like. It throws Resources.NotFoundException itself if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
