/*
 * Holds typed references to the fourteen required child views of the item_topic layout under a
 * LinearLayoutCompat root: a ConstraintLayout, a PostsImagesView, a like icon, three LinearLayout
 * rows and eight text views. The inflate overloads inflate the layout without attaching it, add
 * the root to the parent when asked, and pass it to bind. bind resolves each child by ID in a
 * fixed order and passes them to the private constructor only if every one is found; the first
 * missing one stops the lookups and triggers an exception naming its resource.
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

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * clRoot is a ConstraintLayout found below the root, not the root itself; the root is held
   * privately and reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The lookup result is cast to PostsImagesView on assignment, so a view of another type under
   * this ID throws ClassCastException.
   */
  @NonNull
  public final PostsImagesView imagesView;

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
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFireNum;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLook;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemTopicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull PostsImagesView imagesView,
      @NonNull AppCompatImageView ivLike, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llLook,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvFireNum,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLook,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imagesView = imagesView;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLook = llLook;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFireNum = tvFireNum;
    this.tvLike = tvLike;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params while
    // attachment waits for the addView below, which requires a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in declaration order, each first storing its ID in id, so a break
    // carries the first absent ID to the throw. For example, if every view through tv_like exists
    // but tv_look is missing, the lookups for tv_title and tv_topic never run and the message
    // names tv_look.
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

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayoutCompat.
      return new ItemTopicBinding((LinearLayoutCompat) rootView, clRoot, imagesView, ivLike,
          llComment, llLike, llLook, tvCollect, tvComment, tvContent, tvFireNum, tvLike, tvLook,
          tvTitle, tvTopic);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
