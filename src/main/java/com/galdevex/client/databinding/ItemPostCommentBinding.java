/*
 * Wraps the item_post_comment layout, a LinearLayoutCompat root whose nine children become typed
 * fields: the text views commentContent, commentLike, commentName, commentTime and replyContent,
 * the image views commentIvLike and commentIvReply, the ShapeableImageView ivPortrait and the
 * nested LinearLayoutCompat llLike. The snake_case ids such as comment_iv_like map to camelCase
 * fields such as commentIvLike. Both inflate overloads end in bind, which resolves the children in
 * a fixed order and returns a binding only when all nine exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView commentContent;

  @NonNull
  public final AppCompatImageView commentIvLike;

  @NonNull
  public final AppCompatImageView commentIvReply;

  @NonNull
  public final AppCompatTextView commentLike;

  @NonNull
  public final AppCompatTextView commentName;

  @NonNull
  public final AppCompatTextView commentTime;

  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final AppCompatTextView replyContent;

  private ItemPostCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView commentContent, @NonNull AppCompatImageView commentIvLike,
      @NonNull AppCompatImageView commentIvReply, @NonNull AppCompatTextView commentLike,
      @NonNull AppCompatTextView commentName, @NonNull AppCompatTextView commentTime,
      @NonNull ShapeableImageView ivPortrait, @NonNull LinearLayoutCompat llLike,
      @NonNull AppCompatTextView replyContent) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentIvLike = commentIvLike;
    this.commentIvReply = commentIvReply;
    this.commentLike = commentLike;
    this.commentName = commentName;
    this.commentTime = commentTime;
    this.ivPortrait = ivPortrait;
    this.llLike = llLike;
    this.replyContent = replyContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so the inflater returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Nine lookups run in order, and the id of the first one that returns null is reported. With
    // comment_time and reply_content both missing, id is R.id.comment_time at the break, so the
    // message names comment_time.
    missingId: {
      id = R.id.comment_content;
      AppCompatTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_iv_like;
      AppCompatImageView commentIvLike = ViewBindings.findChildViewById(rootView, id);
      if (commentIvLike == null) {
        break missingId;
      }

      id = R.id.comment_iv_reply;
      AppCompatImageView commentIvReply = ViewBindings.findChildViewById(rootView, id);
      if (commentIvReply == null) {
        break missingId;
      }

      id = R.id.comment_like;
      AppCompatTextView commentLike = ViewBindings.findChildViewById(rootView, id);
      if (commentLike == null) {
        break missingId;
      }

      id = R.id.comment_name;
      AppCompatTextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_time;
      AppCompatTextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ShapeableImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_like;
      // llLike is a separate LinearLayoutCompat found by id below the root; it shares the root's
      // type but is never the root itself, because the search covers descendants only.
      LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.reply_content;
      AppCompatTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayoutCompat,
      // matching the type getRoot returns.
      return new ItemPostCommentBinding((LinearLayoutCompat) rootView, commentContent,
          commentIvLike, commentIvReply, commentLike, commentName, commentTime, ivPortrait, llLike,
          replyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException even though nothing was dereferenced,
    // so callers that catch other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
