/*
 * Binds the diary item layout, whose LinearLayoutCompat root contains twenty-one views exposed as
 * public final fields, to a single object. inflate builds the view tree unattached, adds it to the
 * parent on request and passes it to bind. bind resolves the ids one at a time in a fixed order
 * and constructs the binding only when all twenty-one are present. The first absent id ends the
 * search and becomes the subject of the thrown NullPointerException, so any later absent views go
 * unreported until that one is present.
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

public final class MyItemDiaryLayoutBinding implements ViewBinding {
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

  /**
   * llIvHot is an AppCompatImageView despite the ll prefix it shares with the LinearLayout fields,
   * so it cannot hold child views.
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
  public final AppCompatTextView modelText;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * tvFocus is an AppCompatImageView, not a text view, so text calls such as setText do not
   * compile against it.
   */
  @NonNull
  public final AppCompatImageView tvFocus;

  /**
   * tvHeader is a ShapeableImageView, so Material shape appearance and stroke settings apply to
   * it.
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
   * The constructor takes the root plus all twenty-one children in the same order as the lookups
   * in bind. The parameter list, the field list and the lookups must change together when the
   * layout gains or loses a view.
   */
  private MyItemDiaryLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
      @NonNull AppCompatTextView tvTime) {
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
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemDiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root, not the parent, which bind
    // needs. The parent still provides layout params.
    View root = inflater.inflate(R.layout.my_item_diary_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemDiaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order sets which id the error names. If cl_root and tv_time were both absent,
      // only cl_root would be reported.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imagesView;
      // PostsImagesView is typed by this assignment, so a view with this id but of another class
      // throws ClassCastException here rather than yielding null.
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
      // A plain ImageView under tv_header would fail this assignment with ClassCastException,
      // because a ShapeableImageView is required.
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

      // The root is cast only after all twenty-one lookups succeed, and any root other than a
      // LinearLayoutCompat throws ClassCastException.
      return new MyItemDiaryLayoutBinding((LinearLayoutCompat) rootView, clRoot, imagesView,
          ivIdentity, ivLevel, ivLike, llComment, llIvHot, llLike, llLook, llTvCity, llTvDiary,
          llTvLabel, modelText, tvComment, tvContent, tvFocus, tvHeader, tvLike, tvLook, tvName,
          tvTime);
    }
    // For example, a missing tv_time produces "Missing required view with ID:
    // com.galdevex.client:id/tv_time". An id unknown to these resources instead throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
