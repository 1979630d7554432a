/*
 * Binds the activity_ke_pu_details layout: a FrameLayout root that holds a fragment container, a
 * KePuGuideView, and a title bar with a back image and a level text. Callers either use one of the
 * two inflate methods, which always end in bind, or pass an existing root to bind directly. bind
 * checks five child IDs in a fixed order and throws on the first that is absent, so a binding
 * object only exists when every view was found.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.KePuGuideView;

public final class ActivityKePuDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final KePuGuideView guideView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvLevel;

  /**
   * All five views are assigned once here; the fields are final and public, so callers read them
   * directly.
   */
  private ActivityKePuDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView container, @NonNull KePuGuideView guideView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout titleBar, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.container = container;
    this.guideView = guideView;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKePuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKePuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ke_pu_details, parent, false);
    // Attaching is a separate step after inflation. parent must be non-null whenever this flag is
    // set, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKePuDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups search the root's descendants, and the order here decides which missing ID is
      // reported when several are absent.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideView;
      KePuGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new ActivityKePuDetailsBinding((FrameLayout) rootView, container, guideView, ivBack,
          titleBar, tvLevel);
    }
    // Turns the stored numeric ID into its resource name, so the exception message says which view
    // is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
