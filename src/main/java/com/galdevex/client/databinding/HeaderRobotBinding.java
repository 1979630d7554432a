/*
 * Binds header_robot, whose LinearLayout root must contain a RobotView with id robotView. inflate
 * builds the tree and calls bind, which finds that view and returns the binding, or throws naming
 * the id when it is absent.
 */
package com.galdevex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.client.R;
import com.galdevex.client.widget.RobotView;

/**
 * Binding for R.layout.header_robot with a LinearLayout root;
 * every child view is required.
 */
public final class HeaderRobotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotView robotView;

  private HeaderRobotBinding(@NonNull LinearLayout rootView, @NonNull RobotView robotView) {
    this.rootView = rootView;
    this.robotView = robotView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRobotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is typed as RobotView, so a different view type at this id fails with
      // ClassCastException instead of the missing-view exception.
      id = R.id.robotView;
      RobotView robotView = ViewBindings.findChildViewById(rootView, id);
      if (robotView == null) {
        break missingId;
      }

      // Needs a LinearLayout root.
      return new HeaderRobotBinding((LinearLayout) rootView, robotView);
    }
    // Runs only after the break, so id is R.id.robotView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
