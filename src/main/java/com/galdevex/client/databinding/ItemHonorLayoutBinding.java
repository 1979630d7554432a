/*
 * Gives typed access to the item_honor_layout layout, a ConstraintLayout root holding one
 * ShapeableImageView, honorImg. inflate builds the tree and returns the result of bind. bind finds
 * honorImg by id and wraps it with the root, or throws a NullPointerException naming the id if it
 * is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHonorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView honorImg;

  private ItemHonorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView honorImg) {
    // The fields are final, so a binding keeps referring to the views it was built with, even if
    // they are later removed from the tree.
    this.rootView = rootView;
    this.honorImg = honorImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHonorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_honor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.honor_img;
      ShapeableImageView honorImg = ViewBindings.findChildViewById(rootView, id);
      if (honorImg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemHonorLayoutBinding((ConstraintLayout) rootView, honorImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
