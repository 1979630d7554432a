/*
 * Binds the activity_splash layout's four required children under a ConstraintLayout root into
 * final fields. inflate creates the tree detached and optionally adds it to a parent. bind then
 * resolves the four ids in order, returning the binding or throwing a NullPointerException on the
 * first one missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvenor.widget.AdjustImageView;
import com.galdevex.client.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustImageView adjustImageView;

  /**
   * Guideline is a View subclass, so it is looked up and required like any visible widget; if it
   * is absent, bind fails too.
   */
  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final ImageView tvSkip;

  @NonNull
  public final TextView tvTime;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustImageView adjustImageView, @NonNull Guideline guideline16,
      @NonNull ImageView tvSkip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.adjustImageView = adjustImageView;
    this.guideline16 = guideline16;
    this.tvSkip = tvSkip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the new root, because attachToRoot is false; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.adjustImageView;
      AdjustImageView adjustImageView = ViewBindings.findChildViewById(rootView, id);
      if (adjustImageView == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      ImageView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four lookups succeeded here. The cast requires the root to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adjustImageView, guideline16,
          tvSkip, tvTime);
    }
    // id is the one lookup that returned null, for instance R.id.tvSkip when adjustImageView and
    // guideline16 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
