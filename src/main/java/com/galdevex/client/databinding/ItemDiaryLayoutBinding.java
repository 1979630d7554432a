/*
 * Gives typed access to the item_diary_layout tree: a LinearLayoutCompat root and twenty child
 * views, among them a constraint container, a PostsImagesView, several image and text views, and
 * three linear layouts. Inflation always passes through bind, which checks the children in
 * declaration order and returns a binding only when all twenty are present; otherwise it throws at
 * the first absent one. The fields are final and public, so callers read and change the views
 * directly, while the root stays behind getRoot.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.PostsImagesView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDiaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * clRoot is a child found under cl_root, not the root itself; the root is rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PostsImagesView imagesView;

  @NonNull
  public final AppCompatImageView ivIdentity;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivLike;

  /**
   * llComment, llLike and llLook are plain LinearLayout views, unlike the LinearLayoutCompat root.
   */
  @NonNull
  public final LinearLayout llComment;

  /**
   * Despite the ll prefix this is an AppCompatImageView, not a layout; the bind lookup for
   * ll_iv_hot uses the same type.
   */
  @NonNull
  public final AppCompatImageView llIvHot;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final AppCompatTextView llTvCity;

  @NonNull
  public final AppCompatTextView llTvDiary;

  @NonNull
  public final AppCompatTextView llTvLabel;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * tvFocus is an image view, not a text view, so it takes an image rather than text.
   */
  @NonNull
  public final AppCompatImageView tvFocus;

  /**
   * Also an image view despite its tv prefix: a ShapeableImageView found under tv_header.
   */
  @NonNull
  public final ShapeableImageView tvHeader;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLook;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemDiaryLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull PostsImagesView imagesView,
      @NonNull AppCompatImageView ivIdentity, @NonNull AppCompatImageView ivLevel,
      @NonNull AppCompatImageView ivLike, @NonNull LinearLayout llComment,
      @NonNull AppCompatImageView llIvHot, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLook, @NonNull AppCompatTextView llTvCity,
      @NonNull AppCompatTextView llTvDiary, @NonNull AppCompatTextView llTvLabel,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatImageView tvFocus, @NonNull ShapeableImageView tvHeader,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLook,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imagesView = imagesView;
    this.ivIdentity = ivIdentity;
    this.ivLevel = ivLevel;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llIvHot = llIvHot;
    this.llLike = llLike;
    this.llLook = llLook;
    this.llTvCity = llTvCity;
    this.llTvDiary = llTvDiary;
    this.llTvLabel = llTvLabel;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvHeader = tvHeader;
    this.tvLike = tvLike;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root typed as LinearLayoutCompat, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ItemDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds root with addView;
    // with the flag set, parent must not be null.
    View root = inflater.inflate(R.layout.item_diary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cl_root;
      // Each lookup searches the root's descendants and yields null on no match; a null ends the
      // block before any later ID is tried.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imagesView;
      // The generic result of findChildViewById is cast to PostsImagesView here, so a view of
      // another class under imagesView throws ClassCastException rather than the missing-view
      // error.
      PostsImagesView imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      AppCompatImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_iv_hot;
      AppCompatImageView llIvHot = ViewBindings.findChildViewById(rootView, id);
      if (llIvHot == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_look;
      LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.ll_tv_city;
      AppCompatTextView llTvCity = ViewBindings.findChildViewById(rootView, id);
      if (llTvCity == null) {
        break missingId;
      }

      id = R.id.ll_tv_diary;
      AppCompatTextView llTvDiary = ViewBindings.findChildViewById(rootView, id);
      if (llTvDiary == null) {
        break missingId;
      }

      id = R.id.ll_tv_label;
      AppCompatTextView llTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (llTvLabel == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      // Same rule for tv_focus: the assignment target is AppCompatImageView, so a plain TextView
      // there would fail the cast.
      AppCompatImageView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_header;
      ShapeableImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_look;
      AppCompatTextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twenty children were found; the root cast still requires a LinearLayoutCompat at the
      // top of the layout.
      return new ItemDiaryLayoutBinding((LinearLayoutCompat) rootView, clRoot, imagesView,
          ivIdentity, ivLevel, ivLike, llComment, llIvHot, llLike, llLook, llTvCity, llTvDiary,
          llTvLabel, tvComment, tvContent, tvFocus, tvHeader, tvLike, tvLook, tvName, tvTime);
    }
    // The message carries the full resource name of the first missing view, for example
    // "com.galdevex.client:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is reported: if both tv_like and tv_time are absent, the break at tv_like leaves
    // id as R.id.tv_like and tv_time is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
