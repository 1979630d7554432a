/*
 * Binds the vote-item layout: it inflates R.layout.my_item_vote_layout, or accepts an existing
 * root, and resolves its children into typed final fields. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and constructs the binding only when all of them
 * are present. If a lookup fails, control jumps to a single error path, which throws
 * NullPointerException carrying the resource name of the first id that was not found. After
 * construction the object only hands out the stored references.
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
import com.galdevex.client.widget.PostsVoteView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and is set only in the private constructor. The constructor is called
 * solely from bind after all the non-null checks, so each public view is guaranteed present.
 */
public final class MyItemVoteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRoot;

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

  /**
   * Unlike llLike and llLook, which are plain LinearLayout, this child is looked up as
   * LinearLayoutCompat. The view in the layout has to match that class, or the typed assignment in
   * bind throws.
   */
  @NonNull
  public final LinearLayoutCompat llLabel;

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

  /**
   * Holds an image view despite the tv prefix. The lookup in bind is typed as AppCompatImageView,
   * and a view of another class under this id would throw ClassCastException there.
   */
  @NonNull
  public final AppCompatImageView tvFocus;

  /**
   * Typed as ShapeableImageView. The view with this id must be that class or a subclass.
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
  public final AppCompatTextView voteHintDay;

  @NonNull
  public final AppCompatTextView voteTitle;

  /**
   * A project widget class, PostsVoteView. The lookup succeeds only if the view with this id is an
   * instance of it.
   */
  @NonNull
  public final PostsVoteView voteView;

  /**
   * Copies the references as given. Validation happens entirely in bind, which is the only caller.
   */
  private MyItemVoteLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivIdentity,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayout llComment, @NonNull AppCompatImageView llIvHot,
      @NonNull LinearLayoutCompat llLabel, @NonNull LinearLayout llLike, @NonNull LinearLayout llLook,
      @NonNull AppCompatTextView llTvCity, @NonNull AppCompatTextView llTvDiary,
      @NonNull AppCompatTextView llTvLabel, @NonNull AppCompatTextView modelText,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatImageView tvFocus,
      @NonNull ShapeableImageView tvHeader, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvLook, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView voteHintDay,
      @NonNull AppCompatTextView voteTitle, @NonNull PostsVoteView voteView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIdentity = ivIdentity;
    this.ivLevel = ivLevel;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llIvHot = llIvHot;
    this.llLabel = llLabel;
    this.llLike = llLike;
    this.llLook = llLook;
    this.llTvCity = llTvCity;
    this.llTvDiary = llTvDiary;
    this.llTvLabel = llTvLabel;
    this.modelText = modelText;
    this.tvComment = tvComment;
    this.tvFocus = tvFocus;
    this.tvHeader = tvHeader;
    this.tvLike = tvLike;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.voteHintDay = voteHintDay;
    this.voteTitle = voteTitle;
    this.voteView = voteView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root stored at construction, unchanged across calls.
    return rootView;
  }

  @NonNull
  public static MyItemVoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are produced for the root from its XML attributes, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemVoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if any, is used only to generate the root's layout
    // params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.my_item_vote_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced directly here, so callers passing true have to supply a non-null
      // parent.
      parent.addView(root);
    }
    // Children are validated only after the optional attach, so a missing child throws after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Either every required child is present and a complete binding is returned, or an exception is
   * thrown. No partially filled binding is ever produced.
   */
  @NonNull
  public static MyItemVoteLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // break from any check skips the return at the end of the block and lands on the throw below
    // it.
    missingId: {
      // Setting id before each lookup lets the error path report exactly the id that failed. If
      // the first lookup fails, id still holds cl_root.
      id = R.id.cl_root;
      // The generic result is cast to ConstraintLayout at this assignment. A view of another class
      // with this id throws ClassCastException instead of yielding null.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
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

      id = R.id.ll_label;
      // Typed as LinearLayoutCompat. A plain LinearLayout under this id would not satisfy the
      // assignment.
      LinearLayoutCompat llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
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

      id = R.id.vote_hint_day;
      AppCompatTextView voteHintDay = ViewBindings.findChildViewById(rootView, id);
      if (voteHintDay == null) {
        break missingId;
      }

      id = R.id.vote_title;
      AppCompatTextView voteTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      // The last check in the sequence. If vote_view and vote_title were both absent, vote_title
      // would be the one reported, because its check runs first.
      id = R.id.vote_view;
      PostsVoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root cast happens here, after all the child
      // checks.
      return new MyItemVoteLayoutBinding((LinearLayoutCompat) rootView, clRoot, ivIdentity, ivLevel,
          ivLike, llComment, llIvHot, llLabel, llLike, llLook, llTvCity, llTvDiary, llTvLabel,
          modelText, tvComment, tvFocus, tvHeader, tvLike, tvLook, tvName, tvTime, voteHintDay,
          voteTitle, voteView);
    }
    // Converts the failing numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. The exception propagates to the
    // caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
