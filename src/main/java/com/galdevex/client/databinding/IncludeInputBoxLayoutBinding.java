/*
 * Gives typed access to a LinearLayoutCompat-rooted view tree with six required children: an edit
 * text, a nested LinearLayoutCompat, three AppCompatTextViews and a ShapeableImageView. Both
 * inflate overloads delegate to bind, which looks up every child by id in a fixed order and builds
 * the object only when all six are present. If any child is absent, bind throws before an object
 * exists, so every field of a constructed instance refers to a real view.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeInputBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayoutCompat llEtLayout;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final ShapeableImageView tvHeader;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvShare;

  private IncludeInputBoxLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayoutCompat llEtLayout,
      @NonNull AppCompatTextView tvCollect, @NonNull ShapeableImageView tvHeader,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llEtLayout = llEtLayout;
    this.tvCollect = tvCollect;
    this.tvHeader = tvHeader;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInputBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree stays detached because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInputBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView then
    // attaches the tree, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_input_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInputBoxLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order et_search, ll_et_layout, tv_collect, tv_header, tv_like, tv_share.
    // For example, with tv_collect and tv_share both missing, the block exits at tv_collect and
    // that is the only id reported.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_et_layout;
      LinearLayoutCompat llEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEtLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_header;
      // The view found under tv_header is assigned to a ShapeableImageView, so a view of another
      // type with that id throws ClassCastException here instead of reaching the missing-view
      // path.
      ShapeableImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root passed to bind is not a
      // LinearLayoutCompat.
      return new IncludeInputBoxLayoutBinding((LinearLayoutCompat) rootView, etSearch, llEtLayout,
          tvCollect, tvHeader, tvLike, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
