/*
 * Wraps the view tree of the post-item layout and exposes each required child as a typed final
 * field. Callers get an instance from either inflate overload, which inflates
 * R.layout.my_item_post_layout and passes the root to bind, or by calling bind on a root they
 * already hold. bind looks up every child by id before it builds the object, so no returned
 * binding holds a null field. If a child is missing, bind throws a NullPointerException that names
 * the first absent id.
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

public final class MyItemPostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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
  public final AppCompatTextView modelText;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Despite its tv prefix, this field holds an image view. bind assigns it from a lookup typed as
   * AppCompatImageView, so the view carrying this id must be of that class or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvFocus;

  /**
   * Also an image view despite its prefix. The lookup is typed as ShapeableImageView, so the view
   * with this id has to be that class or a subclass.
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

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the references without checking them. The null checks happen in bind, which is the only
   * caller.
   */
  private MyItemPostLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull PostsImagesView imagesView,
      @NonNull AppCompatImageView ivIdentity, @NonNull AppCompatImageView ivLevel,
      @NonNull AppCompatImageView ivLike, @NonNull LinearLayout llComment,
      @NonNull AppCompatImageView llIvHot, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLook, @NonNull AppCompatTextView llTvCity,
      @NonNull AppCompatTextView llTvDiary, @NonNull AppCompatTextView llTvLabel,
      @NonNull AppCompatTextView modelText, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatImageView tvFocus,
      @NonNull ShapeableImageView tvHeader, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvLook, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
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
    this.modelText = modelText;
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
    // Returns the root instance that bind received, the same object on every call.
    return rootView;
  }

  @NonNull
  public static MyItemPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated from the root's layout
    // attributes. The caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.my_item_post_layout, parent, false);
    if (attachToParent) {
      // Adds the root using the params generated above. When attachToParent is true, parent has to
      // be non-null, because this call is made on it directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the exception is thrown after the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Returns either a fully populated binding or an exception, never a partial binding.
   */
  @NonNull
  public static MyItemPostLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block gives every failed check one shared error path. The only normal way out of
    // the block is the return at its end.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that was just
      // searched for and not found.
      id = R.id.cl_root;
      // findChildViewById is generic, and its result is cast to the local's declared type. A view
      // with this id but a different class therefore throws ClassCastException here instead of
      // producing null.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imagesView;
      // PostsImagesView is a project widget class. The view with this id must be an instance of it
      // for the typed assignment to succeed.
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

      id = R.id.modelText;
      AppCompatTextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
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

      // The order of these checks decides which id is reported. If both iv_level and tv_title were
      // absent, the message would name iv_level, because its check runs first and breaks out.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast only now, after
      // all the child checks.
      return new MyItemPostLayoutBinding((LinearLayoutCompat) rootView, clRoot, imagesView,
          ivIdentity, ivLevel, ivLike, llComment, llIvHot, llLike, llLook, llTvCity, llTvDiary,
          llTvLabel, modelText, tvComment, tvContent, tvFocus, tvHeader, tvLike, tvLook, tvName,
          tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception. It reaches whoever called bind, or whoever called
    // inflate when it came through that path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
