/*
 * Binds the item_vote_layout layout, rooted in a LinearLayoutCompat, to twenty-two typed children:
 * layouts, image views, text views, a ShapeableImageView and a PostsVoteView. inflate creates the
 * tree and passes the root to bind. bind looks up each child by ID in a fixed order, builds the
 * holder only when all are found, and otherwise throws naming the first absent ID. Every public
 * field is set once by the private constructor and is never null afterwards.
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

public final class ItemVoteLayoutBinding implements ViewBinding {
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

  /**
   * This is an AppCompatImageView. The declared type of each field matches the view the layout
   * places under that ID, so rely on the type here rather than the name's prefix.
   */
  @NonNull
  public final AppCompatImageView llIvHot;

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
  public final AppCompatTextView tvComment;

  /**
   * The lookup in bind casts to AppCompatImageView, so the view under tv_focus must be an image
   * view for this field to be set.
   */
  @NonNull
  public final AppCompatImageView tvFocus;

  /**
   * This is a ShapeableImageView from the Material library, so shape and corner styling apply to
   * it as well as image content.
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
   * This is the app's own PostsVoteView. The view with ID vote_view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final PostsVoteView voteView;

  /**
   * The parameters follow the lookup order in bind. Many neighbours share a type, such as several
   * AppCompatTextView or LinearLayout, so a swapped pair would compile and silently bind the wrong
   * views.
   */
  private ItemVoteLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivIdentity,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayout llComment, @NonNull AppCompatImageView llIvHot,
      @NonNull LinearLayoutCompat llLabel, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLook, @NonNull AppCompatTextView llTvCity,
      @NonNull AppCompatTextView llTvDiary, @NonNull AppCompatTextView llTvLabel,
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
    return rootView;
  }

  @NonNull
  public static ItemVoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, with attach forced to false. Attaching
    // happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // There are twenty-two sequential checks. Each one first stores its ID in id so that a break
    // leaves the failing ID behind. The first miss skips all later lookups.
    missingId: {
      id = R.id.cl_root;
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

      // The ll_iv_hot lookup is typed as AppCompatImageView, matching the field, not a layout
      // type.
      id = R.id.ll_iv_hot;
      AppCompatImageView llIvHot = ViewBindings.findChildViewById(rootView, id);
      if (llIvHot == null) {
        break missingId;
      }

      id = R.id.ll_label;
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

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Like tvHeader below, this lookup returns an image type even though it sits among text view
      // IDs.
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

      id = R.id.vote_view;
      PostsVoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. A different root type throws
      // ClassCastException.
      return new ItemVoteLayoutBinding((LinearLayoutCompat) rootView, clRoot, ivIdentity, ivLevel,
          ivLike, llComment, llIvHot, llLabel, llLike, llLook, llTvCity, llTvDiary, llTvLabel,
          tvComment, tvFocus, tvHeader, tvLike, tvLook, tvName, tvTime, voteHintDay, voteTitle,
          voteView);
    }
    // For example, if the first ten lookups succeed and ll_tv_diary is missing, id equals
    // R.id.ll_tv_diary. getResourceName returns a name of the form package:id/ll_tv_diary, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
