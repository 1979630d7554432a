/*
 * Holds typed references to the views of the post header item layout so callers can reach them
 * without repeated lookups. Instances come only from bind, which inflate calls after inflating
 * R.layout.item_post_header_layout. bind resolves each child id in a fixed order and either builds
 * the binding from all of them or throws on the first one not found. Two children, the diary
 * section and the vote section, are wrapped in their own binding classes instead of being kept as
 * raw views. All fields are final and set once in the constructor, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPostHeaderLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView commentNum;

  @NonNull
  public final AppCompatImageView ivIdentity;

  @NonNull
  public final AppCompatImageView ivLevel;

  /**
   * Not a view but the LayoutDiaryContentBinding that bind built over the child found at
   * ll_diary_layout; reach that section's own views through it.
   */
  @NonNull
  public final LayoutDiaryContentBinding llDiaryLayout;

  @NonNull
  public final AppCompatImageView llIvHot;

  @NonNull
  public final AppCompatTextView llTvCity;

  @NonNull
  public final AppCompatTextView llTvDiary;

  @NonNull
  public final AppCompatTextView llTvLabel;

  /**
   * Likewise the LayoutVoteContentBinding built over the child found at ll_vote_layout, not the
   * raw view.
   */
  @NonNull
  public final LayoutVoteContentBinding llVoteLayout;

  @NonNull
  public final AppCompatImageView tvFocus;

  @NonNull
  public final ShapeableImageView tvHeader;

  @NonNull
  public final AppCompatTextView tvLookNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so bind is the only way to get an instance, and by then it has checked every argument
   * for null.
   */
  private ItemPostHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatTextView commentNum,
      @NonNull AppCompatImageView ivIdentity, @NonNull AppCompatImageView ivLevel,
      @NonNull LayoutDiaryContentBinding llDiaryLayout, @NonNull AppCompatImageView llIvHot,
      @NonNull AppCompatTextView llTvCity, @NonNull AppCompatTextView llTvDiary,
      @NonNull AppCompatTextView llTvLabel, @NonNull LayoutVoteContentBinding llVoteLayout,
      @NonNull AppCompatImageView tvFocus, @NonNull ShapeableImageView tvHeader,
      @NonNull AppCompatTextView tvLookNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.commentNum = commentNum;
    this.ivIdentity = ivIdentity;
    this.ivLevel = ivLevel;
    this.llDiaryLayout = llDiaryLayout;
    this.llIvHot = llIvHot;
    this.llTvCity = llTvCity;
    this.llTvDiary = llTvDiary;
    this.llTvLabel = llTvLabel;
    this.llVoteLayout = llVoteLayout;
    this.tvFocus = tvFocus;
    this.tvHeader = tvHeader;
    this.tvLookNum = tvLookNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root's layout_ attributes get no parent to
    // turn them into layout params and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is given it only supplies layout params for
    // the root, and attaching is done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_post_header_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostHeaderLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was not found; a full pass returns from inside the block and never reaches the throw.
    // Lookups run in the order written: if tv_name and tv_time are both absent, the search stops
    // at tv_name and only that id is reported.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.comment_num;
      AppCompatTextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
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

      id = R.id.ll_diary_layout;
      View llDiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDiaryLayout == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind always receives a found view.
      LayoutDiaryContentBinding binding_llDiaryLayout = LayoutDiaryContentBinding.bind(llDiaryLayout);

      id = R.id.ll_iv_hot;
      AppCompatImageView llIvHot = ViewBindings.findChildViewById(rootView, id);
      if (llIvHot == null) {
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

      id = R.id.ll_vote_layout;
      View llVoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVoteLayout == null) {
        break missingId;
      }
      LayoutVoteContentBinding binding_llVoteLayout = LayoutVoteContentBinding.bind(llVoteLayout);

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

      id = R.id.tv_look_num;
      AppCompatTextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNum == null) {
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

      // The cast assumes the layout's root is a LinearLayoutCompat; binding a view of any other
      // class throws ClassCastException here, and only after every child lookup has succeeded.
      return new ItemPostHeaderLayoutBinding((LinearLayoutCompat) rootView, clRoot, commentNum,
          ivIdentity, ivLevel, binding_llDiaryLayout, llIvHot, llTvCity, llTvDiary, llTvLabel,
          binding_llVoteLayout, tvFocus, tvHeader, tvLookNum, tvName, tvTime);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
