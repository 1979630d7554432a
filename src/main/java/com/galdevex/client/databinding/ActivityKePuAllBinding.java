/*
 * Binds the activity_ke_pu_all layout, whose root is a ConstraintLayout holding a
 * FragmentContainerView and a title bar with two images. inflate builds the tree and always calls
 * bind. bind finds the four required children in order and either returns a fully set binding or
 * throws on the first one missing.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ActivityKePuAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStage;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Reached only from bind once all four lookups succeed, so no field is ever null.
   */
  private ActivityKePuAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ImageView ivBack,
      @NonNull ImageView ivStage, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivStage = ivStage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKePuAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKePuAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When no parent is given, as with the one-argument inflate, the root is inflated without a
    // container for its layout params and is left unattached.
    View root = inflater.inflate(R.layout.activity_ke_pu_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKePuAllBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStage;
      ImageView ivStage = ViewBindings.findChildViewById(rootView, id);
      if (ivStage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityKePuAllBinding((ConstraintLayout) rootView, container, ivBack, ivStage,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from getResourceName in package:type/entry form, e.g.
    // "com.galdevex.client:id/container".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
