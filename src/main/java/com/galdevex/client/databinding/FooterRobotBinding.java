/*
 * Wraps the view tree from R.layout.footer_robot, which exposes no child views, so the binding
 * holds only its FrameLayout root.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.client.R;

import java.util.Objects;

public final class FooterRobotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FooterRobotBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRobotBinding bind(@NonNull View rootView) {
    // With no ids to look up, the checks are this one and the cast below. This one throws a
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws a ClassCastException if the given view is not a FrameLayout.
    return new FooterRobotBinding((FrameLayout) rootView);
  }
}
