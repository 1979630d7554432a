/*
 * Binds the item_upload_layout layout, rooted in a FrameLayout, to two children: a deletion image
 * view and an AspectRatioShapeableImageView. inflate creates the tree and passes the root to bind,
 * which finds both children by ID and builds the holder only when both exist.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.AspectRatioShapeableImageView;
import com.galdevex.client.R;

public final class ItemUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageDel;

  @NonNull
  public final AspectRatioShapeableImageView imageView;

  /**
   * Private, so bind is the only way to create an instance, and both fields are non-null.
   */
  private ItemUploadLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageDel, @NonNull AspectRatioShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageDel = imageDel;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false and done by hand with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.image_del;
      AppCompatImageView imageDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDel == null) {
        break missingId;
      }

      // image_del is checked first, so if both children are missing the message names image_del.
      id = R.id.imageView;
      AspectRatioShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new ItemUploadLayoutBinding((FrameLayout) rootView, imageDel, imageView);
    }
    // id is whichever lookup failed last, turned into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
