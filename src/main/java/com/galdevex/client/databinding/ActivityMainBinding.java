/*
 * Binds the activity_main layout, whose root is a FrameLayout. It exposes a FrameLayout container,
 * a plain View named overlay and a nested IncludeMainRobotGuideBinding for an included layout.
 * bind resolves container, overlay and the include in that order and binds the include through
 * IncludeMainRobotGuideBinding.bind. Only then does it construct the outer binding.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View because the lookup in bind assigns to a View, so any view class with this
   * id is accepted.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final IncludeMainRobotGuideBinding robotGuide;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull View overlay, @NonNull IncludeMainRobotGuideBinding robotGuide) {
    this.rootView = rootView;
    this.container = container;
    this.overlay = overlay;
    this.robotGuide = robotGuide;
  }

  /**
   * This root is a FrameLayout, not a LinearLayout, and bind's cast to FrameLayout requires that
   * type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.robotGuide;
      View robotGuide = ViewBindings.findChildViewById(rootView, id);
      if (robotGuide == null) {
        break missingId;
      }
      // The nested bind is called last, after every plain lookup has passed, so a missing
      // container or overlay is reported before the include is touched.
      IncludeMainRobotGuideBinding binding_robotGuide = IncludeMainRobotGuideBinding.bind(robotGuide);

      return new ActivityMainBinding((FrameLayout) rootView, container, overlay,
          binding_robotGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
