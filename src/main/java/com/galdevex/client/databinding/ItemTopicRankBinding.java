/*
 * Holds typed references to the item_topic_rank layout: a ConstraintLayout root with six required
 * children, namely two image views, a LinearLayoutCompat and three text views. The inflate
 * overloads inflate the layout unattached, add it to the parent when requested, and pass the root
 * to bind. bind finds each child in order and constructs the holder only when all six are present;
 * otherwise it throws with the name of the first missing ID.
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

public final class ItemTopicRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHot;

  /**
   * ivRankNumber and tvRankNumber are separate views, one an image and one text, and each is bound
   * independently.
   */
  @NonNull
  public final AppCompatImageView ivRankNumber;

  @NonNull
  public final LinearLayoutCompat llRankNum;

  @NonNull
  public final AppCompatTextView tvHotNum;

  @NonNull
  public final AppCompatTextView tvRankNumber;

  @NonNull
  public final AppCompatTextView tvTopic;

  private ItemTopicRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHot, @NonNull AppCompatImageView ivRankNumber,
      @NonNull LinearLayoutCompat llRankNum, @NonNull AppCompatTextView tvHotNum,
      @NonNull AppCompatTextView tvRankNumber, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivRankNumber = ivRankNumber;
    this.llRankNum = llRankNum;
    this.tvHotNum = tvHotNum;
    this.tvRankNumber = tvRankNumber;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_rank, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicRankBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the first missing ID; if iv_hot and
    // ivRankNumber exist but ll_rank_Num does not, the last three lookups never run and the
    // message names ll_rank_Num.
    missingId: {
      id = R.id.iv_hot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivRankNumber;
      AppCompatImageView ivRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNumber == null) {
        break missingId;
      }

      id = R.id.ll_rank_Num;
      LinearLayoutCompat llRankNum = ViewBindings.findChildViewById(rootView, id);
      if (llRankNum == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      AppCompatTextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_RankNumber;
      AppCompatTextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemTopicRankBinding((ConstraintLayout) rootView, ivHot, ivRankNumber, llRankNum,
          tvHotNum, tvRankNumber, tvTopic);
    }
    // getResourceName converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
