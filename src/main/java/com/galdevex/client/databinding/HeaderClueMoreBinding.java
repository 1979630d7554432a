/*
 * Gives header_clue_more code typed access to a ShapeableImageView ivPortrait and a TextView
 * tvName inside a LinearLayout root. Either inflate overload builds the tree and calls bind. bind
 * resolves both views by id in that order and constructs the binding once both are found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.header_clue_more with a LinearLayout root;
 * every child view is required.
 */
public final class HeaderClueMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivPortrait;

  @NonNull
  public final TextView tvName;

  private HeaderClueMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivPortrait, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderClueMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no attachment and no parent-derived layout params; the caller adds
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderClueMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_clue_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderClueMoreBinding bind(@NonNull View rootView) {
    int id;
    // On a missing ivPortrait the block is left before tvName is looked up, so id still names
    // ivPortrait in the thrown message.
    missingId: {
      id = R.id.ivPortrait;
      ShapeableImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new HeaderClueMoreBinding((LinearLayout) rootView, ivPortrait, tvName);
    }
    // The name comes from the root's Resources, so the message shows the readable id name instead
    // of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
