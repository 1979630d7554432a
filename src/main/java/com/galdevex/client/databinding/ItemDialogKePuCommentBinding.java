/*
 * Holds typed references to the root ConstraintLayout and five child views of the
 * item_dialog_ke_pu_comment layout. Inflating always ends in bind, which looks up the children one
 * by one and either returns a filled binding or throws a NullPointerException naming the first ID
 * it could not find; the class keeps no other state.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDialogKePuCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider8;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  private ItemDialogKePuCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider8, @NonNull ShapeableImageView ivHeader, @NonNull TextView tvContent,
      @NonNull TextView tvNickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider8 = divider8;
    this.ivHeader = ivHeader;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogKePuCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogKePuCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added to parent by hand, which
    // requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_dialog_ke_pu_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogKePuCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.divider8;
      // divider8 is typed only as View, so any view class with that ID satisfies this lookup.
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the NullPointerException below.
      return new ItemDialogKePuCommentBinding((ConstraintLayout) rootView, divider8, ivHeader,
          tvContent, tvNickName, tvTime);
    }
    // id holds the last ID tried; for example, with ivHeader absent it is R.id.ivHeader and the
    // tvContent, tvNickName and tvTime lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
