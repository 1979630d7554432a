/*
 * Binds the activity_invite layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by ID and passes them all to the private
 * constructor. Lookups run in a fixed order and stop at the first one that returns null, and bind
 * then throws rather than return a partly filled object. The resulting object only holds
 * references: callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.AdjustImageView;
import com.galdevex.client.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final AdjustImageView imageView;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final ImageView ivQRAPP;

  @NonNull
  public final ImageView ivQRMP;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout vPoster;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * is never null.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOK,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull AdjustImageView imageView, @NonNull ShapeableImageView ivHeader,
      @NonNull ImageView ivQRAPP, @NonNull ImageView ivQRMP, @NonNull TextView tvName,
      @NonNull ConstraintLayout vPoster) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.imageView = imageView;
    this.ivHeader = ivHeader;
    this.ivQRAPP = ivQRAPP;
    this.ivQRMP = ivQRMP;
    this.tvName = tvName;
    this.vPoster = vPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can use it for the root's
    // layout params without adding the view. Attaching happens separately below. If attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first view
    // that was not found. For example, if btnOK and guideline7 are found but guideline8 is not,
    // the message names guideline8 and the later views are never checked.
    missingId: {
      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView;
      AdjustImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivQRAPP;
      ImageView ivQRAPP = ViewBindings.findChildViewById(rootView, id);
      if (ivQRAPP == null) {
        break missingId;
      }

      id = R.id.ivQRMP;
      ImageView ivQRMP = ViewBindings.findChildViewById(rootView, id);
      if (ivQRMP == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vPoster;
      ConstraintLayout vPoster = ViewBindings.findChildViewById(rootView, id);
      if (vPoster == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInviteBinding((LinearLayout) rootView, btnOK, guideline7, guideline8,
          imageView, ivHeader, ivQRAPP, ivQRMP, tvName, vPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
