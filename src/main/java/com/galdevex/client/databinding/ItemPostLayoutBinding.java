/*
 * Gives typed access to the views of a post list item built from R.layout.item_post_layout,
 * including the custom PostsImagesView. inflate inflates the layout and hands its root to bind,
 * which resolves each child id in the order written. The binding is built only when every child is
 * found; otherwise bind throws, naming the first id that is absent. Unlike the header binding,
 * every child here is kept as a plain view, with no nested binding. Fields are final, so one
 * binding always refers to the same view tree.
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

public final class ItemPostLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as the app's PostsImagesView. The generic lookup result is cast to this type on
   * assignment, so a view with this id of another class throws ClassCastException in bind rather
   * than coming back null.
   */
  @NonNull
  public final PostsImagesView imagesView;

  @NonNull
  public final AppCompatImageView ivIdentity;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivLike;

  /**
   * llComment, llLike and llLook are plain android.widget.LinearLayout, not the compat class used
   * for the root. Each declared type must match the class the layout creates, or the cast in bind
   * fails.
   */
  @NonNull
  public final LinearLayout llComment;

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

  @NonNull
  public final AppCompatImageView tvFocus;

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

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller and passes every view already checked for null, in the same
   * order as the fields.
   */
  private ItemPostLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull PostsImagesView imagesView,
      @NonNull AppCompatImageView ivIdentity, @NonNull AppCompatImageView ivLevel,
      @NonNull AppCompatImageView ivLike, @NonNull LinearLayout llComment,
      @NonNull AppCompatImageView llIvHot, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLook, @NonNull AppCompatTextView llTvCity,
      @NonNull AppCompatTextView llTvDiary, @NonNull AppCompatTextView llTvLabel,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatImageView tvFocus, @NonNull ShapeableImageView tvHeader,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLook,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching
    // is done separately below, so bind always gets the right view to search.
    View root = inflater.inflate(R.layout.item_post_layout, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Ids such as cl_root, tv_name and tv_header are also looked up by
    // ItemPostHeaderLayoutBinding. The search here runs only under this rootView, so sharing id
    // names does not mix views between the two layouts.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imagesView;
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root is not a LinearLayoutCompat; this happens
      // only after all twenty-one child lookups have passed.
      return new ItemPostLayoutBinding((LinearLayoutCompat) rootView, clRoot, imagesView, ivIdentity,
          ivLevel, ivLike, llComment, llIvHot, llLike, llLook, llTvCity, llTvDiary, llTvLabel,
          tvComment, tvContent, tvFocus, tvHeader, tvLike, tvLook, tvName, tvTime, tvTitle);
    }
    // Converts the stored id into its full resource name for the exception message; id still holds
    // the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
