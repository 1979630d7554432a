/*
 * Binds the item_topic_vote layout, whose root is a LinearLayoutCompat, to fourteen typed child
 * references: a ConstraintLayout, an image view, three LinearLayouts, eight text views and a
 * PostsVoteView. inflate creates the tree and hands the root to bind. bind looks up each child by
 * ID in a fixed order and builds the holder only when all of them are found, otherwise it throws.
 * Every public field is therefore set once and never null afterwards.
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

public final class ItemTopicVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvFireNum;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLook;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView voteHintDay;

  @NonNull
  public final AppCompatTextView voteTitle;

  /**
   * Declared as the app's own PostsVoteView, so the view with ID vote_view in the layout must be
   * of that class or a subclass.
   */
  @NonNull
  public final PostsVoteView voteView;

  /**
   * The parameters follow the same order as the lookups in bind. Many share a type, so swapping
   * two text-view arguments would compile but bind the wrong fields.
   */
  private ItemTopicVoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike, @NonNull LinearLayout llLook,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvFireNum, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvLook, @NonNull AppCompatTextView tvTopic,
      @NonNull AppCompatTextView voteHintDay, @NonNull AppCompatTextView voteTitle,
      @NonNull PostsVoteView voteView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLook = llLook;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvFireNum = tvFireNum;
    this.tvLike = tvLike;
    this.tvLook = tvLook;
    this.tvTopic = tvTopic;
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
  public static ItemTopicVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and adding is done by hand below, so a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_topic_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicVoteBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The checks run in the order below and stop at the first miss, so when several views are
    // absent only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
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

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      AppCompatTextView tvFireNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFireNum == null) {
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

      // R.id.tv_topic is the same resource ID constant that the topic text item binding uses. IDs
      // belong to the app's resources as a whole, not to a single layout.
      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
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

      // The cast requires the layout's root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException.
      return new ItemTopicVoteBinding((LinearLayoutCompat) rootView, clRoot, ivLike, llComment,
          llLike, llLook, tvCollect, tvComment, tvFireNum, tvLike, tvLook, tvTopic, voteHintDay,
          voteTitle, voteView);
    }
    // id names the lookup that broke out. For example, if cl_root through tv_topic are found but
    // vote_hint_day is missing, getResourceName returns its full name of the form
    // package:id/vote_hint_day, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
